/*
 * Holds one process-wide SOAP client: Get lazily creates the instance and, on every call, rebuilds
 * the endpoint from the stored service host, so a host change applies to the next request. getData
 * packs a method name and string parameters into a .NET-style SOAP 1.0 request, posts it, and
 * returns the first property of the reply body, or null.
 */
package com.qh.sj_books.common.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppPreference;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebService {
	private final static Object mLock = new Object();
	protected static WebService _service = null;
	private static String NAMESPACE = "";
	private static String HTTPURL = "";

	private WebService() {

	}

	private static void urlInit() {
		NAMESPACE = "http://soap-service.example/";
		String head = "/SJBooks.asmx";

		HTTPURL = "http://" + AppPreference.getInstance().getWsUrl() + head;
	}

	/**
	 * 获取WebService实例
	 */
	public static WebService Get() {
		try {
			if (_service == null) {
				// The second null check inside the lock stops two threads that both saw null from
				// each creating an instance.
				synchronized (mLock) {
					if (_service == null) {
						_service = new WebService();
					}
				}
			}

			urlInit();

			return _service;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return null;
	}

	/**
	 * 清除实例，再次访问时重置参数
	 */
	public void clearObject() {
		// Only drops the reference; the next Get builds a new instance.
		_service = null;
	}

	/**
	 * 方法描述：获取WebService返回的数据
	 */
	public Object getData(String methodName, HashMap<String, String> para)
			throws Exception {
		Object rev = null;
		try {
			String SOAP_ACTION = NAMESPACE + methodName;// 当前服务方法的地址
			SoapObject soap = new SoapObject(NAMESPACE, methodName);// 创建SoapObject对象
			HashMap<String, String> hashmap = para;// 获取方法入参
			if (hashmap != null) {
				Iterator<Map.Entry<String, String>> iter = hashmap.entrySet()
						.iterator();
				while (iter.hasNext()) {
					Map.Entry<String, String> entry = iter.next();
					Object key = entry.getKey();
					Object val = entry.getValue();
					// Each entry becomes a string property; a null key or value throws here, and
					// the exception is logged and rethrown.
					soap.addProperty(key.toString(), val.toString());// 设置方法入参
				}
			}

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER10);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(soap);
			envelope.bodyOut = soap;

			HttpTransportSE androidHttpTransport = new HttpTransportSE(HTTPURL);
			androidHttpTransport.call(SOAP_ACTION, envelope);

			if (envelope.getResponse() != null) {
				SoapObject result = (SoapObject) envelope.bodyIn;

				// Only property 0 of the reply body is returned; when getResponse is null the
				// method returns null.
				rev = result.getProperty(0);
			}
		} catch (Exception e) {
			AppLog.Get().e(e);
			throw e;
		}
		return rev;
	}

}
