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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.ui.index.chat.ChatActivity;
import com.alribex.dawn.ui.index.chat.SessionListActivity;
import com.alribex.dawn.ui.index.chat.view.ChatInputView;
import com.fenretra.im_lib.ChatImService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

import standin.StandIn;

/** Private chat: the session list on the Mine tab opens a chat, whose messages go both ways through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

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

    /** Logs in as user 1 and runs the IM service that the login starts, as the system would. */
    static Activity logInWithIm() throws Exception {
        Intent main = Shots.logIn("13800000001", "dawn1234");
        Application app = RuntimeEnvironment.getApplication();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ChatImService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ChatImService.class, service).create().startCommand(0, 1);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ChatImService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        return Shots.open(main);
    }

    private static Activity openStarted(Class<?> cls) throws Exception {
        Intent next = Shots.nextStarted(3000);
        while (next != null && !cls.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(3000);
        return Shots.open(next);
    }

    /** The other side of a chat: user 2 on its own IM socket (a room member's socket), in the chat. */
    private static class OtherUser extends LiveWatchTest.Member {
        OtherUser() throws Exception {
            super("13800000002", null);
        }

        void inChat(String chatNo) throws InterruptedException {
            send("{\"cmd\":\"chat.inChat\",\"data\":{\"chat_no\":\"" + chatNo + "\"}}");
            Shots.idleUntil(() -> received("intoChat") != null, 3000);
        }
    }

    @Test
    public void chatFromTheSessionListSendsAndReceives() throws Exception {
        Activity main = logInWithIm();
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_session));
        Activity sessions = openStarted(SessionListActivity.class);
        RecyclerView list = sessions.findViewById(R.id.rv);
        assertTrue(Shots.idleUntil(() -> Shots.texts(list).contains("养生达人"), 5000));

        OtherUser other = new OtherUser();
        other.inChat("1");
        Shots.tap(list.getChildAt(0));
        Activity chat = openStarted(ChatActivity.class);
        assertTrue(Shots.texts(chat.getWindow().getDecorView()).contains("养生达人"));
        Shots.idleUntil(() -> false, 1000);

        ChatInputView input = chat.findViewById(R.id.inputView);
        EditText edit = findEdit(input);
        edit.setText("明天一起艾灸吗");
        for (TextView b : buttons(input)) if (b.getText().toString().equals("发送")) Shots.tap(b);
        RecyclerView rv = chat.findViewById(R.id.rv);
        assertTrue(Shots.idleUntil(() -> Shots.texts(rv).contains("明天一起艾灸吗"), 5000));
        assertTrue(Shots.idleUntil(() -> other.received("chat.sendChat") != null, 3000));
        assertEquals("明天一起艾灸吗", other.received("chat.sendChat").getAsJsonObject("data").get("content").getAsString());
        // the socket's login frame carries the user's token, which the service's log leaves out
        String token = com.fenretra.im_lib.HheClient.getToken();
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("LogUtil").stream().noneMatch(l -> l.msg.contains(token)));

        other.send("{\"cmd\":\"chat.sendChat\",\"data\":{\"chat_no\":\"1\",\"type\":\"TEXT\",\"content\":\"好呀\",\"live_msg_tab\":\"0\"}}");
        assertTrue(Shots.idleUntil(() -> Shots.texts(rv).contains("好呀"), 5000));
        // a voice message opens in the list with its length
        other.send("{\"cmd\":\"chat.sendChat\",\"data\":{\"chat_no\":\"1\",\"type\":\"MIC\",\"content\":\"\",\"uri\":\"voice/2.amr\",\"data\":\"3\",\"live_msg_tab\":\"0\"}}");
        assertTrue(Shots.idleUntil(() -> Shots.texts(rv).contains("3\""), 5000));
        // a tap plays it (Robolectric's player is told the clip's length) and hides its unheard dot, which the
        // redrawn list keeps hidden; the playing row shows the animated icon
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("http://media.example/voice/2.amr"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        Shots.tap(rv.findViewById(R.id.bubble));
        Shots.settle();
        assertEquals(android.view.View.GONE, rv.findViewById(R.id.v_cirlce).getVisibility());
        assertTrue(((android.widget.ImageView) rv.findViewById(R.id.iv_voice)).getDrawable() instanceof android.graphics.drawable.AnimationDrawable);

        // +, 相册, 图片: PictureSelector's screen answers with a picture of this machine, which goes up to OSS and is
        // relayed; its bubble loads it back from the media host
        for (TextView b : buttons(input)) if (b.getText().toString().equals("+")) Shots.tap(b);
        android.widget.GridView menu = (android.widget.GridView) input.getChildAt(1);
        Shots.tap(menu.getChildAt(0));
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(0), 0, 0); // 图片
        ShadowActivity shadow = shadowOf(chat);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        while (picker.requestCode != 1005) picker = shadow.getNextStartedActivityForResult(); // past the permission asks
        Shots.pickPicture(chat, picker.intent, "moxa.png");
        assertTrue(Shots.idleUntil(() -> rv.findViewById(R.id.iv_pic) != null && ((android.widget.ImageView) rv.findViewById(R.id.iv_pic)).getDrawable() != null, 5000));
        other.closeBlocking();

        chat.finish();
        Shots.idleUntil(() -> false, 500);
    }

    /** A chat the user is not in: its history is refused and the screen says so. */
    @Test
    public void foreignChatHistoryIsRefused() throws Exception {
        Shots.open(Shots.logIn("13800000003", "dawn1234"));
        Shots.open(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chat_no", "1").putExtra("nickname", "养生达人"));
        assertTrue(Shots.idleUntil(() -> "会话不存在".equals(Shots.latestToast()), 5000));
    }

    /** A second start of the running service, as another login gives, closes the socket that the first one opened. */
    @Test
    public void secondStartClosesTheFirstSocket() throws Exception {
        org.robolectric.android.controller.ServiceController<ChatImService> service = Robolectric.buildService(ChatImService.class).create().startCommand(0, 1);
        java.util.function.Supplier<org.java_websocket.client.WebSocketClient> socket = () -> org.robolectric.util.ReflectionHelpers.getField(service.get(), "webSocketClient");
        assertTrue(Shots.idleUntil(() -> socket.get() != null && socket.get().isOpen(), 5000));
        org.java_websocket.client.WebSocketClient first = socket.get();
        service.startCommand(0, 2);
        assertTrue(Shots.idleUntil(() -> socket.get() != first && socket.get().isOpen(), 5000));
        assertTrue(Shots.idleUntil(first::isClosed, 3000));
        service.destroy();
    }

    /** A message sent while the socket is closed and the phone is offline is reported as failed, not dropped unseen. */
    @Test
    public void offlineSendIsReportedAsFailed() throws Exception {
        org.robolectric.android.controller.ServiceController<ChatImService> service = Robolectric.buildService(ChatImService.class).create().startCommand(0, 1);
        java.util.function.Supplier<org.java_websocket.client.WebSocketClient> socket = () -> org.robolectric.util.ReflectionHelpers.getField(service.get(), "webSocketClient");
        assertTrue(Shots.idleUntil(() -> socket.get() != null && socket.get().isOpen(), 5000));
        socket.get().closeBlocking();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<String> failed = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.fenretra.im_lib.HheClient.getInstance().setChatCacheMsgFailureListener(failed::add);
        String msg = "{\"cmd\":\"chat.sendChat\",\"data\":{\"chat_no\":\"1\",\"type\":\"TEXT\",\"content\":\"在吗\"}}";
        app.sendBroadcast(new Intent(ChatImService.ACTION_SEND_MSG).setPackage(app.getPackageName()).putExtra(ChatImService.SEND_MSG, msg));
        boolean reported = Shots.idleUntil(() -> failed.contains(msg), 3000);
        com.fenretra.im_lib.HheClient.getInstance().setChatCacheMsgFailureListener(null);
        assertTrue(reported);
        service.destroy();
    }

    /** A socket that closed opens again when the network comes back (the first report, at registering, is the state then). */
    @Test
    public void networkBackReopensTheSocket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        org.robolectric.android.controller.ServiceController<ChatImService> service = Robolectric.buildService(ChatImService.class).create().startCommand(0, 1);
        java.util.function.Supplier<org.java_websocket.client.WebSocketClient> socket = () -> org.robolectric.util.ReflectionHelpers.getField(service.get(), "webSocketClient");
        assertTrue(Shots.idleUntil(() -> socket.get() != null && socket.get().isOpen(), 5000));
        socket.get().closeBlocking();
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Shots.idleUntil(() -> socket.get().isOpen(), 5000));
        service.destroy();
    }

    static EditText findEdit(android.view.ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            android.view.View v = g.getChildAt(i);
            if (v instanceof EditText) return (EditText) v;
            if (v instanceof android.view.ViewGroup) {
                EditText e = findEdit((android.view.ViewGroup) v);
                if (e != null) return e;
            }
        }
        return null;
    }

    static List<TextView> buttons(android.view.ViewGroup g) {
        List<TextView> out = new java.util.ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            android.view.View v = g.getChildAt(i);
            if (v instanceof android.widget.Button) out.add((TextView) v);
            if (v instanceof android.view.ViewGroup) out.addAll(buttons((android.view.ViewGroup) v));
        }
        return out;
    }
}
