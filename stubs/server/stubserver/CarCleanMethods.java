/*
 * Part of the server stand-in (see StubServer): the EMU (动车, type 67001) and conventional (普速,
 * 67002) train cleaning records of clean_manage.carclean. A record is a master (MASTER_ID) with
 * its car rows (SLAVE_ID), its deduction rows (SD, tied to the master for EMU records and to the
 * car row for conventional ones) and its photos (PIC_ID), each kept in a table of its own.
 * Save* replace what a master had; Get* answer the masters that the query's window, types, train
 * and unit take in, with the cleaning units and sections the screens choose from and the plans of
 * data.json; the query screens read every unit's records, and MobilePage previews them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class CarCleanMethods implements Methods {
	static final String MASTER = "TB_CLN_CARCLEAN_MASTER_OR";
	static final String SLAVE = "TB_CLN_CARCLEAN_SLAVE_OR";
	static final String SD = "TB_CLN_CARCLEAN_SLAVE_SD_OR";
	static final String PIC = "TB_CLN_CARCLEAN_PIC";
	/** Where the photos that FileMethods received are fetched: PIC_URL is this path and the PIC_ID. */
	static final String PHOTO_PATH = "/CarCleanPhoto/";
	private static final String PREVIEW_PATH = "/MobilePage/sj_books/clean/";

	@Override
	public void register(final StubServer server) {
		final Store store = server.store();
		// json: CAR_CLEAN_INFO (MASTER, SLAVES, SD_SLAVES, PHOTOS).
		server.method("SaveCarCleanInfo2", p -> save(store, p.json("json").getAsJsonObject(), false));
		// json: PS_CAR_CLEAN_INFO (MASTER, PHOTOS, SLAVES of {SLAVE, SD_SLAVE}).
		server.method("SaveNewPsCarCleanInfo2", p -> save(store, p.json("json").getAsJsonObject(), true));
		// json: the master; its SIGN_STATUS and signature (LXFWD_CHECK_MAN) are kept.
		server.method("SignCarCleanInfo2", p -> {
			JsonObject master = p.json("json").getAsJsonObject();
			String id = Store.text(master, "MASTER_ID");
			if (store.get(MASTER, id) == null) {
				return StubServer.error("保洁记录不存在");
			}
			JsonObject fields = new JsonObject();
			fields.add("SIGN_STATUS", master.get("SIGN_STATUS"));
			fields.add("LXFWD_CHECK_MAN", master.get("LXFWD_CHECK_MAN"));
			fields.addProperty("SIGN_DATE", "1".equals(Store.text(master, "SIGN_STATUS"))
					? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : "");
			store.update(MASTER, Store.eq("MASTER_ID", id), fields);
			return StubServer.ok(null);
		});
		// json: the record (either kind); it goes with its rows and photos.
		StubServer.Method delete = p -> {
			String id = Store.text(p.json("json").getAsJsonObject().getAsJsonObject("MASTER"), "MASTER_ID");
			for (JsonObject slave : store.select(SLAVE, Store.eq("MASTER_ID", id))) {
				store.delete(SD, Store.eq("MASTER_ID", Store.text(slave, "SLAVE_ID")));
			}
			store.delete(SD, Store.eq("MASTER_ID", id));
			store.delete(SLAVE, Store.eq("MASTER_ID", id));
			store.delete(PIC, Store.eq("MASTER_ID", id));
			store.delete(MASTER, Store.eq("MASTER_ID", id));
			return StubServer.ok(null);
		};
		server.method("DelCarCleanInfo", delete);
		server.method("DelPsCarCleanInfo", delete);
		// json: CarCleanQueryInfo. Data: CAR_CLEAN.
		server.method("GetCarCleanInfo", p -> {
			JsonObject q = p.json("json").getAsJsonObject();
			JsonObject data = new JsonObject();
			data.add("INFO", records(store, query(q, "startDate", "endDate", "cleanTypeCode", "trainCode")
					.and(Store.eq("TYPE_CODE", Store.text(q, "typeCode"))).and(unit(Store.text(q, "unitCode"))), false));
			data.add("DEPT_INFO", depts(server, "保洁单位"));
			data.add("DD_DEPT_INFO", depts(server, "客运段"));
			return StubServer.ok(data);
		});
		// json: CarCleanQueryInfo. Data: PS_CAR_CLEAN, VIPLAN the plans of its clean type.
		server.method("GetNewPsCarCleanInfo", p -> {
			JsonObject q = p.json("json").getAsJsonObject();
			JsonObject data = new JsonObject();
			data.add("INFO", records(store, query(q, "startDate", "endDate", "cleanTypeCode", "trainCode")
					.and(Store.eq("TYPE_CODE", Store.text(q, "typeCode"))).and(unit(Store.text(q, "unitCode"))), true));
			JsonArray plans = new JsonArray();
			for (JsonObject plan : server.data("psCarCleanPlans")) {
				if (Store.text(plan, "CLEAN_TYPE_CODE").equals(Store.text(q, "cleanTypeCode"))) {
					plans.add(plan);
				}
			}
			data.add("VIPLAN", plans);
			data.add("DEPT_INFO", depts(server, "保洁单位"));
			return StubServer.ok(data);
		});
		// Data: the EMU deduction plans of the type that fall on clean_date's day of the month
		// (DAY_OF_MONTH 0: every day).
		server.method("GetCarCleanPlanInfo", p -> {
			String date = p.get("clean_date");
			int day = date.length() >= 10 ? Integer.parseInt(date.substring(8, 10)) : 0;
			JsonArray plans = new JsonArray();
			for (JsonObject plan : server.data("carCleanPlans")) {
				int planDay = plan.get("DAY_OF_MONTH").getAsInt();
				if (Store.text(plan, "TYPE_CODE").equals(p.get("type_code"))
						&& Store.text(plan, "CLEAN_TYPE_CODE").equals(p.get("clean_type_code"))
						&& (planDay == 0 || planDay == day)) {
					plans.add(plan);
				}
			}
			return StubServer.ok(plans);
		});
		// Data: the conventional plans of clean_type for the train and car (a plan without a train
		// or car number holds for every one).
		server.method("GetPsCarCleanPlanInfo", p -> {
			JsonArray plans = new JsonArray();
			for (JsonObject plan : server.data("psCarCleanPlans")) {
				if (Store.text(plan, "CLEAN_TYPE_CODE").equals(p.get("clean_type"))
						&& forAll(plan, "TRAIN_CODE", p.get("train_code")) && forAll(plan, "CXH", p.get("cxh"))) {
					plans.add(plan);
				}
			}
			return StubServer.ok(plans);
		});
		// json: QUERY_INFO; type 0 EMU records (CAR_CLEAN), 1 conventional ones (PS_CAR_CLEAN).
		server.method("GetAllCleanInfo", p -> {
			JsonObject q = p.json("json").getAsJsonObject();
			JsonObject data = new JsonObject();
			data.add("INFO", records(store, query(q, "startDateTime", "endDateTime", "clean_type_code", "train_code")
					.and(Store.eq("TYPE_CODE", Store.text(q, "typeCode"))), "1".equals(p.get("type"))));
			return StubServer.ok(data);
		});
		server.route(PHOTO_PATH, exchange -> {
			try {
				String id = exchange.getRequestURI().getPath().substring(PHOTO_PATH.length());
				List<JsonObject> files = store.select(FileMethods.UPLOADED_FILE, Store.eq("ID", id));
				byte[] bytes = files.isEmpty() ? null : Files.readAllBytes(new File(Store.text(files.get(0), "PATH")).toPath());
				send(exchange, bytes == null ? 404 : 200, "image/png", bytes == null ? new byte[0] : bytes);
			} finally {
				exchange.close();
			}
		});
		// ps/<name>.html or dc/<name>.html?parentId=MASTER_ID: the record as a page.
		server.route(PREVIEW_PATH, exchange -> {
			try {
				String query = exchange.getRequestURI().getQuery();
				String id = query == null ? "" : query.replaceFirst("^.*parentId=([^&]*).*$", "$1");
				JsonObject master = store.get(MASTER, id);
				send(exchange, master == null ? 404 : 200, "text/html; charset=utf-8",
						(master == null ? "<html><body>无此记录</body></html>" : page(store, master))
								.getBytes(StandardCharsets.UTF_8));
			} finally {
				exchange.close();
			}
		});
	}

	/** Keeps the master and replaces its rows and photos; a record without id or train is refused. */
	private static String save(Store store, JsonObject record, boolean ps) {
		JsonElement masterElement = record.get("MASTER");
		if (masterElement == null || !masterElement.isJsonObject()
				|| Store.text(masterElement.getAsJsonObject(), "MASTER_ID").isEmpty()
				|| Store.text(masterElement.getAsJsonObject(), "TRAIN_CODE").isEmpty()) {
			return StubServer.error("数据不完整(缺少主键或车次)");
		}
		JsonObject master = masterElement.getAsJsonObject();
		String id = Store.text(master, "MASTER_ID");
		for (JsonObject slave : store.select(SLAVE, Store.eq("MASTER_ID", id))) {
			store.delete(SD, Store.eq("MASTER_ID", Store.text(slave, "SLAVE_ID")));
		}
		store.delete(SD, Store.eq("MASTER_ID", id));
		store.delete(SLAVE, Store.eq("MASTER_ID", id));
		store.delete(PIC, Store.eq("MASTER_ID", id));
		store.put(MASTER, "MASTER_ID", master);
		for (JsonObject row : objects(record.get("SLAVES"))) {
			JsonObject slave = ps ? row.getAsJsonObject("SLAVE") : row;
			slave.addProperty("MASTER_ID", id);
			String slaveId = Store.text(store.put(SLAVE, "SLAVE_ID", slave), "SLAVE_ID");
			if (ps) {
				for (JsonObject sd : objects(row.get("SD_SLAVE"))) {
					sd.addProperty("MASTER_ID", slaveId);
					store.put(SD, "SLAVE_ID", sd);
				}
			}
		}
		for (JsonObject sd : objects(record.get("SD_SLAVES"))) {
			sd.addProperty("MASTER_ID", id);
			store.put(SD, "SLAVE_ID", sd);
		}
		for (JsonObject pic : objects(record.get("PHOTOS"))) {
			pic.addProperty("MASTER_ID", id);
			pic.addProperty("PIC_URL", PHOTO_PATH + Store.text(pic, "PIC_ID"));
			pic.addProperty("IS_UPLOAD", 1);
			store.put(PIC, "PIC_ID", pic);
		}
		return StubServer.ok(null);
	}

	/** The masters that meet the condition, by clean date, each with its rows and photos. */
	private static JsonArray records(Store store, Predicate<JsonObject> where, boolean ps) {
		List<JsonObject> masters = store.select(MASTER, where);
		masters.sort((a, b) -> Store.text(a, "CLEAN_DATE").compareTo(Store.text(b, "CLEAN_DATE")));
		JsonArray list = new JsonArray();
		for (JsonObject master : masters) {
			String id = Store.text(master, "MASTER_ID");
			JsonObject info = new JsonObject();
			info.add("MASTER", master);
			JsonArray slaves = new JsonArray();
			for (JsonObject slave : store.select(SLAVE, Store.eq("MASTER_ID", id))) {
				if (ps) {
					JsonObject detail = new JsonObject();
					detail.add("SLAVE", slave);
					detail.add("SD_SLAVE", array(store.select(SD, Store.eq("MASTER_ID", Store.text(slave, "SLAVE_ID")))));
					slaves.add(detail);
				} else {
					slaves.add(slave);
				}
			}
			info.add("SLAVES", slaves);
			if (!ps) {
				info.add("SD_SLAVES", array(store.select(SD, Store.eq("MASTER_ID", id))));
			}
			info.add("PHOTOS", array(store.select(PIC, Store.eq("MASTER_ID", id))));
			list.add(info);
		}
		return list;
	}

	/** The query's date window (on CLEAN_DATE's day), clean type and train, each open when empty. */
	private static Predicate<JsonObject> query(JsonObject q, String from, String to, String cleanType, String train) {
		return Store.between("CLEAN_DATE", day(Store.text(q, from)), day(Store.text(q, to)))
				.and(Store.eqIfGiven("CLEAN_TYPE_CODE", Store.text(q, cleanType)))
				.and(Store.eqIfGiven("TRAIN_CODE", Store.text(q, train).toUpperCase()));
	}

	/** The records that a unit entered, cleaned or is the section of (every one when unit is empty). */
	private static Predicate<JsonObject> unit(String unit) {
		return Store.eqIfGiven("INSERT_DEPT_CODE", unit).or(Store.eq("CLEAN_UNIT_CODE", unit))
				.or(Store.eq("DD_UNIT_CODE", unit));
	}

	private static String day(String date) {
		return date.length() > 10 ? date.substring(0, 10) : date;
	}

	private static boolean forAll(JsonObject plan, String field, String value) {
		String own = Store.text(plan, field);
		return own.isEmpty() || own.equalsIgnoreCase(value);
	}

	/** data.json's departments of a type name, as UserDeptInfo. */
	private static JsonArray depts(StubServer server, String typeName) {
		JsonArray list = new JsonArray();
		for (JsonObject dept : server.data("depts")) {
			if (Store.text(dept, "dept_type_name").equals(typeName)) {
				dept.remove("menus");
				list.add(dept);
			}
		}
		return list;
	}

	private static String page(Store store, JsonObject master) {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
				.append(Store.text(master, "CLEAN_TYPE_NAME")).append("保洁 ").append(Store.text(master, "TRAIN_CODE"))
				.append("</h3><p>保洁日期: ").append(Store.text(master, "CLEAN_DATE"))
				.append("<br>保洁单位: ").append(Store.text(master, "CLEAN_UNIT_NAME"))
				.append("<br>日常成绩: ").append(Store.text(master, "AVG_SOCRE"))
				.append("<br>评价: ").append(Store.text(master, "SCORE_NAME"))
				.append("<br>签收: ").append("1".equals(Store.text(master, "SIGN_STATUS")) ? "已签收" : "未签收")
				.append("</p><table border=\"1\"><tr><th>车厢号</th><th>成绩</th></tr>");
		for (JsonObject slave : store.select(SLAVE, Store.eq("MASTER_ID", Store.text(master, "MASTER_ID")))) {
			html.append("<tr><td>").append(Store.text(slave, "CXH")).append("</td><td>")
					.append(Store.text(slave, "SJ_SCORE")).append("</td></tr>");
		}
		return html.append("</table></body></html>").toString();
	}

	private static JsonArray array(List<JsonObject> records) {
		JsonArray array = new JsonArray();
		for (JsonObject record : records) {
			array.add(record);
		}
		return array;
	}

	private static List<JsonObject> objects(JsonElement element) {
		List<JsonObject> list = new ArrayList<>();
		if (element != null && element.isJsonArray()) {
			for (JsonElement e : element.getAsJsonArray()) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		}
	}
}
