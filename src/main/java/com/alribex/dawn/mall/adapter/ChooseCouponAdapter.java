/*
 * Lists coupons so the user can pick one. Each row shows the coupon kind, its scope, its expiry
 * date and a styled amount with its spending threshold, and a check mark marks the chosen row. The
 * chosen row is an index kept in the adapter: tapping a row moves that index and redraws the whole
 * list, and getChooseCoupon reads the coupon at that index.
 */
package com.alribex.dawn.mall.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.mine.bean.CouponList;

import java.util.List;

public class ChooseCouponAdapter extends BaseQuickAdapter<CouponList, BaseViewHolder> {

    /**
     * Starts at 0, so the first coupon counts as chosen until the user taps another row.
     */
    private int choosePosition;

    public ChooseCouponAdapter(List<CouponList> data) {
        super(R.layout.item_choose_coupon, data);
    }

    public CouponList getChooseCoupon() {
        // When the index is not below the item count, as with an empty list, no coupon is returned
        // and the result is null.
        if (choosePosition < getItemCount())
            return getData().get(choosePosition);
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponList item) {
        // type 1 gets the course coupon labels; any other type gets the goods coupon labels.
        helper.setText(R.id.tv_coupon_type, item.type == 1 ? "道恩课程券" : "道恩商品券");
        helper.setText(R.id.tv_name, item.type == 1 ? "道恩课程通用" : "道恩商品通用");
        // time_end is in seconds; multiplying by 1000L gives milliseconds as a long, for example
        // 1700000000 becomes 1700000000000.
        helper.setText(R.id.tv_validity, "有效期至"+ TimeUtils.millis2String(item.time_end * 1000L, "yyyy.MM.dd"));
        helper.setText(R.id.tv_use_rule, useRuleText(item));
        helper.setGone(R.id.iv_choose, choosePosition == helper.getAdapterPosition());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePosition = helper.getAdapterPosition();
                // A full refresh is needed because the previously chosen row must hide its check
                // mark as well.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds two lines: a large red ¥ sign and amount, then a smaller grey line giving the minimum
     * spend needed to use the coupon.
     */
    private SpannableStringBuilder useRuleText(CouponList item) {
        return new SpanUtils()
                .append("¥").setFontSize(52).setForegroundColor(ContextCompat.getColor(mContext, R.color.ce02020))
                .appendLine(StoreUtils.subZeroAndDot(item.money)).setBold().setFontSize(88).setForegroundColor(ContextCompat.getColor(mContext, R.color.ce02020))
                .append("满" + StoreUtils.subZeroAndDot(item.amount)+ "元可用").setFontSize(36).setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))
                .create();
    }
}
