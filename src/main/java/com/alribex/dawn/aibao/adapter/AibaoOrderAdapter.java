/*
 * Binds rental order rows: status label, colour and icon, usage time, total cost, order number,
 * station, creation time and an action button. setOrderStatus maps order_status codes 1 to 6 onto
 * these views and shows the action button only for codes 1 and 3. The button's click handler acts
 * on exactly those two codes: 1 opens the return flow in rent state and 3 opens payment. Tapping
 * anywhere else on the row opens the order detail by order number.
 */
package com.alribex.dawn.aibao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.activity.RentReturnAibaoActivity;
import com.alribex.dawn.aibao.bean.AibaoOrderList;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

public class AibaoOrderAdapter extends BaseQuickAdapter<AibaoOrderList, BaseViewHolder> {

    public AibaoOrderAdapter(List<AibaoOrderList> data) {
        super(R.layout.item_aibao_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AibaoOrderList item) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvUseTime = helper.getView(R.id.tv_use_time);
        TextView tvPay = helper.getView(R.id.tv_pay);

        setOrderStatus(tvStatus, tvUseTime, tvPay, item.order_status, item.used_time);

        // The total is the StoreUtils.retailFormatOrderPrice output placed between a cost prefix
        // and a yuan suffix.
        helper.setText(R.id.tv_cost, "费用合计：" + StoreUtils.retailFormatOrderPrice(item.order_money) + "元");
        helper.setText(R.id.tv_order_no, item.order_no);
        helper.setText(R.id.tv_station, item.station_name);
        // create_time is in seconds. Multiplying by 1000L uses long arithmetic and gives
        // milliseconds for TimeUtils, so 1,700,000,000 becomes 1,700,000,000,000 without int
        // overflow.
        helper.setText(R.id.tv_create_time, TimeUtils.millis2String(item.create_time * 1000L));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.aibaoOrderDetail(mContext, item.order_no);
            }
        });

        helper.setOnClickListener(R.id.tv_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes other than 1 and 3 do nothing here, and setOrderStatus hides the button
                // for codes 2, 4, 5 and 6.
                if (item.order_status == 1) {
                    NavigationUtils.rentReturnAibao(mContext, RentReturnAibaoActivity.AIBAO_STATE_RENT, item.have_hc, 0, item.device_id);
                }else if (item.order_status == 3) {
                    NavigationUtils.aibaoOrderPay(mContext, item);
                }
            }
        });
    }

    /**
     * Each branch sets the text, colour and start drawable of the status view, writes used_time
     * into the usage view and sets the action button's visibility. The button gets text only in
     * the branches that make it visible. A code outside 1 to 6 matches no branch and changes none
     * of the three views.
     */
    private void setOrderStatus(TextView tvStatus, TextView tvUseTime, TextView tvPay, int order_status, String used_time) {
        if (order_status == 1) {
            tvStatus.setText("待确认");
            // Codes 1, 3, 5 and 6 share this status colour, while codes 2 and 4 each use their
            // own.
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.cda5d22));
            tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.aibao_order_list_status_wait_confirm, 0, 0, 0);
            tvUseTime.setText(used_time);
            tvPay.setText("结束订单");
            tvPay.setVisibility(View.VISIBLE);
        } else if (order_status == 2) {
            tvStatus.setText("进行中");
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.ce7992f));
            tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.aibao_order_list_status_renting, 0, 0, 0);
            tvUseTime.setText(used_time);
            tvPay.setVisibility(View.GONE);
        } else if (order_status == 3) {
            tvStatus.setText("待付款");
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.cda5d22));
            tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.aibao_order_list_status_wait_pay, 0, 0, 0);
            tvUseTime.setText(used_time);
            tvPay.setText("去支付");
            tvPay.setVisibility(View.VISIBLE);
        } else if (order_status == 4) {
            tvStatus.setText("已完成");
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c66c891));
            tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.aibao_order_list_status_complete, 0, 0, 0);
            tvUseTime.setText(used_time);
            tvPay.setVisibility(View.GONE);
        } else if (order_status == 5) {
            tvStatus.setText("待归还");
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.cda5d22));
            tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.aibao_order_list_status_wait_return, 0, 0, 0);
            tvUseTime.setText(used_time);
            tvPay.setVisibility(View.GONE);
        } else if (order_status == 6) {
            tvStatus.setText("待处理");
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.cda5d22));
            tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.aibao_order_list_status_wait_dispose, 0, 0, 0);
            tvUseTime.setText(used_time);
            tvPay.setVisibility(View.GONE);
        }
    }
}
