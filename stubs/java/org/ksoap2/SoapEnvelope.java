/*
 * Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope, which no registry serves: the SOAP 1.1
 * envelope that common.webservice.WebService fills and HttpTransportSE sends and reads back.
 */
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER10 = 100;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public final int version;
	/** The request's body: the method element with its parameters. */
	public Object bodyOut;
	/** The reply's body: the method's response element with its result. */
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
