/*
 * Calls the GetQlFkInfo service with json, type and cx_code, then maps the reply's Data object
 * onto a GIVEAWAY_QL_INFO wrapped in a WebServiceResult. getObjectInfo reads _jObject after the
 * base call, so it is meant to follow a successful readInfo, as GetQlAsyncTask does.
 */
package com.qh.sj_books.food_issued_or.get.ws;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_QL_INFO;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 获取签领信息接口<br/>
 */
public class GetQlWebservice extends WSInfo {

	private String json = "";
	private String cx_code="";
	private int type=0;

	public GetQlWebservice() {
		_method = "GetQlFkInfo";
	}

	public GetQlWebservice(String json, int type, String cx_code) {
		_method = "GetQlFkInfo";
		this.json = json;
		this.type=type;
		this.cx_code=cx_code;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null) {
			_hashmap = new HashMap<String, String>();
		}
		_hashmap.put("json", json);
		_hashmap.put("type", String.valueOf(type));
		// type is sent as its decimal text, so 2 becomes "2"; cx_code is put as given.
		_hashmap.put("cx_code", cx_code);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		try {
			super.getObjectInfo();
			if (_jObject == null) 
				return null;

			JSONObject jObject = ToJSONObject(_jObject, "Data");
			// Both a Java null and JSONObject.NULL mean the reply had no usable Data, so no result
			// is built.
			if (jObject == null || jObject == JSONObject.NULL) 
				return null;

			GIVEAWAY_QL_INFO info = (GIVEAWAY_QL_INFO) AppTools.jsonToObject(jObject.toString(),
					GIVEAWAY_QL_INFO.class);
			
			WebServiceResult<GIVEAWAY_QL_INFO> result = new WebServiceResult<GIVEAWAY_QL_INFO>();
			// _message is not set in this method, so it carries whatever the base call left there.
			result.setMsg(_message);
			result.setObj(info);

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return null;
	}
}
