/*
 * Contract for a screen hosting an editable swipe list: it exposes its data, list view and
 * adapter, and receives item taps and deletions.
 */
package com.qh.sj_books.common.activity;

import com.qh.sj_books.common.adapter.CommonEdtAdapter;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

import java.util.List;

public interface ICommonEdtView
{
     List<Object>  getDatas();
     SwipeListView getListView();
     CommonEdtAdapter getAdapter();

    public void  OnItemClick(int position,Object object);



    public void onDelItem(int position,Object o);



}
