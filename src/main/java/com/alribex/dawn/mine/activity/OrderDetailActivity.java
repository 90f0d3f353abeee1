/*
 * Loads one order's details from the server by the order number passed in the launching intent,
 * keeps the response in mOrderDetail and renders its status header, action buttons, address,
 * product list, amounts and payment countdown from it. The two bottom buttons change meaning with
 * order_status, and each handler dispatches on that same value to a confirm dialog, a screen
 * change or a request. Successful requests set order_status locally, redraw the buttons and
 * broadcast an event carrying the order number. Incoming events either refetch the order or set
 * the status locally. mCurrentTime records when the last response arrived, so the remaining
 * payment time can be adjusted for time spent on this screen.
 */
package com.alribex.dawn.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.mall.adapter.OrderProductAdapter;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mall.dialog.ContactServiceDialog;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.mine.bean.OrderDetail;
import com.alribex.dawn.ui.mine.shop_order.LogisticsActivity;
import com.alribex.dawn.utils.ClipboardUtils;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.ll_countdown)
    LinearLayout ll_countdown;
    @BindView(R.id.count_down)
    CountdownView count_down;
    @BindView(R.id.iv_order_status)
    ImageView iv_order_status;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.ll_bottom_status)
    LinearLayout ll_bottom_status;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.recycler_product)
    RecyclerView recycler_product;
    @BindView(R.id.tv_num_price)
    TextView tv_num_price;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    /**
     * Order number read from the "order_no" intent extra; every reload and the copy button use
     * this value rather than the number in the response.
     */
    private String mOrderNo;
    /**
     * Created on the first successful load and reused by later reloads, so the RecyclerView is
     * configured only once.
     */
    private OrderProductAdapter mOrderProductAdapter;
    /**
     * Null until the first successful load, which is why each handler and renderer that reads it
     * starts with a null check.
     */
    private OrderDetail mOrderDetail;
    /**
     * Device clock in milliseconds when the last order response was applied; onRightClick
     * subtracts it from the current time to get the seconds elapsed since the server's nowtime.
     */
    private long mCurrentTime;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int contentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("订单详情");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extra must be read first, because orderInfo sends mOrderNo as its request parameter.
        getIntentExtras();
        orderInfo(mOrderNo);
        // The customer-service label is fixed text, so it is set once here and not on each reload.
        tv_service.setText(serviceText());
    }


    @Override
    public void onLoadFail(String message) {

    }

    /**
     * Retrying from an error or empty state reloads the same order, reusing mOrderNo.
     */
    @Override
    public void onStateError() {
        orderInfo(mOrderNo);
    }

    @Override
    public void onStateEmpty() {
        orderInfo(mOrderNo);
    }

    /**
     * Refund and after-sales cancellation events trigger a full reload from the server. An
     * evaluation event only sets status 5 locally. Code 22 sets status 2 and passes through
     * setCountDown, which for any status other than 1 stops the timer and hides the countdown row.
     */
    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        switch (event.code) {
            case EventbusConstant.ORDER_REFUND:
                orderInfo(mOrderNo);
                break;
            case EventbusConstant.USER_CANCLE_AFTER_SALES:
                orderInfo(mOrderNo);
                break;
            case EventbusConstant.ORDER_EVALUATE:
                // Events can arrive before the first load completes, so local status changes are
                // skipped until mOrderDetail exists.
                if (mOrderDetail != null) {
                    mOrderDetail.order_status = 5;
                    setViewStatus(mOrderDetail);
                }
                break;
            case 22:
                if (mOrderDetail != null) {
                    mOrderDetail.order_status = 2;
                    setViewStatus(mOrderDetail);
                    setCountDown(mOrderDetail);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_copy, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                onLeftClick();
                break;
            case R.id.tv_right:
                onRightClick();
                break;
            case R.id.tv_copy: // 复制订单号
                // Copies the number from the intent, which is available even if the details
                // request has not returned yet.
                ClipboardUtils.copyText(mOrderNo);
                showToast("复制成功");
                break;
            case R.id.tv_service: // 联系客服
                new XPopup.Builder(this)
                        .asCustom(new ContactServiceDialog(this))
                        .show();
                break;
        }
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        mOrderNo = intent.getStringExtra("order_no");
    }

    /**
     * 订单详情查询
     *
     * @param orderNo 订单号
     */
    private void orderInfo(String orderNo) {
        // The request goes through BaseRetrofit with the io_main scheduler transform, so the
        // callbacks below run after the response is delivered and update views directly.
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);
        BaseSubscriber subscriber = BaseRetrofit.dawn().orderInfo(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail data, String msg) {
                        // mOrderDetail must be assigned before setViewStatus, because textStatus
                        // reads the field to decide whether to add the refund lines.
                        mOrderDetail = data;
                        // Stamped at the same moment the server's nowtime is applied, so later
                        // elapsed-time arithmetic measures from this response.
                        mCurrentTime = System.currentTimeMillis();
                        setViewStatus(mOrderDetail);
                        setAddress();
                        // Status, confirm time and server time go to the adapter together with the
                        // product list.
                        setProductList(mOrderDetail.order_status, mOrderDetail.list, mOrderDetail.confirm_time, mOrderDetail.nowtime);
                        setCountDown(mOrderDetail);
                        tv_num_price.setText(numPriceText());
                        tv_order_no.setText(mOrderDetail.order_no);
                        // create_time is multiplied by 1000 as milliseconds for TimeUtils; the
                        // long literal keeps the product in long arithmetic.
                        tv_create_time.setText(TimeUtils.millis2String(mOrderDetail.create_time * 1000L));
                        tv_remark.setText(mOrderDetail.remark);
                        // The order total and coupon amount pass through
                        // StoreUtils.retailFormatOrderPrice before the currency sign is prefixed.
                        tv_money.setText("¥ " + StoreUtils.retailFormatOrderPrice(mOrderDetail.money));
                        tv_coupon_money.setText("¥ " + StoreUtils.retailFormatOrderPrice(mOrderDetail.coupon_money));
                        tv_pay_money.setText(payMoneyText());
                        // A null error together with the loaded data is passed to the state
                        // layout.
                        mStateLayout.setStateLayout(null, mOrderDetail);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure the previous mOrderDetail is passed along, which is still
                        // null if no load has ever succeeded.
                        mStateLayout.setStateLayout(t, mOrderDetail);
                    }
                });
        // The subscription is handed to addDisposable.
        addDisposable(subscriber);
    }

    /**
     * 设置不同状态下左右按钮的显示
     *
     * @param info 数据实体
     */
    private void setViewStatus(OrderDetail info) {
        // Maps each known status to a title, icon, button texts and button backgrounds. A status
        // not listed here (for example 0 or 7) leaves the views exactly as the previous call set
        // them.
        if (info == null) {
            return;
        }
        if (info.order_status == -1) { // 退款
            // Refunded orders hide the bottom bar; the zero background resources clear any
            // background left from an earlier status.
            setBtnStatus("已退款", R.drawable.icon_order_detail_refund, View.GONE, "", "",
                    0, 0);
        } else if (info.order_status == 1) { // 待付款
            setBtnStatus("待付款", R.drawable.icon_order_detail_waiting_pay, View.VISIBLE, "取消订单", "立即支付",
                    R.drawable.shape_circle_solid_e2e2e2, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        } else if (info.order_status == 2) { // 待发货
            setBtnStatus("待发货", R.drawable.icon_order_detail_waiting_express, View.VISIBLE, "退款", "提醒发货",
                    R.drawable.shape_circle_solid_e2e2e2, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        } else if (info.order_status == 3) { // 待收货
            setBtnStatus("待收货", R.drawable.icon_order_detail_waiting_receive, View.VISIBLE, "查看物流", "确定收货",
                    R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        } else if (info.order_status == 4) { // 待评价
            setBtnStatus("待评价", R.drawable.icon_order_detail_waiting_common, View.VISIBLE, "查看物流", "评价",
                    R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        } else if (info.order_status == 5) { // 已完成
            setBtnStatus("已完成", R.drawable.icon_order_detail_finished, View.VISIBLE, "查看物流", "再来一单",
                    R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        } else if (info.order_status == 6) { // 已取消
            setBtnStatus("已取消", R.drawable.icon_order_detail_cancel, View.VISIBLE, "删除订单", "再来一单",
                    R.drawable.shape_circle_solid_e2e2e2, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        }
    }

    /**
     * 设置不同状态下显示按钮内容及隐藏显示
     *
     * @param status             状态
     * @param iconRes            图标
     * @param bottomVisibility   需不需要展示底部左右按钮
     * @param left               左边按钮文字
     * @param right              右边按钮文字
     * @param leftBackgroundRes  左边按钮背景图
     * @param rightBackgroundRes 右边按钮背景图
     */
    private void setBtnStatus(String status, int iconRes, int bottomVisibility, String left, String right,
                              int leftBackgroundRes, int rightBackgroundRes) {
        // textStatus may add refund lines under the title, based on mOrderDetail rather than on
        // the status string passed here.
        tv_order_status.setText(textStatus(status));
        iv_order_status.setImageResource(iconRes);
        ll_bottom_status.setVisibility(bottomVisibility);
        tv_left.setText(left);
        tv_right.setText(right);
        tv_left.setBackgroundResource(leftBackgroundRes);
        tv_right.setBackgroundResource(rightBackgroundRes);
    }

    /**
     * 设置订单待付款倒计时
     *
     * @param info 数据实体
     */
    private void setCountDown(OrderDetail info) {
        // 倒计时
        if (info == null) {
            return;
        }
        // Only status 1 runs the timer. countdown and nowtime are multiplied by 1000, so with
        // countdown 5000 and nowtime 3200 the view starts at (5000 − 3200) × 1000 = 1,800,000 ms,
        // which is 30 minutes.
        if (info.order_status == 1) {
            count_down.start((info.countdown - info.nowtime) * 1000L);
            ll_countdown.setVisibility(View.VISIBLE);
        } else {
            // Any other status stops a running timer, so a status change through an event also
            // ends the countdown.
            count_down.stop();
            ll_countdown.setVisibility(View.GONE);
        }
        // The listener is set on every call, replacing the previous one. When the timer reaches
        // zero the order is reloaded, so the status shown afterwards comes from the server.
        count_down.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                orderInfo(mOrderNo);
            }
        });
    }

    /**
     * 显示订单状态的SpannableStringBuilder
     *
     * @param status 订单状态
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder textStatus(String status) {
        // A refunded order gets three lines: the bold status, then the refund amount and the
        // return period in the smaller size. pay_money is inserted as is, without the StoreUtils
        // price formatting used elsewhere.
        if (mOrderDetail != null && mOrderDetail.order_status == -1) {
            return new SpanUtils()
                    .appendLine(status)
                    .setBold()
                    .setFontSize((int) getResources().getDimension(R.dimen.pt_52))
                    .appendLine("退款金额为¥ " + mOrderDetail.pay_money + "，将在")
                    .setFontSize((int) getResources().getDimension(R.dimen.pt_40))
                    .appendLine("1-3个工作日退回")
                    .setFontSize((int) getResources().getDimension(R.dimen.pt_40))
                    .create();
        }
        // Every other status shows only the bold status text at the larger size.
        return new SpanUtils()
                .append(status)
                .setBold()
                .setFontSize((int) getResources().getDimension(R.dimen.pt_52))
                .create();
    }

    /**
     * 设置收货地址信息
     */
    private void setAddress() {
        // Called after mOrderDetail is assigned, so this check only matters for other callers.
        if (mOrderDetail == null) {
            return;
        }
        tv_name.setText(namePhoneText(mOrderDetail.username, mOrderDetail.mobile));
        tv_address.setText(mOrderDetail.address);
    }

    /**
     * 展示收货人和收货人手机号SpannableStringBuilder
     *
     * @param name   收货人
     * @param mobile 收货人手机号
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder namePhoneText(String name, String mobile) {
        // Name and phone share one line, separated by four spaces, with the phone in a smaller,
        // lighter style.
        return new SpanUtils()
                .append(name)
                .setFontSize((int) getResources().getDimension(R.dimen.pt_52))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append("    " + mobile)
                .setFontSize((int) getResources().getDimension(R.dimen.pt_38))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .create();
    }

    /**
     * 设置订单详情列表
     *
     * @param orderStatus 订单状态
     * @param list        商品订单列表
     * @param confirmTime 订单确认时间
     * @param nowTime     服务器当前系统时间戳
     */
    private void setProductList(int orderStatus, List<ShoppingCart.CartBean> list, long confirmTime, long nowTime) {
        // On the first load the adapter receives nowTime multiplied by 1000 together with the
        // status and order number. Later loads call refreshData with confirmTime, nowTime as given
        // and the new list, and the status is not passed again.
        if (mOrderProductAdapter == null) {
            mOrderProductAdapter = new OrderProductAdapter(
                    orderStatus,
                    mOrderNo,
                    nowTime * 1000,
                    confirmTime,
                    list
            );
            recycler_product.setLayoutManager(new LinearLayoutManager(this));
            recycler_product.setAdapter(mOrderProductAdapter);
        } else {
            mOrderProductAdapter.refreshData(confirmTime, nowTime, list);
        }
    }

    /**
     * 显示商品数量加价格SpannableStringBuilder
     *
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder numPriceText() {
        // Returns an empty span if no order is loaded yet.
        if (mOrderDetail == null) {
            return new SpanUtils()
                    .create();
        }
        // The count is the number of entries in list. For 3 entries the text reads "共3件     合计 ：¥
        // " followed by the formatted money in a larger red font.
        return new SpanUtils()
                .append("共" + mOrderDetail.list.size() + "件     合计 ：")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_38))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .append("¥ ")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_38))
                .setForegroundColor(ContextCompat.getColor(this, R.color.ce02020))
                .append(StoreUtils.retailFormatOrderPrice(mOrderDetail.money))
                .setFontSize((int) getResources().getDimension(R.dimen.pt_60))
                .setForegroundColor(ContextCompat.getColor(this, R.color.ce02020))
                .create();
    }

    /**
     * 显示联系售后的SpannableStringBuilder
     *
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder serviceText() {
        // A fixed two-part label: the main text at one size and colour, then a smaller grey hint
        // in parentheses.
        return new SpanUtils()
                .append("联系客服")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_40))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c303030))
                .append("（如需申请售后请先联系客服）")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_38))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .create();
    }

    /**
     * 显示应付款的SpannableStringBuilder
     *
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder payMoneyText() {
        // Built from pay_money, unlike numPriceText and tv_money, which use money. It reads
        // mOrderDetail without a check, so it is called only after a successful load has set the
        // field.
        return new SpanUtils()
                .append("需付款：")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_40))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append("¥ ")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_38))
                .setForegroundColor(ContextCompat.getColor(this, R.color.ce02020))
                .append(StoreUtils.retailFormatOrderPrice(mOrderDetail.pay_money))
                .setFontSize((int) getResources().getDimension(R.dimen.pt_54))
                .setForegroundColor(ContextCompat.getColor(this, R.color.ce02020))
                .create();
    }

    /**
     * 左侧点击事件
     */
    private void onLeftClick() {
        // The left button's action depends on status. Status 1 asks to cancel, status 2 asks to
        // request a refund, and 6 asks to delete; each request is sent only from the dialog's
        // right button. Statuses 3 to 5 open logistics directly, and -1 does nothing because the
        // bar is hidden.
        if (mOrderDetail == null) {
            return;
        }
        if (mOrderDetail.order_status == 1) { // 待付款
            CommonDialog dialog = new CommonDialog(this, "确定取消订单吗？", "");
            dialog.setOnClickRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelOrder();
                }
            });
            new XPopup.Builder(this).asCustom(dialog).show();
        } else if (mOrderDetail.order_status == 2) { // 待发货
            CommonDialog dialog = new CommonDialog(this, "是否申请退款？", "");
            dialog.setOnClickRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    userCancleRefund();
                }
            });
            new XPopup.Builder(this).asCustom(dialog).show();
        } else if (mOrderDetail.order_status == 3 || mOrderDetail.order_status == 4 ||
                mOrderDetail.order_status == 5) { // 待收货、待评价、已完成 查看物流
            LogisticsActivity.start(this, mOrderDetail.order_no);
        } else if (mOrderDetail.order_status == 6) { // 已取消
            CommonDialog dialog = new CommonDialog(this, "确定删除订单吗？", "");
            dialog.setOnClickRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteOrder();
                }
            });
            new XPopup.Builder(this).asCustom(dialog).show();
        }
    }

    /**
     * 右侧点击事件
     */
    private void onRightClick() {
        if (mOrderDetail == null) {
            return;
        }
        if (mOrderDetail.order_status == 1) { // 待付款
            // Seconds elapsed since the response arrived, used to bring the server's nowtime
            // forward.
            long time = (System.currentTimeMillis() - mCurrentTime) / 1000;
            // The remaining payment time is countdown − (nowtime + elapsed). With countdown 5000,
            // nowtime 3200 and 120 s spent on this screen, the payment screen receives 1680.
            NavigationUtils.immediatelyPay(
                    this,
                    mOrderDetail.order_no,
                    mOrderDetail.countdown - (mOrderDetail.nowtime + time),
                    mOrderDetail.pay_money,
                    DawnUtils.getFirstProductNameAndTotal(mOrderDetail.list));
        } else if (mOrderDetail.order_status == 2) { // 待发货
            // Status 2 sends a shipping reminder with no confirmation dialog.
            reminderGoodsOrder();
        } else if (mOrderDetail.order_status == 3) { // 待收货
            CommonDialog dialog = new CommonDialog(this, "确定收货吗？", "");
            dialog.setOnClickRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmReceipt();
                }
            });
            new XPopup.Builder(this).asCustom(dialog).show();
        } else if (mOrderDetail.order_status == 4) { // 待评价
            // Status 4 opens the evaluation screen with the order's product list. Its completion
            // presumably comes back through the evaluation event handled in receiveEvent.
            NavigationUtils.orderEvaluate(this, mOrderDetail.order_no, mOrderDetail.list);
        } else if (mOrderDetail.order_status == 5 || mOrderDetail.order_status == 6) { // 已完成、已取消 再来一单
            // Finished and cancelled orders both reorder through the same request.
            oneMoreOrder();
        }
    }

    /**
     * 提醒卖家发货
     */
    private void reminderGoodsOrder() {
        if (mOrderDetail == null) {
            return;
        }
        // Sends only the order number. Success shows a toast and leaves the order status and views
        // unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("order_no", mOrderDetail.order_no);
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().reminderGoodsOrder(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        ToastUtils.showShort("提醒发货成功");
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
        // Action requests are registered with BaseRetrofit.add under this class's simple name, not
        // through addDisposable as the detail load is.
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        if (mOrderDetail == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("order_no", mOrderDetail.order_no);
        // The cancellation remark is always sent as an empty string.
        params.put("remark", "");
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().cancelOrder(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        ToastUtils.showShort("订单取消成功");
                        // The status is set to 6 locally instead of reloading, then the buttons
                        // are redrawn and the cancellation is broadcast with the order number.
                        mOrderDetail.order_status = 6;
                        setViewStatus(mOrderDetail);
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.CANCEL_ORDER_FROM_ORDER_DETAIL, mOrderDetail.order_no));
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    /**
     * 订单删除
     */
    private void deleteOrder() {
        if (mOrderDetail == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("order_no", mOrderDetail.order_no);
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().deleteOrder(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        ToastUtils.showShort("订单删除成功");
                        // The event is sent before finish, so listeners receive the deleted order
                        // number while this screen closes.
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.DELETE_ORDER_FROM_ORDER_DETAIL, mOrderDetail.order_no));
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    /**
     * 用户确认收货
     */
    private void confirmReceipt() {
        if (mOrderDetail == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("order_no", mOrderDetail.order_no);
        // Confirming receipt moves the order to status 4 locally on success, which redraws the
        // buttons and broadcasts the order number.
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().confirmReceipt(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        mOrderDetail.order_status = 4;
                        setViewStatus(mOrderDetail);
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.CONFIRM_RECEIPT_FROM_ORDER_DETAIL, mOrderDetail.order_no));
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    /**
     * 用户取消退款/申请退款
     */
    private void userCancleRefund() {
        if (mOrderDetail == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("order_no", mOrderDetail.order_no);
        // Reached from the refund button shown in status 2. On success status -1 makes textStatus
        // add the refund amount lines and hides the bottom buttons.
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().userCancleRefund(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        mOrderDetail.order_status = -1;
                        setViewStatus(mOrderDetail);
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.CANCLE_REFUND_FROM_ORDER_DETAIL, mOrderDetail.order_no));
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    /**
     * 再来一单
     */
    private void oneMoreOrder() {
        if (mOrderDetail == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("order_no", mOrderDetail.order_no);
        // Only the order number is sent. The response list is not used; success navigates to the
        // shopping cart with keys built from the order's products.
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().oneMoreOrder(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> stringList, String msg) {
                        // 再来一单跳转到购物车，并选中列表对应商品
                        NavigationUtils.shoppingCart(OrderDetailActivity.this, getGoodsIds(mOrderDetail.list));
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    /**
     * 获取商品ID加规格名称列表
     *
     * @param list 订单商品列表
     * @return ArrayList<String>
     */
    private ArrayList<String> getGoodsIds(ArrayList<ShoppingCart.CartBean> list) {
        // Each key is goods_id joined directly to sku_name with no separator, so goods_id 12 with
        // sku_name "L" gives "12L". A null list yields an empty list, and duplicate items produce
        // duplicate keys.
        ArrayList<String> goodsIds = new ArrayList<>();
        if (list != null) {
            for (ShoppingCart.CartBean cartBean : list) {
                goodsIds.add(cartBean.goods_id + cartBean.sku_name);
            }
        }
        return goodsIds;
    }
}
