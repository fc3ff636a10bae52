/*
 * Part of the server stand-in (see StubServer): the hand-over station records of
 * handover_station. Focus travellers (WSPassengerInfo under SERVER_ID, signed when SERVER_STATUS
 * is 1), passenger records (WSRecordInfo under RECORD_ID, signed when RECORD_STATUS is 1) and
 * railway telegraphs (TB_BUS_TELEGRAPH under TEL_ID, signed when SIGN_STATUS is 1, with their
 * units in TB_BUS_TELEGRAPH_DETAIL under DETAIL_ID: TYPE 0 the main units, 1 the copied ones).
 * The lists answer the query (WSCrewFoodQueryParam) by day and by the unit that entered them.
 * The station list (GetStation, also read by food_issued_or) and the unit tree (GetUnitInfo, a
 * flat list tied by parentcode) come from data.json (stations, units).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class HandoverMethods implements Methods {
	static final String PASSENGER = "TB_BUS_ZDLK_SERVER";
	static final String RECORD = "TB_BUS_PASSENGER_RECORD";
	static final String TELEGRAPH = "TB_BUS_TELEGRAPH";
	static final String TELEGRAPH_DETAIL = "TB_BUS_TELEGRAPH_DETAIL";

	private static final String NOT_FOUND = "数据不存在,请刷新";
	private static final String SIGNED = "已签收,无法删除.";
	private static final String INCOMPLETE = "数据不完整(缺少主键)";

	@Override
	public void register(final StubServer server) {
		final Store store = server.store();

		// Data: the stations (DepartMentModel).
		server.method("GetStation", p -> StubServer.ok(server.data("stations")));
		// Data: every unit (UNIT_INFO), the roots under parentcode 0000000000.
		server.method("GetUnitInfo", p -> StubServer.ok(server.data("units")));

		// ---- Focus travellers (zdlk) ----
		// json: WSCrewFoodQueryParam; Data: the WSPassengerInfo of those days.
		server.method("GetZDLKServerInfo", p -> StubServer.ok(
				query(store, PASSENGER, "SERVER_DATE", object(p.json("json")))));
		// json: WSPassengerInfo, new or edited.
		server.method("SaveZDLKServerInfo", p -> save(store, PASSENGER, "SERVER_ID", object(p.json("json"))));
		// json: WSPassengerInfo; a signed one stays.
		server.method("DelZDLKServerInfo", p -> delete(store, PASSENGER, "SERVER_ID", "SERVER_STATUS",
				object(p.json("json"))));

		// ---- Passenger records (kyjl) ----
		server.method("GetRecordInfo", p -> StubServer.ok(
				query(store, RECORD, "RECORD_DATE", object(p.json("json")))));
		server.method("SaveRecordInfo", p -> save(store, RECORD, "RECORD_ID", object(p.json("json"))));
		server.method("DelRecordInfo", p -> delete(store, RECORD, "RECORD_ID", "RECORD_STATUS",
				object(p.json("json"))));

		// ---- Railway telegraphs (tldb) ----
		// json: WSCrewFoodQueryParam; Data: TELEGRAPH_INFO (TELEGRAPH, ZS_TELEGRAPH, CS_TELEGRAPH).
		server.method("GetTelegraphInfo", p -> {
			JsonArray list = new JsonArray();
			for (JsonObject telegraph : query(store, TELEGRAPH, "TEL_DATE", object(p.json("json")))) {
				String id = Store.text(telegraph, "TEL_ID");
				JsonObject info = new JsonObject();
				info.add("TELEGRAPH", telegraph);
				info.add("ZS_TELEGRAPH", details(store, id, "0"));
				info.add("CS_TELEGRAPH", details(store, id, "1"));
				list.add(info);
			}
			return StubServer.ok(list);
		});
		// json: TELEGRAPH_INFO; its unit lists take the place of the ones stored.
		server.method("SaveTelegraphInfo", p -> {
			JsonObject info = object(p.json("json"));
			JsonObject telegraph = object(info.get("TELEGRAPH"));
			String id = Store.text(telegraph, "TEL_ID");
			if (id.isEmpty()) {
				return StubServer.error(INCOMPLETE);
			}
			store.put(TELEGRAPH, "TEL_ID", telegraph);
			store.delete(TELEGRAPH_DETAIL, Store.eq("TEL_ID", id));
			for (String units : new String[]{"ZS_TELEGRAPH", "CS_TELEGRAPH"}) {
				JsonElement details = info.get(units);
				if (details != null && details.isJsonArray()) {
					for (JsonElement detail : details.getAsJsonArray()) {
						JsonObject row = detail.getAsJsonObject();
						row.addProperty("TEL_ID", id);
						store.put(TELEGRAPH_DETAIL, "DETAIL_ID", row);
					}
				}
			}
			return StubServer.ok(null);
		});
		// json: TELEGRAPH_INFO; a signed one stays.
		server.method("DelTelegraphInfo", p -> {
			JsonObject telegraph = object(object(p.json("json")).get("TELEGRAPH"));
			String id = Store.text(telegraph, "TEL_ID");
			String reply = delete(store, TELEGRAPH, "TEL_ID", "SIGN_STATUS", telegraph);
			if (store.get(TELEGRAPH, id) == null) {
				store.delete(TELEGRAPH_DETAIL, Store.eq("TEL_ID", id));
			}
			return reply;
		});
	}

	/** The records of the query's days (dateField, a yyyy-MM-dd day) entered by its unit. */
	private static List<JsonObject> query(Store store, String table, String dateField, JsonObject q) {
		Predicate<JsonObject> where = Store.between(dateField, day(Store.text(q, "startDateTime")),
				day(Store.text(q, "endDateTime"))).and(Store.eqIfGiven("INSERT_DEPT_CODE", Store.text(q, "unitCode")));
		List<JsonObject> records = store.select(table, where);
		records.sort(Comparator.comparing(r -> Store.text(r, dateField)));
		return records;
	}

	private static String save(Store store, String table, String key, JsonObject record) {
		if (Store.text(record, key).isEmpty()) {
			return StubServer.error(INCOMPLETE);
		}
		store.put(table, key, record);
		return StubServer.ok(null);
	}

	private static String delete(Store store, String table, String key, String status, JsonObject record) {
		JsonObject stored = store.get(table, Store.text(record, key));
		if (stored == null) {
			return StubServer.error(NOT_FOUND);
		}
		if ("1".equals(Store.text(stored, status))) {
			return StubServer.error(SIGNED);
		}
		store.delete(table, Store.eq(key, Store.text(stored, key)));
		return StubServer.ok(null);
	}

	private static JsonArray details(Store store, String telId, String type) {
		JsonArray list = new JsonArray();
		for (JsonObject detail : store.select(TELEGRAPH_DETAIL,
				Store.eq("TEL_ID", telId).and(Store.eq("TYPE", type)))) {
			list.add(detail);
		}
		return list;
	}

	/** "yyyy-MM-dd HH:mm" cut to its day, as the records keep theirs. */
	private static String day(String dateTime) {
		return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
	}

	private static JsonObject object(JsonElement json) {
		return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
	}
}
