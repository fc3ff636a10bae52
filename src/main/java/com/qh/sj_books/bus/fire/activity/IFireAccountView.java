/*
 * Callbacks that let the fire-account presenter obtain the grid and its adapter, forward item taps
 * and start a data download.
 */
package com.qh.sj_books.bus.fire.activity;

import android.widget.BaseAdapter;
import android.widget.GridView;

import com.qh.sj_books.bus.fire.model.FireAccountInfo;

import java.util.List;

public interface IFireAccountView {
	public BaseAdapter getAdapter(List<FireAccountInfo> datas);
	public GridView getGirdView();
	public void onItemClick(int position,FireAccountInfo accountInfo);

    public void toDownloadFireAccount();
}
