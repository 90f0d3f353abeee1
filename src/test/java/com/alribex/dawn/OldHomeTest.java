package com.alribex.dawn;

import static com.alribex.dawn.WalletTest.openEntry;
import static com.alribex.dawn.WalletTest.shows;
import static com.alribex.dawn.WalletTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.FragmentContainerActivity;
import com.alribex.dawn.ui.index.TrainingJoinActivity;
import com.alribex.dawn.ui.live.LiveListActivity;
import com.alribex.dawn.ui.live.LivePlayActivity;
import com.alribex.dawn.ui.mine.cache.MyCacheActivity;
import com.alribex.dawn.ui.plan.HealthDataActivity;
import com.alribex.dawn.ui.plan.PlanAddActivity;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.video_download.VideoDao;

import java.io.File;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * The old home (ui.index.fragment.IndexAllFragment, the Mine tab's "全部"), the health data form of the plans, and
 * the course video downloads that the video cache reads.
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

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

    /** The old home shows its popular room, lecture hall, courses and challenges; a room opens its live room, "look all" the live list. */
    @Test
    public void oldHomeShowsCoursesAndOpensLive() throws Exception {
        Activity home = openEntry(R.id.tv_index_all, FragmentContainerActivity.class);
        assertTrue(shows(home, "晚间养生直播"));
        assertTrue(shows(home, "艾灸入门：找准穴位"));
        assertTrue(shows(home, "助眠呼吸法"));
        assertTrue(shows(home, "四季食疗"));
        RecyclerView rooms = home.findViewById(R.id.rv_popular_live);
        Shots.tap(rooms.getChildAt(0));
        started(LivePlayActivity.class);
        Shots.tap(home.findViewById(R.id.txt_look_all));
        started(LiveListActivity.class);
    }

    /** The health data form: the heart-rate row's picker saves the chosen rate to the profile, and the row shows it. */
    @Test
    public void heartRatePickedIsSavedAndShown() throws Exception {
        Activity health = openEntry(R.id.tv_health_data, HealthDataActivity.class);
        RecyclerView rows = health.findViewById(R.id.rv);
        assertTrue(Shots.idleUntil(() -> rows.getChildCount() == 5, 5000));
        Shots.tap(rows.getChildAt(3).findViewById(R.id.img_edit));
        Shots.tap(AccountTest.withText(health.getWindow().getDecorView(), "72次/分"));
        assertTrue(Shots.idleUntil(() -> standIn.store.userByMobile("13800000001").has("heart"), 5000));
        assertEquals("72", standIn.store.userByMobile("13800000001").get("heart").getAsString());
        assertTrue(Shots.idleUntil(() -> "72".equals(((TextView) rows.getChildAt(3).findViewById(R.id.txt_value)).getText().toString()), 5000));
        assertEquals("72", UserManager.getInstance().getUser().getHeart());
    }

    /** A rate picked and, before its reply, the weight row opened: the rate is still the heart rate's, not the weight's. */
    @Test
    public void aRateSentBeforeTheWeightRowOpensStaysTheHeartRate() throws Exception {
        Activity health = openEntry("13800000002", R.id.tv_health_data, HealthDataActivity.class);
        RecyclerView rows = health.findViewById(R.id.rv);
        assertTrue(Shots.idleUntil(() -> rows.getChildCount() == 5, 5000));
        String weight = UserManager.getInstance().getUser().getWeight();
        Shots.tap(rows.getChildAt(3).findViewById(R.id.img_edit));
        AccountTest.withText(health.getWindow().getDecorView(), "80次/分").performClick();
        rows.getChildAt(4).findViewById(R.id.img_edit).performClick();
        assertTrue(Shots.idleUntil(() -> "80".equals(UserManager.getInstance().getUser().getHeart()), 5000));
        assertEquals(weight, UserManager.getInstance().getUser().getWeight());
    }

    /**
     * A training camp's chapters download (全部缓存) from the media host: its file is written, and where ObjectBox runs (x86-64)
     * the course and video rows land in the store that the video cache lists; without it the cache stays empty.
     */
    @Test
    public void aCampChapterDownloadsIntoTheVideoCache() throws Exception {
        Activity all = openEntry(R.id.tv_all_plans, PlanAddActivity.class);
        assertTrue(shows(all, "七天肩颈放松营"));
        View row = AccountTest.withText(all.getWindow().getDecorView(), "七天肩颈放松营");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Shots.tap(row);
        Activity camp = Shots.open(started(TrainingJoinActivity.class));
        assertTrue(shows(camp, "颈部热身"));
        assertTrue(shows(camp, "每组动作休息·30秒"));
        Shots.tap(camp.findViewById(R.id.txt_all_caching));
        File video = new File(camp.getFilesDir(), "download/1-1.mp4");
        assertTrue(Shots.idleUntil(video::exists, 10000));
        assertEquals(new File("stubs/seed/media/plan/1-1.mp4").length(), video.length());
        // the second chapter's video downloads too
        assertTrue(Shots.idleUntil(new File(camp.getFilesDir(), "download/1-2.mp4")::exists, 10000));

        boolean store = HheClient.getInstance().getBoxStore() != null;
        if (store) {
            assertTrue(Shots.idleUntil(() -> VideoDao.findVideo(1, "1") != null && VideoDao.findVideo(1, "1").isDownLoading(), 5000));
            assertEquals(video.getAbsolutePath(), VideoDao.findVideo(1, "1").getVideo());
        }
        Activity cache = openEntry(R.id.tv_my_cache, MyCacheActivity.class);
        assertTrue(shows(cache, store ? "七天肩颈放松营" : "暂无缓存"));
        // 全部缓存 stores both chapters under the course
        if (store) assertTrue(Shots.idleUntil(() -> VideoDao.findVideo(2, "1") != null && VideoDao.findVideo(2, "1").isDownLoading(), 5000) && shows(Shots.open(cache.getIntent()), "2个视频"));
    }
}
