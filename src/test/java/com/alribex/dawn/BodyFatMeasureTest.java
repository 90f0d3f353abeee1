package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.ui.mine.bodyfat.BodyFatAddActivity;
import com.alribex.dawn.ui.mine.bodyfat.BodySearchBluetoothActivity;
import com.alribex.dawn.ui.mine.bodyfat.thread.BodyFatConstant;
import com.alribex.dawn.ui.mine.bodyfat.thread.ClientThread;
import com.alribex.dawn.manager.UserManager;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListDao;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListEntity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.Scale;
import standin.StandIn;

/** Measuring on the body-fat scale: search, connect, step on, the reading computed, uploaded and reported. */
@RunWith(RobolectricTestRunner.class)
public class BodyFatMeasureTest {
    /**
     * Status 0x40: impedance measured, kg, two decimals; 67.00 kg; impedances (ohm, low byte first) leg to leg 420,
     * arm to arm 380, left arm to left leg 410, left arm to right leg 400, right arm to left leg 300, right arm to right leg 500.
     */
    static final String RESULT = "40" + "40" + "00000000" + "2C1A" + "A401" + "7C01" + "9A01" + "9001" + "2C01" + "F401";
    /** While measuring: 66.50 kg (the scale's first notification only wakes the app). */
    static final String MEASURING = "00" + "20" + "00000000" + "FA19";

    private StandIn standIn;
    private Scale scale;

    @Before
    public void setUp() throws Exception {
        Shots.newBus();
        standIn = new StandIn().start();
        Scale.hostService();
        scale = new Scale().advertise();
    }

    @After
    public void tearDown() throws Exception {
        Shots.settle();
        standIn.close();
    }

    /** Logs in, opens the scale from the Mine tab, finds and binds the scale from the search screen. */
    static Activity connect(Scale scale) throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_body_fat_scale));
        Intent next = Shots.nextStarted(2000);
        while (!BodyFatAddActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Shots.nextStarted(2000);
        }
        Activity measure = Shots.open(next);
        assertTrue(Shots.shows(measure, "点击连接体脂秤"));
        // a weighing is taken for the member the screen has loaded: its name shows in the title
        assertTrue(Shots.shows(measure, "妈妈"));
        Shots.tap(measure.findViewById(R.id.tv_tip));
        Intent search = Shots.nextStarted(2000);
        assertEquals(BodySearchBluetoothActivity.class.getName(), search.getComponent().getClassName());
        Activity searching = Shots.open(search);
        assertTrue(Shots.idleUntil(() -> sheet() != null
                && ((RecyclerView) sheet().findViewById(R.id.rv_device)).getChildCount() > 0, 5000));
        Dialog sheet = sheet();
        RecyclerView devices = sheet.findViewById(R.id.rv_device);
        assertTrue(Shots.texts(devices).contains(Scale.NAME));
        Shots.tap(devices.getChildAt(0));
        Shots.tap(sheet.findViewById(R.id.btn_restart_search));
        assertTrue(Shots.idleUntil(searching::isFinishing, 5000));
        assertTrue(Shots.idleUntil(scale::subscribed, 5000));
        assertTrue(Shots.shows(measure, "请光脚站上体脂秤开始测量"));
        return measure;
    }

    /** The search screen's sheet of the scales found. */
    private static Dialog sheet() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.rv_device) != null) return d;
        }
        return null;
    }

    private List<JsonObject> stored(String table) {
        return standIn.store.where(table, d -> d.get("member_id").getAsInt() == 1 && "67.0".equals(d.get("weight").getAsString()));
    }

    /** The report's 返回, once the report shows. */
    static void leaveReport(Activity measure) throws InterruptedException {
        assertTrue(Shots.idleUntil(() -> measure.findViewById(R.id.iv_back) != null, 5000));
        Shots.tap(measure.findViewById(R.id.iv_back));
        assertTrue(Shots.idleUntil(() -> measure.findViewById(R.id.iv_back) == null, 5000));
    }

    @Test
    public void measuresUploadsAndReportsTheWeighing() throws Exception {
        Activity measure = connect(scale);
        // The bound scale is kept where the ObjectBox store loads (x86-64); without the store (Arm) none is kept.
        List<BluetoothListEntity> known = BluetoothListDao.findAll(UserManager.getInstance().getUserId(), "2");
        assertEquals(HheClient.getInstance().getBoxStore() == null ? "" : Scale.MAC, known.isEmpty() ? "" : known.get(0).getMac());
        scale.stepOn(RESULT, MEASURING, MEASURING);
        assertTrue(Shots.shows(measure, "67.0kg"));
        List<JsonObject> rows = stored("bfs_data");
        assertEquals(1, rows.size());
        // Sun et al. 2003 for the member (female, 160 cm, 500 ohm): fat-free mass 45.4 kg of 67.0 kg
        assertEquals("45.4", rows.get(0).get("ffb_weight").getAsString());
        assertEquals("32.3", rows.get(0).get("bfp").getAsString());
        assertEquals("500", rows.get(0).get("imp_ra_rl").getAsString());
        assertTrue(Shots.shows(measure, "比上次重了：10.0kg"));
        // 返回 leaves the new report instead of showing the earlier one
        leaveReport(measure);
    }

    @Test
    public void aFailedImpedanceIsUploadedAsAnError() throws Exception {
        Activity measure = connect(scale);
        scale.stepOn("4060" + RESULT.substring(4), MEASURING, MEASURING);
        assertTrue(Shots.shows(measure, "测量失败，请光脚重新站上体脂秤"));
        assertTrue(Shots.idleUntil(() -> stored("bfs_error_data").size() == 1, 5000));
        assertEquals("阻抗测量失败", stored("bfs_error_data").get(0).get("error_msg").getAsString());
        assertTrue(stored("bfs_data").isEmpty());
    }

    /** Without the location permission a scan finds nothing: the search screen asks for it and scans once it is granted. */
    @Test
    public void theSearchAsksForTheLocationPermissionBeforeItScans() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity searching = Shots.open(new Intent(app, BodySearchBluetoothActivity.class));
        ShadowActivity.PermissionsRequest asked = shadowOf(searching).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        searching.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Shots.idleUntil(() -> sheet() != null && Shots.texts(sheet().findViewById(R.id.rv_device)).contains(Scale.NAME), 5000));
    }

    /** The background reconnection (ClientThread) subscribes to the scale's frames and result once it finds them. */
    @Test
    public void theBackgroundConnectionSubscribesToTheScale() throws Exception {
        BodyFatConstant.setmBAdapter(BluetoothAdapter.getDefaultAdapter());
        BodyFatConstant.setMacConnect(Scale.MAC);
        ClientThread thread = new ClientThread(RuntimeEnvironment.getApplication());
        thread.setConnect(() -> { });
        thread.run();
        assertTrue(Shots.idleUntil(scale::subscribed, 5000));
        BodyFatConstant.setIsConnet(false);
    }

    /** A scale set to jin (status 0x48) reports 134.00 斤: the weighing is stored and shown as 67.0 kg. */
    @Test
    public void aWeighingInJinIsStoredInKilograms() throws Exception {
        Activity measure = connect(scale);
        scale.stepOn("4048" + RESULT.substring(4, 12) + "5834" + RESULT.substring(16), MEASURING, MEASURING);
        assertTrue(Shots.shows(measure, "67.0kg"));
        assertEquals(1, stored("bfs_data").size());
    }

    /** A scale set to pounds (status 0x50) reports 147.71 lb: the weighing is stored and shown as 67.0 kg. */
    @Test
    public void aWeighingInPoundsIsStoredInKilograms() throws Exception {
        Activity measure = connect(scale);
        scale.stepOn("4050" + RESULT.substring(4, 12) + "B339" + RESULT.substring(16), MEASURING, MEASURING);
        assertTrue(Shots.shows(measure, "67.0kg"));
        assertEquals(1, stored("bfs_data").size());
    }
}
