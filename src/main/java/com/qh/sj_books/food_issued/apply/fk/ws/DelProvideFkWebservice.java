/*
 * Wraps the DelProvideFkInfo web method. The JSON string goes into _hashmap under the key "json",
 * and only the reply's "Message" field is kept, wrapped in an RSSignResultInfo.
 */
package com.qh.sj_books.food_issued.apply.fk.ws;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;

import java.util.HashMap;

public class DelProvideFkWebservice extends WSInfo {

	// 1需要调的类的方法 重构造函数传数据
	public DelProvideFkWebservice() {
		_method = "DelProvideFkInfo";

	}

	// 1需要调的类的方法 重构造函数传数据
	public DelProvideFkWebservice(String JsonPram) {
		_method = "DelProvideFkInfo";
		this.json=JsonPram;

	}

	//3需要的参数
	private String json="";

	@Override
	public Boolean readInfo() {
		if (this._hashmap == null) {
			this._hashmap = new HashMap<String, Object>();
		}
		// The parameter must be in _hashmap before the base readInfo runs. An existing map is
		// reused, so entries already in it stay.
		this._hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		try {
			// The base call runs first and its return value is ignored. Any exception, such as a
			// missing "Message", is logged and gives null.
			super.getObjectInfo();
			_message = _jObject.getString("Message");
			RSSignResultInfo info = new RSSignResultInfo();
			info.setMsg((String) _message);
			return info;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			return null;
		}
	}
}
