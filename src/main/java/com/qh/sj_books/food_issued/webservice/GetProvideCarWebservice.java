/*
 * Posts a JSON query to GetGiveAwayCarInfo2 and converts the reply's Data array into a list of
 * GIVEAWAY2 objects. readInfo sends the request; getObjectInfo must follow it, since it reads the
 * reply the inherited parsing leaves in _jObject.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Title: GetProvideCarWebservice.java 供配车辆信息查询Webservice
 */
public class GetProvideCarWebservice extends WSInfo {

	private String json = "";

	public GetProvideCarWebservice() {
		_method = "GetGiveAwayCarInfo2";
	}

	public GetProvideCarWebservice(String json) {
		_method = "GetGiveAwayCarInfo2";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null)
			_hashmap = new HashMap<String, String>();
		_hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		List<GIVEAWAY2> list = null;
		try {
			super.getObjectInfo();
			// A null reply, a null Data array and any parse error all return null, so callers
			// cannot tell them apart.
			if (this._jObject == null) {
				return null;
			}
			JSONArray jsonArray = this.ToJSONArray(this._jObject, "Data");
			if (jsonArray == null || jsonArray == JSONObject.NULL) {
				return null;
			}
			// An empty Data array gives an empty list, not null.
			list = new ArrayList<GIVEAWAY2>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject job = jsonArray.getJSONObject(i);
				// Each element goes through its string form into AppTools.jsonToObject; a
				// three-element array yields a three-element list in the same order.
				GIVEAWAY2 info = (GIVEAWAY2) AppTools.jsonToObject(job.toString(), GIVEAWAY2.class);
				list.add(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			return null;
		}
		return list;
	}

}
