/*
 * Calls the remote method DelProvideGetInfo with a single "json" parameter and reduces the reply
 * to an RSSignResultInfo that carries only its Message text. readInfo must run before
 * getObjectInfo, which reads the reply left in _jObject by the inherited code.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;

import java.util.HashMap;

/**
 * @Title: DelProvideGetWebservice.java 供餐配送【班组管理员取餐】信息删除Webservice
 */
public class DelProvideGetWebservice extends WSInfo {

	private String json = "";

	public DelProvideGetWebservice() {
		_method = "DelProvideGetInfo";
	}

	public DelProvideGetWebservice(String json) {
		_method = "DelProvideGetInfo";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null)
			_hashmap = new HashMap<String, String>();
		// Both constructors leave json non-null, so the map never holds a null value from this
		// class.
		_hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		RSSignResultInfo resultInfo = null;
		try {
			super.getObjectInfo();
			// A null reply or a missing Message key is logged and yields null rather than an empty
			// result.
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
