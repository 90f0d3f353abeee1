package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.aibao.activity.AibaoBluetoothDetailActivity;
import com.alribex.dawn.aibao.activity.AibaoBluetoothFunctionActivity;
import com.alribex.dawn.aibao.activity.AibaoBluetoothHandFunctionDetailActivity;
import com.alribex.dawn.aibao.activity.AibaoHandFunctionActivity;
import com.alribex.dawn.aibao.activity.AibaoHandFunctionPurchaseRecordActivity;
import com.alribex.dawn.aibao.activity.AibaoListActivity;
import com.alribex.dawn.aibao.activity.CvEditInformationActivity;
import com.alribex.dawn.aibao.activity.MyPairListActivity;
import com.alribex.dawn.aibao.activity.MyWatchActivity;
import com.alribex.dawn.aibao.activity.PersonalDetailActivity;
import com.alribex.dawn.aibao.activity.SearchAibaoBluetoothActivity;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.storage.UnStorageUtils;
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
 * The Bluetooth devices' own screens (RHB, neck (JZY) and aibao devices, the neck device's pairing cards, the aibao's
 * hand-massage programs): the device the run puts in range connects, the app writes its commands on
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

    /** Home's aibao button, then its dialog's 添加设备 (the main screen's own dialogs, the version check, may come after it). */
    static void addEquipment(Activity main) throws Exception {
        assertTrue(Shots.idleUntil(() -> main.findViewById(R.id.iv_aibao_function) != null, 5000));
        Shots.tap(main.findViewById(R.id.iv_aibao_function));
        java.util.function.Supplier<android.view.View> add = () -> ShadowDialog.getShownDialogs().stream()
                .map(d -> (android.view.View) d.findViewById(R.id.tv_add_equipment)).filter(v -> v != null).findFirst().orElse(null);
        assertTrue(Shots.idleUntil(() -> add.get() != null, 5000));
        Shots.tap(add.get());
    }

    /** Logs in as phone, adds the device of kind and model from Home's aibao button, and opens the one the scan finds. */
    private static Activity openDevice(String phone, String kind, String model, String mac) throws Exception {
        while (Shots.nextStarted(100) != null) {
            // screens an earlier test started and did not open
        }
        // device screens that earlier tests left open (Robolectric does not destroy them) would still hear the devices
        java.lang.reflect.Field heard = AibaoBluetoothManager.class.getDeclaredField("onAibaoBluetoothStateListeners");
        heard.setAccessible(true);
        ((List<?>) heard.get(AibaoBluetoothManager.getInstance())).clear();
        Activity main = Shots.open(Shots.logIn(phone, "dawn1234"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        addEquipment(main);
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
        // a device with no new records answers ten empty ones: nothing is uploaded, and the popup closes
        for (int i = 0; i < 10; i++) BluetoothClient.reply(mac, "a6", String.format("a6%04x00000000", i));
        Shots.tap(detail.findViewById(R.id.iv_edit_name));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_list));
        assertTrue(Shots.idleUntil(() -> "当前数据已是最新，无需更新".equals(Shots.latestToast()), 5000));
        assertTrue(((com.lxj.xpopup.core.BasePopupView) org.robolectric.util.ReflectionHelpers.getField(detail, "rhbUploadDataPopupView")).isDismiss());
        assertEquals(1, standIn.store.where("rhb_history", h -> "0001e240".equals(h.get("device_id").getAsString())).size());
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
        // confirmed with the wheel untouched, the device keeps its 45℃
        Shots.tap(settings.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> written(mac).contains("a52d"), 3000));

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

    /** A neck device's state: 45℃ target, 40℃ now, 30 min set, 15 min left, vibration 0001, switched on (or off). */
    private static String jzyState(boolean on) {
        return "a52d28070803840001000000000000" + "00" + (on ? "01" : "00") + "00";
    }

    /** An aibao's state: 40℃ now, 45℃ target, charged 5 times, battery at 30℃, no program running. */
    private static final String AIBAO_STATE = "bb282d000001500064003c00000001" + "00001e00050000" + "2f2f2f2f2f2f2f2f2f2f";

    /** Opens the neck device mac (sending state) for phone, once its home data (banner, models) has loaded. */
    private static Activity openJzy(String phone, String mac, String state) throws Exception {
        BluetoothClient.IN_RANGE.clear();
        BluetoothClient.IN_RANGE.add(new SearchResult("JZY J1", mac, -60));
        BluetoothClient.reply(mac, "a9", state);
        Activity detail = openDevice(phone, "智能颈椎按摩仪", "颈椎仪J1", mac);
        assertTrue(Shots.shows(detail, "颈椎仪状态"));
        assertTrue(Shots.idleUntil(() -> ((android.widget.ImageView) detail.findViewById(R.id.iv_cv_banner)).getDrawable() != null, 5000));
        return detail;
    }

    private static Activity openAibao(String phone, String mac) throws Exception {
        BluetoothClient.IN_RANGE.clear();
        BluetoothClient.IN_RANGE.add(new SearchResult("AIBAO A1", mac, -60));
        BluetoothClient.reply(mac, "bb", AIBAO_STATE);
        Activity detail = openDevice(phone, "智能艾灸热疗仪", "艾宝A1", mac);
        assertTrue(Shots.shows(detail, "45℃"));
        return detail;
    }

    private static android.app.Dialog dialogWith(int id) throws InterruptedException {
        assertTrue(Shots.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null, 5000));
        return ShadowDialog.getLatestDialog();
    }

    /** A finger drags the top card of list half its width to the left and lets go. */
    private static void swipeLeft(RecyclerView list) throws InterruptedException {
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        float[] xs = {x, x - 20, x - list.getWidth() / 4f, x - list.getWidth() / 2f};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, xs[i], y, 0));
        }
        Shots.idleUntil(() -> false, 100);
    }

    private static String topCard(RecyclerView cards) {
        return String.join(" ", Shots.texts(cards.getChildAt(cards.getChildCount() - 1)));
    }

    @Test
    public void aNeckDeviceUserPairsByLikingACardSeesThePairAndEditsTheirCard() throws Exception {
        Activity detail = openJzy("13800000002", "C4:00:00:00:00:21", jzyState(true));
        Shots.tap(detail.findViewById(R.id.iv_cv_banner));
        Activity watch = Shots.open(next(MyWatchActivity.class));
        RecyclerView cards = watch.findViewById(R.id.recycler_swipe);
        assertTrue(Shots.idleUntil(() -> cards.getChildCount() == 3, 5000));
        assertTrue(topCard(cards).contains("小周"));

        // 小周 already likes 小林's card: liking hers pairs them
        Shots.tap(cards.getChildAt(2).findViewById(R.id.fl_follow_state));
        Shots.tap(dialogWith(R.id.tv_explore).findViewById(R.id.tv_explore));
        // swiped away, the next card is on top; with fewer than three left the list loads again, paired ones left out
        swipeLeft(cards);
        assertTrue(Shots.idleUntil(() -> cards.getAdapter().getItemCount() == 4 && topCard(cards).contains("小吴"), 5000));

        Shots.tap(watch.findViewById(R.id.iv_negative));
        Shots.tap(dialogWith(R.id.tv_save_list).findViewById(R.id.tv_save_list));
        Activity pairs = Shots.open(next(MyPairListActivity.class));
        assertTrue(Shots.shows(pairs, "小周"));
        // pulled down, the list loads again from its start
        ((com.alribex.dawn.base_new.widget.BasePullToRefreshView) pairs.findViewById(R.id.pull_to_refresh)).autoRefresh();
        Shots.idleUntil(() -> false, 1000);
        tapRow(pairs, "小周");
        assertTrue(Shots.shows(Shots.open(next(PersonalDetailActivity.class)), "联系方式：13800000003"));

        Shots.tap(watch.findViewById(R.id.iv_negative));
        Shots.tap(dialogWith(R.id.tv_add_equipment).findViewById(R.id.tv_add_equipment));
        Activity edit = Shots.open(next(CvEditInformationActivity.class));
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("林木");
        Shots.tap(edit.findViewById(R.id.tv_negative));
        assertTrue(Shots.idleUntil(() -> "保存成功".equals(Shots.latestToast()), 5000));
        assertEquals("林木", standIn.store.find("jzy_cards", 1).get("nickname").getAsString());
    }

    @Test
    public void aNeckDevicesLightModelIsSetAndTheDeviceRenamed() throws Exception {
        String mac = "C4:00:00:00:00:22";
        Activity detail = openJzy("13800000003", mac, jzyState(true));
        Shots.tap(detail.findViewById(R.id.cv_cv_model));
        android.app.Dialog models = dialogWith(R.id.recycler_activity);
        tapRow((RecyclerView) models.findViewById(R.id.recycler_activity), "律动");
        // the device answers the read-back with the light models it now runs
        BluetoothClient.reply(mac, "a9", "a90100");
        Shots.tap(models.findViewById(R.id.tv_commit));
        assertTrue(Shots.idleUntil(() -> written(mac).contains("a701ffff00"), 3000));
        assertTrue(Shots.shows(detail, "随节奏变换的灯光"));

        Shots.tap(detail.findViewById(R.id.iv_edit_name));
        android.app.Dialog name = dialogWith(R.id.et_name);
        ((EditText) name.findViewById(R.id.et_name)).setText("客厅颈椎仪");
        Shots.tap(name.findViewById(R.id.tv_confirm));
        assertTrue(UnStorageUtils.getAibaoBluetoothList().stream().anyMatch(b -> mac.equals(b.mac) && "客厅颈椎仪".equals(b.getShowName())));
        assertTrue(Shots.shows(detail, "客厅颈椎仪"));
    }

    @Test
    public void aNeckDeviceThatIsOffRefusesModelsAndWithoutACardTheBannerOpensTheCardEditorWhichNeedsANickname() throws Exception {
        Activity detail = openJzy("13800000001", "C4:00:00:00:00:23", jzyState(false));
        Shots.tap(detail.findViewById(R.id.cv_cv_model));
        assertTrue(Shots.texts(dialogWith(R.id.tv_message).findViewById(R.id.tv_message)).contains("当前设备已关机，请开机后操作!"));

        Shots.tap(detail.findViewById(R.id.iv_cv_banner));
        Activity edit = Shots.open(next(CvEditInformationActivity.class));
        Shots.tap(edit.findViewById(R.id.tv_negative));
        assertEquals("请输入您的昵称", Shots.latestToast());
    }

    @Test
    public void anAibaosThemeIsChosenAndItsBatteryInfoShown() throws Exception {
        String mac = "C4:00:00:00:00:31";
        Activity detail = openAibao("13800000003", mac);
        Shots.tap(detail.findViewById(R.id.rl_aibao_connected));
        android.app.Dialog info = dialogWith(R.id.tv_battery_temperate);
        assertTrue(Shots.texts(info.findViewById(R.id.tv_charge_count)).contains("充电次数：5次"));
        assertTrue(Shots.texts(info.findViewById(R.id.tv_battery_temperate)).contains("电池温度：30℃"));
        info.dismiss();

        // 更改主题 offers the model's themes (Aibaotype/aibaoThemelist); the one chosen is kept for the device. The screen
        // shows nothing of the list before the menu, which takes the list the screen holds then
        java.lang.reflect.Field held = detail.getClass().getDeclaredField("aibaoThemelists");
        held.setAccessible(true);
        assertTrue(Shots.idleUntil(() -> { try { return held.get(detail) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } }, 5000));
        Shots.tap(detail.findViewById(R.id.iv_edit_name));
        Shots.tap(dialogWith(R.id.tv_save_list).findViewById(R.id.tv_save_list));
        RecyclerView themes = dialogWith(R.id.recycler).findViewById(R.id.recycler);
        assertEquals(2, themes.getAdapter().getItemCount());
        assertTrue(Shots.idleUntil(() -> themes.findViewHolderForAdapterPosition(1) != null, 3000));
        Shots.tap(themes.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(UnStorageUtils.getAibaoBluetoothList().stream().anyMatch(b -> mac.equals(b.mac) && "appaibao/theme_pink.png".equals(b.cover)));
    }

    @Test
    public void aHandMassageProgramStaysUnpaidWithoutAWalletAndOncePaidIsSentToTheAibao() throws Exception {
        String mac = "C4:00:00:00:00:32";
        Activity detail = openAibao("13800000001", mac);
        assertTrue(Shots.shows(detail, "深层推拿"));
        Shots.tap(detail.findViewById(R.id.tv_more));
        Activity programs = Shots.open(next(AibaoHandFunctionActivity.class));
        assertTrue(Shots.shows(programs, "免费"));
        tapRow(programs, "深层推拿");
        Activity program = Shots.open(next(AibaoBluetoothHandFunctionDetailActivity.class));
        assertTrue(Shots.shows(program, "¥ 9.9 购买"));
        assertTrue(Shots.texts(program.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("手法详情", "深层推拿")));
        Shots.tap(program.findViewById(R.id.tv_operate));
        Shots.tap(dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        // WeChat Pay: with no WeChat app the order stays unpaid
        assertTrue(Shots.idleUntil(() -> !standIn.store.where("technique_orders", o -> o.get("user_id").getAsInt() == 1).isEmpty(), 5000));
        JsonObject order = standIn.store.where("technique_orders", o -> o.get("user_id").getAsInt() == 1).get(0);
        assertEquals(0, order.get("status").getAsInt());

        // the payment notice marks it paid; opened again, the program is sent to the device: FD, length, id, name, values, check, FE
        order.addProperty("status", 1);
        tapRow(programs, "深层推拿");
        program = Shots.open(next(AibaoBluetoothHandFunctionDetailActivity.class));
        assertTrue(Shots.shows(program, "使用"));
        Shots.tap(program.findViewById(R.id.tv_operate));
        assertTrue(Shots.idleUntil(() -> written(mac).stream().anyMatch(w -> w.startsWith("fd00180002676 85c61542f2f2f2f2f0258282d322d28".replace(" ", "")) && w.endsWith("fe")), 5000));
        assertEquals("手法已发送到设备", Shots.latestToast());

        // the programs' menu: 我的手法 lists it to use, 购买记录 its purchase under today
        Shots.tap(programs.findViewById(R.id.iv_negative));
        Shots.tap(dialogWith(R.id.tv_add_equipment).findViewById(R.id.tv_add_equipment));
        Activity mine = Shots.open(next(AibaoHandFunctionPurchaseRecordActivity.class));
        assertTrue(Shots.shows(mine, "去使用"));
        Shots.tap(programs.findViewById(R.id.iv_negative));
        Shots.tap(dialogWith(R.id.tv_save_list).findViewById(R.id.tv_save_list));
        Activity purchases = Shots.open(next(AibaoHandFunctionPurchaseRecordActivity.class));
        assertTrue(Shots.shows(purchases, "今天"));
        assertTrue(Shots.texts(purchases.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("深层推拿", "¥ 9.9")));
    }
}
