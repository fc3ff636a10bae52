/*
 * Wraps the SaveQlFkInfo call. readInfo adds json and type to the request map and delegates to the
 * base call, and getObjectInfo turns the reply's Message into a WebServiceResult with no data
 * object.
 */
package com.qh.sj_books.food_issued_or.get.ws;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_INFO;

import java.util.HashMap;

/**
 * 保存签领信息接口<br/>
 */
public class SaveQlWebservice extends WSInfo {

	private String json = "";
	private int type=0;

	/**
	 * Sets only the method name, so json stays empty and type stays 0.
	 */
	public SaveQlWebservice() {
		_method = "SaveQlFkInfo";
	}

	public SaveQlWebservice(String json, int type) {
		_method = "SaveQlFkInfo";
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
			
			WebServiceResult<TB_FD_PROVIDE_INFO> result = new WebServiceResult<TB_FD_PROVIDE_INFO>();
			result.setMsg(_message);

			return result;
		} catch (Exception e) {
			// Exceptions such as a null _jObject or an absent Message are logged and give null.
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return null;
	}
}
