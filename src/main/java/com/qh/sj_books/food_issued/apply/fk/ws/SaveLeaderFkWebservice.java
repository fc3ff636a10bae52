/*
 * Wraps the SaveLeaderFkInfo web method. The JSON is placed in _hashmap under the key "json", and
 * only the reply's "Message" text is returned, inside a raw WebServiceResult.
 */
package com.qh.sj_books.food_issued.apply.fk.ws;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

public class SaveLeaderFkWebservice extends WSInfo {

	// 1需要调的类的方法 重构造函数传数据
	public SaveLeaderFkWebservice() {
		_method = "SaveLeaderFkInfo";

	}

	// 1需要调的类的方法 重构造函数传数据
	public SaveLeaderFkWebservice(String JsonPram) {
		_method = "SaveLeaderFkInfo";
		this.json=JsonPram;

	}

	//3需要的参数
	private String json="";

	@Override
	public Boolean readInfo() {
		if (this._hashmap == null) {
			this._hashmap = new HashMap<String, Object>();
		}
		// Must be set before super.readInfo. A map that already exists is reused with its other
		// entries kept.
		this._hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		try {
			// The base result is discarded. Only "Message" is read, and any exception is logged
			// and turns into null.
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
