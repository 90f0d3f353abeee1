/*
 * Binds a list that mixes month heading rows and coin transaction rows, each with its own layout.
 * For a heading, convert walks back through the data list to the nearest earlier heading and hides
 * its own text when year and month match. This way a month split across several groups shows a
 * single label. The year and month fields are reset whenever setNewData replaces the list.
 */
package com.alribex.dawn.mine.adapter;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alribex.dawn.R;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.mine.bean.DeMoneyList;

import java.util.List;

/**
 * 道恩币
 */
public class MyDawnCoinAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Year and month of the most recently bound date row. A date heading is hidden when it repeats
     * the previous date row in list order.
     */
    private int year;
    private int month;

    public static final int TYPE_DATE = 0;// 年月
    public static final int TYPE_MONEY = 1;// 资金列表

    public MyDawnCoinAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_DATE, R.layout.item_my_dawn_coin_date);
        addItemType(TYPE_MONEY, R.layout.item_my_dawn_coin_list);
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
        // Clearing here keeps values from a replaced list from carrying over into the new one.
        year = 0;
        month = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_DATE:
                DeMoneyList.ListBean dateBean = (DeMoneyList.ListBean) item;
                // Layout position counts header views, so subtracting the header count turns it
                // into an index into getData(). For rows date(Y,M), money, date(Y,M), the second
                // heading is hidden.
                if (isRepeatedMonth(helper.getLayoutPosition() - getHeaderLayoutCount(), dateBean)) {
                    helper.setGone(R.id.tv_date, false);
                } else {
                    helper.setGone(R.id.tv_date, true);
                    helper.setText(R.id.tv_date, dateBean.year + "年" + dateBean.month + "月");
                }
                year = dateBean.year;
                month = dateBean.month;
                break;
            case TYPE_MONEY:
                DeMoneyList.ListBean.MlistBean moneyBean = (DeMoneyList.ListBean.MlistBean) item;
                helper.setText(R.id.tv_name, moneyBean.content);
                // create_time holds seconds. Multiplying by the long 1000L gives milliseconds
                // without int overflow.
                helper.setText(R.id.tv_create_time, TimeUtils.millis2String(moneyBean.create_time * 1000L, "MM/dd HH:mm"));
                // Type 1 is shown as a gain, with a plus sign and the c32a57c color. Every other
                // type is shown as a deduction, with a minus sign and c797878. subZeroAndDot
                // formats the amount.
                helper.setText(R.id.tv_status, (moneyBean.type == 1 ? "+" : "-") + StoreUtils.subZeroAndDot(moneyBean.money) + "道恩币");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, (moneyBean.type == 1 ? R.color.c32a57c : R.color.c797878)));

                break;
        }
    }

    /**
     * Stops at the first earlier date row and compares only its year and month. It returns false
     * when no earlier date row exists, so the first heading always shows.
     */
    private boolean isRepeatedMonth(int position, DeMoneyList.ListBean dateBean) {
        for (int i = position - 1; i >= 0; i--) {
            MultiItemEntity prev = getData().get(i);
            if (prev.getItemType() == TYPE_DATE) {
                DeMoneyList.ListBean prevBean = (DeMoneyList.ListBean) prev;
                return prevBean.year == dateBean.year && prevBean.month == dateBean.month;
            }
        }
        return false;
    }

}
