package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, on the loopback addresses that stubs/hosts gives its fixed hosts:
 * (each server binds the address that the hosts file gives its name)
 * the REST API over HTTP (api.backend.example:80) and HTTPS (api.vendor.example:443), both serving the
 * DaoenApi paths; the IM WebSocket (api.demohub.example:9501, {@link Im}); the cabinet socket
 * (testmini.vendor.example:443, {@link Cabinet}); the OSS bucket (de-health.oss-cn-shenzhen.aliyuncs.com:80, {@link Oss}); the hosts pictures and videos are loaded from (media.example:80 and the others on its address, {@link Media}); the live ingest (push.liveapp.example:1935, {@link Ingest}). State lives in a {@link Store} seeded from stubs/seed.
 * Run alone: java standin.StandIn (from the project root, as root for ports 80 and 443).
 */
public final class StandIn implements AutoCloseable {

    /** One endpoint: reads the request, returns the reply's data, or throws {@link Fail}. */
    public interface Api {
        JsonElement handle(Req r) throws Fail;
    }

    /** A GET page of a host that is not the API (WeChat's OAuth, the agreement pages): query in, body out. */
    public interface Page {
        Reply handle(String path, Map<String, String> query);
    }

    /** A page's reply: status, content type and body. */
    public static final class Reply {
        final int status;
        final String type;
        final String body;

        public Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public final Store store;
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private HttpServer media;
    private final Oss oss;
    private Im im;
    private Cabinet cabinet;
    private Ingest ingest;
    private final ExecutorService workers = Executors.newCachedThreadPool();

    public StandIn() throws IOException {
        this(new Store("stubs/seed/seed.json"));
    }

    public StandIn(Store store) {
        this.store = store;
        oss = new Oss(store);
        new Extend(store).routes(this);
        new User(store).routes(this);
        new Home(store).routes(this);
        new Circle(store).routes(this);
        new Mall(store).routes(this);
        new Mine(store).routes(this);
        new Account(store).routes(this);
        new Weixin(store).routes(this);
        new Wallet(store).routes(this);
        new Meridian(store).routes(this);
        new Order(store).routes(this);
        new Chat(store).routes(this);
        new Live(store).routes(this);
        new BodyFat(store).routes(this);
        new Lease(store).routes(this);
        new Plan(store).routes(this);
        new Team(store).routes(this);
        new Lottery(store).routes(this);
        new Offline(store).routes(this);
        new Room(store).routes(this);
        new Rhb(store).routes(this);
        new Aibaotype(store).routes(this);
        new Bracelet(store).routes(this);
        new Motion(store).routes(this);
        new Jzy(store).routes(this);
        new Technique(store).routes(this);
    }

    /** After delayMs, the cabinet socket tells user uid's app what happened to order orderNo, once then has run. */
    void cabinetSend(int uid, String type, String orderNo, int status, long delayMs, Runnable then) {
        workers.submit(() -> {
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                return;
            }
            then.run();
            if (cabinet != null) cabinet.send(uid, type, orderNo, status);
        });
    }

    void cabinetSend(int uid, String type, String orderNo, int status, long delayMs) {
        cabinetSend(uid, type, orderNo, status, delayMs, () -> { });
    }

    /** Paths match case-insensitively: the code mixes User/ and user/. */
    void route(String path, Api api) {
        routes.put(path.toLowerCase(Locale.ROOT), api);
    }

    /** A GET page under a path prefix (the first path segments, e.g. "sns/userinfo" or "agreement"). */
    void page(String prefix, Page page) {
        pages.put(prefix, page);
    }

    public StandIn start() throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("api.backend.example"), 80), 0);
        http.createContext("/", this::serve);
        http.setExecutor(workers);
        http.start();

        SSLContext ssl = sslContext();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("api.vendor.example"), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.setExecutor(workers);
        https.start();

        media = HttpServer.create(new InetSocketAddress(InetAddress.getByName("media.example"), 80), 0);
        media.createContext("/", new Media(store)::serve);
        media.setExecutor(workers);
        media.start();

        im = new Im(store, new InetSocketAddress(InetAddress.getByName("api.demohub.example"), 9501));
        im.start();
        cabinet = new Cabinet(store, new InetSocketAddress(InetAddress.getByName("testmini.vendor.example"), 443), ssl);
        cabinet.start();
        ingest = new Ingest(store, im, new InetSocketAddress(InetAddress.getByName("push.liveapp.example"), 1935));
        return this;
    }

    /**
     * Conscrypt, not SunJSSE: once Robolectric has made Conscrypt provider 1, SunJSSE's first SSLEngine fails
     * (NamedGroup.<clinit>: Conscrypt's EC AlgorithmParameters throws "unhandled field ECFieldF2m").
     */
    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pw = "changeit".toCharArray();
        try (InputStream in = new FileInputStream("stubs/standin.p12")) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    private void serve(HttpExchange x) throws IOException {
        if (Oss.isBucket(x)) {
            oss.serve(x);
            return;
        }
        if (Bracelet.isMusicFiles(x)) {
            Bracelet.musicFile(x);
            return;
        }
        // a path given as "//Home/seeNotice" (the notice pages) parses with "Home" as its authority
        String path = ((x.getRequestURI().getAuthority() == null ? "" : x.getRequestURI().getAuthority()) + x.getRequestURI().getPath()).replaceAll("^/+", "");
        if ("GET".equals(x.getRequestMethod())) {
            for (Map.Entry<String, Page> p : pages.entrySet()) {
                if (path.equals(p.getKey()) || path.startsWith(p.getKey() + "/")) {
                    Reply page = p.getValue().handle(path, query(x.getRequestURI().getRawQuery()));
                    System.out.println("STANDIN GET /" + path + " -> " + page.status);
                    byte[] b = page.body.getBytes(StandardCharsets.UTF_8);
                    x.getResponseHeaders().set("Content-Type", page.type + "; charset=utf-8");
                    x.sendResponseHeaders(page.status, b.length);
                    x.getResponseBody().write(b);
                    x.close();
                    return;
                }
            }
        }
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply = new JsonObject();
        int status = 200;
        Api api = routes.get(path.toLowerCase(Locale.ROOT));
        if (api == null) {
            status = 404;
            reply.addProperty("code", "404");
            reply.addProperty("msg", "Not Found: " + path);
        } else {
            try {
                Req req = new Req(store, path, parse(body), x.getRequestHeaders().getFirst("token"));
                req.host = String.valueOf(x.getRequestHeaders().getFirst("Host"));
                JsonElement data = api.handle(req);
                reply.addProperty("code", "200");
                reply.addProperty("msg", req.msg);
                reply.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (Fail f) {
                reply.addProperty("code", f.code);
                reply.addProperty("msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("code", "500");
                reply.addProperty("msg", String.valueOf(e));
            }
        }
        System.out.println("STANDIN " + x.getRequestMethod() + " /" + path + " " + body + " -> " + reply.get("code"));
        byte[] b = store.gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    /** A JSON body, or a form-encoded one (the version checker posts its params as a form). */
    private static JsonObject parse(String body) {
        String s = body.trim();
        if (s.startsWith("{")) {
            return JsonParser.parseString(s).getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : query(s).entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    /** The fields of a query string or form body. */
    private static Map<String, String> query(String s) {
        Map<String, String> o = new HashMap<>();
        for (String pair : (s == null ? "" : s).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                o.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return o;
    }

    @Override
    public void close() throws Exception {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (media != null) media.stop(0);
        if (im != null) im.stop(1000);
        if (cabinet != null) cabinet.stop(1000);
        if (ingest != null) ingest.close();
        workers.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StandIn s = new StandIn().start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                s.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        System.out.println("STANDIN running; Ctrl-C stops it");
        Thread.currentThread().join();
    }
}
