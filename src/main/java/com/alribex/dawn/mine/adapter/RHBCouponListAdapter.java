/*
 * Lists coupons with their head, face and body durations in minutes, an expiry date and a status
 * badge. When intentType is 0 the user can pick one. The picked position is kept in chose: tapping
 * a row sets it and rebinds every row so only that row shows the check mark. getChoseItem returns
 * the item at that position.
 */
package com.alribex.dawn.mine.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.bean.RHBCoupon;
import com.alribex.dawn.utils.UiUtils;

import java.util.List;

public class RHBCouponListAdapter extends BaseQuickAdapter<RHBCoupon, BaseViewHolder> {

    /**
     * Starts at 0, so the first coupon counts as chosen before any tap.
     */
    private int chose = 0;
    private int intentType;

    public RHBCouponListAdapter(int intentType, @Nullable List<RHBCoupon> data) {
        super(R.layout.item_rhb_coupon_list, data);
        this.intentType = intentType;
    }

    /**
     * Needs a non-empty data list; when the list is empty, get(0) throws.
     */
    public RHBCoupon getChoseItem() {
        return getData().get(chose);
    }

    @Override
    protected void convert(BaseViewHolder helper, RHBCoupon item) {
        helper.setText(R.id.tv_head_time, "艾宝头时长：    " + (item.time_head) + "分钟");
        helper.setText(R.id.tv_face_time, "面部档位时长：" + (item.time_face) + "分钟");
        helper.setText(R.id.tv_body_time, "身体档位时长：" + (item.time_body) + "分钟");
        // time_end is in seconds and is scaled to millis; the long literal keeps the product in
        // long arithmetic.
        helper.setText(R.id.tv_validity, "有效期至：" + TimeUtils.millis2String(item.time_end*1000l, "yyyy.MM.dd"));
        // Status 1 is unused, with a green badge; 2 used and 3 expired share the grey style. Other
        // values leave the badge as it was.
        if(item.status == 1) {
            helper.setText(R.id.tv_status, "待使用");
            helper.setTextColor(R.id.tv_status, UiUtils.getColor(R.color.c32a57c));
            helper.setBackgroundRes(R.id.cl_card, R.drawable.rhb_coupon_wait_use);
        }else if(item.status == 2) {
            helper.setText(R.id.tv_status, "已使用");
            helper.setTextColor(R.id.tv_status, UiUtils.getColor(R.color.c797878));
            helper.setBackgroundRes(R.id.cl_card, R.drawable.rhb_coupon_used);
        }else if(item.status == 3) {
            helper.setText(R.id.tv_status, "已过期");
            helper.setTextColor(R.id.tv_status, UiUtils.getColor(R.color.c797878));
            helper.setBackgroundRes(R.id.cl_card, R.drawable.rhb_coupon_used);
        }

        if(intentType == 0) {
            // Only in selection mode; for other intentType values the check mark keeps its layout
            // visibility.
            helper.setGone(R.id.iv_chose, helper.getAdapterPosition() == chose);
        }

        helper.itemView.setOnClickListener(view -> {
            if(intentType == 0) {
                chose = helper.getAdapterPosition();
                // A full refresh, so the row chosen before hides its mark as well.
                notifyDataSetChanged();
            }

        });
    }
}
