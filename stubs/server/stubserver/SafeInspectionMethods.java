/*
 * Part of the server stand-in (see StubServer): the safety inspections' uploads. Each method takes
 * json, the records that the app's Upload*Loading screen sends, and keeps them in the store:
 * SaveFireInfo (fire_inspection.webservice.UploadFireInspectionWebservice: FireInspection
 * records), SaveBoilerInfo, SaveTrainInfo and SaveClingageInfo (the boiler, guard train and
 * grease stain Upload*Webservice classes: masters with their check rows, a master sent again
 * replacing its earlier rows) and SaveClingageMonInfo
 * (monthly_clingage_inspection.webservice.UploadMonthlyClingageInspectionWebServer:
 * TB_RSI_CLINGAGE_MONTH records). The grease stain photos go to FileMethods' upload handler.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SafeInspectionMethods implements Methods {
	static final String FIRE = "FireInspection";
	static final String BOILER_MASTER = "TB_RSI_BOILER_MASTER";
	static final String BOILER_SLAVE = "TB_RSI_BOILER_SLAVE";
	static final String TRAIN_MASTER = "TB_RSI_TRAIN_MASTER";
	static final String TRAIN_SLAVE = "TB_RSI_TRAIN_SLAVE";
	static final String CLINGAGE_MASTER = "TB_RSI_CLINGAGE_MASTER";
	static final String CLINGAGE_SLAVE = "TB_RSI_CLINGAGE_SLAVE";
	static final String CLINGAGE_MONTH = "TB_RSI_CLINGAGE_MONTH";

	@Override
	public void register(final StubServer server) {
		server.method("SaveFireInfo", p -> saveRecords(server, p, FIRE, "RSI_FIRE_ID"));
		server.method("SaveClingageMonInfo", p -> saveRecords(server, p, CLINGAGE_MONTH, "CM_ID"));
		server.method("SaveBoilerInfo", p -> saveMasters(server, p, "BoilerMaster", "BoilerSlave", BOILER_MASTER, BOILER_SLAVE));
		server.method("SaveTrainInfo", p -> saveMasters(server, p, "TrainMaster", "TrainSlave", TRAIN_MASTER, TRAIN_SLAVE));
		server.method("SaveClingageInfo", p -> saveMasters(server, p, "ClingageMaster", "ClingageSlave", CLINGAGE_MASTER, CLINGAGE_SLAVE));
	}

	/** json: a list of records, each kept under its key field. */
	private static String saveRecords(StubServer server, StubServer.Params p, String table, String keyField) {
		JsonElement json = p.json("json");
		if (!json.isJsonArray() || json.getAsJsonArray().size() == 0) {
			return StubServer.error("没有上传的数据");
		}
		for (JsonElement record : json.getAsJsonArray()) {
			server.store().put(table, keyField, record.getAsJsonObject());
		}
		return StubServer.ok(null);
	}

	/**
	 * json: a list of {masterField: master, slaveField: [check rows]}. The master is kept under its
	 * MASTER_ID, and its rows, keyed by SLAVE_ID, take the place of those it had.
	 */
	private static String saveMasters(StubServer server, StubServer.Params p, String masterField, String slaveField,
			String masterTable, String slaveTable) {
		JsonElement json = p.json("json");
		if (!json.isJsonArray() || json.getAsJsonArray().size() == 0) {
			return StubServer.error("没有上传的数据");
		}
		for (JsonElement element : json.getAsJsonArray()) {
			JsonObject info = element.getAsJsonObject();
			if (!info.has(masterField) || !info.get(masterField).isJsonObject()) {
				return StubServer.error("数据格式不正确");
			}
			JsonObject master = server.store().put(masterTable, "MASTER_ID", info.getAsJsonObject(masterField));
			String masterId = Store.text(master, "MASTER_ID");
			server.store().delete(slaveTable, Store.eq("MASTER_ID", masterId));
			if (info.has(slaveField) && info.get(slaveField).isJsonArray()) {
				for (JsonElement slave : info.getAsJsonArray(slaveField)) {
					JsonObject row = slave.getAsJsonObject();
					row.addProperty("MASTER_ID", masterId);
					server.store().put(slaveTable, "SLAVE_ID", row);
				}
			}
		}
		return StubServer.ok(null);
	}
}
