/*
 * Runs a DelPassengerWebservice built from the given JSON and returns its status flag, storing the
 * service's result in the inherited obj.
 */
package com.qh.sj_books.handover_station.zdlk.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class DelPassengerAsyncTask extends BaseAsyncTask
{
	private String json = "";

	public DelPassengerAsyncTask(String json)
	{
		super();
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		// Stays -1 when readInfo fails; otherwise the service status replaces it.
		Integer _flag = -1;
		DelPassengerWebservice delPassengerWebservice = new DelPassengerWebservice(json);
		if (delPassengerWebservice.readInfo())
		{
			obj = delPassengerWebservice.getObjectInfo();
			_flag = delPassengerWebservice.getStatus();
		}
		return _flag;
	}

	@Override
	protected void loaded(int result)
	{
		super.loaded(result);
	}
}
