/*
 * Sends JSON to the remote method SaveLeaderInfo and wraps only the reply's Message in a
 * WebServiceResult<TB_FD_PROVIDE_INFO>. No Data is parsed, so the result's object stays unset.
 * readInfo must run before getObjectInfo, which reads the reply left in _jObject.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_INFO;

import java.util.HashMap;

/**
 * @Title: SaveLeaderInfoWebservice.java 保存领导航信息Webservice
 */
public class SaveLeaderInfoWebservice extends WSInfo {

	private String json = "";

	public SaveLeaderInfoWebservice() {
		_method = "SaveLeaderInfo";
	}

	public SaveLeaderInfoWebservice(String json) {
		_method = "SaveLeaderInfo";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null)
			_hashmap = new HashMap<String, String>();
		// The JSON goes under the key "json" and replaces any earlier entry.
		_hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		WebServiceResult<TB_FD_PROVIDE_INFO> resultInfo = null;
		try {
			super.getObjectInfo();
			// A null reply or a missing Message key lands in the catch, which logs it and returns
			// null.
			this._message = this._jObject.getString("Message");
			resultInfo = new WebServiceResult<TB_FD_PROVIDE_INFO>();
			resultInfo.setMsg(this._message);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			resultInfo = null;
		}
		return resultInfo;
	}

}
