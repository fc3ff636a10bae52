/*
 * Calls the remote method DelGiveAwayInfo2 with one "json" parameter and reduces the reply to an
 * RSSignResultInfo holding only its Message text. readInfo sends the request and must come before
 * getObjectInfo, which reads the reply the inherited code stored in _jObject.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;

import java.util.HashMap;

/**
 * @Title: DelProvideWebservice.java 供餐配送信息删除Webservice
 */
public class DelProvideWebservice extends WSInfo {

	private String json = "";

	public DelProvideWebservice() {
		_method = "DelGiveAwayInfo2";
	}

	public DelProvideWebservice(String json) {
		_method = "DelGiveAwayInfo2";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null)
			_hashmap = new HashMap<String, String>();
		// The same map is reused across calls; the "json" entry is overwritten each time.
		_hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		RSSignResultInfo resultInfo = null;
		try {
			super.getObjectInfo();
			// If the reply is null or lacks Message, the exception is logged and null is returned.
			this._message = this._jObject.getString("Message");
			resultInfo = new RSSignResultInfo();
			resultInfo.setMsg(this._message);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			resultInfo = null;
		}
		return resultInfo;
	}

}
