/*
 * Contract the deduction editor's presenter uses to reach its screen: the list, the record, its
 * UUID, the disabled flag, and callbacks.
 */
package com.qh.sj_books.clean_manage.food_server.activity;

import android.widget.ListView;

import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_SLAVE;

/**
 * 餐车保洁扣分详情编辑 界面接口
 * 
 */
public interface IFoodServerDeductionEditView {

	public ListView getListView();

	public void onSaveSuccess(TB_CLN_MEAL_SLAVE mealSlave);

	public void showMessage(String msg);
	
	public TB_CLN_MEAL_SLAVE getData();
	
	public boolean getIsUnEnable();
	
	public String getUUID();
	
}
