package com.alribex.dawn.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mall.adapter.OrderProductAdapter;
import com.alribex.dawn.mall.bean.Address;
import com.alribex.dawn.mall.bean.ConfirmOrder;
import com.alribex.dawn.mall.bean.OrderNo;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mall.dialog.ChooseCouponDialog;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.mine.bean.CouponList;
import com.alribex.dawn.ui.mine.user.ShoppingAddressListActivity;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 确认订单：收货地址、商品、优惠券和留言，提交后去支付。
 * 从商品详情买一件商品（goods/goodsInfoBuy），或从购物车结算勾选的商品（goods/goodsCartBuy）。
 */
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * 未支付订单的支付时限（秒），与服务端一致。
     */
    private static final long PAY_TIME_LIMIT = 30 * 60;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.recycler_product)
    RecyclerView recycler_product;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_price)
    TextView tv_price;

    private ConfirmOrder mConfirmOrder;
    /**
     * 从购物车结算时为勾选的购物车商品，直接购买时为 null。
     */
    private ArrayList<ShoppingCart.CartBean> mCartList;
    private ArrayList<ShoppingCart.CartBean> mProductList;
    private Address mAddress;
    private CouponList mCoupon;
    private double mTotalPrice;

    @Override
    protected int contentView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("确认订单");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle bundle) {
        Intent intent = getIntent();
        mConfirmOrder = (ConfirmOrder) intent.getSerializableExtra("confirmOrder");
        mCartList = (ArrayList<ShoppingCart.CartBean>) intent.getSerializableExtra("cartList");
        if (mCartList != null) {
            mProductList = mCartList;
        } else {
            ShoppingCart.CartBean product = new ShoppingCart.CartBean();
            product.goods_id = intent.getIntExtra("goods_id", 0);
            product.goods_cover = intent.getStringExtra("cover");
            product.goods_title = intent.getStringExtra("title");
            product.sku_name = intent.getStringExtra("datatext") == null ? "" : intent.getStringExtra("datatext");
            product.goods_money = intent.getDoubleExtra("price", 0);
            product.goods_num = intent.getIntExtra("num", 1);
            mProductList = new ArrayList<>();
            mProductList.add(product);
        }
        BigDecimal total = BigDecimal.ZERO;
        for (ShoppingCart.CartBean bean : mProductList) {
            total = total.add(new BigDecimal(Double.toString(bean.goods_money)).multiply(new BigDecimal(bean.goods_num)));
        }
        mTotalPrice = total.doubleValue();
        recycler_product.setLayoutManager(new LinearLayoutManager(this));
        recycler_product.setAdapter(new OrderProductAdapter(mProductList));
        setAddress(mConfirmOrder != null ? mConfirmOrder.address : null);
        setCoupon(null);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onStateEmpty() {
    }

    @Override
    public void onStateError() {
    }

    @Override
    public void onLoadFail(String msg) {
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // 15: an address picked from the address list
        if (event.code == EventbusConstant.CHOOSE_ADDRESS && event.data instanceof Address) {
            setAddress((Address) event.data);
        }
    }

    @OnClick({R.id.rl_address, R.id.rl_coupon, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                ShoppingAddressListActivity.start(this, "1");
                break;
            case R.id.rl_coupon:
                ChooseCouponDialog dialog = new ChooseCouponDialog(this, mTotalPrice);
                dialog.setOnChooseCouponListener(this::setCoupon);
                new XPopup.Builder(this).asCustom(dialog).show();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void setAddress(Address address) {
        mAddress = address;
        if (address == null || TextUtils.isEmpty(address.id)) {
            mAddress = null;
            tv_name.setText("请添加收货地址");
            tv_address.setText("");
            return;
        }
        tv_name.setText(address.username + "  " + address.mobile);
        tv_address.setText(address.province + address.city + address.area + address.address);
    }

    /**
     * A coupon counts only when the goods reach its threshold; it takes its money off the total.
     */
    private void setCoupon(CouponList coupon) {
        mCoupon = coupon != null && mTotalPrice >= parse(coupon.amount) ? coupon : null;
        tv_coupon.setText(mCoupon == null ? "不使用优惠券" : "-¥" + StoreUtils.subZeroAndDot(mCoupon.money));
        tv_price.setText("实付款：¥" + StoreUtils.retailFormatOrderPrice(payPrice()));
    }

    private double payPrice() {
        BigDecimal pay = new BigDecimal(Double.toString(mTotalPrice));
        if (mCoupon != null) pay = pay.subtract(new BigDecimal(Double.toString(parse(mCoupon.money))));
        return Math.max(0, pay.doubleValue());
    }

    private static double parse(String money) {
        try {
            return Double.parseDouble(money);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void submit() {
        if (mAddress == null) {
            ToastUtils.showShort("请添加收货地址");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("address_id", mAddress.id);
        map.put("coupon_id", mCoupon == null ? "" : String.valueOf(mCoupon.id));
        map.put("remark", et_remark.getText().toString().trim());
        if (mCartList != null) {
            StringBuilder cartIds = new StringBuilder();
            for (ShoppingCart.CartBean bean : mCartList) {
                if (cartIds.length() > 0) cartIds.append(",");
                cartIds.append(bean.cart_id);
            }
            map.put("cart_id", cartIds.toString());
        } else {
            ShoppingCart.CartBean product = mProductList.get(0);
            map.put("goods_id", String.valueOf(product.goods_id));
            map.put("num", String.valueOf(product.goods_num));
            map.put("datatext", product.sku_name);
        }
        addDisposable((mCartList != null ? BaseRetrofit.dawn().goodsCartBuy(map) : BaseRetrofit.dawn().goodsInfoBuy(map))
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<OrderNo>() {
                    @Override
                    public void onSuccess(OrderNo data, String msg) {
                        // 25: the cart reloads without the rows just ordered
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.CREATE_ORDER));
                        NavigationUtils.immediatelyPay(ConfirmOrderActivity.this, data.order_no, PAY_TIME_LIMIT,
                                payPrice(), DawnUtils.getFirstProductNameAndTotal(mProductList));
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                }));
    }
}
