/*
 * Displays membership packages as selectable cards, each a three-line span of name, price and
 * description. The card whose id equals the selected member gets the highlighted stroke
 * background. setMemberCard moves the selection and redraws all cards.
 */
package com.alribex.dawn.mine.adapter;

import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.bean.MemberCenter;

import java.util.List;

public class MemberCardAdapter extends BaseQuickAdapter<MemberCenter.ListBeanX, BaseViewHolder> {
    private static final String LEVEL_MONTH = "1";
    private static final String LEVEL_QUARTER = "2";
    private static final String LEVEL_YEAR = "3";
    /**
     * Selected package. A null value highlights no card, and the match is by id rather than by
     * object identity.
     */
    private MemberCenter.ListBeanX member;

    public MemberCardAdapter(MemberCenter.ListBeanX member,List<MemberCenter.ListBeanX> data) {
        super(R.layout.item_member_card, data);
        this.member = member;
    }

    public void setMemberCard(MemberCenter.ListBeanX member) {
        this.member = member;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCenter.ListBeanX item) {
        helper.setText(R.id.tv_content, contentText(item));
        // The null check comes first because member can be null before any selection is made.
        helper.setBackgroundRes(R.id.tv_content, member != null && member.id == item.id ?R.drawable.shape_corners_12pt_solid_cd2fff1_stroke_c32a57c_3pt: R.drawable.shape_corners_12pt_solid_cf4f4f4);
    }

    /**
     * Lines are separated by appendLine, and each segment's bold, colour and size apply only to
     * its own text. The name is dark at 30, the price is red bold at 56, and the description is
     * grey at 32.
     */
    private SpannableStringBuilder contentText(MemberCenter.ListBeanX item) {
        return new SpanUtils()
                .appendLine(item.packageX).setBold().setForegroundColor(mContext.getResources().getColor(R.color.c3f3f40)).setFontSize(30)
                .appendLine("¥" + item.money).setBold().setForegroundColor(mContext.getResources().getColor(R.color.ce02020)).setFontSize(56)
                .append(item.android_describe).setForegroundColor(mContext.getResources().getColor(R.color.c797878)).setFontSize(32)
                .create();
    }
}
