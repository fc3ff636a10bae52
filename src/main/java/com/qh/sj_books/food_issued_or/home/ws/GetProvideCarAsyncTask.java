/*
 * Runs GetProvideCarWebservice off the main thread with the JSON given to the constructor. It
 * leaves the parsed response in the inherited obj field and returns a status that loaded() hands
 * on.
 */
package com.qh.sj_books.food_issued_or.home.ws;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued_or.home.model.GIFT;

public class GetProvideCarAsyncTask extends BaseAsyncTask {

	private String json = "";

	public GetProvideCarAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params) {
		GetProvideCarWebservice ws = new GetProvideCarWebservice(json);
		int result = 0;
		if (ws.readInfo()) {
			obj = ws.getObjectInfo();
			result = ws.getStatus();
		} else {
			// When the call cannot be read, obj still gets a WebServiceResult carrying a
			// connection-failure message rather than null, and status -1 marks the failure apart
			// from server statuses.
			WebServiceResult<GIFT> resultInfo = new WebServiceResult<GIFT>();
			resultInfo.setMsg("无法连接服务器");
			obj = resultInfo;
			result = -1;
		}

		return result;
	}

	@Override
	protected void loaded(int result) {
		super.loaded(result);
	}
}
