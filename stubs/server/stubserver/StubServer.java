/*
 * Stand-in for the app's server, which can't be had here: the .asmx SOAP service that
 * common.webservice.WebService calls (POST .../SJBooks.asmx, SOAP 1.1 as the ksoap2 stand-in in
 * stubs/java sends it) and the pdaweb endpoints that the app calls over HTTP (gwc.do and the files
 * under /pdaweb/). It runs on this machine only, on the JDK's HTTP server, with Gson for the JSON.
 * Reference data comes from stubs/server/data.json; what the app sends is kept in a Store.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer -Dexec.args=8090
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

public class StubServer {
	/** Every area's methods: a new area adds its class here (one line). */
	private static final Methods[] AREAS = {
			new LoginMethods(),
			new SystemMethods(),
			new CleanQualityMethods(),
			new SafeInspectionMethods(),
			new FileMethods(),
			new CarCleanMethods(),
			new CrewOrderMethods(),
			new HandoverMethods(),
			new ThreeCheckMethods(),
			new GiveawayMethods(),
			new BusMethods(),
			new RuleMethods(),
			new HomeMethods(),
	};

	public static final String NAMESPACE = "http://soap-service.example/";
	private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	/** stubs/server, found from the working folder (the project's base folder). */
	private static final File HOME = new File(System.getProperty("stubserver.home", "stubs/server"));
	private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	/** A SOAP method or a gwc.do action: the parameters in, the reply text (JSON) out. */
	public interface Method {
		String call(Params params) throws Exception;
	}

	private final Map<String, Method> methods = new HashMap<>();
	private final Map<String, Method> actions = new HashMap<>();
	private final Store store = new Store();
	private final JsonObject data;
	private final HttpServer http;
	private final ExecutorService executor;

	private StubServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(port), 0);
		executor = Executors.newCachedThreadPool();
		http.setExecutor(executor);
		http.createContext("/", this::handle);
		try (InputStreamReader in = new InputStreamReader(
				Files.newInputStream(new File(HOME, "data.json").toPath()), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(in).getAsJsonObject();
		}
		for (Methods area : AREAS) {
			area.register(this);
		}
	}

	/** Starts the server on the port (0: a free one) of 127.0.0.1 and every other address. */
	public static StubServer start(int port) throws IOException {
		StubServer server = new StubServer(port);
		server.http.start();
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("Server stand-in on http://127.0.0.1:" + server.port()
				+ "/ (SOAP: /SJBooks.asmx, pdaweb: /pdaweb/gwc.do)");
		Thread.currentThread().join();
	}

	// ---- What the Methods classes use ----

	/** Registers a SOAP method under its name (WSInfo._method). */
	public void method(String name, Method method) {
		methods.put(name, method);
	}

	/** Registers a gwc.do action (its "action" parameter); the reply is sent as it is. */
	public void action(String name, Method method) {
		actions.put(name, method);
	}

	/** Serves other paths (uploads, pages) with a handler of their own. */
	public void route(String path, HttpHandler handler) {
		http.createContext(path, handler);
	}

	/** What the app has sent, per table. */
	public Store store() {
		return store;
	}

	/** A section of data.json: its records (an empty list when the file has no such section). */
	public List<JsonObject> data(String section) {
		List<JsonObject> list = new ArrayList<>();
		JsonElement element = data.get(section);
		if (element != null && element.isJsonArray()) {
			for (JsonElement e : element.getAsJsonArray()) {
				list.add(e.getAsJsonObject().deepCopy());
			}
		}
		return list;
	}

	/** The whole data file, for sections that are not lists. */
	public JsonObject data() {
		return data;
	}

	public static Gson gson() {
		return GSON;
	}

	/** A reply that went well: {"IsError":false,"Message":"","Data":data}, without Data when null. */
	public static String ok(Object data) {
		return reply(false, "", data);
	}

	/** A refusal with the server's message: {"IsError":true,"Message":message}. */
	public static String error(String message) {
		return reply(true, message, null);
	}

	/**
	 * {"IsError":isError,"Message":message,"Data":data}. A reply with nothing to give leaves Data
	 * out: the app's WSInfo.ToJSONObject reads a present Data as an object.
	 */
	static String reply(boolean isError, String message, Object data) {
		JsonObject reply = new JsonObject();
		reply.addProperty("IsError", isError);
		reply.addProperty("Message", message);
		if (data != null) {
			reply.add("Data", GSON.toJsonTree(data));
		}
		return GSON.toJson(reply);
	}

	/** The parameters of one call, and where the app reached the server. */
	public static class Params {
		private final Map<String, String> values;
		private final String root;
		private final String linkUrl;

		Params(Map<String, String> values, String root, String linkUrl) {
			this.values = values;
			this.root = root;
			this.linkUrl = linkUrl;
		}

		/** The parameter's text, "" when it was not sent. */
		public String get(String name) {
			String value = values.get(name);
			return value == null ? "" : value;
		}

		/** The parameter's JSON text parsed, JsonNull when it was not sent. */
		public JsonElement json(String name) {
			return JsonParser.parseString(get(name));
		}

		public Map<String, String> all() {
			return values;
		}

		/** "http://host:port/" as the app reached this server: where its files are. */
		public String root() {
			return root;
		}

		/** The service's folder as the app reached it, with a closing "/" (UserInfo's LinkUrl). */
		public String linkUrl() {
			return linkUrl;
		}
	}

	// ---- HTTP ----

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.endsWith("/SJBooks.asmx") && "POST".equals(exchange.getRequestMethod())) {
				soap(exchange, path);
			} else if (path.equals("/pdaweb/gwc.do")) {
				gwc(exchange);
			} else {
				file(exchange, path);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e));
		} finally {
			exchange.close();
		}
	}

	private void soap(HttpExchange exchange, String path) throws Exception {
		Element method;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(readAll(exchange.getRequestBody())))
					.getDocumentElement();
			method = firstChild(firstChild(envelope, "Body"), null);
		} catch (Exception e) {
			method = null;
		}
		String action = exchange.getRequestHeaders().getFirst("SOAPAction");
		if (method == null || !NAMESPACE.equals(method.getNamespaceURI())
				|| action == null || !action.replace("\"", "").equals(NAMESPACE + method.getLocalName())) {
			sendSoap(exchange, 500, "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
					+ "Server did not recognize the request or its SOAPAction.</faultstring></soap:Fault>");
			return;
		}
		String name = method.getLocalName();
		Map<String, String> values = new LinkedHashMap<>();
		for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				values.put(n.getLocalName(), n.getTextContent());
			}
		}
		String root = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
		Params params = new Params(values, root, root + path.substring(1, path.length() - "SJBooks.asmx".length()));
		Method m = methods.get(name);
		String result;
		try {
			result = m == null ? error("服务器没有方法 " + name) : m.call(params);
		} catch (Exception e) {
			e.printStackTrace();
			sendSoap(exchange, 500, "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
					+ escape(String.valueOf(e)) + "</faultstring></soap:Fault>");
			return;
		}
		sendSoap(exchange, 200, "<" + name + "Response xmlns=\"" + NAMESPACE + "\"><" + name + "Result>"
				+ escape(result) + "</" + name + "Result></" + name + "Response>");
	}

	private void gwc(HttpExchange exchange) throws Exception {
		Map<String, String> values = new LinkedHashMap<>();
		form(exchange.getRequestURI().getRawQuery(), values);
		if ("POST".equals(exchange.getRequestMethod())) {
			form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), values);
		}
		String root = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
		Method m = actions.get(values.get("action"));
		if (m == null) {
			send(exchange, 404, "text/plain", "unknown action " + values.get("action"));
		} else {
			send(exchange, 200, "application/json", m.call(new Params(values, root, root)));
		}
	}

	/** A file of stubs/server/files, by its path. */
	private void file(HttpExchange exchange, String path) throws IOException {
		File file = new File(new File(HOME, "files"), path);
		if (path.contains("..") || !file.isFile()) {
			send(exchange, 404, "text/plain", "not found " + path);
			return;
		}
		exchange.sendResponseHeaders(200, file.length());
		try (OutputStream out = exchange.getResponseBody()) {
			Files.copy(file.toPath(), out);
		}
	}

	private static void form(String text, Map<String, String> values) throws IOException {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	private static void sendSoap(HttpExchange exchange, int code, String body) throws IOException {
		send(exchange, code, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\"><soap:Body>" + body
				+ "</soap:Body></soap:Envelope>");
	}

	private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type.contains("charset") ? type : type + "; charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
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
		return out.toByteArray();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
