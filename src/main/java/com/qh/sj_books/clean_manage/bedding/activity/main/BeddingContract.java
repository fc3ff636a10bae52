/*
 * Declares both sides of the bedding list screen. The View is what the activity implements to show
 * records, progress and messages. The Presenter is what the activity drives, using list positions
 * that index the presenter's own record list.
 */
package com.qh.sj_books.clean_manage.bedding.activity.main;

import com.qh.sj_books.clean_manage.bedding.model.WSBedding;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class BeddingContract {
     interface View extends BaseView {

        void setAdapter(List<WSBedding> mDatas);

        void notifyData();

        void showLoading(String msg);
        void dismissLoading();

        void showToastMsg(String msg);
    }

     interface Presenter extends BasePresenter<View> {

        void load();

        void del(int position);

         WSBedding getWSBedding(int position);

        void updateView();

        void upload(int position);
    }
}
