package stubserver;

import com.qh.sj_books.common.tools.AppPreference;

import org.junit.rules.ExternalResource;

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

	@Override
	protected void after() {
		server.stop();
	}
}
