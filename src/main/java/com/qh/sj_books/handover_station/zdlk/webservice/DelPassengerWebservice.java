/*
 * Sets the inherited _method to DelZDLKServerInfo and puts the JSON from the constructor under key
 * "json" in the parameter map that the inherited readInfo works from.
 */
package com.qh.sj_books.handover_station.zdlk.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class DelPassengerWebservice extends WSInfo
{

	private String json = "";

	public DelPassengerWebservice()
	{
		super();
		_method = "DelZDLKServerInfo";
	}

	public DelPassengerWebservice(String json)
	{
		super();
		_method = "DelZDLKServerInfo";
		this.json = json;
	}

	@Override
	public Boolean readInfo()
	{
		if (_hashmap == null)
		{
			_hashmap = new HashMap<String, Object>();
		}
		// A repeated readInfo overwrites the same key.
		_hashmap.put("json", json);

		return super.readInfo();
	}

	@Override
	public Object getObjectInfo()
	{
		// Any exception from the base parse is printed, logged and turned into a null result.
		try
		{
			return super.getObjectInfo();
		} catch (Exception e)
		{
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return null;
	}

}
