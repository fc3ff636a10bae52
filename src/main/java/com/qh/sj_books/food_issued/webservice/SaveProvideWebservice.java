/*
 * Sends JSON to the remote method SaveGiveAwayByCar2 and returns a WebServiceResult<GIVEAWAY>
 * carrying only the reply's Message text. No Data is read. readInfo must come before
 * getObjectInfo, which works on the reply the inherited code leaves in _jObject.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.GIVEAWAY;

import java.util.HashMap;

/**
 * @Title: SaveProvideWebservice.java 保存供餐配送信息Webservice
 */
public class SaveProvideWebservice extends WSInfo {

	private String json = "";

	public SaveProvideWebservice() {
		_method = "SaveGiveAwayByCar2";
	}

	public SaveProvideWebservice(String json) {
		_method = "SaveGiveAwayByCar2";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null)
			_hashmap = new HashMap<String, String>();
		// The map is created once and reused; each call overwrites the "json" entry.
		_hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		WebServiceResult<GIVEAWAY> resultInfo = null;
		try {
			super.getObjectInfo();
			// If the reply is null or has no Message key, the exception is logged and null is
			// returned.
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
