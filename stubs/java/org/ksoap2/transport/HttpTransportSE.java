/*
 * Stand-in for ksoap2-android's org.ksoap2.transport.HttpTransportSE, which no registry serves:
 * posts the envelope's SOAP 1.1 request with its SOAPAction over HTTP and parses the reply, so that
 * bodyIn holds the response element with the method's result as its first property. A refused
 * connection, an HTTP error or a SOAP fault throws an IOException; a reply that is not XML throws
 * the parser's exception.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {
	private final String url;
	private static final int TIMEOUT = 20000;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws Exception {
		byte[] request = ((SoapSerializationEnvelope) envelope).toXml().getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		connection.setFixedLengthStreamingMode(request.length);
		try {
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
			int code = connection.getResponseCode();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			byte[] reply = in == null ? new byte[0] : readAll(in);
			if (code >= 400 && reply.length == 0) {
				throw new IOException("HTTP request failed, HTTP status: " + code);
			}
			envelope.bodyIn = parse(reply);
		} finally {
			connection.disconnect();
		}
	}

	private static SoapObject parse(byte[] reply) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply));
		Element body = firstChild(document.getDocumentElement(), "Body");
		Element response = body == null ? null : firstChild(body, null);
		if (response == null) {
			throw new IOException("SOAP reply without a body");
		}
		if ("Fault".equals(response.getLocalName())) {
			Element faultString = firstChild(response, "faultstring");
			throw new IOException(faultString == null ? "SOAP fault" : faultString.getTextContent());
		}
		SoapObject result = new SoapObject(response.getNamespaceURI(), response.getLocalName());
		for (Node n = response.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				// Each child becomes a plain String with its whole text content, so nested
				// elements are flattened; ksoap2 gives a SoapPrimitive for a simple value and a
				// SoapObject for a nested element.
				result.addProperty(n.getLocalName(), n.getTextContent());
			}
		}
		return result;
	}

	private static Element firstChild(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
