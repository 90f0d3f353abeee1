/*
 * Shows one row per alarm-repeat day option, with a check mark when the item is chosen, and turns
 * the chosen days into a string of 0s and 1s.
 */
package com.alribex.dawn.ui.mine.bracelet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletAddAlarmBean;

import java.util.List;

public class BraceletAddAlarmAdapter extends BaseQuickAdapter<BraceletAddAlarmBean, BaseViewHolder> {
    public BraceletAddAlarmAdapter(List<BraceletAddAlarmBean> data) {
        super(R.layout.item_bracelet_add_alarm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BraceletAddAlarmBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        if (item.isGou()) {
            helper.setVisible(R.id.iv_gou, true);
        } else {
            helper.setVisible(R.id.iv_gou, false);
        }
    }

    //获取选中的周
    public String getSelect() {

        // Null data gives seven zeros, and an empty list gives an empty string. Item 0 goes to the
        // front, and the others are appended from last to first, so seven items give the order
        // 0,6,5,4,3,2,1. With only items 0 and 1 checked, the result is "1000001".
        if (mData == null) {
            return "0000000";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (i == 0) {
                if (mData.get(i).isGou()) {
                    sb.insert(0, "1");
                } else {
                    sb.insert(0, "0");
                }
            } else {
                if (mData.get(i).isGou()) {
                    sb.append("1");
                } else {
                    sb.append("0");
                }
            }
        }

        return sb.toString();
    }
}
