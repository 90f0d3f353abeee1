package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.aibao.activity.AibaoBluetoothDetailActivity;
import com.alribex.dawn.aibao.activity.AibaoBluetoothFunctionActivity;
import com.alribex.dawn.aibao.activity.AibaoListActivity;
import com.alribex.dawn.aibao.activity.SearchAibaoBluetoothActivity;
import com.alribex.dawn.mine.activity.RHBInfoFillInActivity;
import com.google.gson.JsonObject;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchResult;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandIn;

/**
 * The Bluetooth devices' own screens: the device the run puts in range connects, the app writes its commands on
 * AE01 and reads the replies the test queued for AE02.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class AibaoDeviceTest {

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

    private static Intent next(Class<?> screen) throws InterruptedException {
        Intent next = Shots.nextStarted(3000);
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
            next = Shots.nextStarted(3000);
        }
        if (next == null) throw new AssertionError("not started: " + screen);
        return next;
    }

    /** Taps the row of the (first) list in a that shows text. */
    private static void tapRow(Activity a, String text) throws InterruptedException {
        Shots.shows(a, text);
        tapRow(AibaoTest.find(a.getWindow().getDecorView(), RecyclerView.class), text);
    }

    private static void tapRow(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Shots.idleUntil(() -> false, 100);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && Shots.texts(row.itemView).contains(text)) {
                Shots.tap(row.itemView);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Logs in as phone, adds the device of kind and model from Home's aibao button, and opens the one the scan finds. */
    private static Activity openDevice(String phone, String kind, String model, String mac) throws Exception {
        while (Shots.nextStarted(100) != null) {
            // screens an earlier test started and did not open
        }
        Activity main = Shots.open(Shots.logIn(phone, "dawn1234"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Shots.tap(main.findViewById(R.id.iv_aibao_function));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_equipment));
        tapRow(Shots.open(next(AibaoListActivity.class)), kind);
        tapRow(Shots.open(next(AibaoListActivity.class)), model);
        Activity search = Shots.open(next(SearchAibaoBluetoothActivity.class));
        assertTrue(Shots.idleUntil(() -> Shots.texts(search.getWindow().getDecorView()).contains("MAC | " + mac), 15000));
        tapRow(search, "MAC | " + mac);
        return Shots.open(next(AibaoBluetoothDetailActivity.class));
    }

    private static List<String> written(String mac) {
        return BluetoothClient.WRITTEN.getOrDefault(mac, new java.util.ArrayList<>());
    }

    @Test
    public void anRhbDeviceIsBoundAndRunsOnTheCouponOfAnotherMakersProduct() throws Exception {
        String mac = "C4:00:00:00:00:11";
        BluetoothClient.IN_RANGE.clear();
        BluetoothClient.IN_RANGE.add(new SearchResult("RHB R1", mac, -60));
        BluetoothClient.reply(mac, "a2", "a20001e240");
        BluetoothClient.reply(mac, "ac", "ac2d00000708");
        Activity detail = openDevice("13800000002", "融合波理疗仪", "融合波R1", mac);

        // the device's id arrives and the app asks to bind it
        assertTrue(Shots.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_input) != null, 5000));
        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.et_input)).setText("东门店张三");
        Shots.tap(bind.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> !standIn.store.where("rhb_devices",
                d -> "0001e240".equals(d.get("device_id").getAsString()) && d.get("remark").getAsString().equals("东门店张三")).isEmpty(), 5000));
        assertTrue(Shots.shows(detail, "45℃"));

        Shots.tap(detail.findViewById(R.id.tv_rhb_open));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cl_another_product));
        Activity form = Shots.open(next(RHBInfoFillInActivity.class));
        String[][] fields = {{"et_product_name", "舒缓凝胶霜"}, {"et_product_company", "某某药业有限公司"}, {"et_product_no", "PC20251201"},
                {"et_device_name", "融合波R1"}, {"et_device_company", "某某电子有限公司"}, {"et_device_no", "DV20251201"}};
        for (String[] f : fields) {
            ((EditText) form.findViewById(form.getResources().getIdentifier(f[0], "id", form.getPackageName()))).setText(f[1]);
        }
        Shots.tap(form.findViewById(R.id.tv_login));

        // the coupon goes to the device (A9, its id, body, face and head times, the check) and is then used on it
        assertTrue(Shots.idleUntil(() -> !standIn.store.where("rhb_coupons",
                c -> c.get("user_id").getAsInt() == 2 && c.get("status").getAsInt() == 2).isEmpty(), 5000));
        JsonObject coupon = standIn.store.where("rhb_coupons", c -> c.get("user_id").getAsInt() == 2 && c.get("status").getAsInt() == 2).get(0);
        assertEquals("0001e240", coupon.get("rhb_id").getAsString());
        assertEquals("舒缓凝胶霜", coupon.getAsJsonObject("three").get("goods_title").getAsString());
        assertTrue(written(mac).stream().anyMatch(w -> w.startsWith("a90001e240000a00050005") && w.length() == 30));

        // "更新数据" reads the device's records one by one until ten empty ones, uploads them and clears the device
        BluetoothClient.reply(mac, "a6", "a60000282d0f0a");
        for (int i = 1; i <= 10; i++) BluetoothClient.reply(mac, "a6", String.format("a6%04x00000000", i));
        Shots.tap(detail.findViewById(R.id.iv_edit_name));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_list));
        assertTrue(Shots.idleUntil(() -> written(mac).contains("aa"), 5000));
        List<JsonObject> history = standIn.store.where("rhb_history", h -> "0001e240".equals(h.get("device_id").getAsString()));
        assertEquals(1, history.size());
        assertEquals(40, history.get(0).get("body").getAsInt());
        assertEquals(10, history.get(0).get("used_time").getAsInt());
    }

    /** The text view under v that shows text. */
    private static android.view.View withText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anRhbDevicesTemperatureAndRunningTimeAreSetFromItsSettings() throws Exception {
        String mac = "C4:00:00:00:00:12";
        BluetoothClient.IN_RANGE.clear();
        BluetoothClient.IN_RANGE.add(new SearchResult("RHB R1", mac, -60));
        BluetoothClient.reply(mac, "a2", "a20001e241");
        BluetoothClient.reply(mac, "ac", "ac2d00000708");
        Activity detail = openDevice("13800000001", "融合波理疗仪", "融合波R1", mac);
        assertTrue(Shots.shows(detail, "45℃"));
        Shots.tap(detail.findViewById(R.id.rl_rhb_temperature));
        Activity settings = Shots.open(next(AibaoBluetoothFunctionActivity.class));
        assertTrue(Shots.shows(settings, "当前设定温度:  45℃"));

        // the device answers the new temperature with its state
        BluetoothClient.reply(mac, "ac", "ac3200000708");
        Shots.tap(withText(settings.findViewById(R.id.wheel_layout), "50℃"));
        Shots.tap(settings.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> written(mac).contains("a532"), 3000));
        assertTrue(Shots.shows(settings, "当前设定温度:  50℃"));

        // the running times come from Rhb/defaultTimeList, shortest first; a tap sets one on the device
        assertTrue(Shots.shows(settings, "30min"));
        tapRow((RecyclerView) settings.findViewById(R.id.recycler_vibrate), "30min");
        assertTrue(Shots.idleUntil(() -> written(mac).contains("a3001e"), 3000));
    }
}
