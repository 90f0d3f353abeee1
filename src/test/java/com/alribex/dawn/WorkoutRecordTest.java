package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.ui.FragmentContainerActivity;
import com.alribex.dawn.utils.DateUtils;
import com.google.gson.JsonObject;
import com.alribex.dawn.ui.mine.bracelet.BraceletDataDetailActivity;
import com.alribex.dawn.ui.mine.bracelet.physical.PhysicalActivity;
import com.alribex.dawn.ui.mine.bracelet.physical.PhysicalShareRunMapActivity;
import com.alribex.dawn.ui.mine.bracelet.physical.step_count.service.BindService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.StandIn;

/**
 * Recording workouts from the Mine tab: the indoor run on the phone's step detector, the outdoor run and the run map
 * on the location fixes the run sets (AMap's location client reads them from the LocationManager), the strength
 * dial, the detail, and the week's statistics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkoutRecordTest.GpsStatusAllowed.class)
public class WorkoutRecordTest {

    /** The app targets SDK 29, for which the platform still takes GpsStatus listeners (Robolectric refuses them). */
    @Implements(LocationManager.class)
    public static class GpsStatusAllowed extends ShadowLocationManager {
        @Implementation
        protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
            return true;
        }
    }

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

    /** Logs in as user 1 (172 cm, 65 kg) and opens the Mine tab. */
    private static Activity mineTab() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        return main;
    }

    /** Taps a Mine entry and opens the screen it starts. */
    private static Activity fromMine(Activity main, int entry) throws Exception {
        Shots.tap(main.findViewById(entry));
        return Shots.open(Shots.nextStarted(2000));
    }

    /** Opens the next screen of the class that the app starts, passing over the others. */
    private static Activity started(Class<?> screen) throws Exception {
        Intent next = Shots.nextStarted(3000);
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(3000);
        return Shots.open(next);
    }

    private static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    private static void back(Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The phone has a step detector, and binding the step service reaches it as the system would. */
    private static SensorEvent stepDetector() {
        Context app = RuntimeEnvironment.getApplication();
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(detector);
        Intent bind = new Intent(app, BindService.class);
        BindService service = Robolectric.buildService(BindService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, BindService.class), service.onBind(bind));
        return SensorEventBuilder.newBuilder(detector, new float[]{1}).build();
    }

    /** Runs for the seconds given, the step detector counting perSecond steps each second. */
    private static void runIndoors(SensorEvent step, int perSecond, int secondsRun) {
        Context app = RuntimeEnvironment.getApplication();
        for (int s = 0; s < secondsRun; s++) {
            for (int i = 0; i < perSecond; i++) shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(step);
            seconds(1);
        }
    }

    /** GPS may be used, and the run goes north from 23.125, 113.27 by 0.0001° every two seconds, fixed that closely. */
    private static LocationManager gps() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return lm;
    }

    private static void runOutdoors(LocationManager lm, int fixes, float accuracy) throws InterruptedException {
        for (int s = 0; s < fixes; s++) {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(23.125 + s * 0.0001);
            l.setLongitude(113.27);
            l.setAccuracy(accuracy);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
            seconds(2);
            Thread.sleep(100); // the location client takes each fix on its own thread
        }
    }

    private static void upMotion(String type, String time, String distance, String calorie) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("time", time);
        map.put("type", type);
        map.put("take_time", "300");
        map.put("distance", distance);
        map.put("calorie", calorie);
        map.put("map", "");
        HttpFactory.getServiceClient().upMotion(map).blockingFirst();
    }

    @Test
    public void anIndoorRunCountsStepsIsUploadedAndShownInTheWeek() throws Exception {
        SensorEvent step = stepDetector();
        Activity main = mineTab();
        Activity run = fromMine(main, R.id.tv_indoor_run);
        seconds(4);
        runIndoors(step, 3, 130);
        assertEquals("0.28", text(run, R.id.tv_distance));
        back(run);
        Activity detail = started(BraceletDataDetailActivity.class);
        JsonObject saved = standIn.store.where("bra_motion", m -> true).get(0);
        assertEquals("280", saved.get("distance").getAsString());
        assertEquals("0.28", text(detail, R.id.tv_indoor_distance));
        assertEquals(DateUtils.secondToTimes(saved.get("time").getAsLong()), text(detail, R.id.tv_indoor_run_time));
        // 71.38 cm a step (0.415 of 172 cm), 65 kg × 0.28 km × 1.036 kcal, three steps a second up to the second minute
        assertEquals("71.38", text(detail, R.id.tv_indoor_stride));
        assertEquals("18.86", text(detail, R.id.tv_indoor_consume));
        assertEquals(360, Integer.parseInt(text(detail, R.id.tv_indoor_step)), 9);
        Shots.tap(detail.findViewById(R.id.tv_share));
        // the share picture is drawn and handed to WeChat's SDK, which ends the share at once without WeChat here
        assertTrue(Shots.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 12000));
        Activity week = fromMine(main, R.id.tv_movement_statistics);
        assertTrue(Shots.shows(week, "0.28公里"));
        assertTrue(Shots.shows(week, "18.86"));
    }

    @Test
    public void anOutdoorRunFollowsItsLocationFixesAndOpensItsRoute() throws Exception {
        LocationManager lm = gps();
        Activity main = mineTab();
        Activity run = fromMine(main, R.id.tv_outdoor_run);
        seconds(4);
        runOutdoors(lm, 30, 5);
        String km = text(run, R.id.tv_distance);
        assertTrue(Float.parseFloat(km) > 0.25f);
        back(run);
        Activity route = started(PhysicalShareRunMapActivity.class);
        assertTrue(Shots.texts(route.getWindow().getDecorView()).containsAll(Arrays.asList(km, "艾灸小王")));
        JsonObject saved = standIn.store.where("bra_motion", m -> true).get(0);
        assertEquals("2", saved.get("type").getAsString());
        assertEquals(Math.round(Float.parseFloat(km) * 1000), saved.get("distance").getAsInt());
    }

    @Test
    public void theStrengthDialTimesTheWorkoutAndShowsItsDetail() throws Exception {
        Activity main = mineTab();
        upMotion("5", "90", "", "5");
        Activity dial = fromMine(main, R.id.tv_strength);
        assertTrue(Shots.shows(dial, "00'01''30"));
        seconds(4 + 130);
        // 3.5 kcal a minute
        assertEquals("7", text(dial, R.id.tv_kaluli));
        Shots.tap(dial.findViewById(R.id.iv_over));
        Activity detail = started(BraceletDataDetailActivity.class);
        List<JsonObject> saved = standIn.store.where("bra_motion", m -> "5".equals(m.get("type").getAsString()));
        assertEquals(2, saved.size());
        assertEquals("7", saved.get(1).get("calorie").getAsString());
        assertEquals(DateUtils.secondToTimes2(saved.get(1).get("time").getAsLong()), text(detail, R.id.tv_time));
    }

    /** A run under 120 s or 0.2 km, or a strength workout before its first calorie, asks before ending unsaved. */
    @Test
    public void aWorkoutTooShortToSaveAsksBeforeEnding() throws Exception {
        SensorEvent step = stepDetector();
        Activity main = mineTab();
        Activity run = fromMine(main, R.id.tv_indoor_run);
        seconds(4);
        runIndoors(step, 3, 100);
        back(run);
        assertEquals("本次运动的时间或距离过短，无法保\n存记录，确定结束吗?", text(ShadowDialog.getLatestDialog(), R.id.txt_title));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel));
        assertTrue(run.isFinishing());
        Activity dial = fromMine(main, R.id.tv_strength);
        seconds(10);
        Shots.tap(dial.findViewById(R.id.iv_over));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, standIn.store.where("bra_motion", m -> true).size());
    }

    /** A run whose steps all come after its last full minute has no per-minute entries, and its detail still opens. */
    @Test
    public void anIndoorRunWithoutPerMinuteEntriesShowsItsDetail() throws Exception {
        SensorEvent step = stepDetector();
        Activity run = fromMine(mineTab(), R.id.tv_indoor_run);
        seconds(4);
        runIndoors(step, 0, 125);
        runIndoors(step, 6, 50);
        back(run);
        Activity detail = started(BraceletDataDetailActivity.class);
        assertEquals("0", text(detail, R.id.tv_indoor_step));
        assertEquals("0.21", text(detail, R.id.tv_indoor_distance));
        Shots.tap(detail.findViewById(R.id.tv_share));
        assertTrue(Shots.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 12000));
    }

    /** Steps taken while the run is paused add no distance. */
    @Test
    public void aPausedIndoorRunCountsNoDistance() throws Exception {
        SensorEvent step = stepDetector();
        Activity run = fromMine(mineTab(), R.id.tv_indoor_run);
        seconds(4);
        runIndoors(step, 3, 10);
        Shots.tap(run.findViewById(R.id.iv_start));
        String paused = text(run, R.id.tv_distance);
        runIndoors(step, 3, 10);
        assertEquals(paused, text(run, R.id.tv_distance));
        assertEquals("已暂停", text(run, R.id.titlebar_title));
    }

    /** Leaving the indoor run during its count-in and coming back goes on with the count-in, and the run starts. */
    @Test
    public void anIndoorRunLeftDuringItsCountInStartsOnReturn() throws Exception {
        stepDetector();
        Shots.tap(mineTab().findViewById(R.id.tv_indoor_run));
        ActivityController<PhysicalActivity> run = Robolectric.buildActivity(PhysicalActivity.class, Shots.nextStarted(2000)).setup();
        seconds(1);
        run.pause();
        seconds(2);
        run.resume();
        seconds(6);
        assertTrue(run.get().findViewById(R.id.ll_content).isShown());
        assertFalse("00:00:00".equals(text(run.get(), R.id.tv_time)));
    }

    /** Fixes worse than 100 m are left out of the outdoor distance. */
    @Test
    public void roughFixesAddNoOutdoorDistance() throws Exception {
        LocationManager lm = gps();
        Activity run = fromMine(mineTab(), R.id.tv_outdoor_run);
        seconds(4);
        runOutdoors(lm, 10, 150);
        assertEquals(0f, Float.parseFloat(text(run, R.id.tv_distance)), 0f);
    }

    /** The run map shows its pace and distance only past 0.2 km. */
    @Test
    public void theRunMapShowsPaceOnlyPastTwoHundredMetres() throws Exception {
        LocationManager lm = gps();
        Activity map = fromMine(mineTab(), R.id.tv_run_map);
        runOutdoors(lm, 10, 5);
        assertEquals("0.00", text(map, R.id.txt_speed));
        runOutdoors(lm, 20, 5);
        assertTrue(Float.parseFloat(text(map, R.id.txt_calories)) > 0.2f);
        assertFalse("0.00".equals(text(map, R.id.txt_speed)));
    }

    /** The week's bars are each day's total or its longest run; a run deleted in edit mode leaves the week. */
    @Test
    public void theWeekShowsDayTotalsOrLongestAndDeletesARun() throws Exception {
        Activity main = mineTab();
        upMotion("1", "900", "2500", "120");
        upMotion("1", "600", "2000", "80.5");
        Activity week = fromMine(main, R.id.tv_movement_statistics);
        assertTrue(Shots.shows(week, "200.5"));
        assertEquals("4.5", text(week, R.id.txt_max_value));
        Shots.tap(week.findViewById(R.id.txt_day_height));
        assertEquals("2.5", text(week, R.id.txt_max_value));
        Shots.tap(week.findViewById(R.id.iv_edit));
        RecyclerView runs = week.findViewById(R.id.recyclerView);
        assertTrue(Shots.idleUntil(() -> runs.getChildAt(1) != null && runs.getChildAt(1).findViewById(R.id.iv_delete).isShown(), 2000));
        Shots.tap(runs.getChildAt(1).findViewById(R.id.iv_delete));
        assertTrue(Shots.idleUntil(() -> "删除成功".equals(Shots.latestToast()), 3000));
        assertEquals(1, standIn.store.where("bra_motion", m -> true).size());
        assertTrue(Shots.idleUntil(() -> !Shots.texts(week.getWindow().getDecorView()).contains("2公里"), 3000));
        assertEquals("120", text(week, R.id.txt_kaluli));
    }

    private static String text(android.app.Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The workouts page closes (back) on a day with no workout. */
    @Test
    public void theWorkoutsPageClosesOnADayWithoutWorkouts() throws Exception {
        Shots.tap(mineTab().findViewById(R.id.tv_movement));
        ActivityController<FragmentContainerActivity> page =
                Robolectric.buildActivity(FragmentContainerActivity.class, Shots.nextStarted(2000)).setup();
        Shots.idleUntil(() -> false, 1500);
        assertTrue(page.get().findViewById(R.id.rl_no_data).isShown());
        page.pause().stop().destroy();
        assertTrue(page.get().isDestroyed());
    }
}
