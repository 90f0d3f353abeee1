package com.alribex.dawn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alribex.dawn.mine.activity.LoginActivity;
import com.alribex.dawn.ui.start.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandIn;

/**
 * The start runner, not a test (no default include matches it): mvn -B test -Dtest=Start [-Dstart.ms=4000]
 * [-Dstart.phone=13800000001]. With the backend stand-in running, it launches the app from its launcher intent and
 * goes on as a new user would: agrees to the privacy terms, leaves the guide, logs in with the SMS code the stand-in
 * sends, and waits on the main screen; it prints the activity it reached and draws it to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF) // the cabinet socket's TLS, as in MainScreenTest
public class Start {

    @Test
    public void start() throws Exception {
        long ms = Long.getLong("start.ms", 4000);
        String phone = System.getProperty("start.phone", "13800000001");
        try (StandIn standIn = new StandIn().start()) {
            Activity a = Shots.launch();
            Intent next = Shots.nextStarted(ms);
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (next == null && privacy != null && privacy.isShowing()) {
                privacy.findViewById(R.id.tv_agree).performClick();
                next = Shots.nextStarted(ms);
            }
            // the app's own screens only: a library's helper screen (the permission request) stays unopened
            for (int hop = 0; next != null && next.getComponent() != null
                    && next.getComponent().getClassName().startsWith("com.alribex.dawn.") && hop < 5; hop++) {
                a = Shots.open(next);
                if (a instanceof SplashActivity) {
                    a.findViewById(R.id.btn_guide_enter).performClick();
                } else if (a instanceof LoginActivity) {
                    ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
                    a.findViewById(R.id.tv_auto).performClick();
                    Shots.idleUntil(() -> standIn.store.codeSentTo(phone) != null, ms);
                    ((EditText) a.findViewById(R.id.et_code)).setText(standIn.store.codeSentTo(phone));
                    a.findViewById(R.id.tv_login).performClick();
                }
                next = Shots.nextStarted(ms);
            }
            Shots.idleUntil(() -> false, ms);
            File png = new File("target/screenshots/start.png");
            int colours = Shots.savePng(a, png);
            System.out.println("START reached " + a.getClass().getName() + ", screenshot " + png + " (" + colours + " colours)");
        }
    }
}
