/*
 * Renders coupon cards in one of two modes chosen at construction. In product-detail mode, the
 * state button shows whether the coupon was claimed. In coupon-list mode, the button always offers
 * immediate use. The text, colour and background of that button come from three helpers that read
 * the same type and is_get values.
 */
package com.alribex.dawn.mine.adapter;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.mine.bean.CouponList;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponList, BaseViewHolder> {
    /**
     * Mode constants for the type field; any value other than TYPE_PRODUCT_DETAIL behaves as the
     * coupon-list mode.
     */
    public static final int TYPE_PRODUCT_DETAIL = 0;
    public static final int TYPE_COUPON_LIST = 1;

    private int type;

    public CouponListAdapter(int type, List<CouponList> data) {
        super(R.layout.item_coupon_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponList item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // type 1 selects the course icon and "course" label; every other value gets the shop
        // variant.
        tv_name.setCompoundDrawablesWithIntrinsicBounds(item.type == 1?R.drawable.item_coupon_course:R.drawable.item_coupon_shop,0,0,0);
        helper.setText(R.id.tv_name, item.type == 1 ? "道恩课程通用" : "道恩商品通用");
        helper.setText(R.id.tv_integral, "所需" + item.integral + "积分");
        // time_end is in seconds and is shown as a date only, for example 2024.01.31.
        helper.setText(R.id.tv_validity, "有效期至" + TimeUtils.millis2String(item.time_end * 1000L, "yyyy.MM.dd"));

        helper.setText(R.id.tv_use_rule, useRuleText(item));
        helper.setText(R.id.tv_state, stateText(item));
        helper.setTextColor(R.id.tv_state, stateTextColor(item));
        helper.setBackgroundRes(R.id.tv_state, stateRes(item));
    }

    /**
     * In product-detail mode, is_get 1 reads "claimed" and any other value reads "tap to claim";
     * in list mode, the label is "use now".
     */
    private String stateText(CouponList item) {
        if (type == TYPE_PRODUCT_DETAIL) {
            return item.is_get == 1 ? "已领取" : "点击领取";
        } else {
            return "立即使用";
        }
    }

    /**
     * Only a claimed coupon in product-detail mode gets the grey background; every other case is
     * white.
     */
    private int stateRes(CouponList item) {
        return type == TYPE_PRODUCT_DETAIL && item.is_get == 1 ? R.drawable.shape_circle_solid_e2e2e2 : R.drawable.shape_circle_solid_white;
    }

    /**
     * White text on the grey claimed background; otherwise the green colour, in both modes.
     */
    private int stateTextColor(CouponList item) {
        return type == TYPE_PRODUCT_DETAIL ? ContextCompat.getColor(mContext, item.is_get == 1 ? R.color.white : R.color.c32a57c) : ContextCompat.getColor(mContext, R.color.c32a57c);
    }

    /**
     * Builds a two-line span: a small currency sign followed by the large bold discount on the
     * first line, then the "usable over X yuan" threshold. Both amounts pass through
     * StoreUtils.subZeroAndDot.
     */
    private SpannableStringBuilder useRuleText(CouponList item) {
        return new SpanUtils()
                .append("¥").setFontSize(52)
                .appendLine(StoreUtils.subZeroAndDot(item.money)).setBold().setFontSize(88)
                .append("满" + StoreUtils.subZeroAndDot(item.amount) + "元可用").setFontSize(36)
                .create();
    }
}
