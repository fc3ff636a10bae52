/*
 * Background task that uploads a JSON string through SynchronizeDataWebservice and returns its
 * status, or -1 when readInfo fails; any obj set here is null, as that service's getObjectInfo
 * returns null.
 */
package com.qh.sj_books.common.synchronize;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class SynchronizeDataAsyncTask extends BaseAsyncTask {
	private String json = "";

	public SynchronizeDataAsyncTask(String json) {
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		Integer status = -1;
		SynchronizeDataWebservice ws = new SynchronizeDataWebservice(this.json);
		Boolean result = ws.readInfo();
		if (result) {
			// 获取时要在这里定义一下obj的值
			obj = ws.getObjectInfo();
			status = ws.getStatus();
		}
		return status;
	}

	@Override
	protected void loaded(int _result) {
		super.loaded(_result);
	}

}
