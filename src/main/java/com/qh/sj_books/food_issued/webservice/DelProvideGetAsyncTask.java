/*
 * Runs the DelProvideGetInfo delete in the background through DelProvideGetWebservice, leaving the
 * parsed RSSignResultInfo in obj and returning the service status. When the request fails, obj
 * gets a result whose message says the server cannot be reached and -1 is returned.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;

/**
 * @Title: DelProvideGetAsyncTask.java 供餐配送【班组管理员取餐】信息删除AsyncTask
 */
public class DelProvideGetAsyncTask extends BaseAsyncTask {
	private String json = "";

	/**
	 * 构造方法，传入必要参数
	 */
	public DelProvideGetAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params) {
		DelProvideGetWebservice ws = new DelProvideGetWebservice(json);
		if (ws.readInfo()) {
			this.obj = ws.getObjectInfo();
			// obj can be null here if the reply could not be parsed.
			return ws.getStatus();
		} else {
			RSSignResultInfo resultInfo = new RSSignResultInfo();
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
