/*
 * Saves provide and delivery data in the background through SaveProvideWebservice, storing the
 * parsed WebServiceResult in obj and returning the service status. When the request fails, obj
 * gets a result saying the server cannot be reached and -1 is returned.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.GIVEAWAY;

/**
 * @Title: SaveProvideAsyncTask.java 保存供餐配送信息AsyncTask
 */
public class SaveProvideAsyncTask extends BaseAsyncTask {
	private String json = "";

	/**
	 * 构造方法，传入必要参数
	 */
	public SaveProvideAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params) {
		SaveProvideWebservice ws = new SaveProvideWebservice(json);
		if (ws.readInfo()) {
			this.obj = ws.getObjectInfo();
			// obj is null here when the reply lacked a readable Message.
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
