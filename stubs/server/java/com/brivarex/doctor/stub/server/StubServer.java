// Stand-in for the app's backend server: HTTP routes of all its hosts and the WebSocket on one port (OkHttp MockWebServer), state from seed.json.
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Path;
import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Start in-process with {@code StubServer.start(0)} (any free port) and point the app at {@link #url()} through the
 * system property {@value #PROPERTY}; or run {@code main} with a port. The data file is stubs/server/seed.json unless
 * the system property {@value #SEED} names another.
 */
public final class StubServer {
    public static final String PROPERTY = "doctor.server";
    public static final String SEED = "doctor.server.seed";

    private final MockWebServer server = new MockWebServer();
    private final Store store;
    private final Router router = new Router();
    private final WsHub ws;

    private StubServer(Path seed) {
        store = new Store(seed);
        ws = new WsHub(store);
        MessageRoutes messages = new MessageRoutes(store);
        OrderRoutes orders = new OrderRoutes(store, ws);
        ws.orders = orders;
        ws.messages = messages;
        new AuthRoutes(store).register(router);
        new DoctorRoutes(store).register(router);
        orders.register(router);
        messages.register(router);
        new ConfigRoutes(store).register(router);
        new ActionRoutes(store).register(router);
        new ConsultRoutes(store, orders).register(router);
        new QuickReplyRoutes(store).register(router);
        new UploadRoutes(store).register(router);
        new ChronicConsultRoutes(store, ws).register(router);
        new PrescriptionRoutes(store).register(router);
        new DrugRoutes(store).register(router);
        new PatientRoutes(store).register(router);
        new MineRoutes(store).register(router);
        new NoticeRoutes(store).register(router);
        new RoomRoutes(store).register(router);
        new WebRoutes(store).register(router);
        new AdminRoutes(store, ws, messages, orders).register(router);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest rq) {
                return StubServer.this.dispatch(rq);
            }
        });
    }

    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty(SEED, "stubs/server/seed.json")));
    }

    public static StubServer start(int port, Path seed) throws IOException {
        StubServer s = new StubServer(seed);
        s.server.start(InetAddress.getByName("127.0.0.1"), port);
        return s;
    }

    /** The base URL, e.g. http://127.0.0.1:8080/ : the value for {@value #PROPERTY}. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** Back to the seed: entities, sessions and SMS codes as at start. */
    public void reset() {
        store.reset();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse dispatch(RecordedRequest rq) {
        if ("websocket".equalsIgnoreCase(rq.getHeader("Upgrade"))) return ws.upgrade(rq);
        synchronized (store) { MockResponse page = WebRoutes.page(rq, store); if (page != null) return page; }
        JsonObject reply;
        int status = 200;
        synchronized (store) {
            Req r = new Req(rq, store);
            Router.Handler h = router.find(r);
            try {
                if (h == null) {
                    status = 404;
                    reply = Reply.fail(404, "no route " + r.method + " " + r.url.encodedPath());
                    System.err.println("[stub server] " + reply.get("msg").getAsString());
                } else {
                    reply = h.handle(r);
                }
            } catch (Req.Fail f) {
                reply = Reply.fail(f.rc, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                reply = Reply.fail(500, String.valueOf(e));
            }
        }
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(reply.toString());
    }

    /** {@code StubServer [port] [seed.json]}: runs until stopped and prints its URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("[stub server] " + s.url() + "  (-D" + PROPERTY + "=" + s.url() + ")");
    }
}
