package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.ui.FragmentContainerActivity;
import com.alribex.dawn.ui.mine.bracelet.physical.PhysicalDataDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/** Workouts: today's workout on the Mine tab's 运动 page, the history and the music. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    private StandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = new StandIn().start();
    }

    @After
    public void stopStandIn() throws Exception {
        Shots.settle();
        standIn.close();
    }

    /** Logs in as user 1 and opens the Mine tab. */
    private static Activity mineTab() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        return main;
    }

    /** Taps an entry and opens the screen of the given class that it starts. */
    private static Activity tapAndOpen(View v, Class<?> screen) throws Exception {
        Shots.tap(v);
        Intent next = Shots.nextStarted(2000);
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(2000);
        return Shots.open(next);
    }

    /** Uploads a finished workout as the workout screens do when it ends. */
    private static void upMotion(String type, String time, String takeTime, String distance, String calorie) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("time", time);
        map.put("type", type);
        map.put("take_time", takeTime);
        map.put("distance", distance);
        map.put("calorie", calorie);
        map.put("map", "");
        HttpFactory.getServiceClient().upMotion(map).blockingFirst();
    }

    @Test
    public void todaysLatestWorkoutShowsOnTheMovementPage() throws Exception {
        Activity main = mineTab();
        Activity empty = tapAndOpen(main.findViewById(R.id.tv_movement), FragmentContainerActivity.class);
        assertTrue(Shots.idleUntil(() -> empty.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE, 3000));
        upMotion("5", "600", "0", "", "35");
        upMotion("1", "900", "360", "2500", "120");
        Activity page = tapAndOpen(main.findViewById(R.id.tv_movement), FragmentContainerActivity.class);
        assertTrue(Shots.shows(page, "室内跑"));
        assertTrue(Shots.texts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("2.5公里", "00:15:00", "06'00''", "120")));
        assertEquals(View.GONE, page.findViewById(R.id.rl_no_data).getVisibility());
    }

    /** 运动数据 lists the indoor runs by day with the day's calories; a chosen run is deleted in the stand-in. */
    @Test
    public void historyListsRunsByDayAndDeletesTheChosenOne() throws Exception {
        Activity main = mineTab();
        upMotion("1", "900", "360", "2500", "120");
        upMotion("1", "600", "300", "2000", "80.5");
        upMotion("2", "1200", "330", "3600", "200");
        Activity history = tapAndOpen(main.findViewById(R.id.tv_movement_data), PhysicalDataDetailActivity.class);
        assertTrue(Shots.shows(history, "200.5"));
        assertTrue(Shots.texts(history.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("室内跑", "2公里", "00:10:00", "05'00''")));
        assertTrue(!Shots.texts(history.getWindow().getDecorView()).contains("3.6公里"));
        Shots.tap(history.findViewById(R.id.tv_manager));
        Shots.tap(history.findViewById(R.id.tv_delete));
        assertEquals("请选择删除的选项", Shots.latestToast());
        RecyclerView list = history.findViewById(R.id.common_rv);
        Shots.tap(list.getChildAt(1).findViewById(R.id.iv_choose_dawn));
        Shots.tap(history.findViewById(R.id.tv_delete));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        assertTrue(Shots.shows(history, "120.0"));
        assertTrue(Shots.shows(history, "2.5公里"));
        assertEquals(2, standIn.store.where("bra_motion", m -> true).size());
    }

    /** Deleting the last run empties the history. */
    @Test
    public void deletingTheLastRunEmptiesTheHistory() throws Exception {
        Activity main = mineTab();
        upMotion("1", "900", "360", "2500", "120");
        Activity history = tapAndOpen(main.findViewById(R.id.tv_movement_data), PhysicalDataDetailActivity.class);
        assertTrue(Shots.shows(history, "2.5公里"));
        Shots.tap(history.findViewById(R.id.tv_manager));
        RecyclerView list = history.findViewById(R.id.common_rv);
        Shots.tap(list.getChildAt(1).findViewById(R.id.iv_choose_dawn));
        Shots.tap(history.findViewById(R.id.tv_delete));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        assertTrue(Shots.idleUntil(() -> list.getAdapter().getItemCount() == 0, 5000));
    }
}
