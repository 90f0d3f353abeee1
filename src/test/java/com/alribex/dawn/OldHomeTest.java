package com.alribex.dawn;

import static com.alribex.dawn.WalletTest.openEntry;
import static com.alribex.dawn.WalletTest.shows;
import static com.alribex.dawn.WalletTest.started;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.ui.FragmentContainerActivity;
import com.alribex.dawn.ui.live.LiveListActivity;
import com.alribex.dawn.ui.live.LivePlayActivity;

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
}
