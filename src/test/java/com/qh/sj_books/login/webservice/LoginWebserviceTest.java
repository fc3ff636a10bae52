/*
 * Calls LoginWebservice directly against the ServerRule server and checks what readInfo leaves
 * behind: status, user info and menus on success, and the server's message on a wrong password.
 */
package com.qh.sj_books.login.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.user.model.UserInfo;
import com.qh.sj_books.user.model.UserMenuInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LoginWebserviceTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void loginGetsTheUsersInfoWithHisMenus() {
		// readInfo returns true on both the success and the refusal path here; the outcome is read
		// from getStatus.
		LoginWebservice ws = new LoginWebservice("leader", "123456");
		assertTrue(ws.readInfo());
		UserInfo info = (UserInfo) ws.getObjectInfo();

		assertEquals(WSInfo.SUCCEED, ws.getStatus());
		assertEquals("张伟", info.getUserInfo().getUsername());
		assertEquals("R000000004", info.getRoleInfo());
		assertEquals("10104", info.getDeptInfo().get(2).getDept_type_code());
		// Maps each power code to its parent code: PreventFire sits under RsiManage, which sits
		// under ROOTS, and this user has no DNClean entry at all.
		Map<String, String> parents = new HashMap<>();
		for (UserMenuInfo menu : info.getMenuInfo()) {
			parents.put(menu.getPOWERCODE(), menu.getPARENTCODE());
		}
		assertEquals("RsiManage", parents.get("PreventFire"));
		assertEquals("ROOTS", parents.get("RsiManage"));
		assertEquals(null, parents.get("DNClean"));
	}

	@Test
	public void wrongPasswordGetsTheServersMessage() {
		LoginWebservice ws = new LoginWebservice("leader", "654321");
		assertTrue(ws.readInfo());

		// On refusal there is no user object, the status is FAIL, and the message is the server's
		// text.
		assertNull(ws.getObjectInfo());
		assertEquals(WSInfo.FAIL, ws.getStatus());
		assertEquals("用户名或密码错误", ws.getMessage());
	}
}
