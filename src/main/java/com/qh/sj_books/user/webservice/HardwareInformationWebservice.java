/*
 * Calls the SaveMtsInfo web method through WSInfo, putting the hardware JSON under the "json" key
 * before the base class sends the request.
 */
package com.qh.sj_books.user.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class HardwareInformationWebservice extends WSInfo {
	/**
	 * 硬件数据json
	 * */
	private String json = "";
	private String token = "";


	public HardwareInformationWebservice() {
		_method = "SaveMtsInfo";
	}

	public HardwareInformationWebservice(String json) {
		_method = "SaveMtsInfo";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {

		// The map is created on demand, so the put below works even when the base class left
		// _hashmap null.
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
