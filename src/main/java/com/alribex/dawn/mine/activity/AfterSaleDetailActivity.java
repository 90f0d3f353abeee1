/*
 * Shows one after-sale (refund) request: the order number, order id, after-sale number and product
 * are read from the launching Intent, the product is shown at once, and then the request is
 * fetched from the server to fill in the status text, progress stepper, countdown, refund details
 * and evidence images. Each successful fetch replaces mOrderSale and mProduct, and the click
 * handlers use these to reopen the request, cancel it, or open the record list. A fetch runs again
 * on an ORDER_REFUND event, when the countdown ends, and after a successful cancel. Every render
 * step therefore has to cope with being called many times: adapters are reused and the countdown
 * is stopped first.
 */
package com.alribex.dawn.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.TimeUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mall.dialog.ContactServiceDialog;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.mine.adapter.AfterSaleDetailAdapter;
import com.alribex.dawn.mine.adapter.AfterSaleStateAdapter;
import com.alribex.dawn.mine.bean.OrderSale;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后详情
 */
public class AfterSaleDetailActivity extends BaseActivity {
    @BindView(R.id.recycler_state)
    RecyclerView recycler_state;
    @BindView(R.id.tv_shop_status)
    TextView tv_shop_status;
    @BindView(R.id.tv_shop_status_text)
    TextView tv_shop_status_text;
    @BindView(R.id.tv_product_title)
    TextView tv_product_title;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_after_sales_method)
    TextView tv_after_sales_method;
    @BindView(R.id.tv_after_sales_reason)
    TextView tv_after_sales_reason;
    @BindView(R.id.tv_after_sales_price)
    TextView tv_after_sales_price;
    @BindView(R.id.tv_after_sales_explain)
    TextView tv_after_sales_explain;
    @BindView(R.id.tv_after_sales_date)
    TextView tv_after_sales_date;
    @BindView(R.id.tv_after_sales_no)
    TextView tv_after_sales_no;
    @BindView(R.id.recycler_picture)
    RecyclerView recycler_picture;
    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.ll_countdown)
    LinearLayout ll_countdown;
    @BindView(R.id.count_down)
    CountdownView count_down;
    @BindView(R.id.ll_state_wait_shop)
    LinearLayout ll_state_wait_shop;
    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * Intent extras. getOrderSale sends all three with every request, so later fetches keep using
     * the intent's order id and after-sale number, not the ones in the response.
     */
    private String mOrderNo;
    private String mOrderId;
    private String mShNo;
    /**
     * Starts as the intent's "product" extra, which may be absent. Each successful fetch replaces
     * it with the response's goods and copies the response's order_id into it, and it is what gets
     * passed on when the request is reopened.
     */
    private ShoppingCart.CartBean mProduct;

    private AfterSaleStateAdapter mAfterSaleStateAdapter;
    private AfterSaleDetailAdapter mAfterSaleDetailAdapter;
    /**
     * Stays null until the first fetch succeeds. Until then the apply and record buttons do
     * nothing.
     */
    private OrderSale mOrderSale;

    @Override
    protected int contentView() {
        return R.layout.activity_after_sale_detail;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("售后详情");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extras must be read first because getOrderSale builds its parameters from them. The
        // fetch is asynchronous, so the intent's product is drawn right away and stays until the
        // response redraws it.
        getIntentExtras();

        getOrderSale();

        setProductInfo(mProduct);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveEvent(BaseEventBus msg) {
        super.receiveEvent(msg);
        // A refund event from elsewhere triggers a reload, so the status and progress here stay
        // current.
        if (msg.code == EventbusConstant.ORDER_REFUND) {
            getOrderSale();
        }
    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }


    @OnClick({R.id.fl_service, R.id.tv_apply, R.id.tv_after_sale_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_service:
                new XPopup.Builder(this).asCustom(new ContactServiceDialog(this)).show();
                break;
            case R.id.tv_apply:
                if (mOrderSale != null) {
                    // Status 3 (rejected) shows the label 修改申请 and opens the application screen
                    // again, prefilled with the fetched product and request. Every other status
                    // asks for confirmation and then cancels.
                    if (mOrderSale.sale_status == 3) {
                        // 重新发起
                        NavigationUtils.afterSale(this, mProduct, mOrderSale, mOrderNo, mShNo);
                    } else {
                        // 取消申请
                        CommonDialog commonDialog = new CommonDialog(this, "您确定要取消申请吗？", "");

                        commonDialog.setOnClickRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                userCancleAfterSales();
                            }
                        });

                        new XPopup.Builder(this).asCustom(commonDialog).show();
                    }
                }
                break;
            case R.id.tv_after_sale_record:
                if (mOrderSale != null) {
                    // Uses the after-sale number from the fetched response, not mShNo from the
                    // intent.
                    NavigationUtils.afterSaleRecord(this, mOrderNo, mOrderId, mOrderSale.sh_no);
                }
                break;
        }

    }

    private void getIntentExtras() {
        Intent intent = getIntent();

        mOrderNo = intent.getStringExtra("order_no");
        mOrderId = intent.getStringExtra("order_id");
        mShNo = intent.getStringExtra("sh_no");
        mProduct = (ShoppingCart.CartBean) intent.getSerializableExtra("product");
    }

    /**
     * 售后详情
     */
    private void getOrderSale() {
        // All three values come straight from the intent, so a missing extra is sent as a null
        // value.
        Map<String, String> params = new HashMap<>();
        params.put("order_no", mOrderNo);
        params.put("order_id", mOrderId);
        params.put("sh_no", mShNo);
        BaseSubscriber subscriber = BaseRetrofit.dawn()
                .getOrderSale(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<OrderSale>() {
                    @Override
                    public void onSuccess(OrderSale orderSale, String msg) {
                        // The response is stored before any view is touched, because the click
                        // handlers and userCancleAfterSales read these fields later.
                        mOrderSale = orderSale;
                        mProduct = orderSale.goods;
                        mProduct.order_id = orderSale.order_id;

                        setAfterSaleProgress(orderSale.sale_status);

                        setAfterSaleText(orderSale);

                        setAfterSaleImage(DawnUtils.getImgsList(orderSale.sale_img));

                        tv_after_sales_method.setText("售后方式：  仅退款");

                        tv_after_sales_reason.setText("退款原因：  " + orderSale.remark);

                        tv_after_sales_price.setText("退款金额：  ¥" + orderSale.sale_money);

                        tv_after_sales_explain.setText("退款说明：  " + orderSale.sale_desc);

                        // create_time is treated as seconds. The 1000L makes the multiplication
                        // long, so 1,700,000,000 s becomes 1,700,000,000,000 ms instead of
                        // overflowing int.
                        tv_after_sales_date.setText("申请时间：  " + TimeUtils.millis2String(orderSale.create_time * 1000L));

                        tv_after_sales_no.setText("售后编号：  " + orderSale.sh_no);

                        tv_apply.setText(orderSale.sale_status == 3 ? "修改申请" : "取消申请");

                        tv_num.setText("x" + orderSale.sale_num);

                        setProductInfo(orderSale.goods);

                        // The bottom bar is shown only for pending (2), rejected (3) and approved
                        // (4). It is hidden for cancelled, completed, closed and any unknown
                        // status.
                        if (orderSale.sale_status == 2 || orderSale.sale_status == 3 || orderSale.sale_status == 4) {
                            fl_bottom.setVisibility(View.VISIBLE);
                        } else {
                            fl_bottom.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
        addDisposable(subscriber);
    }

    /**
     * 设置售后进度
     */
    private void setAfterSaleProgress(int type) {
        // The labels and the step count are chosen from the same status. For example, status 4
        // gives four labels with a count of 3, and status 2 gives the same four labels with a
        // count of 2.
        String[] progress = getAfterSale(type);

        int count = getAfterSaleCount(type);

        // The adapter and horizontal layout manager are created on the first fetch only. Later
        // fetches refresh the same adapter in place.
        if (mAfterSaleStateAdapter == null) {
            mAfterSaleStateAdapter = new AfterSaleStateAdapter(count, Arrays.asList(progress));

            recycler_state.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            recycler_state.setAdapter(mAfterSaleStateAdapter);
        } else {
            mAfterSaleStateAdapter.refreshData(count, Arrays.asList(progress));
        }

    }

    /**
     * 售后进度
     * 1、用户取消 2 、待商家处理 ，3、 拒绝  4 、同意申请 5、 完成  6、 关闭
     */
    private String[] getAfterSale(int type) {
        // Cancelled (1), rejected (3) and closed (6) end in a two-step path. Pending, approved,
        // completed and any unknown value get the full four-step path.
        if (type == 1) {
            return new String[]{"提交申请", "售后申请已取消"};
        } else if (type == 2) {
            return new String[]{"提交申请", "商家审核", "商家处理", "完成"};
        } else if (type == 3) {
            return new String[]{"提交申请", "商家审核未通过"};
        } else if (type == 4) {
            return new String[]{"提交申请", "商家审核", "商家处理", "完成"};
        } else if (type == 5) {
            return new String[]{"提交申请", "商家审核", "商家处理", "完成"};
        } else if (type == 6) {
            return new String[]{"提交申请", "售后申请已关闭"};
        } else {
            return new String[]{"提交申请", "商家审核", "商家处理", "完成"};
        }
    }

    /**
     * 显示当前的状态
     * 1、 用户取消 2 、待商家处理 ，3、 拒绝  4 、同意申请 5、 完成  6、 关闭
     */
    private void setAfterSaleText(OrderSale orderSale) {
        // Stopping first means a countdown left over from an earlier pending render cannot keep
        // running after the status has changed. An unknown status matches no branch and leaves the
        // previous texts and visibility as they were.
        count_down.stop();

        if (orderSale.sale_status == 1) {
            tv_shop_status.setText("售后申请已取消");
            tv_shop_status_text.setText("用户已撤销售后申请，如有需要可在售后申请页重新提交");

            ll_countdown.setVisibility(View.GONE);
            ll_state_wait_shop.setVisibility(View.GONE);
        } else if (orderSale.sale_status == 2) {
            tv_shop_status.setText("售后申请待商家处理");
            tv_shop_status_text.setText("您已成功发起售后申请");
            // countdown and nowtime are both server values in seconds. Their difference is the
            // time left, measured against the server's clock: 1000 − 400 = 600 s, which starts a
            // 600000 ms countdown.
            count_down.start((orderSale.countdown-orderSale.nowtime) * 1000L);
            // When the countdown reaches zero, the request is fetched again so the screen picks up
            // whatever status the server now reports.
            count_down.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    getOrderSale();
                }
            });
            ll_countdown.setVisibility(View.VISIBLE);
            ll_state_wait_shop.setVisibility(View.VISIBLE);
        } else if (orderSale.sale_status == 3) {
            tv_shop_status.setText("商家已拒绝");
            tv_shop_status_text.setText("商家已拒绝售后申请，您可以重新提交申请或者联系客服处理");

            ll_countdown.setVisibility(View.GONE);
            ll_state_wait_shop.setVisibility(View.GONE);
        } else if (orderSale.sale_status == 4) {
            tv_shop_status.setText("商家已同意");
            tv_shop_status_text.setText("商家已同意申请，请等待退款");

            ll_state_wait_shop.setVisibility(View.GONE);
            ll_countdown.setVisibility(View.GONE);
        } else if (orderSale.sale_status == 5) {
            tv_shop_status.setText("售后申请服务已完成");
            tv_shop_status_text.setText("已成功退款");

            ll_countdown.setVisibility(View.GONE);
            ll_state_wait_shop.setVisibility(View.GONE);
        } else if (orderSale.sale_status == 6) {
            tv_shop_status.setText("售后申请已关闭");
            tv_shop_status_text.setText("商家已关闭售后服务，如有疑问可联系客服进行处理");

            ll_countdown.setVisibility(View.GONE);
            ll_state_wait_shop.setVisibility(View.GONE);
        }
    }

    /**
     * 根据订单状态设置进度的位置
     * 1、用户取消 2 、待商家处理 ，3、 拒绝  4 、同意申请 5、 完成  6、 关闭
     */
    private int getAfterSaleCount(int type) {
        // Cancelled, pending, rejected and closed give 2; approved gives 3; completed gives 4; any
        // other value gives 1.
        if (type == 1) {
            return 2;
        } else if (type == 2) {
            return 2;
        } else if (type == 3) {
            return 2;
        } else if (type == 4) {
            return 3;
        } else if (type == 5) {
            return 4;
        } else if (type == 6) {
            return 2;
        } else {
            return 1;
        }

    }

    /**
     * 显示商品信息
     */
    private void setProductInfo(ShoppingCart.CartBean product) {
        // Null is skipped because the intent may carry no product. Later, the fetched goods redraw
        // these views.
        if (product != null) {
            ImageLoader2.withRound(this, product.goods_cover, R.dimen.pt_12,
                    R.drawable.placeholder_square, iv_cover);

            tv_product_title.setText(product.goods_title);

            tv_desc.setText(product.sku_name);

            // The amount is formatted by StoreUtils.retailFormatOrderPrice and then prefixed with
            // the yuan sign.
            tv_price.setText("¥" + StoreUtils.retailFormatOrderPrice(product.goods_money));
        }
    }

    /**
     * 售后图片
     */
    private void setAfterSaleImage(List<String> img) {

        // Same pattern as the progress adapter: it is built once, and later fetches replace its
        // list through setNewData.
        if (mAfterSaleDetailAdapter == null) {
            mAfterSaleDetailAdapter = new AfterSaleDetailAdapter(img);

            recycler_picture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            recycler_picture.setAdapter(mAfterSaleDetailAdapter);
        } else {
            mAfterSaleDetailAdapter.setNewData(img);
        }
    }

    /**
     * 取消申请
     */
    private void userCancleAfterSales() {
        // Both order_id and sh_no below come from the fetched response, so a cancel is impossible
        // before the first fetch succeeds.
        if (mOrderSale == null) return;

        Map<String, String> params = new HashMap<>();
        params.put("order_no", mOrderNo);
        // The order number comes from the intent, but the order id and after-sale number come from
        // the server response.
        params.put("order_id", String.valueOf(mOrderSale.order_id));
        params.put("sh_no", mOrderSale.sh_no);

        BaseListSubscriber subscriber = BaseRetrofit.dawn()
                .userCancleAfterSales(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        // Reloads to show the cancelled state, then broadcasts
                        // USER_CANCLE_AFTER_SALES so other screens listening on the event bus can
                        // update.
                        getOrderSale();

                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.USER_CANCLE_AFTER_SALES));
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });

        // This subscription is registered with BaseRetrofit under the activity's simple class
        // name, while the detail fetch goes through addDisposable instead.
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }
}
