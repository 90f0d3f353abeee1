package com.alribex.dawn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.ui.index.LiveInfoListActivity;
import com.alribex.dawn.ui.index.LiveIntroductionActivity;
import com.alribex.dawn.ui.mine.MyLiveActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/** Live courses: the list of talks, a talk's introduction, and a speaker's own talks from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseTest {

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

    private static Activity openStarted(Class<?> cls) throws Exception {
        Intent next = Shots.nextStarted(3000);
        while (next != null && !cls.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(3000);
        return Shots.open(next);
    }

    @Test
    public void liveCourseListOpensTheIntroduction() throws Exception {
        Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Activity list = Shots.open(new Intent(RuntimeEnvironment.getApplication(), LiveInfoListActivity.class));
        assertTrue(Shots.shows(list, "艾灸入门：找准穴位"));
        assertTrue(Shots.shows(list, "睡前推拿助眠"));
        RecyclerView rv = list.findViewById(R.id.common_rv);
        Shots.tap(rv.getChildAt(1));
        Activity intro = openStarted(LiveIntroductionActivity.class);
        assertTrue(Shots.shows(intro, "艾灸入门：找准穴位"));
        assertTrue(Shots.shows(intro, "未开播·13人次"));
    }

    @Test
    public void speakerSeesOwnLivesOnTheMineTab() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000003", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_my_live));
        Activity mine = openStarted(MyLiveActivity.class);
        assertTrue(Shots.shows(mine, "我的直播"));
        assertTrue(Shots.shows(mine, "睡前推拿助眠"));

        while (Shots.nextStarted(300) != null) {
        }
        Activity other = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(other.findViewById(R.id.rb_mine));
        Shots.tap(other.findViewById(R.id.tv_my_live));
        Activity none = openStarted(MyLiveActivity.class);
        Shots.idleUntil(() -> false, 1500);
        assertFalse(Shots.texts(none.getWindow().getDecorView()).contains("睡前推拿助眠"));
    }
}
