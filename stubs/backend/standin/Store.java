package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Backend stand-in: its whole state, in memory. Tables start as copies of the seed file's arrays and take
 * what the app sends; sessions map tokens to user ids (0: a guest); SMS codes are kept per mobile and printed.
 */
public class Store {
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final JsonObject seed;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** WeChat sign-in codes: code -> unionid of a wechat_users row. */
    private final Map<String, String> wechatCodes = new HashMap<>();
    /** Uploaded files, by bucket and object key ("de-health/uploads/social/1700000000000.jpg"). */
    private final Map<String, byte[]> objects = new HashMap<>();
    /** Pairs "a:b" of a relation: follows (user a follows user b), zans (user a likes post b), reads (user a read notice b). */
    final Set<String> follows = Collections.synchronizedSet(new HashSet<>());
    final Set<String> zans = Collections.synchronizedSet(new HashSet<>());
    final Set<String> reads = Collections.synchronizedSet(new HashSet<>());

    public Store(String seedFile) throws IOException {
        seed = new JsonObject();
        // seed.json, then each area's own seed file beside it: tables of the same name add up
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> more = Files.newDirectoryStream(Paths.get(seedFile).getParent(), "*.json")) {
            for (Path f : more) if (!f.equals(Paths.get(seedFile))) files.add(f);
        }
        Collections.sort(files);
        files.add(0, Paths.get(seedFile));
        for (Path f : files) {
            JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> rows = tables.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
                    for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject().deepCopy());
                } else {
                    seed.add(e.getKey(), e.getValue());
                }
            }
        }
        for (JsonObject f : table("follows")) follows.add(f.get("user_id").getAsInt() + ":" + f.get("follow_id").getAsInt());
    }

    /** A seed object that is not a table (the app version). */
    synchronized JsonObject seedObject(String name) {
        return seed.getAsJsonObject(name).deepCopy();
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(name)) if (p.test(row)) out.add(row);
        return out;
    }

    public synchronized JsonObject find(String name, int id) {
        for (JsonObject row : table(name)) if (row.get("id").getAsInt() == id) return row;
        return null;
    }

    /** Adds a row under the next free id and returns it. */
    synchronized JsonObject insert(String name, JsonObject row) {
        int id = 0;
        for (JsonObject r : table(name)) id = Math.max(id, r.get("id").getAsInt());
        row.addProperty("id", id + 1);
        table(name).add(row);
        return row;
    }

    synchronized JsonObject user(int id) {
        return find("users", id);
    }

    public synchronized JsonObject userByMobile(String mobile) {
        for (JsonObject u : table("users")) if (mobile.equals(str(u, "mobile"))) return u;
        return null;
    }

    /** The user id behind a token (0 for a guest), or null when the token is absent or unknown. */
    public synchronized Integer session(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    synchronized String newSession(int userId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        sessions.put(token.toString(), userId);
        return token.toString();
    }

    synchronized void endSession(String token) {
        sessions.remove(token);
    }

    synchronized String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("STANDIN SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The code last sent to this mobile, as its owner reads it on the phone (null when none is pending). */
    public synchronized String codeSentTo(String mobile) {
        return smsCodes.get(mobile);
    }

    /** A code is good once: it is used up by the check that accepts it. */
    synchronized boolean takeCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /**
     * What WeChat hands the app once the user with this unionid (a wechat_users row) agrees to sign in:
     * a one-time code, which the OAuth host ({@link Weixin}) trades for a token.
     */
    public synchronized String wechatCode(String unionid) {
        if (wechatAccount(unionid) == null) throw new IllegalArgumentException("no WeChat user " + unionid);
        String code = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        wechatCodes.put(code, unionid);
        return code;
    }

    synchronized JsonObject takeWechatCode(String code) {
        String unionid = code == null ? null : wechatCodes.remove(code);
        return unionid == null ? null : wechatAccount(unionid);
    }

    synchronized JsonObject wechatAccount(String unionid) {
        for (JsonObject w : table("wechat_users")) if (str(w, "unionid").equals(unionid)) return w;
        return null;
    }

    synchronized void putObject(String key, byte[] data) {
        objects.put(key, data);
    }

    /** The keys of the uploaded files. */
    public synchronized java.util.Set<String> objectKeys() {
        return new HashSet<>(objects.keySet());
    }

    /** An uploaded file, as a reader of the bucket gets it (null when nothing was put there). */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    /** One page of rows: "start" counts pages from 0 (as the app's lists send it), "limit" rows a page. */
    static JsonArray page(List<JsonObject> rows, Req r, int defLimit) {
        int limit = Math.max(1, r.num("limit", defLimit));
        int from = Math.max(0, r.num("start", 0)) * limit;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + limit); i++) out.add(rows.get(i));
        return out;
    }

    /** Like page, for the lists whose start counts rows, not pages. */
    static JsonArray offsetPage(List<JsonObject> rows, Req r, int defLimit) {
        int from = Math.max(0, r.num("start", 0));
        int limit = Math.max(1, r.num("limit", defLimit));
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + limit); i++) out.add(rows.get(i));
        return out;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return out;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
