/*
 * Saves provide distribution data in the background through SaveProvideFxWebservice. A successful
 * request leaves the parsed WebServiceResult in obj and returns the status. A failed one stores a
 * result saying the server cannot be reached and returns -1.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.GIVEAWAY;

/**
 * @Title: SaveProvideFxAsyncTask.java 供配分发信息AsyncTask
 */
public class SaveProvideFxAsyncTask extends BaseAsyncTask {
	private String json = "";

	/**
	 * 构造方法，传入必要参数
	 */
	public SaveProvideFxAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params) {
		SaveProvideFxWebservice ws = new SaveProvideFxWebservice(json);
		if (ws.readInfo()) {
			this.obj = ws.getObjectInfo();
			// getObjectInfo can return null on a malformed reply, so obj may be null on this
			// branch too.
			return ws.getStatus();
		} else {
			WebServiceResult<GIVEAWAY> resultInfo = new WebServiceResult<GIVEAWAY>();
			resultInfo.setMsg("无法连接服务器");
			this.obj = resultInfo;
			return -1;
		}
	}

	@Override
	protected void loaded(int value) {
		super.loaded(value);
	}

}
