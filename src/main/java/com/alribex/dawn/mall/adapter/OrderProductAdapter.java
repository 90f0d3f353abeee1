/*
 * Binds the goods of one order into item_order_product rows showing cover, title, SKU text, price
 * and quantity. For orders with status 4 or 5, each row shows an after-sales button whose label
 * and click action follow the item's sale_status. Requesting after-sales is allowed only within 15
 * days of the receipt confirmation time; otherwise the button opens the after-sales detail or
 * shows a toast. Tapping elsewhere in a row opens the product detail.
 */
package com.alribex.dawn.mall.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

/**
 * 订单商品
 */
public class OrderProductAdapter extends BaseQuickAdapter<ShoppingCart.CartBean, BaseViewHolder> {
    private String orderNo;
    /**
     * Stays -1 unless the first constructor sets it, and any value other than 4 or 5 hides the
     * after-sales button.
     */
    public int order_status = -1;
    private long confirm_time; //确认收货时间，精确到秒
    /**
     * Compared with confirm_time * 1000, so this must be given in milliseconds.
     */
    private long nowtime;   //当前时间

    public OrderProductAdapter(int order_status, String orderNo, long confirm_time, long nowtime, List<ShoppingCart.CartBean> data) {
        super(R.layout.item_order_product, data);
        this.order_status = order_status;
        this.orderNo=orderNo;
        this.confirm_time = confirm_time;
        this.nowtime = nowtime;
    }

    /**
     * Leaves order_status at -1, so rows from this adapter never show the after-sales button.
     */
    public OrderProductAdapter(String orderNo, List<ShoppingCart.CartBean> data) {
        super(R.layout.item_order_product, data);
        this.orderNo=orderNo;
    }

    public OrderProductAdapter(List<ShoppingCart.CartBean> data) {
        super(R.layout.item_order_product, data);
    }

    /**
     * The timestamps are stored before setNewData triggers the rebind, so new click handlers use
     * the new values, and order_status is kept.
     */
    public void refreshData(long confirm_time, long nowtime, List<ShoppingCart.CartBean> list) {
        this.confirm_time = confirm_time;
        this.nowtime = nowtime;
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingCart.CartBean item) {
        ImageLoader2.withRound(mContext, item.goods_cover, R.dimen.pt_12, R.drawable.placeholder_square, (ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_product_title, item.goods_title);
        // sku_name must be non-null here, and its commas become semicolons, e.g. "Red,XL" shows as
        // "Red;XL".
        holder.setText(R.id.tv_desc, item.sku_name.replace(",", ";"));
        holder.setText(R.id.tv_price, priceText(item));
        holder.setText(R.id.tv_num, "x" + item.goods_num);
        // setGone with true makes the button visible. Statuses 0, 1 and 6 show the apply label, 2
        // to 4 the refunding label and 5 the refund-succeeded label, while any other value keeps
        // the recycled view's previous text.
        if (order_status == 4 || order_status == 5) {
            holder.setGone(R.id.tv_after_sales, true);
            if (item.sale_status==0) {
                holder.setText(R.id.tv_after_sales, "申请售后");
            }else if(item.sale_status==1){
                holder.setText(R.id.tv_after_sales, "申请售后");
            }else if(item.sale_status==2){
                holder.setText(R.id.tv_after_sales, "退款中");
            }else if(item.sale_status==3){
                holder.setText(R.id.tv_after_sales, "退款中");
            }else if(item.sale_status==4){
                holder.setText(R.id.tv_after_sales, "退款中");
            }else if(item.sale_status==5){
                holder.setText(R.id.tv_after_sales, "退款成功");
            }else if(item.sale_status==6){
                holder.setText(R.id.tv_after_sales, "申请售后");
            }
        } else {
            holder.setGone(R.id.tv_after_sales, false);
        }

        // The listener is attached even when the button is hidden, and it reads sale_status at
        // click time.
        holder.setOnClickListener(R.id.tv_after_sales, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.sale_status==0||item.sale_status==1||item.sale_status==6){
                    if (isDuringAfterTime(confirm_time, nowtime)) {
                        NavigationUtils.afterSale(mContext, item, orderNo);
                    }else{
                        ToastUtils.showShort("已超出申请售后时间，建议联系客服");
                    }
                }else if(item.sale_status==2||item.sale_status==3||item.sale_status==4||item.sale_status==5){
                      NavigationUtils.afterSaleDetail(mContext, orderNo, item.order_id + "",item.sh_no,item);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.productDetail(mContext, item.goods_id);
            }
        });
    }

    /**
     * Shows the currency sign at pt_38 and the formatted goods_money at the larger pt_56, both in
     * colour c3f3f40; each style call applies to the text appended just before it.
     */
    private SpannableStringBuilder priceText(ShoppingCart.CartBean item) {
        return new SpanUtils()
                .append("¥ ")
                .setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_38))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))
                .append(StoreUtils.retailFormatOrderPrice(item.goods_money))
                .setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_56))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40)).create();
    }

    /**
     * 15天内可申请售后
     */
    private boolean isDuringAfterTime(long confirm_time, long nowtime) {
        // 15 days × 24 h × 60 min × 60 s × 1000 = 1,296,000,000 ms.
        long current_second = 15 * 24 * 60 * 60 * 1000L; //时间毫秒数
        // Example: confirmation at 1,000 s and nowtime 1,500,000 ms give 500,000 ms elapsed, which
        // is inside the window, so the result is true. When both are 0, as the shorter
        // constructors leave them, the gap is 0 and the request is allowed.
        long del_time = nowtime - (confirm_time * 1000);
        if (del_time < current_second) {
            return true;
        } else {
            return false;
        }
    }

}
