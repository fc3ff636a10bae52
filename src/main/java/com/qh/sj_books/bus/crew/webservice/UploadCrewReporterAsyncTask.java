/*
 * Runs the SaveCrewInfo upload off the main thread and hands the service status to the base task;
 * -1 means readInfo reported failure.
 */
package com.qh.sj_books.bus.crew.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class UploadCrewReporterAsyncTask extends BaseAsyncTask {

	private String json = "";

	public UploadCrewReporterAsyncTask(String json) {
		this.json = json;
	}

	protected Object doInBackground(Object... params) {
		Integer r = -1;
		UploadCrewReporterWebservice webservice = new UploadCrewReporterWebservice(
				json);
		if (webservice.readInfo().booleanValue()) {
			// obj always ends up null here, because this service's getObjectInfo returns null on
			// every path.
			obj = webservice.getObjectInfo();
			r = webservice.getStatus();
		}
		return r;
	}

	@Override
	protected void loaded(int result) {
		super.loaded(result);
	}

}
