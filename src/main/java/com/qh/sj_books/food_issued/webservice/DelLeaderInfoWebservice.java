/*
 * Sends a JSON string to the remote method DelLeaderInfo and turns the reply into a
 * WebServiceResult holding its Message text and, when Data is an array, a list of GIVEAWAY_INFO.
 * readInfo must run first: it puts the JSON into the parameter map and hands the call to WSInfo.
 * getObjectInfo then parses the reply that the inherited code leaves in _jObject.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Title: DelLeaderInfoWebservice.java 领导航信息删除Webservice
 */
public class DelLeaderInfoWebservice extends WSInfo {

	private String json = "";

	public DelLeaderInfoWebservice() {
		_method = "DelLeaderInfo";
	}

	public DelLeaderInfoWebservice(String json) {
		_method = "DelLeaderInfo";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null)
			_hashmap = new HashMap<String, String>();
		// The JSON always goes under the key "json" and replaces any earlier value in the same
		// map.
		_hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		WebServiceResult<List<GIVEAWAY_INFO>> resultInfo = null;
		try {
			// The inherited parsing runs first and its return value is dropped; only _jObject and
			// _message are used after it.
			super.getObjectInfo();
			// A null _jObject or a missing Message key throws here, so the catch returns null and
			// never reaches the null check below.
			this._message = this._jObject.getString("Message");
			resultInfo = new WebServiceResult<List<GIVEAWAY_INFO>>();
			resultInfo.setMsg(this._message);
			if (this._jObject != null) {
				JSONArray jsonArray = this.ToJSONArray(this._jObject, "Data");
				// An empty Data array still sets an empty list; a null array leaves the result's
				// object unset.
				if (jsonArray != null && jsonArray != JSONObject.NULL) {
					List<GIVEAWAY_INFO> infos = new ArrayList<GIVEAWAY_INFO>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject job = jsonArray.getJSONObject(i);
						// Each element must be a JSON object; one bad element aborts the loop and
						// the whole method returns null.
						GIVEAWAY_INFO info = (GIVEAWAY_INFO) AppTools.jsonToObject(job.toString(), GIVEAWAY_INFO.class);
						infos.add(info);
					}
					resultInfo.setObj(infos);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			resultInfo = null;
		}
		return resultInfo;
	}

}
