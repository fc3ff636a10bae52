/*
 * Runs the DelGiveAwayInfo2 delete in the background through DelProvideWebservice, keeping the
 * parsed RSSignResultInfo in obj and returning the service status. When the request fails it
 * stores a result saying the server cannot be reached and returns -1.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;

/**
 * @Title: DelProvideAsyncTask.java 供餐配送信息删除AsyncTask
 */
public class DelProvideAsyncTask extends BaseAsyncTask {
	private String json = "";

	/**
	 * 构造方法，传入必要参数
	 */
	public DelProvideAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params) {
		DelProvideWebservice ws = new DelProvideWebservice(json);
		if (ws.readInfo()) {
			this.obj = ws.getObjectInfo();
			// obj may still be null here when the reply had no readable Message.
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
