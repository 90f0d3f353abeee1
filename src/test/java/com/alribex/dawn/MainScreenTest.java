package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alribex.dawn.aibao.bean.AibaoTypeStatus;
import com.alribex.dawn.ui.MainActivity1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandIn;

/**
 * The main screen's own work: the version check and the cabinet socket. On the JVM, Conscrypt's socket hands the
 * JDK's trust manager a handshake session it cannot read server names from, so this class runs on the JDK's TLS.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class MainScreenTest {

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

    @Test
    public void anOlderInstallIsOfferedTheNewVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(0);
        Shots.open(new Intent(app, MainActivity1.class));
        assertTrue(Shots.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_version_info) != null, 5000));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals(View.VISIBLE, update.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
    }

    public static class CabinetEvents {
        final List<AibaoTypeStatus> received = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onStatus(AibaoTypeStatus status) {
            received.add(status);
        }
    }

    @Test
    public void theCabinetSocketLogsInWithTheUsersToken() throws Exception {
        Intent main = Shots.logIn("13800000001", "dawn1234");
        CabinetEvents events = new CabinetEvents();
        EventBus.getDefault().register(events);
        try {
            Shots.open(main);
            assertTrue(Shots.idleUntil(() -> events.received.stream().anyMatch(s -> "applogin".equals(s.type) && s.status == 200), 5000));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
