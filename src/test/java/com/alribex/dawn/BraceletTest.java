package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.device.activity.WatchPageActivity;
import com.alribex.dawn.device.manager.WatchFunctionManager;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.FragmentContainerActivity;
import com.alribex.dawn.ui.mine.bracelet.PointsChallengeActivity;
import com.alribex.dawn.wxapi.WXEntryActivity;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.music_download.MusicDao;
import com.fenretra.im_lib.box.music_download.MusicGroupEntity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.model.sport.SportData;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.List;

import standin.StandIn;

/** The watch and workouts area: the weekly step challenge, the workout music. */
@RunWith(RobolectricTestRunner.class)
public class BraceletTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new StandIn().start();
    }

    /** A new app holds no sticky event: the watch page of an earlier test posted its day's steps. */
    @Before
    public void freshBus() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void settle() throws Exception {
        Shots.settle();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    /** Logs in, opens Mine → 运动 and the first challenge of the movement page. */
    private static Activity openChallenge(String phone) throws Exception {
        return openChallenge(Shots.open(Shots.logIn(phone, "dawn1234")));
    }

    private static Activity openChallenge(Activity main) throws Exception {
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_movement));
        Activity movement = Shots.open(next(FragmentContainerActivity.class));
        RecyclerView challenges = movement.findViewById(R.id.challenge_recyclerView);
        assertTrue(Shots.idleUntil(() -> challenges.getChildCount() == 2, 3000));
        Shots.tap(challenges.getChildAt(0).findViewById(R.id.tv_challenge));
        Activity challenge = Shots.open(next(PointsChallengeActivity.class));
        // its week shows once the screen has the user's check-in record and then the week's days
        RecyclerView week = challenge.findViewById(R.id.rv_sign_in);
        assertTrue(Shots.idleUntil(() -> week.getChildCount() == 8, 5000));
        return challenge;
    }

    /** The watch syncs steps walked today, and its page, opened once, sums them for the day. */
    private static void walkToday(int steps) throws Exception {
        // A test has its own application; the app's watch manager keeps the first one it is given.
        Field instance = WatchFunctionManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        Calendar today = Calendar.getInstance();
        WristbandManager.SPORT.add(new SportData(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH), 30, steps, 0, 0));
        WristbandManager.IN_RANGE.put(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:21:00:00:00:01"), -50);
        WristbandManager.getInstance(RuntimeEnvironment.getApplication()).connect("C0:21:00:00:00:01");
        WatchFunctionManager.getInstance(RuntimeEnvironment.getApplication()).sendDataRequest();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<WatchPageActivity> page = Robolectric.buildActivity(WatchPageActivity.class).setup();
        TextView day = page.get().findViewById(R.id.tv_day_step);
        assertTrue(Shots.idleUntil(() -> day.getText().toString().startsWith(steps + "\n"), 5000));
        page.pause().stop().destroy();
    }

    private static Intent next(Class<?> screen) throws InterruptedException {
        Intent next = Shots.nextStarted(3000);
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(3000);
        return next;
    }

    /** The week's cell of day type (1 to 7; 8 is the week's reward), once the list is bound. */
    private static View day(Activity a, int type) throws InterruptedException {
        RecyclerView week = a.findViewById(R.id.rv_sign_in);
        assertTrue(Shots.idleUntil(() -> week.getChildCount() == 8, 5000));
        return week.getChildAt(type - 1);
    }

    /** Whether the week is bound to the user's record, which the sign-up's answer fetches: each day shows its run icon. */
    private static boolean boundToTheRecord(Activity a) {
        RecyclerView week = a.findViewById(R.id.rv_sign_in);
        return week.getChildCount() == 8 && ((ImageView) week.getChildAt(0).findViewById(R.id.img_run_status)).getDrawable() != null;
    }

    private static boolean dialogShows(String text) throws InterruptedException {
        return Shots.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && Shots.texts(d.getWindow().getDecorView()).contains(text);
        }, 5000);
    }

    private static List<JsonObject> weeks(int user) {
        return standIn.store.where("daka", w -> w.get("user_id").getAsInt() == user);
    }

    @Test
    public void signsUpForTheWeekAndTodayFallsShortOfItsSteps() throws Exception {
        Activity challenge = openChallenge("13800000002");
        assertTrue(Shots.texts(day(challenge, 1)).contains("今天"));
        assertEquals(View.VISIBLE, challenge.findViewById(R.id.img_sign_in).getVisibility());
        Shots.tap(challenge.findViewById(R.id.img_sign_in));
        assertTrue(Shots.idleUntil(() -> "报名成功".equals(Shots.latestToast()), 5000));
        assertEquals(1, weeks(2).size());
        assertTrue(Shots.idleUntil(() -> challenge.findViewById(R.id.img_sign_in).getVisibility() == View.GONE, 5000));
        assertTrue(Shots.idleUntil(() -> Shots.texts(challenge.findViewById(R.id.rv_sign_in)).contains("____"), 5000));

        // No steps reached the store this week: today's check-in falls short of the 2000-step target
        Shots.tap(day(challenge, 1));
        assertTrue(dialogShows("哎呀，挑战失败了"));
        assertTrue(dialogShows("未满2000步"));
        assertEquals(0, weeks(2).get(0).get("one").getAsInt());
    }

    @Test
    public void aMissedDayIsRepairedWithTheChanceAShareEarns() throws Exception {
        Activity first = openChallenge("13800000003");
        Shots.tap(first.findViewById(R.id.img_sign_in));
        assertTrue(Shots.idleUntil(() -> boundToTheRecord(first), 5000));
        assertEquals(1, weeks(3).size());
        // The week began the day before yesterday: its first day was missed
        JsonObject week = weeks(3).get(0);
        week.addProperty("start_date", LocalDate.now(ZoneOffset.ofHours(8)).minusDays(2).toString());
        Activity challenge = Shots.open(new Intent(first, PointsChallengeActivity.class).putExtra("position", 0));
        assertTrue(Shots.idleUntil(() -> Shots.texts(challenge.findViewById(R.id.rv_sign_in)).contains("未打卡"), 5000));
        assertTrue(Shots.texts(day(challenge, 3)).contains("今天"));

        // No repair chance yet: the app offers a share for one
        Shots.tap(day(challenge, 1));
        assertTrue(dialogShows("去分享"));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_customer_service));
        // The poster is made from the invitation QR code and handed to WeChat; WeChat replies that it is shared
        assertTrue(Shots.idleUntil(() -> standIn.store.object("de-health/qrcode/DW00003.png") != null, 5000));
        // the poster is drawn 8 s after the code comes back; then the progress goes
        assertTrue(Shots.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 12000));
        Shots.open(shareReply());
        assertTrue(dialogShows("收下5积分"));
        assertEquals(2, week.get("one").getAsInt());
        assertEquals(1, standIn.store.where("points", p -> p.get("user_id").getAsInt() == 3
                && "5".equals(p.get("money").getAsString())).size());
    }

    @Test
    public void theWeeksRewardWaitsForSevenDaysAndTodayIsTriedOnce() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        walkToday(12345);
        Activity challenge = openChallenge(main);
        Shots.tap(challenge.findViewById(R.id.img_sign_in));
        assertTrue(Shots.idleUntil(() -> challenge.findViewById(R.id.img_sign_in).getVisibility() == View.GONE, 5000));
        RecyclerView week = challenge.findViewById(R.id.rv_sign_in);
        assertTrue(Shots.idleUntil(() -> boundToTheRecord(challenge), 5000));
        Shots.tap(day(challenge, 8));
        assertTrue(Shots.idleUntil(() -> "完成7天挑战才能领取奖励".equals(Shots.latestToast()), 5000));
        assertEquals(0, weeks(1).get(0).get("reward").getAsInt());

        // The watch's steps for today reach the check-in: 收下 records them
        Shots.tap(day(challenge, 1));
        assertTrue(dialogShows("恭喜，挑战成功了"));
        Dialog checkIn = ShadowDialog.getLatestDialog();
        Shots.tap(checkIn.findViewById(R.id.btn_confirm));
        assertTrue(Shots.idleUntil(() -> "打卡成功".equals(Shots.latestToast()) && !checkIn.isShowing(), 5000));
        assertEquals("12345", weeks(1).get(0).get("one_step").getAsString());
        Shots.tap(week.getChildAt(0));
        assertEquals("请误重复打卡", Shots.latestToast());
    }

    @Test
    public void aMusicGroupIsDownloadedAndPutToUse() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_music_group));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView groups = sheet.findViewById(R.id.recyclerView);
        assertTrue(Shots.idleUntil(() -> groups.getChildCount() == 2, 5000));
        assertTrue(Shots.texts(groups.getChildAt(0)).contains("0/2首曲目"));
        Shots.tap(groups.getChildAt(0).findViewById(R.id.tv_use));
        assertTrue(dialogShows("歌单未下载"));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        // Both songs come from the music host and the group is put to use
        assertTrue(Shots.idleUntil(() -> Shots.texts(groups.getChildAt(0)).contains("取消使用"), 8000));
        assertTrue(Shots.texts(groups.getChildAt(0)).contains("2/2首曲目"));
        File songs = new File(main.getFilesDir(), "download");
        assertEquals(2, songs.list().length);

        Shots.tap(groups.getChildAt(0));
        assertTrue(Shots.idleUntil(() -> Shots.texts(sheet).contains("清晨") && Shots.texts(sheet).contains("奔跑"), 5000));
    }

    /**
     * A group downloaded from its song list is stored off: with no group in use the groups show
     * again, and a second group's download leaves the first group in use (where the store loads).
     */
    @Test
    public void anotherGroupsDownloadKeepsTheGroupInUse() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_music_group));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView first = sheet.findViewById(R.id.recyclerView);
        assertTrue(Shots.idleUntil(() -> first.getChildCount() == 2, 5000));
        Shots.tap(first.getChildAt(0));
        assertTrue(Shots.idleUntil(() -> Shots.texts(sheet).contains("清晨") && Shots.texts(sheet).contains("奔跑"), 5000));
        Shots.tap(sheet.findViewById(R.id.btn_commit));
        assertTrue(dialogShows("歌单未下载"));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        assertTrue(Shots.idleUntil(() -> "下载完成".equals(Shots.latestToast()), 8000));
        Shots.tap(sheet.findViewById(R.id.img_back));
        assertTrue(Shots.idleUntil(() -> sheet.findViewById(R.id.recyclerView) != first, 5000));
        RecyclerView groups = sheet.findViewById(R.id.recyclerView);
        assertTrue(Shots.idleUntil(() -> groups.getChildCount() == 2 && Shots.texts(groups.getChildAt(0)).contains("使用"), 5000));
        boolean store = HheClient.getInstance().getBoxStore() != null;
        Shots.tap(groups.getChildAt(0).findViewById(R.id.tv_use));
        // without the store no song shows as downloaded, so using the group downloads them
        if (!store) Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        assertTrue(Shots.idleUntil(() -> Shots.texts(groups.getChildAt(0)).contains("取消使用"), 8000));

        Shots.tap(groups.getChildAt(1));
        assertTrue(Shots.idleUntil(() -> sheet.findViewById(R.id.btn_commit) != null, 5000));
        Shots.tap(sheet.findViewById(R.id.btn_commit));
        assertTrue(dialogShows("歌单未下载"));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        // the cover task stores the group, then stores it again with its create time
        assertTrue(!store || Shots.idleUntil(() -> {
            MusicGroupEntity second = MusicDao.findMusicGroup(2, UserManager.getInstance().getUserId());
            return second != null && second.getCreateTime() != null;
        }, 5000));
        Shots.tap(sheet.findViewById(R.id.img_back));
        assertTrue(Shots.idleUntil(() -> {
            RecyclerView list = sheet.findViewById(R.id.recyclerView);
            return list != null && list.getChildCount() == 2 && Shots.texts(list.getChildAt(0)).contains(store ? "取消使用" : "使用");
        }, 5000));
    }

    /** The reply WeChat sends the app's callback when a share is done. */
    private static Intent shareReply() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        return Shots.wechatReply(resp, WXEntryActivity.class);
    }
}
