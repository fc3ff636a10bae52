/*
 * Calls the GetGiveAwayCarInfoOr2 service method and turns its reply into a GIFT. readInfo() sends
 * the caller's JSON string as the "json" parameter through WSInfo. getObjectInfo() then reads the
 * "Data" object from the response the base class holds and wraps it, together with the server
 * message, in a WebServiceResult. GetProvideCarAsyncTask calls readInfo() first and only calls
 * getObjectInfo() when readInfo() returns true.
 */
package com.qh.sj_books.food_issued_or.home.ws;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued_or.home.model.GIFT;

import java.util.HashMap;

import org.json.JSONObject;

public class GetProvideCarWebservice extends WSInfo {
	private String json = "";

	public GetProvideCarWebservice() {
		_method = "GetGiveAwayCarInfoOr2";
	}

	public GetProvideCarWebservice(String json) {
		_method = "GetGiveAwayCarInfoOr2";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {
		// The parameter map is created lazily; an existing map is reused and only its "json" entry
		// is overwritten.
		if (_hashmap == null) {
			_hashmap = new HashMap<String, Object>();

		}
		_hashmap.put("json", json);

		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		try {
			super.getObjectInfo();

			// Returns null rather than a result wrapper when there is no response, when "Data" is
			// absent or JSON null, or when conversion throws (after logging).
			if (_jObject == null)
				return null;

			JSONObject jsonOb = ToJSONObject(_jObject, "Data");
			if (jsonOb == null || jsonOb == JSONObject.NULL) {
				return null;
			} else {
				GIFT gift = (GIFT) AppTools.jsonToObject(jsonOb.toString(),
						GIFT.class);
				WebServiceResult<GIFT> webServiceResult = new WebServiceResult<GIFT>();
				webServiceResult.setMsg(_message);
				webServiceResult.setObj(gift);
				return webServiceResult;
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			return null;
		}

	}

}
