/*
 * Background task that calls GetSynchronizeDataWebservice with a class and power code, storing the
 * parsed list in obj and returning the service status.
 */
package com.qh.sj_books.common.synchronize;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class GetSynchronizeDataAsyncTask extends BaseAsyncTask {
	private String class_code = "";
	private String power_code = "";

	public GetSynchronizeDataAsyncTask(String class_code, String power_code) {
		this.class_code = class_code;
		this.power_code = power_code;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		// Stays -1 when readInfo fails, so the caller receives -1 for that case and obj is left
		// unset.
		Integer status = -1;
		GetSynchronizeDataWebservice ws = new GetSynchronizeDataWebservice(
				this.class_code, this.power_code);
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
