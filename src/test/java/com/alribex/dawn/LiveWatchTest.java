package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.mall.activity.ShoppingCartActivity;
import com.alribex.dawn.ui.live.LiveListActivity;
import com.alribex.dawn.ui.live.LivePlayActivity;
import com.fenretra.im_lib.ChatImService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandIn;

/** Watching a live room: the list of rooms on air opens the player, whose comments go round the room's socket. */
@RunWith(RobolectricTestRunner.class)
public class LiveWatchTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new StandIn().start();
    }

    @Before
    public void newBus() throws Exception {
        Shots.newBus();
    }

    @After
    public void settle() throws Exception {
        Shots.settle();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    /** Logs in and runs the IM service that the login starts, as the system would. */
    private static void logInWithIm(String phone) throws Exception {
        Shots.open(Shots.logIn(phone, "dawn1234"));
        Application app = RuntimeEnvironment.getApplication();
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ChatImService.class, service).create().startCommand(0, 1);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ChatImService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        while (Shots.nextStarted(300) != null) {
        }
    }

    private static boolean shows(Activity a, String text) throws InterruptedException {
        return Shots.idleUntil(() -> Shots.texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)), 5000);
    }

    /** The room on air, opened from the list as a viewer. */
    private static Activity openRoom() throws Exception {
        logInWithIm("13800000001");
        Activity list = Shots.open(new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class));
        assertTrue(shows(list, "晚间养生直播"));
        RecyclerView rooms = findList(list.getWindow().getDecorView());
        Shots.tap(rooms.getChildAt(0));
        Intent play = Shots.nextStarted(5000);
        assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
        Activity room = Shots.open(play);
        assertTrue(shows(room, "养生达人"));
        // the room takes comments once the viewer is in it: the viewer's own entry shows
        assertTrue(shows(room, "艾灸小王 进入了直播间"));
        return room;
    }

    /** Posts a JSON body to the stand-in's REST API; returns the answer's data. */
    static JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.backend.example/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
    }

    /** Another user on their own IM socket in a live room, logged in with a token from the REST login. */
    static class Member extends WebSocketClient {
        final List<JsonObject> frames = new CopyOnWriteArrayList<>();
        private final String roomNo;

        Member(String mobile, String roomNo) throws Exception {
            super(new URI("ws://api.demohub.example:9501"));
            this.roomNo = roomNo;
            String token = post("user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"dawn1234\"}").get("token").getAsString();
            connectBlocking();
            send("{\"cmd\":\"user.login\",\"data\":{\"token\":\"" + token + "\"}}");
            Shots.idleUntil(() -> received("user.login") != null, 3000);
        }

        /** Sends a live-room command with the room's number and the given fields ("key":value, ...). */
        void live(String method, String fields) {
            send("{\"controller\":\"live\",\"method\":\"" + method + "\",\"data\":{\"room_no\":" + roomNo + (fields.isEmpty() ? "" : "," + fields) + "}}");
        }

        JsonObject received(String cmd) {
            for (JsonObject f : frames) if (cmd.equals(f.get("cmd").getAsString())) return f;
            return null;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            frames.add(JsonParser.parseString(message).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    /** Comments go round the room; the anchor's pin shows the product's card; likes show the room's total. */
    @Test
    public void viewerOpensARoomAndComments() throws Exception {
        Activity room = openRoom();
        ((EditText) room.findViewById(R.id.comment_et)).setText("今晚讲什么穴位");
        Shots.tap(room.findViewById(R.id.comment_send));
        RecyclerView msgs = room.findViewById(R.id.msg_list);
        assertTrue(Shots.idleUntil(() -> Shots.texts(msgs).stream().anyMatch(t -> t.contains("今晚讲什么穴位")), 5000));

        // 举报 sends a reason and a description of the room
        Application app = RuntimeEnvironment.getApplication();
        Shots.tap(room.findViewById(R.id.img_more));
        Shots.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_more));
        android.view.View report = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView reasons = report.findViewById(R.id.rv);
        Shots.idleUntil(() -> reasons.getChildCount() > 0, 3000);
        Shots.tap(reasons.getChildAt(1));
        ((EditText) report.findViewById(R.id.edit_content)).setText("直播中推销无关商品");
        Shots.tap(report.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> "举报成功".equals(Shots.latestToast()), 5000));

        assertTrue(!room.findViewById(R.id.card_good).isShown() && !room.findViewById(R.id.cv_good).isShown());
        // user 2, whose room it is, has picked product 1 for it and pins it
        standIn.store.table("live_goods").add(JsonParser.parseString("{\"id\":9,\"user_id\":2,\"goods_id\":1,\"top\":\"0\"}").getAsJsonObject());
        Member anchor = new Member("13800000002", "100001");
        anchor.live("topLiveGoods", "\"type\":\"1\",\"goods_id\":\"1\"");
        assertTrue(Shots.idleUntil(() -> room.findViewById(R.id.card_good).isShown()
                && "智能艾灸盒".equals(((TextView) room.findViewById(R.id.tv_good_name)).getText().toString()), 5000));

        // its 加入购物车: the spec picked in the buy dialog goes to the viewer's cart with the count and the anchor, and
        // once the viewer orders the cart the anchor's sales count it
        Shots.tap(room.findViewById(R.id.iv_cart));
        Shots.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sku_view) != null, 5000);
        android.view.View buy = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.view.ViewGroup specs = (android.view.ViewGroup) ((android.view.ViewGroup) buy.findViewById(R.id.sku_view)).getChildAt(0);
        Shots.tap(((android.view.ViewGroup) specs.getChildAt(1)).getChildAt(0));
        // the dialog shows the pick's stock left (标准版: 50 made, 2 sold) and + steps the count; − steps it back to 1
        Shots.tap(buy.findViewById(R.id.tv_jia));
        assertTrue("48".equals(((TextView) buy.findViewById(R.id.tv_number)).getText().toString())
                && "2".equals(((TextView) buy.findViewById(R.id.tv_shop_number)).getText().toString()));
        Shots.tap(buy.findViewById(R.id.tv_jian));
        Shots.tap(buy.findViewById(R.id.btn_submit));
        Shots.idleUntil(() -> "加入购物车成功".equals(Shots.latestToast()), 5000);
        boolean inCart = !standIn.store.where("carts", c -> c.get("user_id").getAsInt() == 1 && c.get("goods_id").getAsInt() == 1
                && "标准版".equals(c.get("datatext").getAsString()) && c.get("num").getAsInt() == 1 && c.get("room_user_id").getAsInt() == 2).isEmpty();
        Activity cart = Shots.open(new Intent(app, ShoppingCartActivity.class));
        Shots.idleUntil(() -> Shots.texts(cart.getWindow().getDecorView()).contains("智能艾灸盒"), 5000);
        Shots.tap(cart.findViewById(R.id.tv_all));
        Shots.tap(cart.findViewById(R.id.tv_settlement_delete));
        Activity confirm = Shots.open(Shots.nextStarted(5000));
        Shots.idleUntil(() -> Shots.texts(confirm.getWindow().getDecorView()).contains("王小艾  13800000001"), 5000);
        Shots.tap(confirm.findViewById(R.id.tv_submit));
        Shots.nextStarted(5000);
        assertTrue(inCart && "1".equals(post("Live/liveEnd", "{\"room_no\":\"100001\"}").get("goods_num").getAsString()));
        // a product with one spec (艾绒艾条: 10支装, 200 made, 12 sold with the cart's 2 just ordered) comes with it picked,
        // and the dialog shows that spec's stock left
        standIn.store.table("live_goods").add(JsonParser.parseString("{\"id\":10,\"user_id\":2,\"goods_id\":2,\"top\":\"0\"}").getAsJsonObject());
        anchor.live("topLiveGoods", "\"type\":\"1\",\"goods_id\":\"2\"");
        Shots.idleUntil(() -> ((TextView) room.findViewById(R.id.tv_good_name)).getText().toString().startsWith("艾绒艾条"), 5000);
        Shots.tap(room.findViewById(R.id.iv_cart));
        Shots.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 5000);
        android.view.View lone = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("188", ((TextView) lone.findViewById(R.id.tv_number)).getText().toString());
        Shots.tap(lone.findViewById(R.id.v_top));

        for (int i = 0; i < 3; i++) Shots.tap(room.findViewById(R.id.img_love));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Member other = new Member("13800000003", "100001");
        other.live("intoLive", "");
        other.live("zan", "\"num\":2");
        TextView hearts = room.findViewById(R.id.tv_zan_num);
        assertTrue(Shots.idleUntil(() -> "5".equals(hearts.getText().toString()), 5000));

        // the anchor's push ends (one stream to the ingest, as the pusher holds it): the viewer sees the end;
        // the room goes back on air for the other tests
        try (java.net.Socket push = new java.net.Socket("push.liveapp.example", 1935)) {
            push.getOutputStream().write("live/100001\n".getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(Shots.idleUntil(() -> room.findViewById(R.id.fl_live_end).isShown(), 5000));
        standIn.store.where("rooms", x -> x.get("room_no").getAsString().equals("100001")).get(0).addProperty("status", 1);
        anchor.closeBlocking();
        other.closeBlocking();
    }

    /** A gift is paid in coins: one the balance covers shows in the room, a dearer one is refused. */
    @Test
    public void viewerSendsAGiftPaidInCoins() throws Exception {
        Activity room = openRoom();
        Shots.tap(room.findViewById(R.id.img_bt_gift));
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Shots.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null, 5000));
        android.view.View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        Shots.idleUntil(() -> false, 500);
        List<android.view.View> cells = new ArrayList<>();
        collect(popup, R.id.rl_item, cells);
        Shots.tap(cells.get(0));
        Shots.tap(popup.findViewById(R.id.coin_reward));
        android.view.View gifts = room.findViewById(R.id.gift_ll);
        assertTrue(Shots.idleUntil(() -> Shots.texts(gifts).stream().anyMatch(t -> t.contains("艾灸小王") && t.contains("玫瑰")), 5000));

        Shots.tap(cells.get(1));
        Shots.tap(popup.findViewById(R.id.coin_reward));
        assertTrue(Shots.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && Shots.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("余额不足，请先充值"), 5000));

        // the rose's 10 coins are the viewer's experience (my level, its effects) and put them first on the room's rank
        Shots.tap(popup.findViewById(R.id.tv_description));
        Intent levelIntent = Shots.nextStarted(5000);
        Activity level = Shots.open(levelIntent);
        assertTrue(shows(level, "再获得40经验升级到L2"));
        Shots.tap(level.findViewById(R.id.iv_right));
        shadowOf(room).receiveResult(levelIntent, 101, null);
        assertTrue(Shots.idleUntil(() -> Shots.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("还需经验40"), 5000));
        Shots.tap(room.findViewById(R.id.tv_go_bang));
        Activity rank = Shots.open(Shots.nextStarted(5000));
        assertTrue(shows(rank, "我的排名:1") && Shots.texts(rank.getWindow().getDecorView()).containsAll(List.of("艾灸小王", "10")));
    }

    private static void collect(android.view.View v, int id, List<android.view.View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static RecyclerView findList(android.view.View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
