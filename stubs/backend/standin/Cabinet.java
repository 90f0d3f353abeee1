package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

/**
 * Backend stand-in for the cabinet socket (wss://testmini.vendor.example/wss, opened by ui.MainActivity1). The app
 * logs in with {"type":"applogin","token"} and reads every frame as AibaoTypeStatus {type, order_no, status}.
 * The login is answered with status 200, or 401 for a token that is no user's session. The Lease area has it
 * tell a logged-in app what the cabinet did with its rental (abOut, abTake, abBack, ...).
 */
class Cabinet extends WebSocketServer {
    private final Store store;
    private final Map<Integer, WebSocket> apps = new ConcurrentHashMap<>();

    Cabinet(Store store, InetSocketAddress address, SSLContext ssl) {
        super(address);
        this.store = store;
        setReuseAddr(true);
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        System.out.println("STANDIN CABINET " + message);
        JsonObject out = new JsonObject();
        try {
            JsonObject in = JsonParser.parseString(message).getAsJsonObject();
            out.addProperty("type", Store.str(in, "type"));
            if (!"applogin".equals(Store.str(in, "type"))) {
                out.addProperty("status", 404);
            } else {
                Integer id = store.session(Store.str(in, "token"));
                if (id == null || id == 0) {
                    out.addProperty("status", 401);
                } else {
                    apps.put(id, conn);
                    out.addProperty("status", 200);
                }
            }
        } catch (RuntimeException e) {
            out.addProperty("status", 400);
        }
        conn.send(store.gson.toJson(out));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        apps.values().remove(conn);
    }

    /** An event {type, order_no, status} to the app that user uid is logged in with, if its socket is open. */
    void send(int uid, String type, String orderNo, int status) {
        WebSocket conn = apps.get(uid);
        if (conn == null || !conn.isOpen()) return;
        JsonObject out = new JsonObject();
        out.addProperty("type", type);
        out.addProperty("order_no", orderNo);
        out.addProperty("status", status);
        System.out.println("STANDIN CABINET -> " + uid + " " + out);
        conn.send(store.gson.toJson(out));
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
    }
}
