/*
 * Binds a wallet history that mixes month heading rows and transaction rows, reusing the coin
 * screen's two layouts. A heading looks up the nearest earlier heading with previousDate, copies
 * its year and month into the fields, and hides its own text when they match. Transaction rows
 * show a styled type tag followed by the description, the time and a signed amount in yuan.
 * setNewData clears the stored year and month.
 */
package com.alribex.dawn.mine.adapter;

import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.bean.WalletDetail;

import java.util.List;

/**
 * 我的收益
 */
public class MyEarningAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_DATE = 0;// 年月
    public static final int TYPE_LIST = 1;// 列表

    /**
     * Year and month of the date row before the one being bound in list order, used to hide a
     * heading that repeats them.
     */
    private int year;
    private int month;

    public MyEarningAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_DATE, R.layout.item_my_dawn_coin_date);
        addItemType(TYPE_LIST, R.layout.item_my_dawn_coin_list);
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
        year = 0;
        month = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_DATE:
                WalletDetail.ListBean dateBean = (WalletDetail.ListBean) item;
                // Subtracting the header count turns the layout position into an index into mData,
                // which previousDate scans backwards.
                WalletDetail.ListBean previous = previousDate(helper.getLayoutPosition() - getHeaderLayoutCount());
                // With no earlier heading the comparison uses 0, so the first heading shows unless
                // its own year and month are both 0.
                year = previous == null ? 0 : previous.year;
                month = previous == null ? 0 : previous.month;
                if (dateBean.year == year && dateBean.month == month) {
                    helper.setGone(R.id.tv_date, false);
                } else {
                    helper.setGone(R.id.tv_date, true);
                    helper.setText(R.id.tv_date, dateBean.year + "年" + dateBean.month + "月");
                }
                // Stored after the check. The next heading recomputes the fields from its own
                // predecessor, so the order in which rows are bound does not change the result.
                year = dateBean.year;
                month = dateBean.month;
                break;
            case TYPE_LIST:
                WalletDetail.ListBean.MlistBean listBean = (WalletDetail.ListBean.MlistBean) item;

                helper.setText(R.id.tv_name, contentText(listBean.ctype, listBean.content));
                // Seconds are scaled to milliseconds as a long before being formatted as month/day
                // hour:minute.
                helper.setText(R.id.tv_create_time, TimeUtils.millis2String(listBean.create_time * 1000L, "MM/dd HH:mm"));
                // money is appended as given, with a plus sign for type 1 and a minus sign for
                // every other type.
                helper.setText(R.id.tv_status, (listBean.type == 1 ? "+" : "-") + listBean.money + "元");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, (listBean.type == 1 ? R.color.c32a57c : R.color.c797878)));
                break;
        }
    }

    /**
     * Returns null when no date row comes before position, which includes position 0.
     */
    private WalletDetail.ListBean previousDate(int position) {
        for (int i = position - 1; i >= 0; i--) {
            MultiItemEntity entity = mData.get(i);
            if (entity.getItemType() == TYPE_DATE) {
                return (WalletDetail.ListBean) entity;
            }
        }
        return null;
    }

    /**
     * Builds one span: ctype at the smaller pt_30 size on a ce6f9f1 background, then a space and
     * content at pt_40 in c3f3f40, so the tag stands apart from the text.
     */
    private SpannableStringBuilder contentText(String ctype, String content) {
        return new SpanUtils()
                .append(ctype)
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.ce6f9f1))
                .setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_30))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.c32a57c))

                .append(" " + content)
                .setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_40))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))

                .create();
    }


}
