/*
 * Part of the server stand-in (see StubServer): the rules and the phone book of base_rule, from
 * data.json. GetRuleDir (base_rule.rule.webservice.GetRuleDirWebservice) answers the rule
 * directories (ruleDirs, a flat list tied by PARENT_CODE, the roots under "0"); GetRulesInfo
 * (base_rule.rule_browse.webservice.RulesWebservice) the rules of the directory dirCode that the
 * class deptCode entered or that all classes share (no INSERT_DEPT_CODE); GetPhoneBookInfo
 * (base_rule.phone_book.webservice.PhoneBookWebservice) the phone book's pages (phoneBooks). The
 * documents and pages lie under stubs/server/files, their RUL_URL and URL made absolute on this
 * server.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RuleMethods implements Methods {

	@Override
	public void register(final StubServer server) {
		// deptCode; Data: RuleDirItem.
		server.method("GetRuleDir", p -> StubServer.ok(server.data("ruleDirs")));
		// deptCode, dirCode; Data: datebase.bean.Rules.
		server.method("GetRulesInfo", p -> {
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject rule : server.data("rules")) {
				String dept = Store.text(rule, "INSERT_DEPT_CODE");
				if (Store.text(rule, "RUL_TYPE").equals(p.get("dirCode"))
						&& (dept.isEmpty() || dept.equals(p.get("deptCode")))) {
					rule.addProperty("RUL_URL", p.root() + Store.text(rule, "RUL_URL"));
					list.add(rule);
				}
			}
			return StubServer.ok(list);
		});
		// Data: PhoneBookModel.
		server.method("GetPhoneBookInfo", p -> {
			List<JsonObject> list = server.data("phoneBooks");
			for (JsonObject page : list) {
				page.addProperty("URL", p.root() + Store.text(page, "URL"));
			}
			return StubServer.ok(list);
		});
	}
}
