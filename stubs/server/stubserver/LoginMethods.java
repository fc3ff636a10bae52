/*
 * Part of the server stand-in (see StubServer): who may use the app and what they see. The SOAP
 * methods Login (login.webservice.LoginWebservice) and getSrInfo (GetSrInfoWebservice), and the
 * pdaweb gwc.do actions zp_login (login.activity.LoginLoading's crew-team login) and get_sr_bz
 * (the team list of both CarClassActivity classes), all read from data.json's users, teams,
 * depts and menus.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoginMethods implements Methods {
	private static final String WRONG_LOGIN = "用户名或密码错误";

	@Override
	public void register(final StubServer server) {
		// userCode is the login name (or the user's code) that the user typed.
		server.method("Login", p -> {
			for (JsonObject user : server.data("users")) {
				if ((p.get("userCode").equals(Store.text(user, "loginname")) || p.get("userCode").equals(Store.text(user, "usercode")))
						&& p.get("password").equals(Store.text(user, "password"))) {
					JsonObject base = user.deepCopy();
					base.remove("role");
					base.remove("depts");
					return StubServer.ok(userInfo(server, base, user, p));
				}
			}
			return StubServer.error(WRONG_LOGIN);
		});
		// A crew team's rights, after zp_login: bzCode is the team's number, bzName its name.
		server.method("getSrInfo", p -> {
			JsonObject team = team(server, p.get("bzCode"));
			if (team == null) {
				return StubServer.error("没有班组 " + p.get("bzCode"));
			}
			JsonObject base = new JsonObject();
			base.addProperty("usercode", Store.text(team, "BZBH"));
			base.addProperty("username", Store.text(team, "BZMC"));
			base.addProperty("loginname", Store.text(team, "BZMC"));
			return StubServer.ok(userInfo(server, base, team, p));
		});
		// {"flag":1,"msg":[team]} when the team's number and password match, else flag 0.
		server.action("zp_login", p -> {
			JsonObject team = team(server, p.get("bzbh"));
			JsonObject reply = new JsonObject();
			JsonArray msg = new JsonArray();
			boolean ok = team != null && p.get("bzpsw").equals(Store.text(team, "password"));
			if (ok) {
				msg.add(teamInfo(team));
			}
			reply.addProperty("flag", ok ? 1 : 0);
			reply.add("msg", msg);
			return reply.toString();
		});
		// {"total":n,"rows":[team...]}: the teams of the kind bzlx (their LB).
		server.action("get_sr_bz", p -> {
			JsonArray rows = new JsonArray();
			for (JsonObject team : server.data("teams")) {
				if (Store.eq("LB", p.get("bzlx")).test(team)) {
					rows.add(teamInfo(team));
				}
			}
			JsonObject reply = new JsonObject();
			reply.addProperty("total", rows.size());
			reply.add("rows", rows);
			return reply.toString();
		});
	}

	private static JsonObject team(StubServer server, String number) {
		for (JsonObject team : server.data("teams")) {
			if (!number.isEmpty() && number.equals(Store.text(team, "BZBH"))) {
				return team;
			}
		}
		return null;
	}

	/** A team as pdaweb shows it (SRModelInfo, CarClassInfo): without its password and rights. */
	private static JsonObject teamInfo(JsonObject team) {
		JsonObject info = team.deepCopy();
		info.remove("password");
		info.remove("role");
		info.remove("depts");
		return info;
	}

	/**
	 * user.model.UserInfo: the base info, the holder's depts (in its order, the last being its own
	 * team or unit), their menus and the role. A menu code that a dept grants brings its parent
	 * and its children with it. MenuInfo keeps data.json's menu order, the screens before the
	 * groups (ROOTS), so that the first entry opens a screen (MainActivity's food users).
	 */
	private static JsonObject userInfo(StubServer server, JsonObject base, JsonObject holder, StubServer.Params p) {
		JsonArray depts = new JsonArray();
		Set<String> granted = new HashSet<>();
		for (JsonElement code : holder.getAsJsonArray("depts")) {
			for (JsonObject dept : server.data("depts")) {
				if (code.getAsString().equals(Store.text(dept, "deptcode"))) {
					for (JsonElement menu : dept.getAsJsonArray("menus")) {
						granted.add(menu.getAsString());
					}
					dept.remove("menus");
					depts.add(dept);
				}
			}
		}
		List<JsonObject> menus = server.data("menus");
		Set<String> shown = new HashSet<>();
		for (JsonObject menu : menus) {
			if (granted.contains(Store.text(menu, "MENUCODE")) || granted.contains(Store.text(menu, "PARENTCODE"))) {
				shown.add(Store.text(menu, "MENUCODE"));
				shown.add(Store.text(menu, "PARENTCODE"));
			}
		}
		JsonArray menuInfo = new JsonArray();
		for (boolean roots : new boolean[] {false, true}) {
			for (JsonObject menu : menus) {
				if (shown.contains(Store.text(menu, "MENUCODE")) && roots == "ROOTS".equals(Store.text(menu, "PARENTCODE"))) {
					menuInfo.add(menu);
				}
			}
		}
		JsonObject info = new JsonObject();
		info.addProperty("LinkUrl", p.linkUrl());
		info.add("UserInfo", base);
		info.add("DeptInfo", depts);
		info.add("MenuInfo", menuInfo);
		info.add("SysParaInfo", StubServer.gson().toJsonTree(server.data("sysParameters")));
		info.addProperty("RoleInfo", Store.text(holder, "role"));
		return info;
	}
}
