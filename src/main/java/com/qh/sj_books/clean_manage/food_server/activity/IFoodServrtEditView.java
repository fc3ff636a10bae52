/*
 * Contract through which the cleaning-record presenter drives FoodServerEditActivity: supplying
 * list and record, opening row editors and date or signature dialogs, and reporting saves.
 */
package com.qh.sj_books.clean_manage.food_server.activity;

import android.widget.ListView;

import com.qh.sj_books.clean_manage.food_server.model.FoodServerInfo;

/**
 * 餐车保洁编辑主页 界面接口
 * 
 */
public interface IFoodServrtEditView {

	public ListView getListView();

	public void toEditView(int position, String info,
			FoodServerInfo foodServerInfo);

	public void showDialog(int position, String title, String date);

	public void saveOnSuccess();

	public void saveOnFail(String msg);

	public FoodServerInfo getDatas();

	public void showMessage(String msg);

	public void showSignDialog();
}
