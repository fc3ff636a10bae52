/*
 * Fetches one provide record by id and department code through GetProvideWebservice in the
 * background, storing the parsed GIVEAWAY, or null, in obj and returning the status.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * @Title: GetProvideAsyncTask.java 供配信息AsyncTask
 */
public class GetProvideAsyncTask extends BaseAsyncTask {
	private String id = "";
	private String deptCode = "";

	/**
	 * 构造方法，传入必要参数
	 */
	public GetProvideAsyncTask(String id, String deptCode) {
		this.id = id;
		this.deptCode = deptCode;
	}

	@Override
	protected Object doInBackground(Object... params) {
		GetProvideWebservice ws = new GetProvideWebservice(id, deptCode);
		if (ws.readInfo()) {
			this.obj = ws.getObjectInfo();
			return ws.getStatus();
		} else {
			// On failure no message result is built, so obj keeps whatever value it already had.
			return -1;
		}
	}

	@Override
	protected void loaded(int value) {
		super.loaded(value);
	}

}
