package stubserver;

import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.login.webservice.LoginWebservice;
import com.qh.sj_books.user.model.UserInfo;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The server stand-in for a test: started on a free port, with the app's SOAP address (wsUrl) and
 * pdaweb address pointed at it, and stopped after the test. Use as a @Rule in a Robolectric test.
 */
public class ServerRule extends ExternalResource {
	public StubServer server;

	@Override
	protected void before() throws Throwable {
		server = StubServer.start(0);
		AppPreference.getInstance().setWsUrl("127.0.0.1:" + server.port());
		AppPreference.getInstance().setPdaWebUrl("127.0.0.1:" + server.port());
	}

	/**
	 * Logs the user (password 123456) in through the app's own login web service, as LoginLoading
	 * does, with the app's web service tasks run as soon as they are started.
	 */
	public static UserInfo login(String loginName) {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		LoginWebservice login = new LoginWebservice(loginName, "123456");
		login.readInfo();
		UserInfo user = (UserInfo) login.getObjectInfo();
		user.setIsLoginSuccess(true);
		AppInfo.userInfo = user;
		return user;
	}

	@Override
	protected void after() {
		server.stop();
	}
}
