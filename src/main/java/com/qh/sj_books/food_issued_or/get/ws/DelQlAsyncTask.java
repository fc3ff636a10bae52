/*
 * Sends the json payload and type to DelQlWebservice and passes the outcome to the base task, both
 * through the inherited obj field and through the returned status code.
 */
package com.qh.sj_books.food_issued_or.get.ws;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_INFO2;

/**
 * 删除签领信息
 */
public class DelQlAsyncTask extends BaseAsyncTask {

	private String json = "";
	private int type=0;

	
	/**
	 * 删除签领信息
	 */
	public DelQlAsyncTask(String json, int type) {
		this.json = json;
		this.type=type;
	}

	@Override
	protected Object doInBackground(Object... params) {
		DelQlWebservice ws = new DelQlWebservice(json, type);
		if (ws.readInfo()) {
			obj = ws.getObjectInfo();
			return ws.getStatus();
		} else {
			WebServiceResult<GIVEAWAY_INFO2> resultInfo = new WebServiceResult<GIVEAWAY_INFO2>();
			resultInfo.setMsg("无法连接服务器");
			obj = resultInfo;
			// -1 marks a request that readInfo could not complete; obj then holds a result whose
			// message says the server could not be reached.
			return -1;
		}
	}

	@Override
	protected void loaded(int it) {
		super.loaded(it);
	}

}
