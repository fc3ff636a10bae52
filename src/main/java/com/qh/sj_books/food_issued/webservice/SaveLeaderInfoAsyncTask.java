/*
 * Saves leader data in the background by passing the JSON to SaveLeaderInfoWebservice. On success
 * obj receives the reply's WebServiceResult and the status is returned. On failure obj gets a
 * result whose message says the server cannot be reached, and -1 is returned.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_INFO;

/**
 * @Title: SaveLeaderInfoAsyncTask.java 保存领导航信息AsyncTask
 */
public class SaveLeaderInfoAsyncTask extends BaseAsyncTask {
	private String json = "";

	/**
	 * 构造方法，传入必要参数
	 */
	public SaveLeaderInfoAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params) {
		SaveLeaderInfoWebservice ws = new SaveLeaderInfoWebservice(json);
		if (ws.readInfo()) {
			this.obj = ws.getObjectInfo();
			// obj can be null here when the reply had no readable Message.
			return ws.getStatus();
		} else {
			WebServiceResult<TB_FD_PROVIDE_INFO> resultInfo = new WebServiceResult<TB_FD_PROVIDE_INFO>();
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
