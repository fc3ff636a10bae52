/*
 * Runs the leader info delete call off the UI thread. doInBackground builds a
 * DelLeaderInfoWebservice from the stored JSON and stores the parsed reply in obj. It then returns
 * the service status, or, when the request fails, stores a result whose message says the server
 * cannot be reached and returns -1.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_INFO;

import java.util.List;

/**
 * @Title: DelLeaderInfoAsyncTask.java 领导航信息删除AsyncTask
 */
public class DelLeaderInfoAsyncTask extends BaseAsyncTask {
	private String json = "";

	/**
	 * 构造方法，传入必要参数
	 */
	public DelLeaderInfoAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params) {
		DelLeaderInfoWebservice ws = new DelLeaderInfoWebservice(json);
		if (ws.readInfo()) {
			// getObjectInfo returns null when the reply cannot be parsed, so obj can be null even
			// though the request succeeded.
			this.obj = ws.getObjectInfo();
			return ws.getStatus();
		} else {
			WebServiceResult<List<TB_FD_PROVIDE_INFO>> resultInfo = new WebServiceResult<List<TB_FD_PROVIDE_INFO>>();
			resultInfo.setMsg("无法连接服务器");
			this.obj = resultInfo;
			return -1;
		}
	}

	@Override
	protected void loaded(int value) {
		super.loaded(value);
	}

}
