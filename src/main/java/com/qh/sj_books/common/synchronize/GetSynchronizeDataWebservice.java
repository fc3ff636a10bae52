/*
 * Web-service call GetSysDataInfo that sends class_code and power_code as parameters and parses
 * the reply's Data array into TB_MTS_DATA_SYN objects. The async task calls readInfo first and
 * then getObjectInfo, which works from the _jObject the base class holds.
 */
package com.qh.sj_books.common.synchronize;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSynchronizeDataWebservice extends WSInfo {
	private String class_code = "";
	private String power_code = "";

	public GetSynchronizeDataWebservice() {
		super();
		// 要在这里定义方法名
		this._method = "GetSysDataInfo";
	}

	public GetSynchronizeDataWebservice(String class_code, String power_code) {
		super();
		// 要在这里定义方法名
		this._method = "GetSysDataInfo";
		this.class_code = class_code;
		this.power_code = power_code;
	}

	@Override
	public Boolean readInfo() {
		// An existing parameter map is reused; a new one is made only when none exists.
		if (this._hashmap == null)
			this._hashmap = new HashMap<>();
		// key要从WS的方法里面取值
		this._hashmap.put("class_code", class_code);
		this._hashmap.put("power_code", power_code);

		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		try {
			super.getObjectInfo();
			// No reply object means no list.
			if (this._jObject == null)
				return null;
			JSONArray juser = this.ToJSONArray(this._jObject,
					"Data");
			// A missing or JSON-null Data field yields null rather than an empty list, while an
			// empty array yields an empty list.
			if (!(juser == null || juser == JSONObject.NULL)) {
				List<TB_MTS_DATA_SYN> users = new ArrayList<TB_MTS_DATA_SYN>();
				for (int i = 0; i < juser.length(); i++) {
					JSONObject userJsonObject = juser.getJSONObject(i);
					// Each element is turned back into its JSON text and mapped to a
					// TB_MTS_DATA_SYN by AppTools.jsonToObject.
					TB_MTS_DATA_SYN user = (TB_MTS_DATA_SYN) AppTools.jsonToObject(
							userJsonObject + "", TB_MTS_DATA_SYN.class);
					users.add(user);
				}
				return users;
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			return null;

		}
	}
}
