package com.alribex.dawn;

import static com.alribex.dawn.WalletTest.openEntry;
import static com.alribex.dawn.WalletTest.shows;
import static com.alribex.dawn.WalletTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.FragmentContainerActivity;
import com.alribex.dawn.ui.live.LiveListActivity;
import com.alribex.dawn.ui.live.LivePlayActivity;
import com.alribex.dawn.ui.plan.HealthDataActivity;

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
}
