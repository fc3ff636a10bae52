/*
 * Sends JSON to the remote method SaveProvideFxInfo and returns a WebServiceResult<GIVEAWAY>
 * holding only the reply's Message. No Data is parsed, so its object stays unset. readInfo must
 * run before getObjectInfo, which reads the reply left in _jObject.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.GIVEAWAY;

import java.util.HashMap;

/**
 * @Title: SaveProvideFxWebservice.java 保存供配分发信息Webservice
 */
public class SaveProvideFxWebservice extends WSInfo {

	private String json = "";

	public SaveProvideFxWebservice() {
		_method = "SaveProvideFxInfo";
	}

	public SaveProvideFxWebservice(String json) {
		_method = "SaveProvideFxInfo";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null)
			_hashmap = new HashMap<String, String>();
		// The JSON always goes under the key "json" and replaces any earlier value in the shared
		// map.
		_hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		WebServiceResult<GIVEAWAY> resultInfo = null;
		try {
			super.getObjectInfo();
			// A null reply or a missing Message key throws here; the catch logs it and returns
			// null.
			this._message = this._jObject.getString("Message");
			resultInfo = new WebServiceResult<GIVEAWAY>();
			resultInfo.setMsg(this._message);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			resultInfo = null;
		}
		return resultInfo;
	}

}
