/*
 * Queries provide car data through GetProvideCarWebservice off the UI thread; a successful request
 * leaves a list of GIVEAWAY2, or null, in obj and returns the status.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * @Title: GetProvideCarAsyncTask.java 供配车辆信息查询AsyncTask
 */
public class GetProvideCarAsyncTask extends BaseAsyncTask {
	private String json = "";

	/**
	 * 构造方法，传入必要参数
	 */
	public GetProvideCarAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params) {
		GetProvideCarWebservice ws = new GetProvideCarWebservice(json);
		if (ws.readInfo()) {
			this.obj = ws.getObjectInfo();
			return ws.getStatus();
		} else {
			// On a failed request obj is left untouched and only -1 signals the error.
			return -1;
		}
	}

	@Override
	protected void loaded(int value) {
		super.loaded(value);
	}

}
