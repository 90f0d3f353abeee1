package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.ui.live.LivePushActivity;
import com.alribex.dawn.ui.live.StartLiveActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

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
        File png = new File(start.getCacheDir(), "cover.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        shadowOf(start).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void anchorSetsUpTheRoomAndGoesLive() throws Exception {
        Activity start = startScreen("13800000003");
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
}
