/*
 * Sends one JSON string to the SaveCrewInfo method by placing it in the inherited request map
 * under the key json, then lets the base class make the call.
 */
package com.qh.sj_books.bus.crew.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class UploadCrewReporterWebservice extends WSInfo {

	private String json = "";

	public UploadCrewReporterWebservice() {
		super._method = "SaveCrewInfo";
	}

	public UploadCrewReporterWebservice(String json) {
		super._method = "SaveCrewInfo";
		this.json = json;
	}

	public Boolean readInfo() {
		// An existing map is reused, so other entries stay, while the json entry is overwritten on
		// each call; the no-argument constructor sends an empty string.
		if (_hashmap == null) {
			_hashmap = new HashMap<String, String>();
		}
		_hashmap.put("json", this.json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {

		try {
			// Called only for its effects; the result is dropped, and any exception is printed and
			// logged before null is returned.
			super.getObjectInfo();

			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			AppLog.Get().e(ex);
		}
		return null;
	}
}
