/*
 * Runs an UploadPassengerWebservice built from the given JSON and returns its status flag, putting
 * the service's getObjectInfo result into the inherited obj.
 */
package com.qh.sj_books.handover_station.zdlk.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class UploadPassengerAsyncTask extends BaseAsyncTask
{
	private String json = "";

	public UploadPassengerAsyncTask(String json)
	{
		super();
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		// Stays -1 when readInfo fails; otherwise the service status replaces it.
		Integer _flag = -1;
		UploadPassengerWebservice uploadPassengerWebservice = new UploadPassengerWebservice(json);
		if (uploadPassengerWebservice.readInfo())
		{
			obj = uploadPassengerWebservice.getObjectInfo();
			_flag = uploadPassengerWebservice.getStatus();
		}
		return _flag;
	}

	@Override
	protected void loaded(int result)
	{
		super.loaded(result);
	}
}
