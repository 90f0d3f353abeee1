package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in, area Team: who invited whom (a user's superior_id, bound at superior_time), a user's team
 * (the users they invited, each with their own invitees), binding a superior by invite code, the invited friends
 * with the points each brought, and the user's invitation posters.
 */
class Team {
    private static final long WEEK = 7 * 86400L;
    /** The background of each type of invitation poster. */
    private static final int[] POSTER_COLOURS = {0xE8A33D, 0x3D8FE8, 0x27AE60};
    private final Store store;

    Team(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("User/myTeam", this::myTeam);
        s.route("user/updateInviteCode", this::updateInviteCode);
        s.route("User/inviteBuddy2", this::inviteBuddy2);
        s.route("User/posterUser", this::posterUser);
        s.route("Extend/getRegisterPoints", r -> new JsonPrimitive(points()));
    }

    /** The caller's superior, the users they invited (each with theirs), the team's size and its members of the last week. */
    private JsonObject myTeam(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject out = new JsonObject();
        JsonArray father = new JsonArray();
        Integer superior = superior(uid);
        if (superior != null) father.add(member(superior));
        out.add("father_list", father);
        JsonArray list = new JsonArray();
        int team = 0;
        int recent = 0;
        for (JsonObject invitee : invitees(uid)) {
            JsonObject m = member(invitee.get("id").getAsInt());
            JsonArray children = new JsonArray();
            List<JsonObject> all = invitees(invitee.get("id").getAsInt());
            all.add(0, invitee);
            for (JsonObject child : all) {
                team++;
                if (Store.num(child, "superior_time") > Store.now() - WEEK) recent++;
                if (child != invitee) children.add(member(child.get("id").getAsInt()));
            }
            m.add("children_list", children);
            list.add(m);
        }
        out.addProperty("team", team);
        out.addProperty("new", recent);
        out.add("list", list);
        return out;
    }

    /**
     * Binds the user whose invite code this is as the caller's superior: once, never the caller or one of their team;
     * the user keeps it too, as Account's sign-up reads it (the same path).
     */
    private JsonArray updateInviteCode(Req r) throws Fail {
        JsonObject user = r.user();
        int uid = user.get("id").getAsInt();
        String code = r.need("invite_code", "邀请码");
        JsonObject superior = null;
        for (JsonObject u : store.table("users")) if (code.equalsIgnoreCase(Store.str(u, "inviteCode"))) superior = u;
        if (superior == null) throw new Fail("0", "邀请码不存在");
        int sid = superior.get("id").getAsInt();
        if (sid == uid) throw new Fail("0", "不能填写自己的邀请码");
        if (superior(uid) != null) throw new Fail("0", "已绑定上级");
        for (Integer up = sid; up != null; up = superior(up)) {
            if (up == uid) throw new Fail("0", "不能绑定自己团队的成员");
        }
        synchronized (store) {
            user.addProperty("superior_id", sid);
            user.addProperty("superior_time", Store.now());
        }
        return new JsonArray();
    }

    /** The friends the caller invited, the latest first, with the points each invitation brought. */
    private JsonArray inviteBuddy2(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> rows = invitees(uid);
        rows.sort((a, b) -> Long.compare(Store.num(b, "superior_time"), Store.num(a, "superior_time")));
        JsonArray out = new JsonArray();
        for (JsonObject u : rows) {
            JsonObject f = new JsonObject();
            f.addProperty("avatar", Store.str(u, "avatar"));
            f.addProperty("nickname", Store.str(u, "nickname"));
            f.addProperty("create_time", String.valueOf(Store.num(u, "superior_time")));
            f.addProperty("recommend_integral", points());
            out.add(f);
        }
        return out;
    }

    /**
     * The caller's invitation poster of a type (1 to 3): a card of the type's colour with the QR code of their
     * invitation link, put in the OSS bucket; the reply is its key, which the app loads from the media host.
     */
    private JsonPrimitive posterUser(Req r) throws Fail {
        String code = Store.str(r.user(), "inviteCode");
        int type = r.num("type", 1);
        String key = "poster/" + code + "_" + type + ".png";
        try {
            BufferedImage img = new BufferedImage(240, 360, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(POSTER_COLOURS[type - 1]));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.drawImage(Bracelet.qrCode("http://share.example//home/downloadH5/" + code, 160), 40, 160, null);
            g.dispose();
            Bracelet.putPng(store, "de-health/" + key, img);
        } catch (Exception e) {
            throw new Fail("0", "海报生成失败");
        }
        return new JsonPrimitive(key);
    }

    private String points() {
        return store.seedObject("invite_setting").get("register_points").getAsString();
    }

    private Integer superior(int uid) {
        int sid = Store.num(store.user(uid), "superior_id");
        return sid == 0 ? null : sid;
    }

    /** The users that uid invited. */
    private List<JsonObject> invitees(int uid) {
        return new ArrayList<>(store.where("users", u -> Store.num(u, "superior_id") == uid));
    }

    private JsonObject member(int id) {
        JsonObject u = store.user(id);
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("nickname", Store.str(u, "nickname"));
        m.addProperty("avatar", Store.str(u, "avatar"));
        return m;
    }
}
