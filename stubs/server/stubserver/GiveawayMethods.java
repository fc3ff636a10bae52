/*
 * Part of the server stand-in (see StubServer): the train giveaways of food_issued_or and
 * food_issued. A giveaway record of a train (TB_FD_PROVIDE under PROVIDE_ID; STATUS 1 once goods
 * were requested, 2 once some came back, 3 settled) holds the requests (type 0) and returns
 * (type 1) of food_issued_or, each a GIVEAWAY_INFO2 (info, wp by category) kept under its
 * INFO_ID; the categories come from data.json (giveAwayCategories, by car type).
 * The apply screens of food_issued keep, per record, the crews' issue infos (TB_FD_PROVIDE_INFO
 * under INFO_ID, linked by PROVIDE_ID; the next crew's info points back by JC_INFO_ID), their
 * goods rows (TB_FD_PROVIDE_WP under WP_ID, by INFO_ID; TYPE 0 left at handover, 1 requested,
 * 2 returned, 4 stock: a request signed adds to the stock) and their handovers
 * (TB_FD_PROVIDE_JC under JC_ID, by INFO_ID).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class GiveawayMethods implements Methods {
	static final String PROVIDE = "TB_FD_PROVIDE";
	static final String QL = "TB_FD_PROVIDE_INFO_B";
	static final String INFO = "TB_FD_PROVIDE_INFO";
	static final String WP = "TB_FD_PROVIDE_WP";
	static final String JC = "TB_FD_PROVIDE_JC";

	/** The goods counts of a TB_FD_PROVIDE_WP. */
	private static final String[] GOODS = {"GTZP_LS", "GTZP_KQS", "VIP_SW_ZC", "VIP_ZC", "VIP_ZC_QC", "VIP_TANG",
			"VIP_KF", "VIP_LDC", "VIP_HY", "VIP_CZ", "VIP_BWS_GZM", "VIP_BWS_PT", "VIP_HKB", "VIP_ZB"};

	private static final String NO_RECORD = "数据不存在,请刷新";
	private static final String SIGNED = "已签收,无法删除.";

	@Override
	public void register(final StubServer server) {
		final Store store = server.store();

		// ---- By car (food_issued_or) ----
		// json: WSCrewFoodQueryParam; Data: GIFT (giveAway: GIVEAWAY2 list, dept: the depots).
		server.method("GetGiveAwayCarInfoOr2", p -> {
			JsonObject q = object(p.json("json"));
			List<JsonObject> provides = store.select(PROVIDE,
					Store.between("CCRQ", Store.text(q, "startDateTime"), Store.text(q, "endDateTime"))
							.and(Store.eqIfGiven("TRAIN_CODE", Store.text(q, "trainCode").toUpperCase())));
			provides.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "CCRQ")).reversed());
			JsonArray giveAway = new JsonArray();
			for (JsonObject provide : provides) {
				JsonObject car = new JsonObject();
				car.add("provide", provide);
				car.add("qlInfo", infos2(store, Store.text(provide, "PROVIDE_ID"), "0"));
				car.add("fkInfo", infos2(store, Store.text(provide, "PROVIDE_ID"), "1"));
				giveAway.add(car);
			}
			JsonObject gift = new JsonObject();
			gift.add("giveAway", giveAway);
			gift.add("dept", depots(server));
			return StubServer.ok(gift);
		});
		// json: GIVEAWAY2, a new or edited record.
		server.method("SaveGiveAwayByCar2", p -> {
			JsonObject provide = object(object(p.json("json")).get("provide"));
			if (Store.text(provide, "PROVIDE_ID").isEmpty() || Store.text(provide, "TRAIN_CODE").isEmpty()) {
				return StubServer.error("数据不完整(缺少主键或车次)");
			}
			JsonObject stored = store.get(PROVIDE, Store.text(provide, "PROVIDE_ID"));
			if (stored != null) {
				if (status(stored) == 3) {
					return StubServer.error("已结算,无法修改.");
				}
				// The status is the server's: it follows the requests and returns.
				provide.add("STATUS", stored.get("STATUS"));
			}
			store.put(PROVIDE, "PROVIDE_ID", provide);
			return message("保存成功");
		});
		// json: GIVEAWAY2; a record with a signed request or return stays.
		server.method("DelGiveAwayInfo2", p -> {
			String id = Store.text(object(object(p.json("json")).get("provide")), "PROVIDE_ID");
			if (store.get(PROVIDE, id) == null) {
				return StubServer.error(NO_RECORD);
			}
			if (!store.select(QL, Store.eq("PROVIDE_ID", id).and(r -> signStatus(r) == 1)).isEmpty()) {
				return StubServer.error("列车长已签收 , 无法删除.");
			}
			store.delete(QL, Store.eq("PROVIDE_ID", id));
			for (JsonObject info : store.select(INFO, Store.eq("PROVIDE_ID", id))) {
				store.delete(WP, Store.eq("INFO_ID", Store.text(info, "INFO_ID")));
				store.delete(JC, Store.eq("INFO_ID", Store.text(info, "INFO_ID")));
			}
			store.delete(INFO, Store.eq("PROVIDE_ID", id));
			store.delete(PROVIDE, Store.eq("PROVIDE_ID", id));
			return message("删除成功");
		});
		// json: GIVEAWAY2 with STATUS 3.
		server.method("JieSuanGiveAwayByCar2", p -> {
			String id = Store.text(object(object(p.json("json")).get("provide")), "PROVIDE_ID");
			JsonObject stored = store.get(PROVIDE, id);
			if (stored == null) {
				return StubServer.error(NO_RECORD);
			}
			if (status(stored) == 3) {
				return StubServer.error("已结算.");
			}
			store.update(PROVIDE, Store.eq("PROVIDE_ID", id), status(3));
			return message("结算成功");
		});
		// json: the record's TB_FD_PROVIDE_B; type 0 requests, 1 returns; cx_code: its car type.
		// Data: GIVEAWAY_QL_INFO with both lists (newest first), the car type's categories and
		// the depots.
		server.method("GetQlFkInfo", p -> {
			String id = Store.text(object(p.json("json")), "PROVIDE_ID");
			if (store.get(PROVIDE, id) == null) {
				return StubServer.error(NO_RECORD);
			}
			JsonObject info = new JsonObject();
			info.add("info", infos2(store, id, "0"));
			info.add("fkInfo", infos2(store, id, "1"));
			JsonArray categories = new JsonArray();
			for (JsonObject category : server.data("giveAwayCategories")) {
				if (Store.text(category, "CX_CODE").equals(p.get("cx_code"))) {
					categories.add(category);
				}
			}
			info.add("categories", categories);
			info.add("deptInfos", depots(server));
			return StubServer.ok(info);
		});
		// json: GIVEAWAY_INFO2 (new or edited); type 0 a request, 1 a return.
		server.method("SaveQlFkInfo", p -> {
			JsonObject info2 = object(p.json("json"));
			JsonObject info = object(info2.get("info"));
			String id = Store.text(info, "PROVIDE_ID");
			JsonObject provide = store.get(PROVIDE, id);
			if (provide == null || Store.text(info, "INFO_ID").isEmpty()) {
				return StubServer.error(NO_RECORD);
			}
			if (status(provide) == 3) {
				return StubServer.error("已结算,无法修改.");
			}
			JsonObject stored = store.get(QL, Store.text(info, "INFO_ID"));
			if (stored != null && signStatus(stored) == 1) {
				return StubServer.error("已签收,无法修改.");
			}
			info2.addProperty("INFO_ID", Store.text(info, "INFO_ID"));
			info2.addProperty("PROVIDE_ID", id);
			info2.addProperty("KIND", p.get("type"));
			store.put(QL, "INFO_ID", info2);
			int status = "1".equals(p.get("type")) ? 2 : 1;
			if (status(provide) < status) {
				store.update(PROVIDE, Store.eq("PROVIDE_ID", id), status(status));
			}
			return message("保存成功");
		});
		// json: GIVEAWAY_INFO2 with its sign fields.
		server.method("SignQlFkInfo", p -> {
			JsonObject info = object(object(p.json("json")).get("info"));
			JsonObject stored = store.get(QL, Store.text(info, "INFO_ID"));
			if (stored == null) {
				return StubServer.error(NO_RECORD);
			}
			JsonObject storedInfo = object(stored.get("info"));
			for (String field : new String[]{"SIGN_STATUS", "SIGN_MAN", "SIGN_DATE"}) {
				storedInfo.add(field, info.get(field));
			}
			stored.add("info", storedInfo);
			store.put(QL, "INFO_ID", stored);
			return message("签收成功");
		});
		// json: GIVEAWAY_INFO2; type as SaveQlFkInfo. A signed one stays.
		server.method("DelQlFkInfo", p -> {
			JsonObject stored = store.get(QL, Store.text(object(object(p.json("json")).get("info")), "INFO_ID"));
			if (stored == null) {
				return StubServer.error(NO_RECORD);
			}
			if (signStatus(stored) == 1) {
				return StubServer.error(SIGNED);
			}
			store.delete(QL, Store.eq("INFO_ID", Store.text(stored, "INFO_ID")));
			return message("删除成功");
		});

		// ---- Apply (food_issued.apply) ----
		// id: PROVIDE_ID; deptCode: the user's dept. Data: GIVEAWAY (provide, infos newest first).
		server.method("GetGiveAwayInfo", p -> {
			JsonObject provide = store.get(PROVIDE, p.get("id"));
			if (provide == null) {
				return StubServer.error(NO_RECORD);
			}
			JsonArray infos = infos(store, p.get("id"));
			provide.addProperty("LEADER_IS_CREATE", infos.size() > 0 ? 1 : 0);
			JsonObject giveaway = new JsonObject();
			giveaway.add("provide", provide);
			giveaway.add("infos", infos);
			return StubServer.ok(giveaway);
		});
		// json: TB_FD_PROVIDE_INFO, new or edited.
		server.method("SaveLeaderInfo", p -> {
			JsonObject info = object(p.json("json"));
			if (Store.text(info, "INFO_ID").isEmpty() || store.get(PROVIDE, Store.text(info, "PROVIDE_ID")) == null) {
				return StubServer.error(NO_RECORD);
			}
			store.put(INFO, "INFO_ID", info);
			return message("保存成功");
		});
		// json: GIVEAWAY_INFO. Data: the record's infos left.
		server.method("DelLeaderInfo", p -> {
			JsonObject info = object(object(p.json("json")).get("provideInfo"));
			JsonObject stored = store.get(INFO, Store.text(info, "INFO_ID"));
			if (stored == null) {
				return StubServer.error(NO_RECORD);
			}
			if (status(stored) > 0) {
				return StubServer.error("数据已交接或已反库,无法删除.");
			}
			String infoId = Store.text(stored, "INFO_ID");
			store.delete(WP, Store.eq("INFO_ID", infoId));
			store.delete(JC, Store.eq("INFO_ID", infoId));
			store.delete(INFO, Store.eq("INFO_ID", infoId));
			return StubServer.ok(infos(store, Store.text(stored, "PROVIDE_ID")));
		});
		// json: TB_FD_PROVIDE_WP, a request (TYPE 1).
		server.method("SaveLeaderQlInfo", p -> saveWp(store, object(p.json("json"))));
		// json: TB_FD_PROVIDE_WP, a request signed (SIGN_STATUS 1) or unsigned: the stock follows.
		server.method("SignProvideGetInfo", p -> {
			JsonObject wp = object(p.json("json"));
			JsonObject stored = store.get(WP, Store.text(wp, "WP_ID"));
			if (stored == null) {
				return StubServer.error(NO_RECORD);
			}
			int was = signStatus(stored);
			int now = signStatus(wp);
			store.update(WP, Store.eq("WP_ID", Store.text(wp, "WP_ID")), signFields(wp));
			if (was != now) {
				addStock(store, Store.text(stored, "INFO_ID"), stored, now == 1 ? 1 : -1);
			}
			return message("签收成功");
		});
		// json: TB_FD_PROVIDE_WP, a request; a signed one stays.
		server.method("DelProvideGetInfo", p -> deleteWp(store, object(p.json("json"))));
		// json: TB_FD_PROVIDE_WP, a return (TYPE 2).
		server.method("SaveLeaderFkInfo", p -> saveWp(store, object(p.json("json"))));
		// json: TB_FD_PROVIDE_WP, a return signed or unsigned: the info is returned (STATUS 2).
		server.method("SignGiveAwayFkInfo", p -> {
			JsonObject wp = object(p.json("json"));
			JsonObject stored = store.get(WP, Store.text(wp, "WP_ID"));
			if (stored == null) {
				return StubServer.error(NO_RECORD);
			}
			store.update(WP, Store.eq("WP_ID", Store.text(wp, "WP_ID")), signFields(wp));
			store.update(INFO, Store.eq("INFO_ID", Store.text(stored, "INFO_ID")), status(signStatus(wp) == 1 ? 2 : 0));
			return message("签收成功");
		});
		// json: TB_FD_PROVIDE_WP, a return; a signed one stays.
		server.method("DelProvideFkInfo", p -> deleteWp(store, object(p.json("json"))));
		// json: TB_FD_PROVIDE_WP, what was left at the handover (TYPE 0).
		server.method("SaveProvideFxInfo", p -> saveWp(store, object(p.json("json"))));
		// json: TB_FD_PROVIDE_JC, new or edited.
		server.method("SaveGiveAwayJcInfo", p -> {
			JsonObject jc = object(p.json("json"));
			if (Store.text(jc, "JC_ID").isEmpty() || store.get(INFO, Store.text(jc, "INFO_ID")) == null) {
				return StubServer.error(NO_RECORD);
			}
			store.put(JC, "JC_ID", jc);
			return message("保存成功");
		});
		// json: GIVEAWAY_INFO. The next crew's new info (JC_INFO_ID set, not stored yet) takes
		// the handover over: the handover and the info it leaves are signed, the new info keeps
		// what was left as its stock. Otherwise the handover's STATUS is the one sent.
		server.method("SignGiveAwayJcInfo", p -> {
			JsonObject giveaway = object(p.json("json"));
			JsonObject info = object(giveaway.get("provideInfo"));
			String from = Store.text(info, "JC_INFO_ID");
			if (!from.isEmpty() && store.get(INFO, Store.text(info, "INFO_ID")) == null) {
				if (store.get(INFO, from) == null) {
					return StubServer.error(NO_RECORD);
				}
				store.update(JC, Store.eq("INFO_ID", from), status(1));
				store.update(INFO, Store.eq("INFO_ID", from), status(1));
				store.put(INFO, "INFO_ID", info);
				JsonObject stock = object(object(giveaway.get("wpInfo")).get("provideKc"));
				if (!Store.text(stock, "WP_ID").isEmpty()) {
					store.put(WP, "WP_ID", stock);
				}
				return message("签收成功");
			}
			JsonObject jc = object(giveaway.get("provideJc"));
			if (store.get(JC, Store.text(jc, "JC_ID")) == null) {
				return StubServer.error(NO_RECORD);
			}
			store.update(JC, Store.eq("JC_ID", Store.text(jc, "JC_ID")), Store.fields(jc, "STATUS"));
			return message("签收成功");
		});
		// json: TB_FD_PROVIDE_JC; a signed one stays.
		server.method("DelGiveAwayJcInfo", p -> {
			JsonObject stored = store.get(JC, Store.text(object(p.json("json")), "JC_ID"));
			if (stored == null) {
				return StubServer.error(NO_RECORD);
			}
			if (status(stored) == 1) {
				return StubServer.error(SIGNED);
			}
			store.delete(JC, Store.eq("JC_ID", Store.text(stored, "JC_ID")));
			return message("删除成功");
		});
	}

	/** The requests ("0") or returns ("1") of a record, newest first. */
	private static JsonArray infos2(Store store, String provideId, String kind) {
		List<JsonObject> list = store.select(QL, Store.eq("PROVIDE_ID", provideId).and(Store.eq("KIND", kind)));
		list.sort(Comparator.comparing((JsonObject o) -> Store.text(object(o.get("info")), "INSERT_DATE")).reversed());
		JsonArray array = new JsonArray();
		list.forEach(array::add);
		return array;
	}

	/** A record's GIVEAWAY_INFO list, newest first, each with the record, its handover and goods rows. */
	private static JsonArray infos(Store store, String provideId) {
		List<JsonObject> list = store.select(INFO, Store.eq("PROVIDE_ID", provideId));
		list.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "INSERT_DATE")).reversed());
		JsonArray array = new JsonArray();
		for (JsonObject info : list) {
			String infoId = Store.text(info, "INFO_ID");
			JsonObject giveaway = new JsonObject();
			giveaway.add("provide", store.get(PROVIDE, provideId));
			giveaway.add("provideInfo", info);
			List<JsonObject> jcs = store.select(JC, Store.eq("INFO_ID", infoId));
			giveaway.add("provideJc", jcs.isEmpty() ? null : jcs.get(0));
			JsonObject wpInfo = new JsonObject();
			wpInfo.add("provideWp", first(store, infoId, "0"));
			wpInfo.add("provideFk", first(store, infoId, "2"));
			wpInfo.add("provideKc", first(store, infoId, "4"));
			JsonArray requests = new JsonArray();
			store.select(WP, Store.eq("INFO_ID", infoId).and(Store.eq("TYPE", "1"))).forEach(requests::add);
			wpInfo.add("provideBhInfo", requests);
			giveaway.add("wpInfo", wpInfo);
			array.add(giveaway);
		}
		return array;
	}

	private static JsonObject first(Store store, String infoId, String type) {
		List<JsonObject> list = store.select(WP, Store.eq("INFO_ID", infoId).and(Store.eq("TYPE", type)));
		return list.isEmpty() ? null : list.get(0);
	}

	/** Adds (sign 1) or takes back (-1) a request's goods to the info's stock (TYPE 4). */
	private static void addStock(Store store, String infoId, JsonObject request, int sign) {
		JsonObject stock = first(store, infoId, "4");
		if (stock == null) {
			stock = new JsonObject();
			stock.addProperty("WP_ID", UUID.randomUUID().toString());
			stock.addProperty("INFO_ID", infoId);
			stock.addProperty("TYPE", 4);
			for (String goods : GOODS) {
				stock.addProperty(goods, 0);
			}
		}
		for (String goods : GOODS) {
			stock.addProperty(goods, number(stock, goods) + sign * number(request, goods));
		}
		store.put(WP, "WP_ID", stock);
	}

	private static String saveWp(Store store, JsonObject wp) {
		if (Store.text(wp, "WP_ID").isEmpty() || store.get(INFO, Store.text(wp, "INFO_ID")) == null) {
			return StubServer.error(NO_RECORD);
		}
		JsonObject stored = store.get(WP, Store.text(wp, "WP_ID"));
		if (stored != null && signStatus(stored) == 1) {
			return StubServer.error("已签收,无法修改.");
		}
		store.put(WP, "WP_ID", wp);
		return message("保存成功");
	}

	private static String deleteWp(Store store, JsonObject wp) {
		JsonObject stored = store.get(WP, Store.text(wp, "WP_ID"));
		if (stored == null) {
			return StubServer.error(NO_RECORD);
		}
		if (signStatus(stored) == 1) {
			return StubServer.error(SIGNED);
		}
		store.delete(WP, Store.eq("WP_ID", Store.text(stored, "WP_ID")));
		return message("删除成功");
	}

	/** The depots (客运段) that a record can be charged to, as UserDeptInfo. */
	private static JsonArray depots(StubServer server) {
		JsonArray list = new JsonArray();
		for (JsonObject dept : server.data("depts")) {
			if ("10102".equals(Store.text(dept, "dept_type_code"))) {
				dept.remove("menus");
				list.add(dept);
			}
		}
		return list;
	}

	private static JsonObject signFields(JsonObject wp) {
		return Store.fields(wp, "SIGN_STATUS", "RECEIVE_MAN_CODE", "RECEIVE_MAN_NAME", "RECEIVE_DATE");
	}

	private static JsonObject status(int status) {
		JsonObject fields = new JsonObject();
		fields.addProperty("STATUS", status);
		return fields;
	}

	private static int status(JsonObject record) {
		return number(record, "STATUS");
	}

	/** SIGN_STATUS of a goods row, or of a GIVEAWAY_INFO2's info. */
	private static int signStatus(JsonObject record) {
		return record.has("info") ? number(object(record.get("info")), "SIGN_STATUS") : number(record, "SIGN_STATUS");
	}

	private static int number(JsonObject record, String field) {
		String text = Store.text(record, field);
		return text.isEmpty() ? 0 : Integer.parseInt(text);
	}

	/** A success whose Message the app shows. */
	private static String message(String message) {
		JsonObject reply = new JsonObject();
		reply.addProperty("IsError", false);
		reply.addProperty("Message", message);
		reply.add("Data", null);
		return StubServer.gson().toJson(reply);
	}

	private static JsonObject object(JsonElement json) {
		return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
	}
}
