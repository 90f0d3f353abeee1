package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.ui.live.LiveGoodActivity;
import com.alribex.dawn.ui.live.LivePushActivity;
import com.alribex.dawn.ui.live.StartLiveActivity;
import com.fenretra.im_lib.ChatImService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;


import cn.jpush.android.api.JPushInterface;
import standin.StandIn;

/** Going live: an approved anchor opens the start screen from the push, sets up the room and reaches the push screen. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new StandIn().start();
    }

    @After
    public void settle() throws Exception {
        Shots.settle();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    /** The start screen as the push for an approved anchor (type 5, status 2) opens it. */
    private static Activity startScreen(String phone) throws Exception {
        Shots.open(Shots.logIn(phone, "dawn1234"));
        while (Shots.nextStarted(300) != null) {
        }
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":5,\"status\":\"2\"}"));
        return Shots.open(Shots.nextStarted(2000));
    }

    /** Picks a cover as the gallery would return it. */
    private static void pickCover(Activity start) throws Exception {
        Shots.tap(start.findViewById(R.id.img_cover));
        Intent gallery = shadowOf(start).getNextStartedActivityForResult().intent;
        Shots.pickPicture(start, gallery, "cover.png");
    }

    @Test
    public void anchorSetsUpTheRoomAndGoesLive() throws Exception {
        Activity start = startScreen("13800000003");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(ChatImService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertEquals(StartLiveActivity.class, start.getClass());
        RecyclerView labels = start.findViewById(R.id.rv_label);
        assertTrue(Shots.idleUntil(() -> labels.getChildCount() > 0, 5000));
        Shots.tap(labels.getChildAt(0));
        ((EditText) start.findViewById(R.id.et_title)).setText("今晚聊艾灸");
        pickCover(start);
        Shots.tap(start.findViewById(R.id.txt_start));

        Intent push = Shots.nextStarted(8000);
        while (push != null && !LivePushActivity.class.getName().equals(push.getComponent().getClassName())) push = Shots.nextStarted(8000);
        assertEquals(LivePushActivity.class.getName(), push.getComponent().getClassName());
        assertTrue(standIn.store.objectKeys().stream().anyMatch(k -> k.startsWith("de-health/user/live_cover/")));
        Activity live = Shots.open(push);
        assertTrue(Shots.shows(live, "房间号: 100002"));
        assertTrue(Shots.shows(live, "中医李老师"));
        // the room's notice comes first in the comments, so the viewer's comment is the last one
        assertTrue(Shots.shows(live, "欢迎进入直播间: 欢迎来到直播间，请文明发言，理性消费。"));

        // the preview's surface comes up as the window shows, then a viewer's gift and comment reach the anchor, whose
        // card of that viewer mutes and then sends them out
        android.view.SurfaceView preview = live.findViewById(R.id.preview_view);
        for (android.view.SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(preview.getHolder());
        LiveWatchTest.Member viewer = new LiveWatchTest.Member("13800000001", "100002");
        viewer.live("intoLive", "");
        viewer.live("sendGiftToLive", "\"gift_id\":1");
        viewer.live("sendMsgToLive", "\"content\":\"老师好\"");
        RecyclerView msgs = live.findViewById(R.id.msg_list);
        assertTrue(Shots.idleUntil(() -> Shots.texts(msgs).contains("艾灸小王: 老师好"), 5000));
        manage(live, msgs, R.id.tv_ban);
        Shots.idleUntil(() -> viewer.received("live.shutUp") != null, 5000);
        viewer.live("sendMsgToLive", "\"content\":\"还在吗\"");
        manage(live, msgs, R.id.tv_kick);
        Shots.idleUntil(() -> viewer.received("live.kickOut") != null, 5000);
        viewer.live("sendMsgToLive", "\"content\":\"再说一句\"");
        assertTrue(Shots.idleUntil(() -> viewer.frames.stream().anyMatch(f -> f.get("code").getAsString().equals("5") && f.get("data").getAsInt() > 0)
                && viewer.frames.stream().anyMatch(f -> f.get("code").getAsString().equals("404")), 5000));

        // the anchor's 更多 opens the lists of the room, whose ban tab shows the muted viewer with their level's icon
        Shots.tap(live.findViewById(R.id.img_more));
        Shots.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_more));
        assertTrue(Shots.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tab_two) != null, 5000));
        android.view.View lists = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Shots.tap(lists.findViewById(R.id.tv_tab_two));
        assertTrue(Shots.idleUntil(() -> lists.findViewById(R.id.common_rv) != null
                && Shots.texts(lists.findViewById(R.id.common_rv)).containsAll(java.util.List.of("艾灸小王", "取消禁言")), 5000));
        assertTrue(Shots.idleUntil(() -> ((android.widget.ImageView) lists.findViewById(R.id.iv_level)).getDrawable() != null, 5000));
        viewer.closeBlocking();

        // on air, the anchor pins one of the room's goods from its goods popup; a look at the sales counts the
        // room's goods ordered since it opened and leaves it on air; ending the live stops the push, which ends the
        // room and tells its viewers, and the end screen shows the same count
        standIn.store.table("live_goods").add(JsonParser.parseString("{\"id\":9,\"user_id\":3,\"goods_id\":1,\"top\":\"0\"}").getAsJsonObject());
        LiveWatchTest.Member watcher = new LiveWatchTest.Member("13800000002", "100002");
        watcher.live("intoLive", "");
        Shots.tap(live.findViewById(R.id.image_good));
        RecyclerView goods = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
        assertTrue(Shots.idleUntil(() -> Shots.texts(goods).contains("单件收益：10%"), 5000));
        Shots.tap(goods.getChildAt(0).findViewById(R.id.tv_explain));
        assertTrue(Shots.idleUntil(() -> watcher.received("live.topLiveGoods") != null && goods.getChildAt(0).findViewById(R.id.tv_explaining).isShown(), 5000));
        standIn.store.table("orders").add(JsonParser.parseString("{\"id\":99,\"user_id\":2,\"create_time\":" + System.currentTimeMillis() / 1000
                + ",\"list\":[{\"goods_id\":1,\"goods_num\":2},{\"goods_id\":2,\"goods_num\":1}]}").getAsJsonObject());
        Shots.tap(live.findViewById(R.id.iv_good_sell));
        assertTrue(Shots.idleUntil(() -> shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sell_num) != null
                && "2".equals(((TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sell_num)).getText().toString()), 5000));
        // the anchor's 排行榜 lists the room's givers, with no rank of the anchor's own
        Shots.tap(live.findViewById(R.id.tv_go_bang));
        Activity rank = Shots.open(Shots.nextStarted(5000));
        assertTrue(Shots.idleUntil(() -> Shots.texts(rank.getWindow().getDecorView()).contains("艾灸小王"), 5000)
                && !Shots.texts(rank.getWindow().getDecorView()).contains("我的排名:暂无排名"));
        assertEquals(1, standIn.store.where("rooms", x -> x.get("room_no").getAsString().equals("100002")).get(0).get("status").getAsInt());
        Shots.tap(live.findViewById(R.id.iv_close));
        Shots.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Shots.idleUntil(() -> watcher.received("live.pushRtmpEnd") != null && ((TextView) live.findViewById(R.id.tv_sale)).isShown()
                && "2".equals(((TextView) live.findViewById(R.id.tv_sale)).getText().toString()), 8000));
        watcher.closeBlocking();
    }

    /** Taps the viewer's comment, then an action on the viewer's card, and its first time (5 minutes). */
    private static void manage(Activity live, RecyclerView msgs, int action) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shots.settle();
        Shots.tap(msgs.getChildAt(msgs.getChildCount() - 1).findViewById(R.id.msg_tv));
        assertTrue(Shots.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing(), 5000));
        Shots.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(action));
        Shots.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl1));
    }

    @Test
    public void startNeedsTitleAndCover() throws Exception {
        Activity start = startScreen("13800000003");
        RecyclerView labels = start.findViewById(R.id.rv_label);
        Shots.idleUntil(() -> labels.getChildCount() > 0, 5000);
        Shots.tap(labels.getChildAt(0));
        Shots.tap(start.findViewById(R.id.txt_start));
        Shots.idleUntil(() -> "请输入标题".equals(Shots.latestToast()), 5000);
        assertEquals("请输入标题", Shots.latestToast());
        ((EditText) start.findViewById(R.id.et_title)).setText("今晚聊艾灸");
        Shots.idleUntil(() -> false, 1200);
        Shots.tap(start.findViewById(R.id.txt_start));
        assertTrue(Shots.idleUntil(() -> "请上传封面".equals(Shots.latestToast()), 5000));
    }

    /** The goods picker lists the room's goods first; dragging up for a further page repeats none of them. */
    @Test
    public void goodsPickerPagesWithoutRepeatingTheRoomsGoods() throws Exception {
        Shots.open(Shots.logIn("13800000003", "dawn1234"));
        while (Shots.nextStarted(300) != null) {
        }
        JsonObject picked = JsonParser.parseString("{\"id\":19,\"user_id\":3,\"goods_id\":2,\"top\":\"0\"}").getAsJsonObject();
        standIn.store.table("live_goods").add(picked);
        try {
            Activity picker = Shots.open(new Intent(RuntimeEnvironment.getApplication(), LiveGoodActivity.class));
            RecyclerView goods = picker.findViewById(R.id.common_rv);
            // the seed's six products, and the room's one on top
            assertTrue(Shots.idleUntil(() -> goods.getAdapter().getItemCount() == 7, 5000));
            SmartRefreshLayout more = picker.findViewById(R.id.common_srl);
            goods.scrollToPosition(6);
            Shots.idleUntil(() -> false, 200);
            long t = SystemClock.uptimeMillis();
            float x = goods.getWidth() / 2f, y = goods.getHeight() - 10f;
            more.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            more.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 150, 0));
            more.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - 150, 0));
            assertEquals(RefreshState.Loading, more.getState());
            assertTrue(Shots.idleUntil(() -> more.getState() == RefreshState.None, 5000));
            assertEquals(7, goods.getAdapter().getItemCount());
        } finally {
            standIn.store.table("live_goods").remove(picked);
        }
    }
}
