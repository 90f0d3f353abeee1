package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Backend stand-in, area Bracelet: the weekly step challenge. The week's days (seeded: each day's points and step
 * target, and the week's reward) come from the store; a sign-up starts a week from today, each day is checked in
 * with its steps, a missed day is repaired with a chance that a share earns, the full week's reward is claimed
 * once, and every point earned lands in the points ledger. Also the points goods a user may like, the user's
 * invitation QR code (a PNG put in the OSS bucket), and the workout music: its groups and songs, whose files the
 * music host (music-files.example) serves from stubs/media.
 */
class Bracelet {
    private static final String[] DAYS = {"one", "two", "three", "four", "five", "six", "seven"};
    private final Store store;

    Bracelet(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("bra/weekSign", this::weekSign);
        s.route("bra/signDaKa", this::signDaKa);
        s.route("bra/userDaKaData", this::userDaKaData);
        s.route("bra/userDaKa", this::userDaKa);
        s.route("bra/repairDaKa", this::repairDaKa);
        s.route("bra/getRepairSignNum", this::getRepairSignNum);
        s.route("bra/getReward", this::getReward);
        s.route("goods/integralYouMayAlsoLike", this::integralYouMayAlsoLike);
        s.route("bfs/inviteQrCode", this::inviteQrCode);
        s.route("bra/musicGroup", this::musicGroup);
        s.route("bra/musicList", this::musicList);
    }

    /** Whether the request is for the workout music's file host (on the API's address). */
    static boolean isMusicFiles(HttpExchange x) {
        String host = x.getRequestHeaders().getFirst("Host");
        return host != null && host.startsWith("music-files.example");
    }

    /** Serves a file of the music host from stubs/media. */
    static void musicFile(HttpExchange x) throws IOException {
        Path file = Paths.get("stubs/media").resolve(x.getRequestURI().getPath().replaceAll("^/+", "")).normalize();
        byte[] body = file.startsWith(Paths.get("stubs/media")) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        System.out.println("STANDIN GET music-files " + x.getRequestURI().getPath() + (body == null ? " -> 404" : ""));
        x.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** The workout music's groups; start counts rows. */
    private JsonArray musicGroup(Req r) throws Fail {
        r.user();
        List<JsonObject> groups = store.table("music_groups");
        int from = Math.max(0, r.num("start", 0));
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(groups.size(), from + Math.max(1, r.num("limit", 10))); i++) {
            JsonObject g = groups.get(i).deepCopy();
            int id = Store.num(g, "id");
            g.addProperty("num", String.valueOf(store.where("music_songs", m -> Store.num(m, "group_id") == id).size()));
            g.addProperty("downloadNum", "0");
            g.addProperty("status", "0");
            out.add(g);
        }
        return out;
    }

    /** The songs of group gid. */
    private JsonArray musicList(Req r) throws Fail {
        r.user();
        int gid = r.num("gid", 0);
        JsonArray out = new JsonArray();
        for (JsonObject m : store.where("music_songs", m -> Store.num(m, "group_id") == gid)) {
            JsonObject v = m.deepCopy();
            v.addProperty("type", "1");
            v.addProperty("status", "1");
            out.add(v);
        }
        return out;
    }

    /** The seven days in order, then the week's reward cell (type "0"). */
    private JsonArray weekSign(Req r) throws Fail {
        r.user();
        List<JsonObject> days = new ArrayList<>(store.table("week_sign"));
        days.sort((a, b) -> Integer.compare(order(a), order(b)));
        return Store.array(days);
    }

    private static int order(JsonObject day) {
        int type = Store.num(day, "type");
        return type == 0 ? 8 : type;
    }

    private JsonArray signDaKa(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        if (week(uid) != null) throw new Fail("0", "您已报名本周打卡");
        JsonObject w = new JsonObject();
        w.addProperty("user_id", uid);
        w.addProperty("start_date", today().toString());
        for (String d : DAYS) {
            w.addProperty(d, 0);
            w.addProperty(d + "_step", "0");
        }
        w.addProperty("reward", 0);
        w.addProperty("repair_num", 0);
        store.insert("daka", w);
        return new JsonArray();
    }

    /** The caller's running week, with the day of the week that today is (this_day, "1" to "7"). */
    private JsonObject userDaKaData(Req r) throws Fail {
        JsonObject w = need(r.user().get("id").getAsInt());
        JsonObject out = w.deepCopy();
        out.addProperty("this_day", String.valueOf(thisDay(w)));
        return out;
    }

    /** Today's check-in: the steps must reach today's target. */
    private JsonArray userDaKa(Req r) throws Fail {
        JsonObject w = need(r.user().get("id").getAsInt());
        int day = thisDay(w);
        if (Store.num(w, DAYS[day - 1]) != 0) throw new Fail("0", "请勿重复打卡");
        int step = r.num("step", 0);
        JsonObject target = day(day);
        if (step < Store.num(target, "step_number")) throw new Fail("0", "今日步数未达到" + Store.str(target, "step_number") + "步");
        mark(w, day, 1, step);
        return new JsonArray();
    }

    /** Repairs a missed day before today, using a repair chance that a share has earned. */
    private JsonArray repairDaKa(Req r) throws Fail {
        JsonObject w = need(r.user().get("id").getAsInt());
        int day = r.num("w", 0);
        if (day < 1 || day >= thisDay(w) || Store.num(w, DAYS[day - 1]) != 0) throw new Fail("0", "该天无需补签");
        if (Store.num(w, "repair_num") < 1) throw new Fail("0", "通过分享获取一次补签机会");
        w.addProperty("repair_num", Store.num(w, "repair_num") - 1);
        mark(w, day, 2, r.num("step", 0));
        return new JsonArray();
    }

    /** Called after a share: the share earns one repair chance. */
    private JsonArray getRepairSignNum(Req r) throws Fail {
        JsonObject w = need(r.user().get("id").getAsInt());
        w.addProperty("repair_num", Store.num(w, "repair_num") + 1);
        r.msg = "您已获得一张补签的机会";
        return new JsonArray();
    }

    /** The week's reward, once, when all seven days are checked in or repaired. */
    private JsonArray getReward(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject w = need(uid);
        for (String d : DAYS) {
            if (Store.num(w, d) == 0) throw new Fail("0", "完成7天挑战才能领取奖励");
        }
        if (Store.num(w, "reward") != 0) throw new Fail("0", "奖励已领取");
        w.addProperty("reward", 1);
        earn(uid, Store.num(day(0), "integral"));
        return new JsonArray();
    }

    private JsonArray integralYouMayAlsoLike(Req r) throws Fail {
        r.user();
        return Store.page(store.table("integral_goods"), r, 10);
    }

    /** The caller's invitation code as a QR code image in the OSS bucket; the reply is its address. */
    private JsonPrimitive inviteQrCode(Req r) throws Fail {
        JsonObject u = r.user();
        String key = "de-health/qrcode/" + Store.str(u, "inviteCode") + ".png";
        try {
            putPng(store, key, qrCode("http://share.example//home/downloadH5/?invite_code=" + Store.str(u, "inviteCode"), 200));
        } catch (Exception e) {
            throw new Fail("0", "二维码生成失败");
        }
        return new JsonPrimitive("http://de-health.oss-cn-shenzhen.aliyuncs.com/" + key.substring("de-health/".length()));
    }

    /** The QR code of text, size pixels square, black on white. */
    static BufferedImage qrCode(String text, int size) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        return img;
    }

    /** Puts img in the store's objects as a PNG under key (bucket/key, as an OSS upload). */
    static void putPng(Store store, String key, BufferedImage img) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        store.putObject(key, png.toByteArray());
    }

    private void mark(JsonObject w, int day, int status, int step) {
        w.addProperty(DAYS[day - 1], status);
        w.addProperty(DAYS[day - 1] + "_step", String.valueOf(step));
        earn(Store.num(w, "user_id"), Store.num(day(day), "integral"));
    }

    private void earn(int uid, int points) {
        new Mall(store).flow(uid, 1, 1, points);
    }

    private JsonObject day(int type) {
        return store.where("week_sign", d -> Store.num(d, "type") == type).get(0);
    }

    /** The caller's week that is still running (started less than seven days ago), or null. */
    private JsonObject week(int uid) {
        for (JsonObject w : store.where("daka", w -> Store.num(w, "user_id") == uid)) {
            if (thisDay(w) <= 7) return w;
        }
        return null;
    }

    private JsonObject need(int uid) throws Fail {
        JsonObject w = week(uid);
        if (w == null) throw new Fail("0", "你还未报名周打卡");
        return w;
    }

    private static int thisDay(JsonObject w) {
        return (int) ChronoUnit.DAYS.between(LocalDate.parse(Store.str(w, "start_date")), today()) + 1;
    }

    private static LocalDate today() {
        return LocalDate.ofInstant(Instant.ofEpochSecond(Store.now()), ZoneOffset.ofHours(8));
    }
}
