/*
 * Looks up a single GIVEAWAY record by calling GetGiveAwayInfo with the id and deptCode
 * parameters, then maps the reply's Data object to a GIVEAWAY. readInfo must run before
 * getObjectInfo, which reads the reply the inherited code leaves in _jObject.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.food_issued.model.GIVEAWAY;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @Title: GetProvideWebservice.java 供配信息查询Webservice
 */
public class GetProvideWebservice extends WSInfo {

	private String id = "";
	private String deptCode = "";

	public GetProvideWebservice() {
		_method = "GetGiveAwayInfo";
	}

	public GetProvideWebservice(String id, String deptCode) {
		_method = "GetGiveAwayInfo";
		this.id = id;
		this.deptCode = deptCode;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null)
			_hashmap = new HashMap<String, String>();
		// Both keys are always sent, as empty strings when the no-argument constructor was used.
		_hashmap.put("id", id);
		_hashmap.put("deptCode", deptCode);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		GIVEAWAY info = null;
		try {
			super.getObjectInfo();
			if (this._jObject == null) {
				return null;
			}
			// Data is read here as one object, not an array.
			JSONObject jo = this.ToJSONObject(this._jObject, "Data");
			if (jo == null || jo == JSONObject.NULL) {
				// A null reply, a null Data object or any exception all give null.
				return null;
			}
			info = (GIVEAWAY) AppTools.jsonToObject(jo.toString(), GIVEAWAY.class);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			info = null;
		}
		return info;
	}

}
