package com.qh.sj_books.food_issued.apply.jc.ws;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;

import java.util.HashMap;

/**
 * 删除赠品交接接口
 */
public class DelGiveAwayJcWebservice extends WSInfo {

	public DelGiveAwayJcWebservice() {
		_method = "DelGiveAwayJcInfo";
	}

	public DelGiveAwayJcWebservice(String JsonPram) {
		_method = "DelGiveAwayJcInfo";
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
			RSSignResultInfo info = new RSSignResultInfo();
			info.setMsg((String) _message);
			return info;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			return null;
		}
	}
}
