package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.device.activity.AddAlarmActivity;
import com.alribex.dawn.device.activity.AlarmActivity;
import com.alribex.dawn.device.activity.DeviceListActivity;
import com.alribex.dawn.device.activity.DisturbActivity;
import com.alribex.dawn.device.activity.FunctionSwitchActivity;
import com.alribex.dawn.device.activity.LightDurationActivity;
import com.alribex.dawn.device.activity.MessageRemindActivity;
import com.alribex.dawn.device.activity.PeriodActivity;
import com.alribex.dawn.device.activity.SearchDeviceActivity;
import com.alribex.dawn.device.activity.TurnOverWatchActivity;
import com.alribex.dawn.device.activity.WatchFunctionActivity;
import com.alribex.dawn.device.adapter.DeviceListAdapter;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListEntity;
import com.fenretra.im_lib.HheClient;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.wosmart.ukprotocollibary.WristbandManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/**
 * The smart watch: binding one from the device list, and its settings screens. The watch is the wosmart SDK's
 * stand-in: the watches in range are set here, the commands the app sends are read from WristbandManager.WRITTEN.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class WatchTest {

    private static final String MAC = "D8:00:00:00:00:01";
    private static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new StandIn().start();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    @Before
    public void watchInRange() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WristbandManager.IN_RANGE.clear();
        WristbandManager.WRITTEN.clear();
        inRange("GT3", MAC, -70);
    }

    @After
    public void settle() throws Exception {
        Shots.settle();
    }

    private static void inRange(String name, String mac, int rssi) {
        BluetoothDevice watch = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(watch).setName(name);
        WristbandManager.IN_RANGE.put(watch, rssi);
    }

    private static Activity next(Class<?> screen) throws Exception {
        Intent next = Shots.nextStarted(3000);
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
            next = Shots.nextStarted(3000);
        }
        if (next == null) throw new AssertionError("not started: " + screen);
        return Shots.open(next);
    }

    /** The search sheet: the device list's "添加设备", then the search screen's button. */
    private static Dialog searchSheet() throws Exception {
        while (Shots.nextStarted(100) != null) {
            // screens an earlier test started and did not open
        }
        // the main screen is not opened: it would stay subscribed to the event bus after this class
        Shots.logIn("13800000001", "dawn1234");
        // DeviceFragment, which opens the device list, joins the app with the watch data (branch watch-data)
        Activity list = Shots.open(new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class));
        Shots.tap(list.findViewById(R.id.tv_add_device));
        Activity search = next(SearchDeviceActivity.class);
        Shots.tap(search.findViewById(R.id.fl_search));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Shots.idleUntil(() -> rows(sheet).getAdapter().getItemCount() > 0, 3000));
        return sheet;
    }

    private static RecyclerView rows(Dialog sheet) {
        return sheet.findViewById(R.id.recycler);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aWatchFoundByTheScanIsBoundConnectedAndLoggedIn() throws Exception {
        Dialog sheet = searchSheet();
        View watch = row(rows(sheet), 0);
        assertTrue(Shots.texts(watch).containsAll(java.util.Arrays.asList("GT3", MAC, "30%")));

        Shots.tap(watch);
        assertTrue(Shots.idleUntil(() -> "连接成功".equals(Shots.latestToast()), 3000));
        assertTrue(WristbandManager.getInstance(RuntimeEnvironment.getApplication()).isConnect());
        assertTrue(WristbandManager.WRITTEN.contains("startLoginProcess 1234567890"));
        Intent page = Shots.nextStarted(1000);
        assertEquals("com.alribex.dawn.device.activity.WatchPageActivity", page.getComponent().getClassName());

        // the bound watch is kept where the store loads (ObjectBox has no Arm library) and listed as paired
        Activity list = Shots.open(new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class));
        if (HheClient.getInstance().getBoxStore() != null) {
            assertTrue(Shots.shows(list, "已配对"));
            assertTrue(Shots.shows(list, MAC));
        }
    }

    @Test
    public void theScanListsEachWatchOnceStrongestFirstAndAWatchOutOfRangeFailsToConnect() throws Exception {
        inRange("GT3 Pro", "D8:00:00:00:00:02", -40);
        Dialog sheet = searchSheet();
        Shots.tap(sheet.findViewById(R.id.tv_research));
        assertEquals(2, rows(sheet).getAdapter().getItemCount());
        assertTrue(Shots.texts(row(rows(sheet), 0)).contains("GT3 Pro"));

        WristbandManager.IN_RANGE.clear();
        Shots.tap(row(rows(sheet), 1));
        assertTrue(Shots.idleUntil(() -> "连接失败".equals(Shots.latestToast()), 3000));
        assertFalse(WristbandManager.getInstance(RuntimeEnvironment.getApplication()).isConnect());
    }

    @Test
    public void aListedWatchThatFailedToConnectLeavesALaterConnectionAlone() throws Exception {
        Activity list = Shots.open(new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class));
        RecyclerView rows = AibaoTest.find(list.getWindow().getDecorView(), RecyclerView.class);
        BluetoothListEntity watch = new BluetoothListEntity();
        watch.setMac(MAC);
        ((DeviceListAdapter) rows.getAdapter()).setNewData(new java.util.ArrayList<>(java.util.Arrays.asList(watch)));
        WristbandManager.IN_RANGE.clear();
        Shots.tap(row(rows, 0));
        assertTrue(Shots.idleUntil(() -> "连接失败".equals(Shots.latestToast()), 3000));

        // the watch connects later, elsewhere: the list's ended attempt neither opens the watch page nor closes the list
        inRange("GT3", MAC, -70);
        connected();
        assertFalse(list.isFinishing());
    }

    @Test
    public void withBluetoothOffTheSearchAsksToTurnItOn() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity search = Shots.open(new Intent(RuntimeEnvironment.getApplication(), SearchDeviceActivity.class));
        Shots.tap(search.findViewById(R.id.fl_search));
        assertEquals("请先打开蓝牙", Shots.latestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The watch the app connected to at its start. */
    private static void connected() throws Exception {
        WristbandManager.getInstance(RuntimeEnvironment.getApplication()).connect(MAC);
        Shots.idleUntil(() -> false, 100);
    }

    @Test
    public void theScreenOnTimeIsSetOnTheWatchAndShown() throws Exception {
        connected();
        // the settings open from the watch page's watch picture (WatchPageActivity, branch watch-data)
        Activity settings = Shots.open(new Intent(RuntimeEnvironment.getApplication(), WatchFunctionActivity.class));
        assertTrue(Shots.shows(settings, "MAC地址: " + MAC));
        assertTrue(Shots.shows(settings, "未开启"));
        Shots.tap(settings.findViewById(R.id.tv_light_duration));
        Activity light = next(LightDurationActivity.class);
        SwitchCompat standard = light.findViewById(R.id.sc_light);
        assertTrue(standard.isChecked());

        Shots.tap(standard);
        Shots.tap(light.findViewById(R.id.rl_light_duration));
        Dialog durations = ShadowDialog.getLatestDialog();
        Shots.tap(((android.view.ViewGroup) AibaoTest.find(durations.getWindow().getDecorView(), CenterListPopupView.class).getChildAt(0)).getChildAt(1 + 5));
        assertTrue(WristbandManager.WRITTEN.contains("settingScreenLightDuration 8"));
        assertTrue(Shots.shows(light, "8S"));

        Activity again = Shots.open(new Intent(RuntimeEnvironment.getApplication(), LightDurationActivity.class));
        assertTrue(Shots.shows(again, "8S"));
        assertFalse(((SwitchCompat) again.findViewById(R.id.sc_light)).isChecked());
    }

    @Test
    public void aSettingTheWatchDoesNotTakeIsUndoneOnScreen() throws Exception {
        // not connected: the watch takes nothing
        Activity turnOver = Shots.open(new Intent(RuntimeEnvironment.getApplication(), TurnOverWatchActivity.class));
        SwitchCompat wrist = turnOver.findViewById(R.id.sc_turn_over);
        Shots.tap(wrist);
        assertFalse(wrist.isChecked());
        assertEquals("设置失败，请再试一下", Shots.latestToast());
        assertTrue(WristbandManager.WRITTEN.isEmpty());

        // connected, the setting is kept and read back
        connected();
        Shots.tap(wrist);
        assertTrue(WristbandManager.WRITTEN.contains("setTurnOverWrist true"));
        Activity again = Shots.open(new Intent(RuntimeEnvironment.getApplication(), TurnOverWatchActivity.class));
        assertTrue(((SwitchCompat) again.findViewById(R.id.sc_turn_over)).isChecked());
    }

    @Test
    public void messageRemindersAreReadFromTheWatchAndTheMainSwitchTurnsThemAllOff() throws Exception {
        connected();
        Activity remind = Shots.open(new Intent(RuntimeEnvironment.getApplication(), MessageRemindActivity.class));
        Shots.tap(remind.findViewById(R.id.sc_wechat));
        assertTrue(WristbandManager.WRITTEN.contains("setNotifyMode WECHAT true"));

        Activity again = Shots.open(new Intent(RuntimeEnvironment.getApplication(), MessageRemindActivity.class));
        SwitchCompat all = again.findViewById(R.id.sc_notify);
        assertTrue(Shots.idleUntil(all::isChecked, 2000));
        assertTrue(((SwitchCompat) again.findViewById(R.id.sc_wechat)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.sc_sms)).isChecked());

        Shots.tap(all);
        assertFalse(((SwitchCompat) again.findViewById(R.id.sc_wechat)).isChecked());
        assertTrue(WristbandManager.WRITTEN.contains("setNotifyMode WECHAT false"));
    }

    @Test
    public void heartRateOffTurnsAutomaticTemperatureOffToo() throws Exception {
        connected();
        Activity switches = Shots.open(new Intent(RuntimeEnvironment.getApplication(), FunctionSwitchActivity.class));
        SwitchCompat temperature = switches.findViewById(R.id.sc_auto_temperature);
        SwitchCompat heartRate = switches.findViewById(R.id.sc_hr);
        Shots.tap(temperature);
        assertTrue(heartRate.isChecked());
        assertTrue(WristbandManager.WRITTEN.contains("setContinueHrp true 1"));
        assertTrue(switches.findViewById(R.id.rl_temp_compensation).isShown());

        Shots.tap(heartRate);
        assertFalse(temperature.isChecked());
        assertTrue(WristbandManager.WRITTEN.contains("setTemperatureControl false false false"));
        assertTrue(WristbandManager.WRITTEN.contains("setContinueHrp false 0"));
    }

    @Test
    public void anAlarmForWeekdaysIsSetOnTheWatchAndListedAsWeekdays() throws Exception {
        connected();
        Activity add = Shots.open(new Intent(RuntimeEnvironment.getApplication(), AddAlarmActivity.class));
        Shots.tap(add.findViewById(R.id.rl_period));
        Activity period = next(PeriodActivity.class);
        Shots.tap(row(AibaoTest.find(period.getWindow().getDecorView(), RecyclerView.class), 1));
        Shots.tap(add.findViewById(R.id.tv_add_alarm));
        assertTrue(add.isFinishing());

        Activity alarms = Shots.open(new Intent(RuntimeEnvironment.getApplication(), AlarmActivity.class));
        assertTrue(Shots.idleUntil(() -> Shots.texts(alarms.getWindow().getDecorView()).contains("周一至周五"), 3000));
        // the row's switch turns the alarm off on the watch
        Shots.tap(row(AibaoTest.find(alarms.getWindow().getDecorView(), RecyclerView.class), 0).findViewById(R.id.sc_enable));
        assertTrue(WristbandManager.WRITTEN.get(WristbandManager.WRITTEN.size() - 1).contains("enable=false"));
    }

    @Test
    public void aDoNotDisturbTimeFromMidnightIsSetWithoutAFailureMessage() throws Exception {
        connected();
        Activity disturb = Shots.open(new Intent(RuntimeEnvironment.getApplication(), DisturbActivity.class));
        Shots.tap(disturb.findViewById(R.id.rl_start_time));
        Shots.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(WristbandManager.WRITTEN.contains("settingDisturb false 0:0-0:0"));
        assertTrue(Shots.shows(disturb, "上午00:00"));
        assertNull(Shots.latestToast());
    }
}
