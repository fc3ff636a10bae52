/*
 * Background task for signing several foods at once. It reads SaveCrewFoodSignMoreWebservice with
 * the constructor's JSON, stores the result in obj and returns the status.
 */
package com.qh.sj_books.crew_order.sr_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 签收多个菜品接口
 * 
 */
public class SaveCrewFoodSignMoreAsyncTask extends BaseAsyncTask {

	// 入参
	private String json = "";
	public SaveCrewFoodSignMoreAsyncTask(String json) {
		this.json = json;
	}
	@Override
	protected Object doInBackground(Object... arg0) {
		SaveCrewFoodSignMoreWebservice nfws = new SaveCrewFoodSignMoreWebservice(this.json);
		// Left at -1 when readInfo fails; getObjectInfo and getStatus are then skipped.
		int status = -1;
		// 读取信息
		if (nfws.readInfo()) {
			obj = nfws.getObjectInfo();
			status = nfws.getStatus();
		}
		return status;
	}
	@Override
	protected void loaded(int flag) {
		super.loaded(flag);
	}

}
