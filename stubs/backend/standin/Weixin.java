package standin;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Backend stand-in for WeChat's OAuth host (https://api.weixin.qq.com/sns/). WeChat hands the app a one-time
 * code once its user agrees to sign in ({@link Store#wechatCode}); the app trades it here for an access token
 * (oauth2/access_token) and that for the WeChat user's profile (userinfo). Replies are WeChat's bare JSON;
 * a bad code or token gets its errcode reply.
 */
class Weixin {
    private final Store store;
    /** access token -> unionid */
    private final Map<String, String> tokens = new HashMap<>();

    Weixin(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.page("sns/oauth2/access_token", (path, q) -> accessToken(q));
        s.page("sns/userinfo", (path, q) -> userinfo(q));
    }

    private StandIn.Reply accessToken(Map<String, String> q) {
        JsonObject account = store.takeWechatCode(q.get("code"));
        if (account == null || !"authorization_code".equals(q.get("grant_type"))) return error(40029, "invalid code");
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (tokens) {
            tokens.put(token, Store.str(account, "unionid"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        o.addProperty("openid", Store.str(account, "openid"));
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", Store.str(account, "unionid"));
        return new StandIn.Reply(200, "application/json", o.toString());
    }

    private StandIn.Reply userinfo(Map<String, String> q) {
        String unionid;
        synchronized (tokens) {
            unionid = tokens.get(q.get("access_token"));
        }
        JsonObject account = unionid == null ? null : store.wechatAccount(unionid);
        if (account == null || !Store.str(account, "openid").equals(q.get("openid"))) return error(40001, "invalid credential");
        return new StandIn.Reply(200, "application/json", account.toString());
    }

    private static StandIn.Reply error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return new StandIn.Reply(200, "application/json", o.toString());
    }
}
