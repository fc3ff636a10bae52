/*
 * Part of the server stand-in (see StubServer): the server's own services. GetServerDateTime
 * (the home screen's time check), GetVersionInfo (other.setting.webservice.CheckVersionWebservice)
 * from data.json's versions, and the crew's shared records of common.synchronize:
 * SaveSysDataInfo keeps them in the store, GetSysDataInfo hands them to the team's other members.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemMethods implements Methods {
	/** The table of common.synchronize.TB_MTS_DATA_SYN, keyed by SYN_ID. */
	static final String SYN = "TB_MTS_DATA_SYN";

	@Override
	public void register(final StubServer server) {
		// No parameters; Data is the server's time as text "yyyy-MM-dd HH:mm:ss".
		server.method("GetServerDateTime", p ->
				StubServer.ok(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
		// Data: the newest version of the type version_type (other.setting.model.VersionInfo)
		// when it is newer than version_no, else null. VERSION_PATH is made absolute on this server.
		server.method("GetVersionInfo", p -> {
			JsonObject newest = null;
			for (JsonObject version : server.data("versions")) {
				if (Store.text(version, "VERSION_TYPE_CODE").equals(p.get("version_type"))
						&& (newest == null || number(version) > number(newest))) {
					newest = version;
				}
			}
			float current = p.get("version_no").isEmpty() ? 0 : Float.parseFloat(p.get("version_no"));
			if (newest == null || number(newest) <= current) {
				return StubServer.ok(null);
			}
			String path = Store.text(newest, "VERSION_PATH");
			if (!path.startsWith("http")) {
				newest.addProperty("VERSION_PATH", p.root() + path);
			}
			return StubServer.ok(newest);
		});
		// json: the records (a JSON array) to share; each is kept under its SYN_ID.
		server.method("SaveSysDataInfo", p -> {
			for (JsonElement record : p.json("json").getAsJsonArray()) {
				server.store().put(SYN, "SYN_ID", record.getAsJsonObject());
			}
			return StubServer.ok(null);
		});
		// Data: the shared records of the team class_code (their INSERT_DEPT_CODE) for the menu
		// power_code.
		server.method("GetSysDataInfo", p -> StubServer.ok(server.store().select(SYN,
				Store.eq("INSERT_DEPT_CODE", p.get("class_code")).and(Store.eq("POWER_CODE", p.get("power_code"))))));
	}

	private static float number(JsonObject version) {
		return version.get("VERSION_NO").getAsFloat();
	}
}
