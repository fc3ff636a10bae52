/*
 * Runs the sign-for-one-food call. doInBackground reads SaveCrewFoodSignWebservice, keeps its
 * RSSignResultInfo in obj and returns the status.
 */
package com.qh.sj_books.crew_order.sr_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class SaveCrewFoodSignAsyncTask extends BaseAsyncTask {

	// 入参
	private String json = "";
	public SaveCrewFoodSignAsyncTask(String json) {
		this.json = json;
	}
	@Override
	protected Object doInBackground(Object... arg0) {
		SaveCrewFoodSignWebservice nfws = new SaveCrewFoodSignWebservice(this.json);
		// -1 signals that readInfo failed and obj was not updated.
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
