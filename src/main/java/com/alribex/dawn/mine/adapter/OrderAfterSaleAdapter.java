/*
 * Lists after-sale orders in the shared order row layout, hiding its price total and action
 * buttons and showing the after-sale area instead. sale_status picks the status title and
 * explanation, and status 2 also runs a countdown. mEndTimes remembers each pending item's
 * deadline on the device clock, so rebinding a scrolled row resumes the countdown instead of
 * restarting it. When the countdown runs out, the item moves to status 5 and is rebound.
 */
package com.alribex.dawn.mine.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.bean.OrderList;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后订单
 */
public class OrderAfterSaleAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {

    /**
     * Keys are the list items themselves, looked up through OrderList's equals and hashCode.
     * Values are absolute end times in elapsedRealtime milliseconds.
     */
    private final Map<OrderList, Long> mEndTimes = new HashMap<>();

    public OrderAfterSaleAdapter(List<OrderList> dataList) {
        super(R.layout.item_order_list, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList item) {
        helper.setText(R.id.tv_order_no, "售后编号：" + item.order_no);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageLoader2.withRound(mContext, item.goods_cover, R.dimen.pt_12, R.drawable.placeholder_square, ivCover);
        helper.setText(R.id.tv_product_title, item.goods_title);
        helper.setText(R.id.tv_desc, item.sku_name);

        //商品列表
        helper.setText(R.id.tv_price, "申请数量");
        helper.setText(R.id.tv_num, "X" + item.sale_num);
        helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.c797878));
        helper.setGone(R.id.tv_total_price, false);

        helper.setGone(R.id.ll_btn_status, false);
        helper.setGone(R.id.rl_after_sale, true);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // order_id is turned into a string by concatenation, and the whole item is passed
                // along as well.
                NavigationUtils.afterSaleDetail(mContext, item.order_no, item.order_id + "", item.sh_no, item);
            }
        });

        // Values outside 1 to 6 match no branch, so the status texts and countdown visibility stay
        // as the reused row last had them.
        if (item.sale_status == 1) {
            helper.setText(R.id.tv_shop_status, "售后申请已取消");
            helper.setText(R.id.tv_shop_status_text, "用户已撤销售后申请");
            helper.setGone(R.id.ll_countdown, false);

        } else if (item.sale_status == 2) {
            helper.setText(R.id.tv_shop_status, "待商家处理");
            helper.setText(R.id.tv_shop_status_text, "");
            CountdownView countDown = helper.getView(R.id.count_down);
            Long endTime = mEndTimes.get(item);
            if (endTime == null) {
                // countdown minus nowtime is the number of seconds left on the server. For 1000
                // and 940, the deadline is 60000 ms after now. elapsedRealtime is used because it
                // does not jump when the wall clock is changed.
                endTime = SystemClock.elapsedRealtime() + (item.countdown - item.nowtime) * 1000;
                mEndTimes.put(item, endTime);
            }
            // The remaining time is recomputed from the stored deadline on each bind, so a row
            // rebound 20 s later starts at 40 s.
            countDown.start(endTime - SystemClock.elapsedRealtime());
            countDown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // Changing the item locally and notifying this position rebinds it through the
                    // status 5 branch, which hides the countdown.
                    item.sale_status = 5;
                    notifyItemChanged(helper.getAdapterPosition());
                }
            });
            helper.setGone(R.id.ll_countdown, true);

        } else if (item.sale_status == 3) {
            helper.setText(R.id.tv_shop_status, "商家已拒绝");
            helper.setText(R.id.tv_shop_status_text, "可重新提交申请或者联系客服进行处理");
            helper.setGone(R.id.ll_countdown, false);

        } else if (item.sale_status == 4) {
            helper.setText(R.id.tv_shop_status, "商家已同意");
            helper.setText(R.id.tv_shop_status_text, "商家已同意售后申请，请等待退款");
            helper.setGone(R.id.ll_countdown, false);

        } else if (item.sale_status == 5) {
            helper.setText(R.id.tv_shop_status, "售后服务已完成");
            helper.setText(R.id.tv_shop_status_text, "商家已将退款原路返还您的支付账户");
            helper.setGone(R.id.ll_countdown, false);

        } else if (item.sale_status == 6) {
            helper.setText(R.id.tv_shop_status, "售后申请服务已关闭");
            helper.setText(R.id.tv_shop_status_text, "商家已关闭售后申请服务");
            helper.setGone(R.id.ll_countdown, false);

        }
    }
}
