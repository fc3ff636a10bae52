/*
 * Wraps the DelQlFkInfo service call. readInfo fills the request map from the fields and delegates
 * to the base call, and getObjectInfo, called after a successful readInfo, copies the reply's
 * Message into a WebServiceResult that has no data object.
 */
package com.qh.sj_books.food_issued_or.get.ws;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_INFO2;

import java.util.HashMap;

/**
 * 删除签领信息接口<br/>
 */
public class DelQlWebservice extends WSInfo {

	private String json = "";
	private int type=0;

	/**
	 * Sets only the method name, so readInfo would send an empty json and a type of 0.
	 */
	public DelQlWebservice() {
		_method = "DelQlFkInfo";
	}

	public DelQlWebservice(String json, int type) {
		_method = "DelQlFkInfo";
		this.json = json;
		this.type=type;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null) {
			_hashmap = new HashMap<String, String>();
		}
		_hashmap.put("json", json);
		_hashmap.put("type", String.valueOf(type));
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		try {
			super.getObjectInfo();

			_message=_jObject.getString("Message");			
			
			WebServiceResult<GIVEAWAY_INFO2> result = new WebServiceResult<GIVEAWAY_INFO2>();
			result.setMsg(_message);

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return null;
	}
}
