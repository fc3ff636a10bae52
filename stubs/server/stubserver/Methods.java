/*
 * Part of the server stand-in (see StubServer): one area's SOAP methods and gwc.do actions. Each
 * area is a class of its own, named in StubServer.AREAS.
 */
package stubserver;

public interface Methods {
	/** Registers the area's methods: server.method("Name", params -> StubServer.ok(...)). */
	void register(StubServer server);
}
