package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.ui.FragmentContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    private static boolean shows(Activity a, String text) throws InterruptedException {
        return Shots.idleUntil(() -> Shots.texts(a.getWindow().getDecorView()).contains(text), 5000);
    }

    @Test
    public void todaysLatestWorkoutShowsOnTheMovementPage() throws Exception {
        Activity main = mineTab();
        Activity empty = tapAndOpen(main.findViewById(R.id.tv_movement), FragmentContainerActivity.class);
        assertTrue(Shots.idleUntil(() -> empty.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE, 3000));
        upMotion("5", "600", "0", "", "35");
        upMotion("1", "900", "360", "2500", "120");
        Activity page = tapAndOpen(main.findViewById(R.id.tv_movement), FragmentContainerActivity.class);
        assertTrue(shows(page, "室内跑"));
        assertTrue(Shots.texts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("2.5公里", "00:15:00", "06'00''", "120")));
        assertEquals(View.GONE, page.findViewById(R.id.rl_no_data).getVisibility());
    }
}
