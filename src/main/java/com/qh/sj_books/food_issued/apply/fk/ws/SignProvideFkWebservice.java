/*
 * Wraps the SignGiveAwayFkInfo web method. The JSON is put in _hashmap under the key "json", and
 * the reply's "Message" string is returned in a raw WebServiceResult.
 */
package com.qh.sj_books.food_issued.apply.fk.ws;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

public class SignProvideFkWebservice extends WSInfo {

	// 1需要调的类的方法 重构造函数传数据
	public SignProvideFkWebservice() {
		_method = "SignGiveAwayFkInfo";

	}

	// 1需要调的类的方法 重构造函数传数据
	public SignProvideFkWebservice(String JsonPram) {
		_method = "SignGiveAwayFkInfo";
		this.json=JsonPram;

	}

	//3需要的参数
	private String json="";

	@Override
	public Boolean readInfo() {
		if (this._hashmap == null) {
			this._hashmap = new HashMap<String, Object>();
		}
		// Placed before super.readInfo so the parameter is in the map when the base call runs. A
		// map that already exists keeps its other entries.
		this._hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		try {
			// The base return value is ignored. Failing to read "Message", or any other exception,
			// is logged and yields null.
			super.getObjectInfo();
			_message = _jObject.getString("Message");
			WebServiceResult info =new WebServiceResult<>();
			info.setMsg((String) _message);
			return info;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			return null;
		}
	}
}
