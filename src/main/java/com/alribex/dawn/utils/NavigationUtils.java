package com.alribex.dawn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alribex.dawn.aibao.activity.AiBaoWithDrawFeedbackActivity;
import com.alribex.dawn.aibao.activity.AibaoBluetoothDetailActivity;
import com.alribex.dawn.aibao.activity.AibaoBluetoothFunctionActivity;
import com.alribex.dawn.aibao.activity.AibaoDepositActivity;
import com.alribex.dawn.aibao.activity.AibaoDetailActivity;
import com.alribex.dawn.aibao.activity.AibaoHelpCenterActivity;
import com.alribex.dawn.aibao.activity.AibaoInstructionsActivity;
import com.alribex.dawn.aibao.activity.AibaoListActivity;
import com.alribex.dawn.aibao.activity.AibaoOpenEquipmentActivity;
import com.alribex.dawn.aibao.activity.AibaoOrderDetailActivity;
import com.alribex.dawn.aibao.activity.AibaoOrderPayActivity;
import com.alribex.dawn.aibao.activity.AibaoPayResultActivity;
import com.alribex.dawn.aibao.activity.AibaoReturnErrorActivity;
import com.alribex.dawn.aibao.activity.AibaoTopUpActivity;
import com.alribex.dawn.aibao.activity.AibaoTransactionDetailActivity;
import com.alribex.dawn.aibao.activity.AibaoUseDetailActivity;
import com.alribex.dawn.aibao.activity.AibaoWalletActivity;
import com.alribex.dawn.aibao.activity.CaptureActivity;
import com.alribex.dawn.aibao.activity.NearbyListActivity;
import com.alribex.dawn.aibao.activity.RentAibaoActivity;
import com.alribex.dawn.aibao.activity.RentReturnAibaoActivity;
import com.alribex.dawn.aibao.activity.SearchAibaoBluetoothActivity;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.device.activity.BloodPressActivity;
import com.alribex.dawn.device.activity.HeartRateActivity;
import com.alribex.dawn.device.activity.HeartRatePeriodActivity;
import com.alribex.dawn.device.activity.MyWatchDataActivity;
import com.alribex.dawn.device.activity.ShareHrActivity;
import com.alribex.dawn.device.activity.SleepActivity;
import com.alribex.dawn.device.activity.SleepAnalyseActivity;
import com.alribex.dawn.device.activity.StepActivity;
import com.alribex.dawn.device.activity.TemperatureActivity;
import com.alribex.dawn.device.activity.WatchPageActivity;
import com.alribex.dawn.circle.activity.CircleListActivity;
import com.alribex.dawn.circle.activity.CircleReportActivity;
import com.alribex.dawn.circle.activity.DynamicDetailActivity;
import com.alribex.dawn.circle.activity.DynamicDetailCommentActivity;
import com.alribex.dawn.circle.activity.ForwardDynamicActivity;
import com.alribex.dawn.circle.activity.PreviewLargeActivity;
import com.alribex.dawn.circle.activity.QuestionDetailActivity;
import com.alribex.dawn.aibao.bean.AibaoOrderList;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.home.activity.CourseDetailActivity;
import com.alribex.dawn.home.activity.CourseListActivity;
import com.alribex.dawn.home.activity.MessageCenterActivity;
import com.alribex.dawn.home.activity.MessageListActivity;
import com.alribex.dawn.home.activity.SearchActivity;
import com.alribex.dawn.home.activity.WebViewActivity;
import com.alribex.dawn.home.activity.XueWeiDetailActivity;
import com.alribex.dawn.home.activity.XueWeiListActivity;
import com.alribex.dawn.home.activity.XueWeiSearchActivity;
import com.alribex.dawn.circle.bean.CommentDynamicList;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mine.activity.InvitationCodeActivity;
import com.alribex.dawn.mine.activity.LoginActivity;
import com.alribex.dawn.mine.activity.ProtocolActivity;
import com.alribex.dawn.mine.activity.RHBInfoFillInActivity;
import com.alribex.dawn.mine.activity.SafeSettingActivity;
import com.alribex.dawn.mall.activity.CommentListActivity;
import com.alribex.dawn.mall.activity.ConfirmOrderActivity;
import com.alribex.dawn.mall.activity.CouponListActivity;
import com.alribex.dawn.mall.activity.PayStateActivity;
import com.alribex.dawn.mall.activity.ProductDetailActivity;
import com.alribex.dawn.mall.activity.ProductListActivity;
import com.alribex.dawn.mall.activity.ShoppingCartActivity;
import com.alribex.dawn.mall.bean.ConfirmOrder;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mine.activity.AfterSaleDetailActivity;
import com.alribex.dawn.mine.activity.AfterSaleRecordActivity;
import com.alribex.dawn.mine.activity.ImmediatelyPayActivity;
import com.alribex.dawn.mine.activity.LoginActivity;
import com.alribex.dawn.mine.activity.MallDiscountActivity;
import com.alribex.dawn.mine.activity.OrderDetailActivity;
import com.alribex.dawn.mine.activity.AddAlipayWithdrawActivity;
import com.alribex.dawn.mine.activity.AddSuperiorActivity;
import com.alribex.dawn.mine.activity.AddWechatWithdrawActivity;
import com.alribex.dawn.mine.activity.AlipayAccountActivity;
import com.alribex.dawn.mine.activity.LoginActivity;
import com.alribex.dawn.mine.activity.MobileEditVerifyPwActivity;
import com.alribex.dawn.mine.activity.SettingWithdrawPasswordActivity;
import com.alribex.dawn.mine.activity.WithdrawActivity;
import com.alribex.dawn.mine.activity.WithdrawDetailActivity;
import com.alribex.dawn.mine.activity.WithdrawRecordActivity;
import com.alribex.dawn.mine.activity.AibaoEquipmentAdministratorActivity;
import com.alribex.dawn.mine.activity.AibaoEquipmentOperateActivity;
import com.alribex.dawn.mine.activity.ChooseRHBCouponActivity;
import com.alribex.dawn.mine.activity.LoginActivity;
import com.alribex.dawn.mine.activity.RHBCouponDetailActivity;
import com.alribex.dawn.mine.activity.RHBExchangedActivity;
import com.alribex.dawn.mine.bean.OrderList;
import com.alribex.dawn.mine.bean.OrderSale;
import com.alribex.dawn.mine.bean.RHBCouponDetail;
import com.alribex.dawn.ui.MainActivity1;
import com.alribex.dawn.mine.activity.MemberCenterActivity;
import com.alribex.dawn.mine.activity.TopUpActivity;
import com.alribex.dawn.mine.activity.PersonalPageActivity;
import com.alribex.dawn.mine.bean.WithdrawalList;
import com.alribex.dawn.ui.mine.shop_order.AfterSaleActivit;
import com.alribex.dawn.ui.mine.shop_order.ShopEvaluationActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app's screens with the extras each one reads. Screens that are not built yet are
 * named by class name, so the call compiles now and opens the screen once it joins the app.
 */
public class NavigationUtils {

    private static Intent screen(Context context, String className) {
        return new Intent().setClassName(context, "com.alribex.dawn." + className);
    }

    /**
     * A context that is not an Activity (the application) needs a new task.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** What the withdrawal of money from the deposit came to. */
    public static void aiBaoWithDrawFeedback(Context context, double money) {
        start(context, new Intent(context, AiBaoWithDrawFeedbackActivity.class).putExtra("money", money));
    }

    public static void aibaoDeposit(Context context, double deposit) {
        start(context, new Intent(context, AibaoDepositActivity.class).putExtra("deposit", deposit));
    }

    /** Deposit before renting device_id; have_hc 1 when the rental takes the parts too. */
    public static void aibaoDeposit(Context context, double deposit, String deviceId, int haveHc) {
        start(context, new Intent(context, AibaoDepositActivity.class)
                .putExtra("deposit", deposit).putExtra("device_id", deviceId).putExtra("have_hc", haveHc));
    }

    /** Station detail; lng/lat are not read by the screen. */
    public static void aibaoDetail(Context context, String stationNo, double lng, double lat) {
        start(context, new Intent(context, AibaoDetailActivity.class).putExtra("station_no", stationNo));
    }

    /** Maintenance of the cabinet device_id, once its administrator is verified. */
    public static void aibaoEquipmentAdministrator(Context context, String deviceId) {
        start(context, new Intent(context, AibaoEquipmentAdministratorActivity.class).putExtra("device_id", deviceId));
    }

    /** One maintenance operation (type, 0 to 4 as the administrator screen lists them) on the cabinet device_id. */
    public static void aibaoEquipmentOperate(Context context, int type, String deviceId) {
        start(context, new Intent(context, AibaoEquipmentOperateActivity.class).putExtra("type", type)
                .putExtra("device_id", deviceId));
    }

    public static void aibaoHelpCenter(Context context) {
        start(context, new Intent(context, AibaoHelpCenterActivity.class));
    }

    public static void aibaoInstructions(Context context) {
        start(context, new Intent(context, AibaoInstructionsActivity.class));
    }

    /** Cabinet maintenance entry for the cabinet device_id, after a scan. */
    public static void aibaoOpenEquipment(Context context, String deviceId) {
        start(context, new Intent(context, AibaoOpenEquipmentActivity.class).putExtra("device_id", deviceId));
    }

    /** Saved-device list; intentType 0 (BLUETOOTH_LIST) finds devices over Bluetooth. */
    public static void aibaoList(Context context) {
        start(context, new Intent(context, AibaoListActivity.class));
    }

    /** Device list in mode intentType (AibaoListActivity's constants); type goes to the bind request. */
    public static void aibaoList(Context context, int intentType, String type) {
        start(context, new Intent(context, AibaoListActivity.class)
                .putExtra("intentType", intentType).putExtra("type", type));
    }

    public static void aibaoOrderDetail(Context context, String orderNo) {
        start(context, new Intent(context, AibaoOrderDetailActivity.class).putExtra("order_no", orderNo));
    }

    /** Order detail after a return; qualitySuccess tells whether the cabinet passed the device. */
    public static void aibaoOrderDetail(Context context, String orderNo, boolean qualitySuccess) {
        start(context, new Intent(context, AibaoOrderDetailActivity.class).putExtra("order_no", orderNo)
                .putExtra("qualityState", true).putExtra("qualitySuccess", qualitySuccess));
    }

    public static void aibaoOrderPay(Context context, AibaoOrderList aibaoOrder) {
        start(context, new Intent(context, AibaoOrderPayActivity.class).putExtra("aibaoOrder", aibaoOrder));
    }

    public static void aibaoPayResult(Context context, AibaoOrderList aibaoOrder) {
        start(context, new Intent(context, AibaoPayResultActivity.class).putExtra("aibaoOrder", aibaoOrder));
    }

    public static void aibaoReturnError(Context context) {
        start(context, new Intent(context, AibaoReturnErrorActivity.class));
    }

    /** rentSuccess 1 when the screen opens right after the cabinet ejected the device. */
    public static void aibaoUseDetail(Context context, String orderNo, int rentSuccess) {
        start(context, new Intent(context, AibaoUseDetailActivity.class)
                .putExtra("order_no", orderNo).putExtra("rentSuccess", rentSuccess));
    }

    public static void aibaoWallet(Context context) {
        start(context, new Intent(context, AibaoWalletActivity.class));
    }

    public static void aibaoTopup(Context context) {
        start(context, new Intent(context, AibaoTopUpActivity.class));
    }

    public static void aibaoTransactionDetail(Context context) {
        start(context, new Intent(context, AibaoTransactionDetailActivity.class));
    }

    /** Device list in mode intentType for the device kind type, named deviceName. */
    public static void aibaoList(Context context, int intentType, String type, String deviceName) {
        start(context, new Intent(context, AibaoListActivity.class)
                .putExtra("intentType", intentType).putExtra("type", type).putExtra("deviceName", deviceName));
    }

    /** Control screen of one saved device, handed over as JSON. */
    public static void aibaoBluetoothDetail(Context context, AibaoBluetooth aibaoBluetooth) {
        start(context, new Intent(context, AibaoBluetoothDetailActivity.class)
                .putExtra("intentType", aibaoBluetooth.type)
                .putExtra("aibaoJson", new Gson().toJson(aibaoBluetooth)));
    }

    /** Settings of an aibao on page type (0 temperature, 1 duration), from its state. */
    public static void aibaoBluetoothFunction(Context context, int type, int targetTemperate, boolean hasMedicalProtectiveFilm,
                                              int targetTime, int timeRemaining, boolean hasVibrate, String handFunctionName,
                                              AibaoBluetooth aibaoBluetooth) {
        start(context, new Intent(context, AibaoBluetoothFunctionActivity.class).putExtra("type", type)
                .putExtra("targetTemperate", targetTemperate).putExtra("hasMedicalProtectiveFilm", hasMedicalProtectiveFilm)
                .putExtra("targetTime", targetTime).putExtra("timeRemaining", timeRemaining).putExtra("hasVibrate", hasVibrate)
                .putExtra("handFunctionName", handFunctionName).putExtra("aibaoJson", new Gson().toJson(aibaoBluetooth)));
    }

    /** Settings of a neck device on page type, from its state and its home data. */
    public static void aibaoBluetoothFunction(Context context, int type, int targetTemp, int realTemp, int targetDuration,
                                              int restDuration, String vibration, AibaoBluetooth aibaoBluetooth, JZYHome jzyHome) {
        start(context, new Intent(context, AibaoBluetoothFunctionActivity.class).putExtra("type", type)
                .putExtra("targetTemp", targetTemp).putExtra("realTemp", realTemp).putExtra("targetDuration", targetDuration)
                .putExtra("restDuration", restDuration).putExtra("vibration", vibration).putExtra("jzyHome", jzyHome)
                .putExtra("aibaoJson", new Gson().toJson(aibaoBluetooth)));
    }

    /** Settings of an RHB device on page type, from its temperature and duration. */
    public static void aibaoBluetoothFunction(Context context, int type, int rhbTargetTemperature, long rhbDefaultDuration,
                                              AibaoBluetooth aibaoBluetooth) {
        start(context, new Intent(context, AibaoBluetoothFunctionActivity.class).putExtra("type", type)
                .putExtra("rhbTargetTemperature", rhbTargetTemperature).putExtra("rhbDefaultDuration", rhbDefaultDuration)
                .putExtra("aibaoJson", new Gson().toJson(aibaoBluetooth)));
    }

    /** One hand-massage program (its id) for a device: a screen the tree does not hold yet. */
    public static void aibaoBluetoothHandFunctionDetail(Context context, int id, AibaoBluetooth aibaoBluetooth) {
        start(context, screen(context, "aibao.activity.AibaoBluetoothHandFunctionDetailActivity").putExtra("id", id)
                .putExtra("aibaoJson", new Gson().toJson(aibaoBluetooth)));
    }

    /** The hand-massage programs for a device. */
    public static void aibaoHandFunction(Context context, AibaoBluetooth aibaoBluetooth) {
        start(context, screen(context, "aibao.activity.AibaoHandFunctionActivity")
                .putExtra("aibaoJson", new Gson().toJson(aibaoBluetooth)));
    }

    /** Edits the neck device's card, userinfoBean null for a new one. */
    public static void cvEditInformation(Context context, JZYHome.UserinfoBean userinfoBean) {
        start(context, screen(context, "aibao.activity.CvEditInformationActivity").putExtra("userinfoBean", userinfoBean));
    }

    /** Who viewed the card userinfoBean. */
    public static void myWatch(Context context, JZYHome.UserinfoBean userinfoBean) {
        start(context, screen(context, "aibao.activity.MyWatchActivity").putExtra("userinfoBean", userinfoBean));
    }

    /** The users paired with the caller. */
    public static void myPairList(Context context) {
        start(context, screen(context, "aibao.activity.MyPairListActivity"));
    }

    /** The card myWatch of another user. */
    public static void personalDetail(Context context, JZYHome.UserinfoBean myWatch) {
        start(context, screen(context, "aibao.activity.PersonalDetailActivity").putExtra("myWatch", myWatch));
    }

    /** The caller's hand-massage programs (intentType 0) or their purchases (1), for a device. */
    public static void aibaoHandFunctionPurchaseRecord(Context context, int intentType, AibaoBluetooth aibaoBluetooth) {
        start(context, screen(context, "aibao.activity.AibaoHandFunctionPurchaseRecordActivity")
                .putExtra("intentType", intentType).putExtra("aibaoJson", new Gson().toJson(aibaoBluetooth)));
    }

    /** The info form for using the RHB device rhb_id with another product. */
    public static void rHBInfoFillIn(Context context, long rhb_id) {
        start(context, new Intent(context, RHBInfoFillInActivity.class).putExtra("rhb_id", rhb_id));
    }

    /** Applies for an after-sale on one product of order orderNo. */
    public static void afterSale(Context context, ShoppingCart.CartBean product, String orderNo) {
        start(context, new Intent(context, AfterSaleActivit.class).putExtra("product", product).putExtra("orderNo", orderNo));
    }

    /** Edits the after-sale orderSale (number shNo) of product in order orderNo. */
    public static void afterSale(Context context, ShoppingCart.CartBean product, OrderSale orderSale, String orderNo, String shNo) {
        start(context, new Intent(context, AfterSaleActivit.class).putExtra("product", product)
                .putExtra("orderSale", orderSale).putExtra("orderNo", orderNo).putExtra("sh_no", shNo));
    }

    /** An after-sale row carries no cart product, so the detail loads the sale by its numbers. */
    public static void afterSaleDetail(Context context, String orderNo, String orderId, String shNo, OrderList order) {
        start(context, new Intent(context, AfterSaleDetailActivity.class)
                .putExtra("order_no", orderNo).putExtra("order_id", orderId).putExtra("sh_no", shNo));
    }

    /** The after-sale of one product of an order, the product shown from the order. */
    public static void afterSaleDetail(Context context, String orderNo, String orderId, String shNo, ShoppingCart.CartBean product) {
        start(context, new Intent(context, AfterSaleDetailActivity.class)
                .putExtra("order_no", orderNo).putExtra("order_id", orderId).putExtra("sh_no", shNo).putExtra("product", product));
    }

    /** The history of the after-sales of an order. */
    public static void afterSaleRecord(Context context, String orderNo, String orderId, String shNo) {
        start(context, new Intent(context, AfterSaleRecordActivity.class)
                .putExtra("order_no", orderNo).putExtra("order_id", orderId).putExtra("sh_no", shNo));
    }

    /** A message names the sale by its numbers alone. */
    public static void afterSaleDetail(Context context, String orderNo, String orderId, String shNo) {
        afterSaleDetail(context, orderNo, orderId, shNo, (ShoppingCart.CartBean) null);
    }

    /** Banner tap: type 1 opens data as a web page, 2 the course and 3 the product whose id is data. */
    public static void banner(Context context, int type, String data) {
        if (type == 1) {
            webView(context, "", data, "");
        } else if (type == 2) {
            courseDetail(context, Integer.parseInt(data));
        } else if (type == 3) {
            productDetail(context, Integer.parseInt(data));
        }
    }

    /** Scanner; type is one of CaptureActivity's constants (3 = RHB_SCAN). */
    public static void capture(Context context, int type) {
        start(context, new Intent(context, CaptureActivity.class).putExtra("type", type));
    }

    /** Cabinet scanner (type 0) with the status of the user's current order, -1 for none. */
    public static void capture(Context context, int type, int orderStatus) {
        start(context, new Intent(context, CaptureActivity.class).putExtra("type", type)
                .putExtra("order_status", orderStatus));
    }

    public static void chooseRHBCoupon(Context context) {
        start(context, new Intent(context, ChooseRHBCouponActivity.class));
    }

    public static void circleList(Context context) {
        start(context, new Intent(context, CircleListActivity.class));
    }

    /** Report a post or question (intentType 0, 2, 3: CircleReportActivity's REPORT_ constants). */
    public static void circleReport(Context context, int intentType, CircleList dynamicDetail) {
        start(context, new Intent(context, CircleReportActivity.class)
                .putExtra("intentType", intentType).putExtra("dynamicDetail", dynamicDetail));
    }

    /** Report a comment (intentType 1, 4). */
    public static void circleReport(Context context, int intentType, CommentDynamicList comment) {
        start(context, new Intent(context, CircleReportActivity.class)
                .putExtra("intentType", intentType).putExtra("commentList", comment));
    }

    /** All the reviews of product goodsId. */
    public static void commentList(Context context, int goodsId) {
        start(context, new Intent(context, CommentListActivity.class).putExtra("goods_id", goodsId));
    }

    /** Coupon list in mode intentType (CouponListActivity's constants). */
    public static void couponList(Context context, int intentType) {
        start(context, new Intent(context, CouponListActivity.class).putExtra("intentType", intentType));
    }

    /** Coupons that fit item id (intentType 1: a course). */
    public static void couponList(Context context, int intentType, int id) {
        start(context, new Intent(context, CouponListActivity.class).putExtra("intentType", intentType).putExtra("id", id));
    }

    public static void courseDetail(Context context, int id) {
        start(context, new Intent(context, CourseDetailActivity.class).putExtra("id", id));
    }

    /** listType 0 = courses (LIST_COURSE), 1 = news (LIST_NEWS). */
    public static void courseList(Context context, int listType) {
        start(context, new Intent(context, CourseListActivity.class).putExtra("listType", listType));
    }

    /** Dynamic detail (intentType ACTIVITY_DYNAMIC_DETAIL = 0). */
    public static void dynamicDetail(Context context, int id, CircleList dynamicDetail) {
        dynamicDetail(context, id, dynamicDetail, false);
    }

    /** Dynamic detail scrolled to the comments when locateComment is set. */
    public static void dynamicDetail(Context context, int id, CircleList dynamicDetail, boolean locateComment) {
        start(context, new Intent(context, DynamicDetailActivity.class)
                .putExtra("intentType", DynamicDetailActivity.ACTIVITY_DYNAMIC_DETAIL).putExtra("id", id)
                .putExtra("dynamicDetail", dynamicDetail).putExtra("isLocateComment", locateComment));
    }

    /** An answer shown under its question's title (intentType ACTIVITY_QUESTION_COMMENT = 1). */
    public static void dynamicDetail(Context context, String title, int id, CircleList dynamicDetail) {
        start(context, new Intent(context, DynamicDetailActivity.class)
                .putExtra("intentType", DynamicDetailActivity.ACTIVITY_QUESTION_COMMENT).putExtra("id", id)
                .putExtra("dynamicDetail", dynamicDetail).putExtra("title", title));
    }

    /** A comment with its replies, on a post (intentType 0) or an answer (1) by authorUserId. */
    public static void dynamicDetailComment(Context context, int intentType, int id, int authorUserId, CommentDynamicList comment) {
        start(context, new Intent(context, DynamicDetailCommentActivity.class).putExtra("intentType", intentType)
                .putExtra("id", id).putExtra("authorUserId", authorUserId).putExtra("comment", comment));
    }

    public static void forwardDynamic(Context context, CircleList dynamicDetail) {
        start(context, new Intent(context, ForwardDynamicActivity.class).putExtra("dynamicDetail", dynamicDetail));
    }

    public static void immediatelyPay(Context context, String orderNo, long countdown, double price, String productDesc) {
        start(context, new Intent(context, ImmediatelyPayActivity.class)
                .putExtra("order_no", orderNo).putExtra("countdown", countdown)
                .putExtra("price", price).putExtra("productDesc", productDesc));
    }

    public static void login(Context context) {
        start(context, new Intent(context, LoginActivity.class));
    }

    public static void invitationCode(Context context) {
        start(context, new Intent(context, InvitationCodeActivity.class));
    }

    public static void safeSetting(Context context) {
        start(context, new Intent(context, SafeSettingActivity.class));
    }

    public static void protocol(Context context) {
        start(context, new Intent(context, ProtocolActivity.class));
    }

    public static void main(Context context) {
        start(context, new Intent(context, MainActivity1.class));
    }

    /** intentType 1 = discounts (TYPE_DISCOUNT_LIST), 2 = recommendations (TYPE_RECOMMEND_LIST). */
    public static void mallDiscount(Context context, int intentType) {
        start(context, new Intent(context, MallDiscountActivity.class).putExtra("intentType", intentType));
    }

    /** Messages of one kind, MessageListActivity's MESSAGE_* constants. */
    public static void messageList(Context context, int type) {
        start(context, new Intent(context, MessageListActivity.class).putExtra("type", type));
    }

    public static void messageCenter(Context context) {
        start(context, new Intent(context, MessageCenterActivity.class));
    }

    /** Confirms the order of count pieces of one product (its chosen spec datatext at price) before paying. */
    public static void order(Context context, String cover, String title, String datatext, double price, int goodsId, int count, ConfirmOrder confirmOrder) {
        start(context, new Intent(context, ConfirmOrderActivity.class).putExtra("cover", cover).putExtra("title", title)
                .putExtra("datatext", datatext).putExtra("price", price).putExtra("goods_id", goodsId)
                .putExtra("num", count).putExtra("confirmOrder", confirmOrder));
    }

    /** Confirms the order of the ticked cart rows before paying. */
    public static void order(Context context, ArrayList<ShoppingCart.CartBean> cartList, ConfirmOrder confirmOrder) {
        start(context, new Intent(context, ConfirmOrderActivity.class).putExtra("cartList", cartList).putExtra("confirmOrder", confirmOrder));
    }

    public static void nearbyList(Context context, double lng, double lat) {
        start(context, new Intent(context, NearbyListActivity.class).putExtra("lng", lng).putExtra("lat", lat));
    }

    public static void orderDetail(Context context, String orderNo) {
        start(context, new Intent(context, OrderDetailActivity.class).putExtra("order_no", orderNo));
    }

    public static void orderEvaluate(Context context, String orderNo, ArrayList<ShoppingCart.CartBean> orderList) {
        start(context, new Intent(context, ShopEvaluationActivity.class)
                .putExtra("orderNo", orderNo).putExtra("orderList", orderList));
    }

    /** The pay result of order orderNo, price paid. */
    public static void payState(Context context, double price, String orderNo) {
        start(context, new Intent(context, PayStateActivity.class).putExtra("price", price).putExtra("order_no", orderNo));
    }

    public static void personalPage(Context context, String userId) {
        start(context, new Intent(context, PersonalPageActivity.class).putExtra("userId", userId));
    }

    public static void previewLarge(Context context, String[] imageUrls, String currentUrl) {
        start(context, new Intent(context, PreviewLargeActivity.class)
                .putExtra("imageUrls", imageUrls).putExtra("currentUrl", currentUrl));
    }

    public static void productDetail(Context context, int id) {
        start(context, new Intent(context, ProductDetailActivity.class).putExtra("id", id));
    }

    /** Products of one category, with all categories for the filter. */
    public static void productList(Context context, MallBean.Category category, List<MallBean.Category> categoryList) {
        start(context, new Intent(context, ProductListActivity.class)
                .putExtra("category", category).putExtra("categoryList", new ArrayList<>(categoryList)));
    }

    public static void questionDetail(Context context, int id, CircleList question) {
        start(context, new Intent(context, QuestionDetailActivity.class)
                .putExtra("id", id).putExtra("question", question));
    }

    public static void rHBExchanged(Context context) {
        start(context, new Intent(context, RHBExchangedActivity.class));
    }

    /** The coupon a scanned RHB code holds, to exchange. */
    public static void rHBQRCouponDetail(Context context, RHBCouponDetail rhbCouponDetail) {
        start(context, new Intent(context, RHBCouponDetailActivity.class).putExtra("rhbCouponDetail", rhbCouponDetail));
    }

    public static void rentAibao(Context context, String deviceId) {
        start(context, new Intent(context, RentAibaoActivity.class).putExtra("device_id", deviceId));
    }

    /** type 0 rent, 1 return; parts 1 with the parts; createOrder 1 when the order is still to be made. */
    public static void rentReturnAibao(Context context, int type, int parts, int createOrder, String deviceId) {
        start(context, new Intent(context, RentReturnAibaoActivity.class).putExtra("type", type)
                .putExtra("parts", parts).putExtra("createOrder", createOrder).putExtra("device_id", deviceId));
    }

    /** Scan for devices of aibaoType, to be saved as deviceType named deviceName. */
    public static void searchAibaoBluetooth(Context context, String aibaoType, String deviceType, String deviceName) {
        start(context, new Intent(context, SearchAibaoBluetoothActivity.class)
                .putExtra("aibaoType", aibaoType).putExtra("deviceType", deviceType).putExtra("deviceName", deviceName));
    }

    /** Search in its default mode (products). */
    public static void search(Context context) {
        start(context, new Intent(context, SearchActivity.class));
    }

    /** Search in mode intentType: 1 products, 2 courses, 3 users, 4 dynamics, 5 questions. */
    public static void search(Context context, int intentType) {
        start(context, new Intent(context, SearchActivity.class).putExtra("intentType", intentType));
    }

    public static void shoppingCart(Context context) {
        start(context, new Intent(context, ShoppingCartActivity.class));
    }

    /** Cart with the given goods ticked (buy again). */
    public static void shoppingCart(Context context, ArrayList<String> goodsIds) {
        start(context, new Intent(context, ShoppingCartActivity.class).putStringArrayListExtra("goodsIds", goodsIds));
    }

    /** Web page with a title; data (HTML) is shown when url is empty. */
    public static void webView(Context context, String title, String url, String data) {
        start(context, new Intent(context, WebViewActivity.class)
                .putExtra("title", title).putExtra("url", url).putExtra("data", data));
    }

    /** type 0 (NEWS_COLLECT) shows the collect and share icons for news item id. */
    public static void webView(Context context, String title, String url, String data, int type, int id) {
        start(context, new Intent(context, WebViewActivity.class)
                .putExtra("title", title).putExtra("url", url).putExtra("data", data)
                .putExtra("type", type).putExtra("id", id));
    }

    /** intentType 0 (INTENT_TYPE_JINGMAI) shows meridian id, 1 (INTENT_TYPE_XUEWEI) acupoint id. */
    public static void xueWeiDetail(Context context, int intentType, int id) {
        start(context, new Intent(context, XueWeiDetailActivity.class).putExtra("intentType", intentType).putExtra("id", id));
    }

    public static void xueWeiSearch(Context context) {
        start(context, new Intent(context, XueWeiSearchActivity.class));
    }

    public static void xueWeiList(Context context) {
        start(context, new Intent(context, XueWeiListActivity.class));
    }

    // ---- Mine area: membership, coins, earnings and withdrawal, team ----

    public static void memberCenter(Context context) {
        start(context, new Intent(context, MemberCenterActivity.class));
    }

    public static void topUp(Context context) {
        start(context, new Intent(context, TopUpActivity.class));
    }

    public static void withdraw(Context context) {
        start(context, new Intent(context, WithdrawActivity.class));
    }

    public static void addWechatWithdraw(Context context) {
        start(context, new Intent(context, AddWechatWithdrawActivity.class));
    }

    public static void addAlipayWithdraw(Context context) {
        start(context, new Intent(context, AddAlipayWithdrawActivity.class));
    }

    /** The account list, with the account that withdrawals go to now marked. */
    public static void alipayAccount(Context context, String alipayAccount) {
        start(context, new Intent(context, AlipayAccountActivity.class).putExtra("alipay_account", alipayAccount));
    }

    /** isSetting 1: a password exists and is changed; otherwise it is set for the first time. */
    public static void settingWithdrawPassword(Context context, int isSetting) {
        start(context, new Intent(context, SettingWithdrawPasswordActivity.class).putExtra("is_setting", isSetting));
    }

    public static void mobileEditVerifyPw(Context context) {
        start(context, new Intent(context, MobileEditVerifyPwActivity.class));
    }

    public static void withdrawRecord(Context context) {
        start(context, new Intent(context, WithdrawRecordActivity.class));
    }

    /** confirm: opened right after the withdrawal was made, with a button back to the wallet. */
    public static void withdrawDetail(Context context, WithdrawalList withdraw, boolean confirm) {
        start(context, new Intent(context, WithdrawDetailActivity.class).putExtra("withdraw", withdraw).putExtra("confirm", confirm));
    }

    public static void addSuperior(Context context) {
        start(context, new Intent(context, AddSuperiorActivity.class));
    }

    /** The bound watches (the watch's binding screens start by class name until they join). */
    public static void deviceList(Context context) {
        start(context, screen(context, "device.activity.DeviceListActivity"));
    }

    public static void searchDevice(Context context) {
        start(context, screen(context, "device.activity.SearchDeviceActivity"));
    }

    public static void watchFunction(Context context) {
        start(context, screen(context, "device.activity.WatchFunctionActivity"));
    }

    public static void alarm(Context context) {
        start(context, screen(context, "device.activity.AlarmActivity"));
    }

    public static void addAlarm(Context context) {
        start(context, screen(context, "device.activity.AddAlarmActivity"));
    }

    public static void messageRemind(Context context) {
        start(context, screen(context, "device.activity.MessageRemindActivity"));
    }

    public static void sedentaryReminder(Context context) {
        start(context, screen(context, "device.activity.SedentaryReminderActivity"));
    }

    public static void functionSwitch(Context context) {
        start(context, screen(context, "device.activity.FunctionSwitchActivity"));
    }

    public static void disturb(Context context) {
        start(context, screen(context, "device.activity.DisturbActivity"));
    }

    public static void findingDevice(Context context) {
        start(context, screen(context, "device.activity.FindingDeviceActivity"));
    }

    public static void lightDuration(Context context) {
        start(context, screen(context, "device.activity.LightDurationActivity"));
    }

    public static void hpDetect(Context context) {
        start(context, screen(context, "device.activity.HpDetectActivity"));
    }

    public static void turnOverWatch(Context context) {
        start(context, screen(context, "device.activity.TurnOverWatchActivity"));
    }

    public static void settingTarget(Context context) {
        start(context, screen(context, "device.activity.SettingTargetActivity"));
    }

    /** The alarm's repeat choice; the screen marks period, the current one. */
    public static void period(Context context, String period) {
        start(context, screen(context, "device.activity.PeriodActivity").putExtra("period", period));
    }

    /** The watch's home page: today's steps, the last day of heart rate, temperature, sleep and blood pressure. */
    public static void watchPage(Context context) {
        start(context, new Intent(context, WatchPageActivity.class));
    }

    public static void step(Context context) {
        start(context, new Intent(context, StepActivity.class));
    }

    public static void sleep(Context context) {
        start(context, new Intent(context, SleepActivity.class));
    }

    /** type: one of SleepAnalyseActivity's kinds; reference: the normal range's text; rate: the value shown. */
    public static void sleepAnalyse(Context context, int type, String reference, int rate) {
        start(context, new Intent(context, SleepAnalyseActivity.class).putExtra("type", type)
                .putExtra("reference", reference).putExtra("rate", rate));
    }

    public static void heartRate(Context context) {
        start(context, new Intent(context, HeartRateActivity.class));
    }

    public static void heartRatePeriod(Context context) {
        start(context, new Intent(context, HeartRatePeriodActivity.class));
    }

    public static void bloodPress(Context context) {
        start(context, new Intent(context, BloodPressActivity.class));
    }

    public static void temperature(Context context) {
        start(context, new Intent(context, TemperatureActivity.class));
    }

    public static void myWatchData(Context context) {
        start(context, new Intent(context, MyWatchDataActivity.class));
    }

    /** The share card of a day's heart rate. */
    public static void shareHr(Context context, int year, int month, int day, int averageHr, int minHr, int maxHr) {
        start(context, share(context, ShareHrActivity.WATCH_HR, year, month, day).putExtra("averageHr", averageHr)
                .putExtra("minHr", minHr).putExtra("maxHr", maxHr));
    }

    /** The share card of a day's steps; distance and calorie as the watch counts them (metres, calories). */
    public static void shareHr(Context context, int year, int month, int day, long distance, long step, long calorie, int stepTarget) {
        start(context, share(context, ShareHrActivity.WATCH_STEP, year, month, day).putExtra("distance", distance)
                .putExtra("step", step).putExtra("calorie", calorie).putExtra("stepTarget", stepTarget));
    }

    public static void shareBp(Context context, int year, int month, int day, int lowAverage, int highAverage, int minBp, int maxBp) {
        start(context, share(context, ShareHrActivity.WATCH_BP, year, month, day).putExtra("lowAverage", lowAverage)
                .putExtra("highAverage", highAverage).putExtra("minBp", minBp).putExtra("maxBp", maxBp));
    }

    public static void shareTemp(Context context, int year, int month, int day, float average, float minTemp, float maxTemp) {
        start(context, share(context, ShareHrActivity.WATCH_TEMP, year, month, day).putExtra("average", average)
                .putExtra("minTemp", minTemp).putExtra("maxTemp", maxTemp));
    }

    private static Intent share(Context context, int intentType, int year, int month, int day) {
        return new Intent(context, ShareHrActivity.class).putExtra("intentType", intentType)
                .putExtra("year", year).putExtra("month", month).putExtra("day", day);
    }
}
