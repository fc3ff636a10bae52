/*
 * Runs a GetPassengerWebservice built from the given JSON, storing its passenger list, or null, in
 * the inherited obj and returning its status.
 */
package com.qh.sj_books.handover_station.zdlk.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class GetPassengerAsyncTask extends BaseAsyncTask
{
	private String json = "";

	public GetPassengerAsyncTask(String json)
	{
		super();
		this.json = json;
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		// Stays -1 when readInfo fails, and obj is then left unchanged.
		Integer _flag = -1;
		GetPassengerWebservice getPassengerWebservice = new GetPassengerWebservice(json);
		if (getPassengerWebservice.readInfo())
		{
			obj = getPassengerWebservice.getObjectInfo();
			_flag = getPassengerWebservice.getStatus();
		}
		return _flag;
	}

	@Override
	protected void loaded(int result)
	{
		super.loaded(result);
	}
}
