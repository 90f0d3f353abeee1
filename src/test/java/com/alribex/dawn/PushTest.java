package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alribex.dawn.ui.index.chat.ChatActivity;
import com.alribex.dawn.ui.live.AnchorApplicationActivity;
import com.alribex.dawn.ui.live.ApplyForUnsealingActivity;
import com.alribex.dawn.ui.live.StartLiveActivity;
import com.alribex.dawn.ui.live.dialog.RemindDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import standin.StandIn;

/** JPush: the intents the push service broadcasts reach the app's receiver, which opens the screen each type names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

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

    /** Delivers what JPush broadcasts for an action, with the push's extras JSON. */
    private static void push(String action, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    private static String opened(String extras) throws InterruptedException {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, extras);
        Intent next = Shots.nextStarted(2000);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void liveStatusNotificationOpensTheScreenForTheStatus() throws Exception {
        Shots.open(Shots.logIn("13800000001", "dawn1234"));
        while (Shots.nextStarted(500) != null) {
        }
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":5,\"status\":\"2\"}");
        Intent next = Shots.nextStarted(2000);
        assertEquals(StartLiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("status"));
        Activity start = Shots.open(next);
        assertTrue(Shots.idleUntil(() -> start.findViewById(R.id.txt_start).isShown(), 3000));

        assertEquals(AnchorApplicationActivity.class.getName(), opened("{\"type\":5,\"status\":\"3\"}"));
        assertNull(opened("{\"type\":5,\"status\":\"9\"}"));

        // a notice push (type 8) opens the notice's page
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":8,\"id\":2}");
        try (java.io.InputStream in = new java.net.URL(Shots.nextStarted(2000).getStringExtra("url")).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("您的订单已发货"));
        }

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":5,\"status\":\"4\"}");
        Intent unseal = Shots.nextStarted(2000);
        assertEquals(ApplyForUnsealingActivity.class.getName(), unseal.getComponent().getClassName());
        // the appeal is sent once its photo is uploaded; a second one is refused, which the screen shows as its reminder
        for (String shown : new String[] {"申诉成功", "申诉已提交，请等待审核结果"}) {
            Activity appeal = Shots.open(unseal);
            ((EditText) appeal.findViewById(R.id.et_content)).setText("已整改，申请解封");
            Shots.tap(appeal.findViewById(R.id.card_pic));
            Shots.pickPicture(appeal, shadowOf(appeal).getNextStartedActivityForResult().intent, "appeal.png");
            Shots.idleUntil(() -> false, 1200);
            Shots.tap(appeal.findViewById(R.id.btn_confirm));
            assertTrue(Shots.idleUntil(() -> shown.equals(Shots.latestToast()) || ShadowDialog.getLatestDialog() instanceof RemindDialog
                    && Shots.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(shown), 8000));
        }
    }

    @Test
    public void privateMessageShowsANotificationThatOpensTheChat() throws Exception {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED,
                "{\"cmd\":\"from9r\",\"title\":\"养生达人\",\"content\":\"在吗\",\"user_id\":\"2\",\"chat_no\":\"1\",\"avatar\":\"\"}");
        Shots.idleUntil(() -> false, 300);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("养生达人", shadowOf(n).getContentTitle().toString());
        assertEquals("在吗", shadowOf(n).getContentText().toString());
        Intent chat = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("chat_no"));

        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"cmd\":\"from9r\",\"title\":\"养生达人\",\"content\":\"\",\"user_id\":\"2\"}");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"title\":\"x\",\"content\":\"y\"}");
        Shots.idleUntil(() -> false, 300);
        assertEquals(1, shadowOf(nm).size());
    }
}
