/*
 * Wraps the SignQlFkInfo call. readInfo puts the json parameter into the request map and delegates
 * to the base call, and getObjectInfo copies the reply's Message into a WebServiceResult with no
 * data object.
 */
package com.qh.sj_books.food_issued_or.get.ws;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.GIVEAWAY;

import java.util.HashMap;

/**
 * 签领签名接口<br/>
 */
public class SignQlWebservice extends WSInfo {

	private String json = "";

	public SignQlWebservice() {
		_method = "SignQlFkInfo";
	}

	public SignQlWebservice(String json) {
		_method = "SignQlFkInfo";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {
		// The map is created only when the base class has none, so any existing entries are kept
		// and json overwrites only its own key.
		if (_hashmap == null) {
			_hashmap = new HashMap<String, String>();
		}
		_hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		try {
			super.getObjectInfo();

			_message=_jObject.getString("Message");			
			
			WebServiceResult<GIVEAWAY> result = new WebServiceResult<GIVEAWAY>();
			result.setMsg(_message);

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return null;
	}
}
