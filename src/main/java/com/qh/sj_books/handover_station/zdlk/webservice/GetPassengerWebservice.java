/*
 * Calls GetZDLKServerInfo with the constructor's JSON under key "json", then builds a list of
 * WSPassengerInfo from the "Data" array of the inherited _jObject. The async task calls readInfo
 * first and getObjectInfo second, and the list is read from the state left after the base
 * getObjectInfo runs.
 */
package com.qh.sj_books.handover_station.zdlk.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.handover_station.zdlk.model.WSPassengerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetPassengerWebservice extends WSInfo
{
	private String json = "";

	public GetPassengerWebservice()
	{
		super();
		_method = "GetZDLKServerInfo";
	}

	public GetPassengerWebservice(String json)
	{
		super();
		_method = "GetZDLKServerInfo";
		this.json = json;
	}

	@Override
	public Boolean readInfo()
	{
		if (_hashmap == null)
		{
			_hashmap = new HashMap<String, Object>();
		}
		_hashmap.put("json", json);

		return super.readInfo();
	}

	@Override
	public Object getObjectInfo()
	{
		try
		{
			// Called for its effect only: its return value is dropped and _jObject is read
			// instead.
			super.getObjectInfo();
			List<WSPassengerInfo> listItem = null;
			if (_jObject != null)
			{

				// With 3 entries in the array the list has 3 items, and an empty array gives an
				// empty list. A null _jObject, or an array that is null or JSONObject.NULL, gives
				// null. Any exception is printed, logged and also gives null.
				JSONArray _array = ToJSONArray(_jObject, "Data");
				if (_array != null && _array != JSONObject.NULL)
				{
					listItem = new ArrayList<WSPassengerInfo>();
					for (int i = 0; i < _array.length(); i++)
					{
						JSONObject job = _array.getJSONObject(i);
						WSPassengerInfo baseData = (WSPassengerInfo) AppTools.jsonToObject(job.toString(),
								WSPassengerInfo.class);
						listItem.add(baseData);
					}
				}
			}
			return listItem;
		} catch (Exception e)
		{
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return null;
	}

}
