/*
 * Part of the server stand-in (see StubServer): the crew business of bus. The fire ledger
 * (GetFireLedgerInfo, bus.fire.webservice.DownloadFireAccountWebservice) and the job books
 * (GetJobBooksInfo, bus.job.webservice.JobBooksWebservice) come from data.json (fireLedgers,
 * jobBooks): those that the user's passenger section, fleet or class (kyd_code, fleet_code,
 * class_code) entered, their files under stubs/server/files (URL and BOOK_URL made absolute on
 * this server). The crew daily reports (SaveCrewInfo, bus.crew.webservice.UploadCrewReporterWebservice:
 * a list of bus.crew.model.CrewInfo) are kept as TB_BUS_CREW_INFO under CREW_ID with their trains,
 * groups, other people and data rows, which take the place of those the report had; the train
 * notices (SaveCommandInfo, bus.command.webservice.UploadCommandWebservice) as TB_BUS_CREW_COMMAND
 * under COMMAND_ID. The ledger files and the notice photos that the app uploads go to FileMethods'
 * upload handler.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BusMethods implements Methods {
	static final String CREW_INFO = "TB_BUS_CREW_INFO";
	static final String CREW_COMMAND = "TB_BUS_CREW_COMMAND";
	/** CrewInfo's lists: field, table, key field. */
	private static final String[][] CREW_ROWS = {
			{"CollTrainInfo", "TB_BUS_CREW_TRAIN", "TRAIN_ID"},
			{"CollGroupInfo", "TB_BUS_CREW_GROUP", "GROUP_ID"},
			{"CollOtherInfo", "TB_BUS_CREW_OTHER", "OTHER_ID"},
			{"CollDataInfo", "TB_BUS_CREW_DATA", "DATA_ID"}};

	@Override
	public void register(final StubServer server) {
		final Store store = server.store();

		// kyd_code, fleet_code, class_code; Data: TB_BUS_FIRE_LEDGER.
		server.method("GetFireLedgerInfo", p -> StubServer.ok(ofDepts(server, p, "fireLedgers", "URL")));
		// kyd_code, fleet_code, class_code; Data: TB_BUS_JOBBOOKS.
		server.method("GetJobBooksInfo", p -> StubServer.ok(ofDepts(server, p, "jobBooks", "BOOK_URL")));

		// json: [CrewInfo]
		server.method("SaveCrewInfo", p -> {
			JsonElement json = p.json("json");
			if (!json.isJsonArray() || json.getAsJsonArray().size() == 0) {
				return StubServer.error("没有上传的数据");
			}
			for (JsonElement element : json.getAsJsonArray()) {
				JsonObject info = element.getAsJsonObject();
				if (!info.has("CrewInfo") || !info.get("CrewInfo").isJsonObject()) {
					return StubServer.error("数据格式不正确");
				}
				JsonObject crew = store.put(CREW_INFO, "CREW_ID", info.getAsJsonObject("CrewInfo"));
				String crewId = Store.text(crew, "CREW_ID");
				for (String[] rows : CREW_ROWS) {
					store.delete(rows[1], Store.eq("CREW_ID", crewId));
					if (info.has(rows[0]) && info.get(rows[0]).isJsonArray()) {
						for (JsonElement row : info.getAsJsonArray(rows[0])) {
							row.getAsJsonObject().addProperty("CREW_ID", crewId);
							store.put(rows[1], rows[2], row.getAsJsonObject());
						}
					}
				}
			}
			return StubServer.ok(null);
		});

		// json: [TB_BUS_CREW_COMMAND]
		server.method("SaveCommandInfo", p -> {
			JsonElement json = p.json("json");
			if (!json.isJsonArray() || json.getAsJsonArray().size() == 0) {
				return StubServer.error("没有上传的数据");
			}
			for (JsonElement command : json.getAsJsonArray()) {
				store.put(CREW_COMMAND, "COMMAND_ID", command.getAsJsonObject());
			}
			return StubServer.ok(null);
		});
	}

	/** The section's records that one of the given depts entered, their file made absolute. */
	private static List<JsonObject> ofDepts(StubServer server, StubServer.Params p, String section, String urlField) {
		List<String> depts = new ArrayList<>();
		for (String name : new String[] {"kyd_code", "fleet_code", "class_code"}) {
			if (!p.get(name).isEmpty()) {
				depts.add(p.get(name));
			}
		}
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject record : server.data(section)) {
			if (depts.contains(Store.text(record, "INSERT_DEPT_CODE"))) {
				record.addProperty(urlField, p.root() + Store.text(record, urlField));
				list.add(record);
			}
		}
		return list;
	}
}
