/*
 * Sends an exception record to the server's SaveExceptionInfo method. readInfo puts the JSON into
 * the request map under "json" before the base call, and getObjectInfo turns any error into a null
 * result.
 */
package com.qh.sj_books.other.exception;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

/**
 * 上传程序异常记录接口
 */
public class UploadExceptionWebservice extends WSInfo {
	/**
	 * 异常记录json
	 */
	private String json = "";

	public UploadExceptionWebservice(String json) {
		_method = "SaveExceptionInfo";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null) {
			_hashmap = new HashMap<>();
		}
		_hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		Object info = null;
		try {
			info = super.getObjectInfo();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return info;
	}
}
