package com.alribex.dawn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIn;

/**
 * The start runner, not a test (no default include matches it): mvn -B test -Dtest=Start [-Dstart.ms=4000].
 * With the backend stand-in running, it launches the app from its launcher intent, follows the activities it
 * starts (LoadingActivity, then SplashActivity or MainActivity1), prints the one it reached and draws it to
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        try (StandIn standIn = new StandIn().start()) {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity a = null;
            for (int hop = 0; intent != null && hop < 5; hop++) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                a = Robolectric.buildActivity(cls, intent).setup().get();
                // Until the screen starts the next one, or start.ms pass: replies, timers and postDelayed land meanwhile.
                Shots.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, Long.getLong("start.ms", 4000));
                intent = shadowOf(app).getNextStartedActivity();
                if (intent != null && intent.getComponent() == null) intent = null; // an implicit intent (browser ...): stop
            }
            File png = new File("target/screenshots/start.png");
            int colours = Shots.savePng(a, png);
            System.out.println("START reached " + a.getClass().getName() + ", screenshot " + png + " (" + colours + " colours)");
        }
    }
}
