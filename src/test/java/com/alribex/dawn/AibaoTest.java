package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alribex.dawn.aibao.activity.AiBaoWithDrawFeedbackActivity;
import com.alribex.dawn.aibao.activity.AibaoDepositActivity;
import com.alribex.dawn.aibao.activity.AibaoEquipmentFaultActivity;
import com.alribex.dawn.aibao.activity.AibaoOpenEquipmentActivity;
import com.alribex.dawn.aibao.activity.AibaoHelpCenterActivity;
import com.alribex.dawn.aibao.activity.AibaoInstructionsActivity;
import com.alribex.dawn.aibao.activity.AibaoListActivity;
import com.alribex.dawn.aibao.activity.AibaoOrderActivity;
import com.alribex.dawn.aibao.activity.AibaoTopUpActivity;
import com.alribex.dawn.aibao.activity.AibaoTransactionDetailActivity;
import com.alribex.dawn.aibao.activity.AibaoUseDetailActivity;
import com.alribex.dawn.aibao.activity.AibaoWalletActivity;
import com.alribex.dawn.aibao.activity.AibaoDetailActivity;
import com.alribex.dawn.aibao.activity.AibaoOrderDetailActivity;
import com.alribex.dawn.aibao.activity.AibaoOrderPayActivity;
import com.alribex.dawn.aibao.activity.AibaoPayResultActivity;
import com.alribex.dawn.aibao.activity.CaptureActivity;
import com.alribex.dawn.aibao.activity.RentAibaoActivity;
import com.alribex.dawn.aibao.activity.RentReturnAibaoActivity;
import com.alribex.dawn.aibao.activity.SearchAibaoBluetoothActivity;
import com.alribex.dawn.aibao.activity.NearbyListActivity;
import com.alribex.dawn.mine.activity.AibaoEquipmentAdministratorActivity;
import com.alribex.dawn.mine.activity.AibaoEquipmentOperateActivity;
import com.alribex.dawn.mine.activity.ChooseRHBCouponActivity;
import com.alribex.dawn.mine.activity.MagicViewPagerActivity;
import com.alribex.dawn.mine.activity.RHBCouponDetailActivity;
import com.alribex.dawn.mine.activity.RHBExchangedActivity;
import com.alribex.dawn.ui.FragmentContainerActivity;
import com.alribex.dawn.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchResult;
import com.king.zxing.CameraScan;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandIn;

/**
 * Aibao: the cabinets near the user, renting and returning a device, the rental's orders and wallet. The cabinet
 * socket runs on the JDK's TLS, as in MainScreenTest.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class AibaoTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new StandIn().start();
    }

    /**
     * EventBus hands an event from another thread (the cabinet socket's) to the main thread by one message; when an
     * earlier test class ended with that message queued, Robolectric dropped it with the looper's queue and EventBus
     * waits for it for good: one more message lets it go on.
     */
    @Before
    public void wakeEventBus() throws Exception {
        java.lang.reflect.Field poster = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        ((android.os.Handler) poster.get(org.greenrobot.eventbus.EventBus.getDefault())).sendEmptyMessage(0);
    }

    @After
    public void settle() throws Exception {
        Shots.settle();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    /** Logs in as user phone, taps Mine and its Aibao entry, and opens the Aibao map. */
    private static Activity openAibao(String phone) throws Exception {
        while (Shots.nextStarted(100) != null) {
            // screens an earlier step started and the test did not open
        }
        Activity main = Shots.open(Shots.logIn(phone, "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_aibao));
        return Shots.open(next(FragmentContainerActivity.class));
    }

    /** The next started screen of the given class. */
    private static Intent next(Class<?> screen) throws InterruptedException {
        Intent next = Shots.nextStarted(3000);
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
            next = Shots.nextStarted(3000);
        }
        if (next == null) throw new AssertionError("not started: " + screen);
        return next;
    }

    @Test
    public void nearbyCabinetsListNearestFirstAndOpenTheStation() throws Exception {
        Activity map = openAibao("13800000001");
        assertTrue(Shots.idleUntil(() -> map.findViewById(R.id.map_view) != null, 2000));
        // the map's centre marker opens the list for the map's centre, as a tap on its info window does
        Activity list = Shots.open(new Intent(map, NearbyListActivity.class).putExtra("lng", 113.27).putExtra("lat", 23.125));
        assertTrue(Shots.shows(list, "艾宝西门店"));
        List<String> rows = Shots.texts(list.getWindow().getDecorView());
        assertEquals("1km", rows.get(rows.indexOf("艾宝西门店") + 1));
        androidx.recyclerview.widget.RecyclerView rv = find(list.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        Shots.tap(rv.getChildAt(0));
        Activity detail = Shots.open(next(AibaoDetailActivity.class));
        assertTrue(Shots.shows(detail, "地点 : 西湖路8号"));
        assertTrue(Shots.texts(detail.getWindow().getDecorView()).contains("不可归还 无剩余卡槽"));
        Shots.tap(detail.findViewById(R.id.tv_nav));
        assertTrue(Shots.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && Shots.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("高德地图"), 2000));
    }

    /** Scans the cabinet code text as the camera would: a QR picture of it, decoded by zxing, handed to the scanner's callback. */
    static void scan(Activity capture, String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) pixels[y * 200 + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels))));
        java.lang.reflect.Field f = CaptureActivity.class.getDeclaredField("mCameraScan");
        f.setAccessible(true);
        Object cameraScan = f.get(capture);
        for (Class<?> c = cameraScan.getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field g : c.getDeclaredFields()) {
                if (g.getType() == CameraScan.OnScanResultCallback.class) {
                    g.setAccessible(true);
                    ((CameraScan.OnScanResultCallback) g.get(cameraScan)).onScanResultCallback(result);
                    return;
                }
            }
        }
        throw new AssertionError("no scan callback");
    }

    /** Opens the Aibao map as phone and scans the cabinet code text from its scan button. */
    private static Activity scanFromMap(String phone, String text) throws Exception {
        Activity map = openAibao(phone);
        Shots.settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Shots.tap(map.findViewById(R.id.cv_scan));
        Activity capture = Shots.open(next(CaptureActivity.class));
        scan(capture, text);
        return capture;
    }

    /** A paid deposit, as the wallet app would pay the top-up the deposit screen made. */
    private static void payDeposits(String phone) {
        int uid = standIn.store.userByMobile(phone).get("id").getAsInt();
        for (JsonObject f : standIn.store.where("lease_flows", f -> f.get("user_id").getAsInt() == uid)) f.addProperty("is_pay", 1);
    }

    @Test
    public void rentAfterTheDepositIsPaidAndTheCabinetEjectsTheAibao() throws Exception {
        scanFromMap("13800000002", "https://scanhost.example/mini?device_id=CAB001");
        Activity rent = Shots.open(next(RentAibaoActivity.class));
        assertTrue(Shots.shows(rent, "免押金租借"));
        // the deposit, by WeChat: the order stays unpaid with no wallet app
        Activity deposit = Shots.open(new Intent(rent, AibaoDepositActivity.class).putExtra("deposit", 99.0)
                .putExtra("device_id", "CAB001").putExtra("have_hc", 1));
        Shots.tap(deposit.findViewById(R.id.rl_wetchat));
        Shots.tap(deposit.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> !standIn.store.where("lease_flows", f -> f.get("user_id").getAsInt() == 2).isEmpty(), 3000));
        assertEquals(0, standIn.store.where("lease_flows", f -> f.get("user_id").getAsInt() == 2).get(0).get("is_pay").getAsInt());
        payDeposits("13800000002");

        scanFromMap("13800000002", "https://scanhost.example/mini?device_id=CAB001");
        rent = Shots.open(next(RentAibaoActivity.class));
        assertTrue(Shots.shows(rent, "确认租借"));
        int free = standIn.store.find("stations", 1).get("ab_free_num").getAsInt();
        Shots.tap(rent.findViewById(R.id.tv_wechat));
        Activity renting = Shots.open(next(RentReturnAibaoActivity.class));
        assertTrue(Shots.shows(renting, "租借中…"));
        Intent used = next(AibaoUseDetailActivity.class);
        JsonObject order = standIn.store.where("lease_orders", o -> o.get("user_id").getAsInt() == 2).get(0);
        assertEquals(order.get("order_no").getAsString(), used.getStringExtra("order_no"));
        assertEquals(2, order.get("order_status").getAsInt());
        assertEquals(free - 1, standIn.store.find("stations", 1).get("ab_free_num").getAsInt());
    }

    /** WeChat on this phone, as its SDK checks it: the package with WeChat's signature and the open SDK version it serves. */
    private static void installWechat() throws Exception {
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", com.tencent.mm.opensdk.constants.Build.SDK_INT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @Test
    public void rentWithoutTheDepositOnceWechatPayScoreConfirms() throws Exception {
        installWechat();
        scanFromMap("13800000003", "https://scanhost.example/mini?device_id=CAB001");
        Activity rent = Shots.open(next(RentAibaoActivity.class));
        assertTrue(Shots.shows(rent, "免押金租借"));
        Shots.tap(rent.findViewById(R.id.tv_wechat));
        // the app has the service order (kept for the query) before it opens WeChat's pay-score view
        java.lang.reflect.Field order = RentAibaoActivity.class.getDeclaredField("out_order_no");
        order.setAccessible(true);
        assertTrue(Shots.idleUntil(() -> { try { return order.get(rent) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } }, 5000));
        JsonObject bill = standIn.store.where("lease_bills", b -> b.get("user_id").getAsInt() == 3).get(0);
        WXOpenBusinessView.Resp back = new WXOpenBusinessView.Resp();
        back.businessType = "wxpayScoreUse";
        try {
            // back from WeChat without confirming: no rental, the deposit is offered
            Shots.open(Shots.wechatReply(back, WXEntryActivity.class));
            assertTrue(Shots.idleUntil(() -> rent.findViewById(R.id.tv_deposit).getVisibility() == View.VISIBLE, 5000));
            // WeChat's user confirms the service order: the cabinet ejects the aibao
            bill.addProperty("state", "DOING");
            Shots.open(Shots.wechatReply(back, WXEntryActivity.class));
            Activity renting = Shots.open(next(RentReturnAibaoActivity.class));
            assertTrue(Shots.shows(renting, "租借中…"));
            next(AibaoUseDetailActivity.class);
            assertEquals(2, standIn.store.where("lease_orders", o -> bill.get("order_no").getAsString().equals(o.get("order_no").getAsString()))
                    .get(0).get("order_status").getAsInt());
        } finally {
            standIn.store.table("lease_orders").removeIf(o -> o.get("order_no").getAsString().equals(bill.has("order_no") ? bill.get("order_no").getAsString() : ""));
        }
    }

    @Test
    public void returnAtTheCabinetAndPayTheFeeFromTheBalance() throws Exception {
        scanFromMap("13800000001", "https://scanhost.example/mini?device_id=CAB001");
        Activity rent = Shots.open(next(RentAibaoActivity.class));
        assertTrue(Shots.shows(rent, "确认租借"));
        Shots.tap(rent.findViewById(R.id.rb_not_parts));
        Shots.tap(rent.findViewById(R.id.tv_wechat));
        Shots.open(next(RentReturnAibaoActivity.class));
        next(AibaoUseDetailActivity.class);
        JsonObject order = standIn.store.where("lease_orders", o -> o.get("user_id").getAsInt() == 1).get(0);
        // two and a half hours later
        order.addProperty("create_time", order.get("create_time").getAsLong() - 9000);

        scanFromMap("13800000001", "https://scanhost.example/mini?device_id=CAB001");
        Activity returning = Shots.open(next(RentReturnAibaoActivity.class));
        assertTrue(Shots.shows(returning, "请将艾宝按照上图指示位置进行归还"));
        Activity detail = Shots.open(next(AibaoOrderDetailActivity.class));
        assertTrue(Shots.shows(detail, "立即支付"));
        Shots.tap(detail.findViewById(R.id.tv_pay));
        Activity pay = Shots.open(next(AibaoOrderPayActivity.class));
        assertTrue(Shots.shows(pay, "¥6.00"));
        // by WeChat, the fee is recorded, unpaid with no wallet app
        Shots.tap(pay.findViewById(R.id.rl_wetchat));
        Shots.tap(pay.findViewById(R.id.tv_confirm));
        // the app reads its answer with the pay type chosen by then: the balance is chosen once that answer is in (its progress gone)
        assertTrue(Shots.idleUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 3000));
        assertEquals(1, standIn.store.where("lease_flows", f -> "order".equals(f.get("kind").getAsString())
                && f.get("user_id").getAsInt() == 1 && f.get("money").getAsDouble() == 6 && f.get("is_pay").getAsInt() == 0).size());
        Shots.tap(pay.findViewById(R.id.rl_balance));
        Shots.tap(pay.findViewById(R.id.tv_confirm));
        Activity result = Shots.open(next(AibaoPayResultActivity.class));
        assertTrue(Shots.shows(result, "¥6元"));
        assertEquals(4, order.get("order_status").getAsInt());
    }

    /** Logs in as phone, taps Mine and the entry, and opens the screen of class screen it starts. */
    private static Activity openEntry(String phone, int entry, Class<?> screen) throws Exception {
        Activity main = Shots.open(Shots.logIn(phone, "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(entry));
        return Shots.open(next(screen));
    }

    @Test
    public void ordersListTheRentalsAndTheHelpCenterAnswers() throws Exception {
        Activity orders = openEntry("13800000003", R.id.tv_aibao_order, AibaoOrderActivity.class);
        assertTrue(Shots.shows(orders, "费用合计：9.00元"));
        androidx.recyclerview.widget.RecyclerView rv = find(orders.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        Shots.tap(rv.getChildAt(0));
        Activity detail = Shots.open(next(AibaoOrderDetailActivity.class));
        assertTrue(Shots.shows(detail, "已完成"));
        assertTrue(Shots.shows(detail, "已使用02:00:00"));

        Activity map = openAibao("13800000003");
        Shots.tap(map.findViewById(R.id.iv_service));
        Activity help = Shots.open(next(AibaoHelpCenterActivity.class));
        assertTrue(Shots.shows(help, "如何修改手机号？"));
        Shots.tap(help.findViewById(R.id.tv_instructions));
        Activity instructions = Shots.open(next(AibaoInstructionsActivity.class));
        assertTrue(Shots.shows(instructions, "1. 扫码租借"));
    }

    @Test
    public void walletTopsUpWithdrawsAndListsItsMoves() throws Exception {
        Activity map = openAibao("13800000003");
        Shots.tap(map.findViewById(R.id.iv_service));
        Activity help = Shots.open(next(AibaoHelpCenterActivity.class));
        Shots.tap(help.findViewById(R.id.tv_withdraw));
        Activity wallet = Shots.open(next(AibaoWalletActivity.class));
        assertTrue(Shots.shows(wallet, "押金未缴纳"));
        Shots.tap(wallet.findViewById(R.id.rl_withdraw));
        assertEquals("您没有余额和押金可以提现", Shots.latestToast());

        Shots.tap(wallet.findViewById(R.id.tv_top_up));
        Activity topUp = Shots.open(next(AibaoTopUpActivity.class));
        Shots.tap(topUp.findViewById(R.id.tv_pay));
        assertTrue(Shots.idleUntil(() -> !standIn.store.where("lease_flows", f -> f.get("user_id").getAsInt() == 3).isEmpty(), 3000));
        JsonObject topUpRow = standIn.store.where("lease_flows", f -> f.get("user_id").getAsInt() == 3).get(0);
        assertEquals(0, topUpRow.get("is_pay").getAsInt());
        payDeposits("13800000003");

        wallet = Shots.open(new Intent(wallet, AibaoWalletActivity.class));
        assertTrue(Shots.shows(wallet, "押金未缴纳"));
        Shots.tap(wallet.findViewById(R.id.rl_withdraw));
        Shots.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Activity feedback = Shots.open(next(AiBaoWithDrawFeedbackActivity.class));
        assertEquals(5.0, feedback.getIntent().getDoubleExtra("money", 0), 0.001);

        Shots.tap(wallet.findViewById(R.id.rl_transaction_detail));
        Activity moves = Shots.open(next(AibaoTransactionDetailActivity.class));
        assertTrue(Shots.shows(moves, "提现 | 余额"));
        assertTrue(Shots.texts(moves.getWindow().getDecorView()).contains("-¥5"));
    }

    @Test
    public void anAdministratorRefillsTheCabinet() throws Exception {
        Activity capture = openEntry("13800000003", R.id.tv_aibao_maintain, CaptureActivity.class);
        scan(capture, "https://scanhost.example/mini?device_id=CAB001");
        Activity open = Shots.open(next(AibaoOpenEquipmentActivity.class));
        ((EditText) open.findViewById(R.id.et_password)).setText("246810");
        Shots.tap(open.findViewById(R.id.tv_confirm));
        Activity admin = Shots.open(next(AibaoEquipmentAdministratorActivity.class));
        Shots.tap(admin.findViewById(R.id.rl_replenish_aibao));
        Activity operate = Shots.open(next(AibaoEquipmentOperateActivity.class));
        int free = standIn.store.find("stations", 1).get("ab_free_num").getAsInt();
        int missing = 6 - free;
        assertTrue(Shots.idleUntil(() -> Shots.texts(operate.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.trim().equals("待补充艾宝数量\n" + missing)), 5000));
        androidx.recyclerview.widget.RecyclerView rv = find(operate.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        Shots.tap(rv.getChildAt(0).findViewById(R.id.rb_operate));
        assertTrue(Shots.idleUntil(() -> standIn.store.find("stations", 1).get("ab_free_num").getAsInt() == 6, 3000));
    }

    @Test
    public void maintenanceNeedsAPasswordAndRefusesOthers() throws Exception {
        Activity capture = openEntry("13800000001", R.id.tv_aibao_maintain, CaptureActivity.class);
        scan(capture, "https://scanhost.example/mini?device_id=CAB001");
        Activity open = Shots.open(next(AibaoOpenEquipmentActivity.class));
        Shots.tap(open.findViewById(R.id.tv_confirm));
        assertEquals("请输入设备密码", Shots.latestToast());
        ((EditText) open.findViewById(R.id.et_password)).setText("246810");
        Shots.tap(open.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> "您不是该柜机的管理员".equals(Shots.latestToast()), 3000));
    }

    @Test
    public void aCabinetFaultIsReportedFromItsCode() throws Exception {
        Activity fault = openEntry("13800000002", R.id.tv_aibao_fault, AibaoEquipmentFaultActivity.class);
        Shots.tap(fault.findViewById(R.id.tv_confirm));
        assertEquals("请扫描柜机上报", Shots.latestToast());
        Shots.tap(fault.findViewById(R.id.tv_scan));
        Activity capture = Shots.open(next(CaptureActivity.class));
        scan(capture, "https://scanhost.example/mini?device_id=CAB002");
        assertTrue(Shots.shows(fault, "西湖路8号"));
        Shots.tap(fault.findViewById(R.id.tv_confirm));
        assertEquals("请描述遇到的问题，您的反馈会让我们变的更好～", Shots.latestToast());
        ((EditText) fault.findViewById(R.id.et_error)).setText("出仓口卡住");
        Shots.tap(fault.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> "上报成功".equals(Shots.latestToast()), 3000));
        assertEquals("CAB002", standIn.store.where("cabinet_faults", f -> true).get(0).get("device_id").getAsString());
    }

    @Test
    public void homeScanExchangesAnRhbCodeForADeviceCoupon() throws Exception {
        while (Shots.nextStarted(100) != null) {
            // screens an earlier test started and did not open
        }
        Activity main = Shots.open(Shots.logIn("13800000002", "dawn1234"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Shots.tap(main.findViewById(R.id.iv_scan));
        Activity capture = Shots.open(next(CaptureActivity.class));
        scan(capture, "https://scanhost.example/rhb?code=RHBQR0001");
        Activity detail = Shots.open(next(RHBCouponDetailActivity.class));
        assertTrue(Shots.shows(detail, "剩余兑换次数：2次"));
        Shots.tap(detail.findViewById(R.id.tv_exchange));
        Shots.open(next(RHBExchangedActivity.class));
        assertEquals(1, standIn.store.where("rhb_codes", c -> true).get(0).get("left_times").getAsInt());
        assertEquals(1, standIn.store.where("rhb_coupons", c -> c.get("user_id").getAsInt() == 2).size());

        scan(capture, "https://scanhost.example/rhb?code=NOPE");
        assertTrue(Shots.idleUntil(() -> "兑换码无效".equals(Shots.latestToast()), 3000));
    }

    @Test
    public void homeAddsADeviceByItsKindAndModelAndTheScanFindsIt() throws Exception {
        BluetoothClient.IN_RANGE.clear();
        BluetoothClient.IN_RANGE.add(new SearchResult("AIBAO A1", "C4:00:00:00:00:01", -60));
        BluetoothClient.IN_RANGE.add(new SearchResult("OTHER", "C4:00:00:00:00:02", -50));
        while (Shots.nextStarted(100) != null) {
            // screens an earlier test started and did not open
        }
        Activity main = Shots.open(Shots.logIn("13800000002", "dawn1234"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AibaoDeviceTest.addEquipment(main);
        Activity kinds = Shots.open(next(AibaoListActivity.class));
        assertTrue(Shots.shows(kinds, "智能艾灸热疗仪"));
        Shots.tap(find(kinds.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class).getChildAt(0));
        Activity models = Shots.open(next(AibaoListActivity.class));
        assertTrue(Shots.shows(models, "艾宝A1"));
        Shots.tap(find(models.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class).getChildAt(0));
        Activity search = Shots.open(next(SearchAibaoBluetoothActivity.class));
        // the list shows once the scan's two rounds of 5 s are over
        assertTrue(Shots.idleUntil(() -> Shots.texts(search.getWindow().getDecorView()).contains("MAC | C4:00:00:00:00:01"), 15000));
        assertTrue(!Shots.texts(search.getWindow().getDecorView()).contains("MAC | C4:00:00:00:00:02"));
    }

    /** Hears the coupon the choose screen hands to the device screen (event 11). */
    public static class ChosenCoupons {
        final List<Object> chosen = new java.util.concurrent.CopyOnWriteArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(com.alribex.dawn.base_new.BaseEventBus e) {
            if (e.code == 11) chosen.add(e.data);
        }
    }

    @Test
    public void aDeviceCouponIsChosenFromMinesCoupons() throws Exception {
        Activity coupons = openEntry("13800000001", R.id.tv_rhb_coupon, MagicViewPagerActivity.class);
        assertTrue(Shots.shows(coupons, "面部档位时长：15分钟"));
        Shots.tap(coupons.findViewById(R.id.tv_to_use));
        Activity choose = Shots.open(next(ChooseRHBCouponActivity.class));
        assertTrue(Shots.shows(choose, "确认"));
        assertTrue(Shots.shows(choose, "艾宝头时长：    10分钟"));
        ChosenCoupons listener = new ChosenCoupons();
        org.greenrobot.eventbus.EventBus.getDefault().register(listener);
        try {
            Shots.tap(choose.findViewById(R.id.tv_to_use));
            assertEquals(1, listener.chosen.size());
            assertTrue(choose.isFinishing());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void anUnpaidRentalSendsTheMapToItsPaymentInsteadOfTheScanner() throws Exception {
        JsonObject unpaid = new JsonObject();
        unpaid.addProperty("order_no", "AB-UNPAID");
        unpaid.addProperty("user_id", 3);
        unpaid.addProperty("order_status", 3);
        unpaid.addProperty("create_time", 1765100000);
        unpaid.addProperty("end_time", 1765103600);
        unpaid.addProperty("have_hc", 0);
        standIn.store.table("lease_orders").add(unpaid);
        try {
            Activity map = openAibao("13800000003");
            assertTrue(Shots.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && Shots.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains("您有一笔订单未支付，立即支付后可进行租借。"), 5000));
            Shots.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            Intent pay = next(AibaoOrderPayActivity.class);
            assertEquals(3, ((com.alribex.dawn.aibao.bean.AibaoOrderList) pay.getSerializableExtra("aibaoOrder")).order_status);
        } finally {
            standIn.store.table("lease_orders").remove(unpaid);
        }
    }

    @Test
    public void aCodeOfAnotherFormIsRefused() throws Exception {
        Activity capture = scanFromMap("13800000001", "https://elsewhere.example/?device_id=CAB001");
        assertEquals("请使用正确的艾宝二维码", Shots.latestToast());
        scan(capture, "https://scanhost.example/mini?id=CAB001");
        assertEquals("该二维码无柜机信息", Shots.latestToast());
        scan(capture, "https://scanhost.example/mini?device_id=NONE");
        assertTrue(Shots.idleUntil(() -> "柜机不存在".equals(Shots.latestToast()), 3000));
    }

    /** The first view of a class under v. */
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void aCabinetCodeWithFurtherParametersGivesItsCabinetsId() throws Exception {
        Activity capture = openEntry("13800000003", R.id.tv_aibao_maintain, CaptureActivity.class);
        scan(capture, "https://scanhost.example/mini?device_id=CAB001&from=sticker");
        assertEquals("CAB001", next(AibaoOpenEquipmentActivity.class).getStringExtra("device_id"));
    }
}
