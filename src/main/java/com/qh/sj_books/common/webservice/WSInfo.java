/*
 * Wraps one SOAP call for subclasses: they set _method and _hashmap, call readInfo to fetch the
 * raw reply into result, then call getObjectInfo to parse it as JSON and derive _status and
 * _message. Exceptions are caught rather than thrown; each failing path records a status code (0
 * fail, 1 success, 100 exception, 101 null, 102 IO) and the retry message instead. getStatus and
 * getMessage expose the outcome, and the ToJSON helpers return null on bad input.
 */
package com.qh.sj_books.common.webservice;

import com.qh.sj_books.common.tools.AppLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类描述：WebService向外提供服务的类。
 */
public class WSInfo {
	public static final int FAIL = 0;// 失败
	public static final int SUCCEED = 1; // 成功
	public static final int SysException = 100;// 程序异常
	public static final int NULLException = 101;// 返回NULL
	public static final int IOException = 102;// IO异常

	protected WebService webservice = null;// webservice
	protected String result = null;// webserice 返回结果
	protected List<HashMap<String, Object>> listinfo = null;// 返回结果（集合）
	protected Object object = null;// 返回结果（对象）
	protected int _status = FAIL;// 返回结果状态
	protected String _message = "";// web服务返回的提示信息
	protected String _method = "";// 服务方法名称
	protected JSONObject _jObject = null;// 返回JSON类型的结果
	protected String _info = "";// 过程中的提示字符串
	protected HashMap _hashmap = null;// 参数：值以其文字发送

	private final String ERR_MSG = "获取数据失败,请重试!!";

	/**
	 * 方法描述：初始WSInfo构造函数,调用该类时初始化
	 */
	public WSInfo() {
		// Takes the shared WebService, whose Get also refreshes the service address from
		// preferences; if Get returns null, the getData call in readInfo throws and is recorded as
		// a SysException.
		webservice = WebService.Get();
	}

	/**
	 * 方法描述：读取WebService返回的数据
	 */
	public String GetReadInfo() {
		return result;
	}

	/**
	 * 方法描述：读取WebService返回的数据，填充到内部字段
	 */
	public Boolean readInfo() {
		// Returns false on any failure and leaves result unchanged, so a reply from an earlier
		// call can remain readable through GetReadInfo.
		Boolean b = true;
		Object objresult = null;
		try {
			objresult = webservice.getData(_method, _hashmap);
			if (objresult == null) {
				_status = NULLException;
				b = false;
			} else {
				result = objresult.toString();
			}
		} catch (IOException ioe) {
			_status = IOException;
			_message = ERR_MSG;
			ioe.printStackTrace();
			b = false;
		} catch (Exception e) {
			_status = SysException;
			_message = ERR_MSG;
			e.printStackTrace();
			b = false;
		}

		return b;
	}

	/**
	 * 方法描述：获取集合数据
	 */
	protected List<HashMap<String, Object>> getCollInfo() {
		return listinfo;
	}

	/**
	 * 方法描述：获取对象数据，出错时返回 false
	 */
	public Object getObjectInfo() {
		Object ob = null;
		Boolean b = true;
		try {
			// A null, empty or unparsable result yields a null object here and status 101.
			_jObject = this.ToJSONObject(result);
			if (_jObject == null) {
				this._status = this.NULLException;
				b = false;
			} else {
				// A missing IsError key throws, which lands in the catch with status 100.
				boolean isError = _jObject.getBoolean("IsError"); // 判断是否提示错误
				if (isError) {
					_status = FAIL;
				} else {
					_status = SUCCEED;
				}

				if (_status == FAIL) {
					_message = _jObject.getString("Message");
				}
				ob = object;
			}
		} catch (Exception e) {
			_status = SysException;
			_message = ERR_MSG;
			e.printStackTrace();
			AppLog.Get().e(e);
			b = false;
			// On an exception the method returns Boolean false instead of an object, so getStatus,
			// not the return value, tells failure apart.
			return b;
		}
		return ob;
	}

	/**
	 * 方法描述：获取状态（0/1）
	 */
	public int getStatus() {
		return _status;
	}

	/**
	 * 方法描述：获取提示信息
	 */
	public String getMessage() {
		return _message;
	}

	/**
	 * 方法描述：提取JSON对象
	 */
	protected JSONObject ToJSONObject(JSONObject obj, String fieldName) {
		JSONObject json = null;
		try {
			if (obj != null && obj.has(fieldName)) {
				json = obj.getJSONObject(fieldName);
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}

		return json;
	}

	/**
	 * 方法描述：提取JSON对象
	 */
	protected JSONObject ToJSONObject(String info) {
		JSONObject json = null;

		try {

			if (info != null && info.length() != 0) {
				json = new JSONObject(info);

			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return json;
	}

	/**
	 * 方法描述：提取JSONArray对象
	 */
	protected JSONArray ToJSONArray(JSONObject obj, String fieldName) {
		JSONArray ja = null;

		try {
			// A missing field or a value that is not an array throws inside the try, and null is
			// returned.
			if (obj.get(fieldName) != null) {
				ja = obj.getJSONArray(fieldName);
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}

		return ja;
	}
}
