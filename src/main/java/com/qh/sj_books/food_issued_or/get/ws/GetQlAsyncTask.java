/*
 * Requests GIVEAWAY_QL_INFO data through GetQlWebservice with a json payload, a type and a
 * cx_code, and stores the parsed result in the inherited obj field.
 */
package com.qh.sj_books.food_issued_or.get.ws;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_QL_INFO;

/**
 * 获取签领信息
 */
public class GetQlAsyncTask extends BaseAsyncTask {

	private String json = "";
	private String cx_code="";
	private int type=0;

	
	/**
	 * 获取签领信息
	 */
	public GetQlAsyncTask(String json, int type, String cx_code) {
		this.json = json;
		this.type=type;
		this.cx_code=cx_code;
	}

	@Override
	protected Object doInBackground(Object... params) {
		GetQlWebservice ws = new GetQlWebservice(json, type, cx_code);
		// On success obj can still be null when the reply has no Data. On failure obj carries a
		// could-not-reach-server message and -1 is returned.
		if (ws.readInfo()) {
			obj = ws.getObjectInfo();
			return ws.getStatus();
		} else {
			WebServiceResult<GIVEAWAY_QL_INFO> resultInfo = new WebServiceResult<GIVEAWAY_QL_INFO>();
			resultInfo.setMsg("无法连接服务器");
			obj = resultInfo;
			return -1;
		}
	}

	@Override
	protected void loaded(int it) {
		super.loaded(it);
	}

}
