/*
 * Sends one json payload through SignQlWebservice (SignQlFkInfo), stores the parsed result in the
 * inherited obj field and returns the service status.
 */
package com.qh.sj_books.food_issued_or.get.ws;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.GIVEAWAY;

public class SignQlAsyncTask extends BaseAsyncTask {

	private String json = "";

	/**
	 * 签领签名保存
	 */
	public SignQlAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params) {
		SignQlWebservice ws = new SignQlWebservice(json);
		if (ws.readInfo()) {
			obj = ws.getObjectInfo();
			return ws.getStatus();
		} else {
			WebServiceResult<GIVEAWAY> resultInfo = new WebServiceResult<GIVEAWAY>();
			resultInfo.setMsg("无法连接服务器");
			obj = resultInfo;
			// -1 means readInfo failed; obj then carries a could-not-reach-server message.
			return -1;
		}
	}

	@Override
	protected void loaded(int it) {
		super.loaded(it);
	}

}
