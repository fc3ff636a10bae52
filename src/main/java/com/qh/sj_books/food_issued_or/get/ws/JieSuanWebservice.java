/*
 * Wraps the JieSuanGiveAwayByCar2 call. readInfo sends the json parameter, and getObjectInfo, run
 * after a successful readInfo, copies the reply's Message into a WebServiceResult with no data
 * object.
 */
package com.qh.sj_books.food_issued_or.get.ws;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;

import java.util.HashMap;

/**
 * 结算接口<br/>
 */
public class JieSuanWebservice extends WSInfo {

	private String json = "";

	public JieSuanWebservice() {
		_method = "JieSuanGiveAwayByCar2";
	}

	public JieSuanWebservice(String json) {
		_method = "JieSuanGiveAwayByCar2";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null) {
			_hashmap = new HashMap<String, String>();
		}
		// Only the json key is sent, and put replaces any value already held under that key in a
		// reused map.
		_hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		try {
			super.getObjectInfo();

			_message = _jObject.getString("Message");

			WebServiceResult<WSCrewFood> result = new WebServiceResult<WSCrewFood>();
			result.setMsg(_message);

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return null;
	}
}
