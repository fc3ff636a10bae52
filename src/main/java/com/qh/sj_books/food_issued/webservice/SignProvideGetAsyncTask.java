/*
 * Submits a pick-up sign-off in the background by passing the JSON to SignProvideGetWebservice. On
 * success the parsed reply goes into obj and the service status is returned. On failure obj gets a
 * WebServiceResult saying the server cannot be reached and -1 is returned.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.GIVEAWAY;

/**
 * @Title: SignProvideGetAsyncTask.java 供餐配送取餐签收信息AsyncTask
 */
public class SignProvideGetAsyncTask extends BaseAsyncTask {
	private String json = "";

	/**
	 * 构造方法，传入必要参数
	 */
	public SignProvideGetAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params) {
		SignProvideGetWebservice ws = new SignProvideGetWebservice(json);
		if (ws.readInfo()) {
			this.obj = ws.getObjectInfo();
			// obj holds whatever getObjectInfo returned, which may be null if the reply could not
			// be parsed.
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
