/*
 * Web-service call SaveSysDataInfo that sends one json parameter; getObjectInfo only lets the base
 * class process the reply and returns null on every path.
 */
package com.qh.sj_books.common.synchronize;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class SynchronizeDataWebservice extends WSInfo {
	private String json = "";

	public SynchronizeDataWebservice() {
		super();
		// 要在这里定义方法名
		this._method = "SaveSysDataInfo";
	}

	public SynchronizeDataWebservice(String json) {
		super();
		// 要在这里定义方法名
		this._method = "SaveSysDataInfo";
		this.json = json;

	}

	@Override
	public Boolean readInfo() {
		if (this._hashmap == null)
			this._hashmap = new HashMap<>();
		// key要从WS的方法里面取值
		this._hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		try {
			super.getObjectInfo();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			return null;

		}
	}
}
