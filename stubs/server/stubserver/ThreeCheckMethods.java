/*
 * Part of the server stand-in (see StubServer): the three-check ledgers of
 * safe_inspection.three_check_inspection. A ledger (ThreeCheckInfo) is a master
 * (TB_RSI_THREECHECK_MASTER under MASTER_ID) with its check items (TB_RSI_THREECHECK_SLAVE under
 * SLAVE_ID) and the crew's signatures (TB_RSI_THREECHECK_SIGN under SIGN_ID). SaveThreeCheckInfo
 * keeps what it is sent (an item from the edit screen, the signatures from the sign screen); the
 * lists answer for a team both the ledgers it entered (by DEPART_DATE) and those handed over to
 * it (HandOverThreeCheckInfo, by HANDOVER_DATE), with PROBLEM_NO counted from the items. The dept
 * tree (GetDeptInfo) is data.json's depts under the given parent, tied by parentcode. The preview
 * (threecheck_detail.html?parentId=MASTER_ID under MobilePage) shows a ledger as a page.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class ThreeCheckMethods implements Methods {
	static final String MASTER = "TB_RSI_THREECHECK_MASTER";
	static final String SLAVE = "TB_RSI_THREECHECK_SLAVE";
	static final String SIGN = "TB_RSI_THREECHECK_SIGN";

	private static final String NOT_FOUND = "数据不存在,请刷新";
	private static final String[] STATUS = {"未上传", "已发现", "已确认", "已处理", "已完成"};

	@Override
	public void register(final StubServer server) {
		final Store store = server.store();

		// parentCode; Data: the depts (DepartMentModel) below it, as a flat list.
		server.method("GetDeptInfo", p -> StubServer.ok(depts(server, p.get("parentCode"))));

		// start_date, end_date, class_code; Data: the team's ledgers (ThreeCheckInfo) of those days.
		server.method("GetThreeCheckMainInfo", p -> {
			String team = p.get("class_code");
			Predicate<JsonObject> entered = Store.eq("INSERT_DEPT_CODE", team)
					.and(Store.between("DEPART_DATE", p.get("start_date"), p.get("end_date")));
			Predicate<JsonObject> handedOver = Store.eq("HANDOVER_DEPT_CODE", team)
					.and(Store.between("HANDOVER_DATE", p.get("start_date"), p.get("end_date")));
			List<JsonObject> masters = store.select(MASTER, entered.or(handedOver));
			masters.sort(Comparator.comparing((JsonObject m) -> Store.text(m, "DEPART_DATE")).reversed());
			JsonArray list = new JsonArray();
			for (JsonObject master : masters) {
				list.add(info(store, master));
			}
			return StubServer.ok(list);
		});
		// depart_date, class_code; Data: the team's ledger (ThreeCheckInfo) of that day, or null.
		server.method("GetThreeCheckInfo", p -> {
			List<JsonObject> masters = store.select(MASTER, Store.eq("INSERT_DEPT_CODE", p.get("class_code"))
					.and(Store.between("DEPART_DATE", p.get("depart_date"), p.get("depart_date"))));
			return StubServer.ok(masters.isEmpty() ? null : info(store, masters.get(0)));
		});

		// json: ThreeCheckInfo; its master, items and signatures are kept (each replacing its own).
		server.method("SaveThreeCheckInfo", p -> {
			JsonObject info = object(p.json("json"));
			JsonObject master = object(info.get("ThreeCheckMaster"));
			String masterId = Store.text(master, "MASTER_ID");
			if (masterId.isEmpty()) {
				return StubServer.error("数据不完整(缺少主键)");
			}
			JsonObject stored = store.get(MASTER, masterId);
			if (stored != null) {
				// The hand-over is the server's: an edit screen's copy of the master doesn't undo it.
				master.add("HANDOVER_DATE", stored.get("HANDOVER_DATE"));
				master.add("HANDOVER_DEPT_CODE", stored.get("HANDOVER_DEPT_CODE"));
			}
			store.put(MASTER, "MASTER_ID", master);
			putAll(store, SLAVE, "SLAVE_ID", masterId, info.get("ThreeCheckSlave"));
			putAll(store, SIGN, "SIGN_ID", masterId, info.get("ThreeCheckSign"));
			return StubServer.ok(null);
		});

		// json: WS_HANDOVER_INFO (masterId, handOverDate, handOverClassCode, handOverClassName).
		server.method("HandOverThreeCheckInfo", p -> {
			JsonObject handOver = object(p.json("json"));
			String masterId = Store.text(handOver, "masterId");
			if (store.get(MASTER, masterId) == null) {
				return StubServer.error(NOT_FOUND);
			}
			JsonObject fields = new JsonObject();
			fields.addProperty("HANDOVER_DATE", Store.text(handOver, "handOverDate"));
			fields.addProperty("HANDOVER_DEPT_CODE", Store.text(handOver, "handOverClassCode"));
			store.update(MASTER, Store.eq("MASTER_ID", masterId), fields);
			return StubServer.ok(null);
		});

		// slave_id: one item.
		server.method("RemoveThreeCheckInfo", p -> store.delete(SLAVE, Store.eq("SLAVE_ID", p.get("slave_id"))) == 0
				? StubServer.error(NOT_FOUND) : StubServer.ok(null));
		// masterId: the ledger with its items and signatures.
		server.method("RemoveThreeCheckAllInfo", p -> {
			String masterId = p.get("masterId");
			if (store.delete(MASTER, Store.eq("MASTER_ID", masterId)) == 0) {
				return StubServer.error(NOT_FOUND);
			}
			store.delete(SLAVE, Store.eq("MASTER_ID", masterId));
			store.delete(SIGN, Store.eq("MASTER_ID", masterId));
			return StubServer.ok(null);
		});

		// threecheck_detail.html?parentId=MASTER_ID: the ledger as a page.
		server.route("/MobilePage/sj_books/threecheck/", exchange -> {
			try {
				String query = exchange.getRequestURI().getQuery();
				JsonObject master = store.get(MASTER, query == null ? "" : query.replaceFirst("^.*parentId=([^&]*).*$", "$1"));
				send(exchange, master == null ? 404 : 200, master == null ? "<html><body>无此记录</body></html>"
						: page(info(store, master)));
			} finally {
				exchange.close();
			}
		});
	}

	private static String page(JsonObject info) {
		JsonObject master = info.getAsJsonObject("ThreeCheckMaster");
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>三乘检查 ")
				.append(Store.text(master, "TRAIN_CODE")).append("</h3><p>出乘日期: ").append(Store.text(master, "DEPART_DATE"))
				.append("<br>出库时间: ").append(Store.text(master, "GOROOM_DATE"))
				.append("<br>班组: ").append(Store.text(master, "INSERT_DEPT_NAME"))
				.append("</p><table border=\"1\"><tr><th>车次</th><th>检查地点</th><th>车号</th><th>发现问题</th><th>状态</th></tr>");
		for (JsonElement element : info.getAsJsonArray("ThreeCheckSlave")) {
			JsonObject slave = element.getAsJsonObject();
			int status = slave.get("CURRENT_STATUS").getAsInt();
			html.append("<tr><td>").append(Store.text(slave, "TRAIN_CODE")).append("</td><td>")
					.append(Store.text(slave, "CHECK_ADRESS")).append("</td><td>").append(Store.text(slave, "TRAIN_NO"))
					.append("</td><td>").append(Store.text(slave, "CHECK_PROBLEM")).append("</td><td>")
					.append(status >= 0 && status < STATUS.length ? STATUS[status] : "").append("</td></tr>");
		}
		return html.append("</table></body></html>").toString();
	}

	private static void send(HttpExchange exchange, int code, String html) throws IOException {
		byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The master with its items (newest first, as the app adds them) and signatures. */
	private static JsonObject info(Store store, JsonObject master) {
		String masterId = Store.text(master, "MASTER_ID");
		List<JsonObject> slaves = store.select(SLAVE, Store.eq("MASTER_ID", masterId));
		slaves.sort(Comparator.comparing((JsonObject s) -> Store.text(s, "INSERT_DATE")).reversed());
		master.addProperty("PROBLEM_NO", slaves.size());
		JsonObject info = new JsonObject();
		info.add("ThreeCheckMaster", master);
		info.add("ThreeCheckSlave", StubServer.gson().toJsonTree(slaves));
		info.add("ThreeCheckSign", StubServer.gson().toJsonTree(store.select(SIGN, Store.eq("MASTER_ID", masterId))));
		return info;
	}

	private static void putAll(Store store, String table, String key, String masterId, JsonElement records) {
		if (records != null && records.isJsonArray()) {
			for (JsonElement record : records.getAsJsonArray()) {
				JsonObject row = record.getAsJsonObject();
				row.addProperty("MASTER_ID", masterId);
				store.put(table, key, row);
			}
		}
	}

	/** data.json's depts below parent (its children, theirs, ...), without their menus. */
	private static List<JsonObject> depts(StubServer server, String parent) {
		List<JsonObject> all = server.data("depts");
		List<JsonObject> found = new ArrayList<>();
		List<String> parents = new ArrayList<>();
		parents.add(parent);
		for (int i = 0; i < parents.size(); i++) {
			for (JsonObject dept : all) {
				if (Store.text(dept, "parentcode").equals(parents.get(i))) {
					dept.remove("menus");
					found.add(dept);
					parents.add(Store.text(dept, "deptcode"));
				}
			}
		}
		return found;
	}

	private static JsonObject object(JsonElement json) {
		return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
	}
}
