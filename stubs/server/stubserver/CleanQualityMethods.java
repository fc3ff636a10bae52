/*
 * Part of the server stand-in (see StubServer): the cleaning quality records of clean_manage's
 * bedding, clean_inside_car, out_skin_arrange, mobile_manage and food_server. Each Save method
 * takes "json" (what AppTools.getJsonString made of the record or records) and keeps every master
 * under its MASTER_ID (a quality check under its QUALITY_ID) and its rows under their SLAVE_ID,
 * the rows sent replacing those that the master had. A call with a record that lacks its id or its
 * train code is refused as a whole, and nothing of it is kept.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CleanQualityMethods implements Methods {
	static final String BEDDING = "TB_CLN_BEDDING_MASTER";
	static final String BEDDING_SLAVE = "TB_CLN_BEDDING_SLAVE";
	static final String CARCLEAN = "TB_CLN_CARCLEAN_MASTER";
	static final String CARCLEAN_SLAVE = "TB_CLN_CARCLEAN_SLAVE";
	static final String OUTSIDE = "TB_CLN_OUTSIDE_MASTER";
	static final String OUTSIDE_SLAVE = "TB_CLN_OUTSIDE_SLAVE";
	static final String QUALITY = "TB_CLN_QUALITY";
	static final String MEAL = "TB_CLN_MEAL_MASTER";
	static final String MEAL_SLAVE = "TB_CLN_MEAL_SLAVE";

	private static final String INCOMPLETE = "数据不完整(缺少主键或车次)";

	@Override
	public void register(final StubServer server) {
		// json: one clean_manage.bedding.model.WSBedding.
		server.method("SaveBeddingConnectInfo", p -> save(server, list(p.json("json")),
				"BeddingConnectMaster", "BeddingConnectSlave", BEDDING, BEDDING_SLAVE));
		// json: a list of clean_inside_car.model.CarCleanInfo (in-car and turnaround cleaning).
		server.method("SaveCarCleanInfo", p -> save(server, list(p.json("json")),
				"CarCleanMaster", "CarCleanSlave", CARCLEAN, CARCLEAN_SLAVE));
		// json: a list of out_skin_arrange.model.OutSideInfo.
		server.method("SaveOutSideInfo", p -> save(server, list(p.json("json")),
				"OutSideMaster", "OutSideSlave", OUTSIDE, OUTSIDE_SLAVE));
		// json: a list of food_server.model.FoodServerInfo.
		server.method("SaveMealInfo", p -> save(server, list(p.json("json")),
				"mealMaster", "mealSlave", MEAL, MEAL_SLAVE));
		// json: a list of datebase.bean.TB_CLN_QUALITY, which has no rows.
		server.method("SaveQualityInfo", p -> {
			List<JsonObject> records = list(p.json("json"));
			for (JsonObject record : records) {
				if (!complete(record, "QUALITY_ID")) {
					return StubServer.error(INCOMPLETE);
				}
			}
			for (JsonObject record : records) {
				server.store().put(QUALITY, "QUALITY_ID", record);
			}
			return StubServer.ok(null);
		});
	}

	/** Keeps each master and its rows; refuses the whole call when one master is incomplete. */
	private static String save(StubServer server, List<JsonObject> records, String masterField,
			String slaveField, String masterTable, String slaveTable) {
		for (JsonObject record : records) {
			JsonElement master = record.get(masterField);
			if (master == null || !master.isJsonObject() || !complete(master.getAsJsonObject(), "MASTER_ID")) {
				return StubServer.error(INCOMPLETE);
			}
		}
		for (JsonObject record : records) {
			JsonObject master = record.getAsJsonObject(masterField);
			String masterId = Store.text(master, "MASTER_ID");
			server.store().put(masterTable, "MASTER_ID", master);
			server.store().delete(slaveTable, Store.eq("MASTER_ID", masterId));
			JsonElement slaves = record.get(slaveField);
			if (slaves != null && slaves.isJsonArray()) {
				for (JsonElement slave : slaves.getAsJsonArray()) {
					JsonObject row = slave.getAsJsonObject();
					row.addProperty("MASTER_ID", masterId);
					server.store().put(slaveTable, "SLAVE_ID", row);
				}
			}
		}
		return StubServer.ok(null);
	}

	private static boolean complete(JsonObject record, String keyField) {
		return !Store.text(record, keyField).isEmpty() && !Store.text(record, "TRAIN_CODE").isEmpty();
	}

	/** The records sent: an array's objects, or the one object sent alone. */
	private static List<JsonObject> list(JsonElement json) {
		List<JsonObject> records = new ArrayList<>();
		if (json.isJsonArray()) {
			JsonArray array = json.getAsJsonArray();
			for (JsonElement e : array) {
				records.add(e.getAsJsonObject());
			}
		} else if (json.isJsonObject()) {
			records.add(json.getAsJsonObject());
		}
		return records;
	}
}
