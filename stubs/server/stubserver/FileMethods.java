/*
 * Part of the server stand-in (see StubServer): the file upload handler that several modules post
 * to, UserInfo's LinkUrl + "WebHandler/FileReceiveHandler.ashx" (the grease stain photos of
 * clingage_inspection.activity.UploadClingageLoading, the crew's command photos, the fire ledger's
 * files, the car cleaning pictures). The request body is the file, the query says what it belongs
 * to (PowerCode, ID and the module's own fields). Each file is written to a folder of the
 * machine's temporary directory and recorded in the store's UPLOADED_FILE table with the query's
 * fields, its SIZE and where it was kept (PATH).
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

public class FileMethods implements Methods {
	static final String UPLOADED_FILE = "UPLOADED_FILE";
	static final String UPLOAD_PATH = "/WebHandler/FileReceiveHandler.ashx";
	private static final File FOLDER = new File(System.getProperty("java.io.tmpdir"), "stubserver-uploads");

	@Override
	public void register(final StubServer server) {
		server.route(UPLOAD_PATH, exchange -> {
			try {
				if (!"POST".equals(exchange.getRequestMethod())) {
					reply(exchange, 405, "{\"IsError\":true,\"Message\":\"POST only\"}");
					return;
				}
				JsonObject record = new JsonObject();
				String query = exchange.getRequestURI().getRawQuery();
				if (query != null) {
					for (String pair : query.split("&")) {
						int eq = pair.indexOf('=');
						record.addProperty(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
								eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
					}
				}
				String id = UUID.randomUUID().toString();
				File file = new File(FOLDER, id);
				FOLDER.mkdirs();
				try (InputStream in = exchange.getRequestBody()) {
					Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				record.addProperty("FILE_ID", id);
				record.addProperty("SIZE", file.length());
				record.addProperty("PATH", file.getPath());
				server.store().put(UPLOADED_FILE, "FILE_ID", record);
				reply(exchange, 200, StubServer.ok(id));
			} finally {
				exchange.close();
			}
		});
	}

	private static void reply(HttpExchange exchange, int code, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
