/*
 * Sends json and type to SaveQlWebservice (SaveQlFkInfo), stores its parsed result in the
 * inherited obj field and returns the service status for the base task.
 */
package com.qh.sj_books.food_issued_or.get.ws;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_INFO;

/**
 * 接口名称： 保存签领信息
 */
public class SaveQlAsyncTask extends BaseAsyncTask {

	private String json = "";
	private int type=0;

	
	/**
	 * 保存签领信息
	 */
	public SaveQlAsyncTask(String json, int type) {
		this.json = json;
		this.type=type;
	}

	@Override
	protected Object doInBackground(Object... params) {
		SaveQlWebservice ws = new SaveQlWebservice(json, type);
		if (ws.readInfo()) {
			obj = ws.getObjectInfo();
			return ws.getStatus();
		} else {
			WebServiceResult<TB_FD_PROVIDE_INFO> resultInfo = new WebServiceResult<TB_FD_PROVIDE_INFO>();
			resultInfo.setMsg("无法连接服务器");
			obj = resultInfo;
			// -1 marks a request that readInfo could not complete; obj then holds a
			// could-not-reach-server message instead of a parsed reply.
			return -1;
		}
	}

	@Override
	protected void loaded(int it) {
		super.loaded(it);
	}

}
