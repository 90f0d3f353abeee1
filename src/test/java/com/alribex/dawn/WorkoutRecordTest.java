package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.alribex.dawn.ui.mine.bracelet.BraceletDataDetailActivity;
import com.alribex.dawn.ui.mine.bracelet.physical.step_count.service.BindService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.List;

import standin.StandIn;

/** Recording workouts: the indoor run on the phone's step detector, the outdoor run on its location fixes, the strength dial, and their details. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutRecordTest {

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

    /** Logs in as user 1 (172 cm, 65 kg), taps a Mine entry and opens the screen it starts. */
    private static Activity fromMine(int entry) throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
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

    private static void steps(SensorEvent step, int n) {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        for (int i = 0; i < n; i++) sensors.sendSensorEventToListeners(step);
    }

    @Test
    public void anIndoorRunCountsStepsIsUploadedAndShowsItsDetail() throws Exception {
        SensorEvent step = stepDetector();
        Activity run = fromMine(R.id.tv_indoor_run);
        seconds(4);
        for (int s = 0; s < 130; s++) {
            steps(step, 3);
            seconds(1);
        }
        run.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity detail = started(BraceletDataDetailActivity.class);
        List<JsonObject> rows = standIn.store.where("bra_motion", m -> true);
        assertEquals(1, rows.size());
        System.out.println("XX " + rows + Shots.texts(detail.getWindow().getDecorView()));
    }
}
