/*
 * Runs the SR crew food save call. doInBackground passes the JSON and type to
 * SaveSRCrewFoodWebservice, reads it, keeps the result in obj and returns the status.
 */
package com.qh.sj_books.crew_order.sr_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class SaveSRCrewFoodAsyncTask extends BaseAsyncTask {

	// 入参
	private String json = "";
	/**
	 * Passed unchanged to the webservice, which sends it as text.
	 */
	private int type = 0;

	public SaveSRCrewFoodAsyncTask(String json, int type) {
		this.json = json;
		this.type = type;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		SaveSRCrewFoodWebservice nfws = new SaveSRCrewFoodWebservice(
				this.json, this.type);
		// -1 is returned whenever readInfo fails.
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
