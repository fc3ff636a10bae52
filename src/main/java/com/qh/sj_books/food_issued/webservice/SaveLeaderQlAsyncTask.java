/*
 * Saves QL data in the background through SaveLeaderQlWebservice. On success obj gets the parsed
 * WebServiceResult and the service status is returned. On failure obj gets a result whose message
 * says the server cannot be reached, and -1 is returned.
 */
package com.qh.sj_books.food_issued.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;

/**
 * @Title: SaveLeaderQlAsyncTask.java 保存QL信息AsyncTask
 */
public class SaveLeaderQlAsyncTask extends BaseAsyncTask {
	private String json = "";

	/**
	 * 构造方法，传入必要参数
	 */
	public SaveLeaderQlAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params) {
		SaveLeaderQlWebservice ws = new SaveLeaderQlWebservice(json);
		if (ws.readInfo()) {
			this.obj = ws.getObjectInfo();
			// obj can still be null here if the reply could not be parsed.
			return ws.getStatus();
		} else {
			WebServiceResult<TB_FD_PROVIDE_WP> resultInfo = new WebServiceResult<TB_FD_PROVIDE_WP>();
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
