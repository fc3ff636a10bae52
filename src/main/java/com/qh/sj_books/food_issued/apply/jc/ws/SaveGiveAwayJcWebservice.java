package com.qh.sj_books.food_issued.apply.jc.ws;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

/**
 * 保存赠品交接接口
 */
public class SaveGiveAwayJcWebservice extends WSInfo {

	public SaveGiveAwayJcWebservice() {
		_method = "SaveGiveAwayJcInfo";
	}

	public SaveGiveAwayJcWebservice(String JsonPram) {
		_method = "SaveGiveAwayJcInfo";
		this.json = JsonPram;
	}

	private String json = "";

	@Override
	public Boolean readInfo() {
		if (this._hashmap == null) {
			this._hashmap = new HashMap<String, Object>();
		}
		this._hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		try {
			super.getObjectInfo();
			_message = _jObject.getString("Message");
			WebServiceResult info = new WebServiceResult<>();
			info.setMsg((String) _message);
			return info;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			return null;
		}
	}
}
