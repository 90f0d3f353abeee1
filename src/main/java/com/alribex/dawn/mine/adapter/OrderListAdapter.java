/*
 * Binds each order to a card that shows its number, status label, first product and totals, and
 * makes the card's two buttons do status-specific actions. The integer order_status drives all of
 * it. setViewStatus picks the label and the button texts and styles, and the same values in
 * convert decide what each button does. Most actions that change an order go through a
 * confirmation dialog and then a network call. On success, the callback sets order_status in place
 * and redraws the row, or removes the row after a delete. The pay countdown is adjusted by the
 * time elapsed since the adapter was built, kept in currentTime.
 */
package com.alribex.dawn.mine.adapter;

import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.mine.bean.OrderList;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.mine.shop_order.LogisticsActivity;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {

    /**
     * Wall-clock millis when the adapter was built. The pay button turns the time since then into
     * seconds and adds them to item.nowtime when it works out the remaining pay time.
     */
    private long currentTime;

    public OrderListAdapter(@Nullable List<OrderList> data) {
        super(R.layout.item_order_list, data);

        currentTime = System.currentTimeMillis();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList item) {

        helper.setText(R.id.tv_order_no, "订单编号：" + item.order_no);

        setViewStatus(helper, item.order_status);

        setProductInfo(helper, item);

        helper.itemView.setOnClickListener(view -> {
            NavigationUtils.orderDetail(mContext, item.order_no);
        });

        // Left button: status 1 cancels, 2 asks for a refund, 3 to 5 open logistics and 6 deletes.
        // Any other status, including -1 whose buttons are hidden, does nothing.
        helper.setOnClickListener(R.id.tv_left, view -> {
            if(item.order_status == 1) {//取消订单
                CommonDialog dialog = new CommonDialog(mContext, "确定取消订单吗？", "");
                dialog.setOnClickRightListener(view13 -> {
                    // The position is read when the dialog is confirmed, not when the listener was
                    // set, and the success callback redraws that position.
                    cancelOrder(helper.getAdapterPosition(), item);
                });
                new XPopup.Builder(mContext)
                        .asCustom(dialog)
                        .show();
            }else if(item.order_status == 2) {//退款
                CommonDialog dialog = new CommonDialog(mContext, "是否申请退款？", "");
                dialog.setOnClickRightListener(view13 -> {
                    userCancleRefund(helper.getAdapterPosition(), item);
                });
                new XPopup.Builder(mContext)
                        .asCustom(dialog)
                        .show();
            }else if(item.order_status == 3 || item.order_status == 4 || item.order_status == 5) {//物流查询
                // Opens logistics at once, with no confirmation dialog and no status change.
                LogisticsActivity.start(mContext, item.order_no);
            }else if(item.order_status == 6) {//删除订单
                CommonDialog dialog = new CommonDialog(mContext, "确定删除订单吗？", "");
                dialog.setOnClickRightListener(view13 -> {
                    deleteOrder(helper.getAdapterPosition(), item);
                });
                new XPopup.Builder(mContext)
                        .asCustom(dialog)
                        .show();
            }
        });

        // Right button: 1 pays, 2 reminds the seller to ship, 3 confirms receipt after a dialog, 4
        // opens the evaluation, and 5 and 6 both reorder.
        helper.setOnClickListener(R.id.tv_right, view -> {
            if(item.order_status == 1) {//馬上付款
                // Whole seconds since the adapter was created; for example, 90500 ms elapsed gives
                // 90 after the integer division.
                long passedTime = (System.currentTimeMillis() - currentTime)/1000;
                // Remaining pay time is countdown minus the adjusted current time. For example,
                // countdown 1800, nowtime 1000 and 90 s elapsed pass 710, and the result goes
                // negative once the deadline is past.
                NavigationUtils.immediatelyPay(mContext, item.order_no, item.countdown - (item.nowtime + passedTime), item.pay_money, DawnUtils.getFirstProductNameAndTotal(item.list));
            }else if(item.order_status == 2) {//提醒发货
                // Sends the reminder with no dialog and leaves the status as it was.
                reminderGoodsOrder(item.order_no);
            }else if(item.order_status == 3) {//确定收货
                CommonDialog dialog = new CommonDialog(mContext, "确定收货吗？", "");
                dialog.setOnClickRightListener(view12 -> {
                    confirmReceipt(helper.getAdapterPosition(), item);
                });
                new XPopup.Builder(mContext)
                        .asCustom(dialog)
                        .show();
            }else if(item.order_status == 4) {//评价
                // Passes the whole product list, not only the first product shown on the card.
                NavigationUtils.orderEvaluate(mContext, item.order_no, item.list);
            }else if(item.order_status == 5) {//再来一單
                oneMoreOrder(item.order_no, item);
            }else if(item.order_status == 6) {//再来一單
                oneMoreOrder(item.order_no, item);
            }
        });
    }

    /**
     * Colors are resolved on each bind. descColor is for the grey outlined left button and
     * priceColor for white text on gradient buttons. Status values other than -1 and 1 to 6 change
     * no views.
     */
    private void setViewStatus(BaseViewHolder helper, int status) {
        int descColor = ContextCompat.getColor(mContext, R.color.c797878);
        int priceColor = ContextCompat.getColor(mContext, R.color.white);

        if(status == -1) {//已退款
            // Refunded orders hide the button row; the zero resource ids clear the button
            // backgrounds.
            setBtnStatus(helper, "已退款", false, "", "", 0, 0, 0, 0);
        }else if(status == 1) {//待付款
            setBtnStatus(helper, "待付款", true, "取消订单", "立即支付", descColor, priceColor, R.drawable.shape_circle_stroke_ccccccc_1pt_solid_white, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        }else if(status == 2) {//待发货
            setBtnStatus(helper, "待发货", true, "退款", "提醒发货", descColor, priceColor, R.drawable.shape_circle_stroke_ccccccc_1pt_solid_white, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        }else if(status ==3) {//待收货
            // From status 3 on, both buttons use the gradient background with white text.
            setBtnStatus(helper, "待收货", true, "查看物流", "确认收货", priceColor, priceColor, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        }else if(status == 4) {//待评价
            setBtnStatus(helper, "待评价", true, "查看物流", "评价", priceColor, priceColor, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        }else if(status == 5) {//已完成
            setBtnStatus(helper, "已完成", true, "查看物流", "再来一单", priceColor, priceColor, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        }else if(status == 6) {//已取消
            setBtnStatus(helper, "已取消", true, "删除订单", "再来一单", descColor, priceColor, R.drawable.shape_circle_stroke_ccccccc_1pt_solid_white, R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        }
    }

    /**
     * Applies one status's label, the visibility of the button row, and each button's text, text
     * color and background. When showBtn is false the row is set to GONE, so it takes no space.
     */
    private void setBtnStatus(BaseViewHolder helper, String status, boolean showBtn, String leftText, String rightText, int leftColor, int rightColor, int leftBg, int rightBg) {
        helper.setText(R.id.tv_order_status, status);
        helper.setGone(R.id.ll_btn_status, showBtn);
        helper.setText(R.id.tv_left, leftText);
        helper.setText(R.id.tv_right, rightText);
        helper.setTextColor(R.id.tv_left, leftColor);
        helper.setTextColor(R.id.tv_right, rightColor);
        helper.setBackgroundRes(R.id.tv_left, leftBg);
        helper.setBackgroundRes(R.id.tv_right, rightBg);
    }

    private void setProductInfo(BaseViewHolder helper, OrderList item) {
        // An order with no products skips the whole product section.
        if(item.list == null || item.list.size() == 0) {
            return;
        }

        // The card shows only the first product, while the total line below covers the whole
        // order.
        ShoppingCart.CartBean bean = item.list.get(0);
        ImageLoader2.withRound(mContext, bean.goods_cover, R.dimen.pt_12, R.drawable.placeholder_square, helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_product_title, bean.goods_title);
        // SKU parts are shown separated by semicolons, so "红,L" becomes "红;L".
        helper.setText(R.id.tv_desc, bean.sku_name.replaceAll(",", ";"));
        helper.setText(R.id.tv_price, priceText(bean.goods_money));
        helper.setText(R.id.tv_num, "X" + bean.goods_num);
        helper.setText(R.id.tv_total_price, totalPriceText(item.total_num, item.pay_money));
    }

    /**
     * Two spans in the same color: a small currency sign at pt_38 and the formatted amount at
     * pt_56.
     */
    private SpannableStringBuilder priceText(double price) {
        return new SpanUtils()
                .append("¥ ").setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_38)).setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))
                .append(StoreUtils.retailFormatOrderPrice(price)).setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_56)).setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))
                .create();
    }

    /**
     * A grey item-count and total prefix at pt_38, then the currency sign, then the amount in bold
     * at pt_60.
     */
    private SpannableStringBuilder totalPriceText(int num, double price) {
        return new SpanUtils()
                .append("共" + num + "件商品    合计 : ").setForegroundColor(ContextCompat.getColor(mContext, R.color.c797878)).setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_38))
                .append("¥ ").setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40)).setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_38))
                .append(StoreUtils.retailFormatOrderPrice(price)).setBold().setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40)).setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_60))
                .create();
    }

    //提醒发货
    private void reminderGoodsOrder(String orderNo) {
        // Success only shows a toast; the returned list and message are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("order_no", orderNo);
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().reminderGoodsOrder(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<String>() {
            @Override
            public void onSuccess(List<String> data, String message) {
                ToastUtils.showShort("提醒发货成功");
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
        // Registers the subscription with BaseRetrofit under this class's simple name, as each
        // request method here does.
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    //取消订单
    private void cancelOrder(int position, OrderList list) {
        // A null order returns at once and no request is sent.
        if (list == null) return;

        Map<String, String> map = new HashMap<>();
        map.put("order_no", list.order_no);
        // Cancels with an empty remark.
        map.put("remark", "");
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().cancelOrder(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<String>() {
            @Override
            public void onSuccess(List<String> data, String message) {
                ToastUtils.showShort("订单取消成功");

                // Status 6 gives the row the cancelled look: the left button becomes delete and
                // the right one reorder.
                list.order_status = 6;
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    //删除订单
    private void deleteOrder(int position, OrderList list) {
        if (list == null) return;

        Map<String, String> map = new HashMap<>();
        map.put("order_no", list.order_no);
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().deleteOrder(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<String>() {
            @Override
            public void onSuccess(List<String> data, String message) {
                ToastUtils.showShort("订单删除成功");

                // Removes the row at the position read when the dialog was confirmed.
                remove(position);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    //确认收货
    private void confirmReceipt(int position, OrderList list) {
        if (list == null) return;

        Map<String, String> map = new HashMap<>();
        map.put("order_no", list.order_no);
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().confirmReceipt(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<String>() {
            @Override
            public void onSuccess(List<String> data, String message) {
                // Status 4 turns the right button into evaluate, with no toast.
                list.order_status = 4;
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    //申请退款
    private void userCancleRefund(int position, OrderList list) {
        if (list == null) return;

        Map<String, String> map = new HashMap<>();
        map.put("order_no", list.order_no);
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().userCancleRefund(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<String>() {
            @Override
            public void onSuccess(List<String> data, String message) {
                // Status -1 hides the button row, so the card offers no further action.
                list.order_status = -1;
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    //再来一單
    private void oneMoreOrder(String orderNo, OrderList list) {
        // On success, opens the cart with keys built from every product of the order, not only the
        // one shown.
        Map<String, String> map = new HashMap<>();
        map.put("order_no", orderNo);
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().oneMoreOrder(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<String>() {
            @Override
            public void onSuccess(List<String> data, String message) {
                //跳轉到購物車選中對應商品
                NavigationUtils.shoppingCart(mContext, getGoodsIds(list));
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    /**
     * Each key is goods_id and sku_name joined directly with no separator. For example, goods_id
     * 12 with sku "红,L" gives "12红,L". A null order or goods list yields an empty list.
     */
    private ArrayList<String> getGoodsIds(OrderList orderList) {
        ArrayList<String> goodsIds = new ArrayList<>();
        if(orderList != null && orderList.list != null) {
            for (ShoppingCart.CartBean bean : orderList.list) {
                goodsIds.add(bean.goods_id + bean.sku_name);
            }
        }

        return goodsIds;
    }
}
