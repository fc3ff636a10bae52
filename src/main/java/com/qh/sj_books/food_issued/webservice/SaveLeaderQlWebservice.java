/*
 * Sends JSON to the remote method SaveLeaderQlInfo and returns a
 * WebServiceResult<TB_FD_PROVIDE_WP> carrying only the reply's Message. No Data is read, so the
 * result's object stays unset. readInfo must run first, because getObjectInfo reads the reply left
 * in _jObject.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;

import java.util.HashMap;

/**
 * @Title: SaveLeaderQlWebservice.java 保存QL信息Webservice
 */
public class SaveLeaderQlWebservice extends WSInfo {

	private String json = "";

	public SaveLeaderQlWebservice() {
		_method = "SaveLeaderQlInfo";
	}

	public SaveLeaderQlWebservice(String json) {
		_method = "SaveLeaderQlInfo";
		this.json = json;
	}

	@Override
	public Boolean readInfo() {
		if (_hashmap == null)
			_hashmap = new HashMap<String, String>();
		// The same map is reused, so the "json" entry is overwritten on every call.
		_hashmap.put("json", json);
		return super.readInfo();
	}

	@Override
	public Object getObjectInfo() {
		WebServiceResult<TB_FD_PROVIDE_WP> resultInfo = null;
		try {
			super.getObjectInfo();
			// A null reply or a missing Message key is logged and turned into a null return.
			this._message = this._jObject.getString("Message");
			resultInfo = new WebServiceResult<TB_FD_PROVIDE_WP>();
			resultInfo.setMsg(this._message);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			resultInfo = null;
		}
		return resultInfo;
	}

}
