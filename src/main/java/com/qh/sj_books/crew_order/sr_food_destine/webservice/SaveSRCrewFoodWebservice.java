/*
 * Saves SR crew food through SaveSRCrewFoodDestineInfo, sending json and type as parameters. The
 * reply becomes an RSSignResultInfo holding only the Message field. readInfo must be called before
 * getObjectInfo.
 */
package com.qh.sj_books.crew_order.sr_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;

import java.util.HashMap;

public class SaveSRCrewFoodWebservice extends WSInfo {

	// 入参
	private String json = "";
	private int type = 0;

	public SaveSRCrewFoodWebservice() {
		_method = "SaveSRCrewFoodDestineInfo";
	}

	public SaveSRCrewFoodWebservice(String json, int type) {
		this._method = "SaveSRCrewFoodDestineInfo";
		this.json = json;
		this.type = type;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null)
			_hashmap = new HashMap<String, String>();
		_hashmap.put("json", this.json);
		// Sent as decimal text, for example type 2 becomes "2"; the no-argument constructor leaves
		// it at 0.
		_hashmap.put("type", String.valueOf(this.type));
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		RSSignResultInfo rs = null;
		try {
			super.getObjectInfo();
			// A null _jObject or a missing Message throws, and the catch turns that into null.
			_message = _jObject.getString("Message");
			rs = new RSSignResultInfo();
			rs.setMsg(_message);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			rs = null;
		}
		return rs;
	}

}
