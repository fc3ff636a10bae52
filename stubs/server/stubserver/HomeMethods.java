/*
 * Part of the server stand-in (see StubServer): what the home screen and the app's services send
 * of their own. SaveMtsInfo (user.webservice.HardwareInformationWebservice) keeps the device's
 * information (user.model.HardwareInformation) under its MTS_IMEI; SaveExceptionInfo
 * (other.exception.UploadExceptionWebservice) keeps the exception records that AppLog stored on a
 * device (datebase.bean.EXCEPTION), each under its device and its id there.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HomeMethods implements Methods {
	static final String DEVICE = "TB_MTS_INFO";
	static final String EXCEPTION = "EXCEPTION";

	@Override
	public void register(final StubServer server) {
		// json: one HardwareInformation.
		server.method("SaveMtsInfo", p -> {
			JsonObject device = p.json("json").getAsJsonObject();
			if (Store.text(device, "MTS_IMEI").isEmpty()) {
				return StubServer.error("缺少终端标识");
			}
			server.store().put(DEVICE, "MTS_IMEI", device);
			return StubServer.ok(null);
		});
		// json: the EXCEPTION records (a JSON array) of one device.
		server.method("SaveExceptionInfo", p -> {
			for (JsonElement element : p.json("json").getAsJsonArray()) {
				JsonObject exception = element.getAsJsonObject();
				exception.addProperty("EXCEPTION_KEY", Store.text(exception, "IMEI") + "/" + Store.text(exception, "id"));
				server.store().put(EXCEPTION, "EXCEPTION_KEY", exception);
			}
			return StubServer.ok(null);
		});
	}
}
