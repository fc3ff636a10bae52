/*
 * Runs the JieSuanGiveAwayByCar2 call through JieSuanWebservice with one json payload, puts the
 * parsed result in the inherited obj field and returns the service status.
 */
package com.qh.sj_books.food_issued_or.get.ws;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;

public class JieSuanAsyncTask extends BaseAsyncTask {

	private String json = "";

	/**
	 * 结算
	 */
	public JieSuanAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params) {
		JieSuanWebservice ws = new JieSuanWebservice(json);
		if (ws.readInfo()) {
			obj = ws.getObjectInfo();
			return ws.getStatus();
		} else {
			WebServiceResult<WSCrewFood> resultInfo = new WebServiceResult<WSCrewFood>();
			resultInfo.setMsg("无法连接服务器");
			obj = resultInfo;
			// -1 signals that readInfo failed; obj then holds a could-not-reach-server message.
			return -1;
		}
	}

	@Override
	protected void loaded(int it) {
		super.loaded(it);
	}

}
