/*
 * Renders workout history in sections: a header row per group with a selection toggle and a
 * calorie total, then one row per record. Header totals come from groupBills, which maps each
 * header text to that group's records. It must be supplied through getGroupBills before any header
 * binds. Item rows reuse the tab-dependent layout rules used for plain workout rows, reading from
 * each item's history bean. isShowChoose controls whether selection icons appear on both kinds of
 * row.
 */
package com.alribex.dawn.ui.mine.bracelet.physical.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.physical.entity.PhysicalHistoryBean;
import com.alribex.dawn.ui.mine.bracelet.physical.entity.PhysicalMultipleItem;
import com.alribex.dawn.utils.DateUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhysicalDataDetailAdapter extends BaseSectionMultiItemQuickAdapter<PhysicalMultipleItem, BaseViewHolder> {
    private String tab_index;
    private Map<String, ArrayList<PhysicalHistoryBean>> groupBills;
    private double caloricValue;
    private boolean isShowChoose;

    public boolean isShowChoose() {
        return isShowChoose;
    }

    /**
     * This does not rebind, so the caller must refresh the list for the change to show.
     */
    public void setShowChoose(boolean showChoose) {
        isShowChoose = showChoose;
    }

    public void getGroupBills(Map<String, ArrayList<PhysicalHistoryBean>> groupBills) {
        this.groupBills = groupBills;
    }

    public PhysicalDataDetailAdapter(int id, String tab_index, List<PhysicalMultipleItem> myWpoutgoingEntities) {
        // The header layout is fixed, while the caller's layout id is registered for item type 1,
        // the type used by data rows.
        super(R.layout.body_fat_history_head_item, myWpoutgoingEntities);
        this.tab_index = tab_index;
        addItemType(1, id);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final PhysicalMultipleItem item) {
        // tvTime and txtCalorie only hold the views of the most recently bound header. They are
        // overwritten on each header bind.
        tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(item.header);
        txtCalorie = helper.getView(R.id.txt_calorie);
        if (isShowChoose) {
            helper.setGone(R.id.iv_choose, true);
        } else {
            helper.setGone(R.id.iv_choose, false);
        }
        if (item.isSelected()) {
            helper.getView(R.id.iv_choose).setSelected(true);
        } else {
            helper.getView(R.id.iv_choose).setSelected(false);
        }
        helper.addOnClickListener(R.id.iv_choose);
        // The group is looked up by the header text, so keys must match the header strings
        // exactly.
        ArrayList<PhysicalHistoryBean> e = groupBills.get(item.header);
        // With no matching or empty group, the calorie text is left unchanged. Otherwise calories
        // are summed as doubles: "120.5" and "80" give 200.5, and whole totals print with ".0".
        if (e != null && e.size() > 0) {
            caloricValue = 0;
            for (int i = 0; i < e.size(); i++) {
                caloricValue += Double.valueOf(e.get(i).getCalorie());
            }
            txtCalorie.setText(String.valueOf(caloricValue));
        }
    }

    private TextView tvTime;
    private TextView txtCalorie;

    @Override
    protected void convert(BaseViewHolder helper, final PhysicalMultipleItem item) {
        // Tab "1" hides the path icon, and every tab other than "5" shows distance, total time,
        // pace and calories. Tab "5" shows only calories and total time.
        if (!tab_index.equals("5")) {
            switch (tab_index) {
                case "1":
                    helper.setGone(R.id.iv_movement_path, false);
                    helper.setText(R.id.tv_title, "室内跑");
                    break;
                case "2":
                    helper.setGone(R.id.iv_movement_path, true);
                    helper.setText(R.id.tv_title, "户外跑");
                    break;
                case "3":
                    helper.setGone(R.id.iv_movement_path, true);
                    helper.setText(R.id.tv_title, "户外骑行");
                    break;
                default:
                    helper.setGone(R.id.iv_movement_path, true);
                    helper.setText(R.id.tv_title, "户外健走");
                    break;
            }
            helper.setText(R.id.tv_start_time, DateUtils.timesMonDay(String.valueOf(item.getHistoryBean().getTime()), "HH:mm"));
            // Distance is divided by 1000 and shown with at most two fraction digits in the
            // default locale, so "2500" shows as "2.5".
            float distance = Float.valueOf(item.getHistoryBean().getDistance()) / 1000;
            NumberFormat nb = NumberFormat.getNumberInstance();
            nb.setMaximumFractionDigits(2);
            String s = nb.format(distance);
            helper.setText(R.id.tv_km_num, s + "公里");
            helper.setText(R.id.tv_time, DateUtils.secondToTimes(Long.valueOf(item.getHistoryBean().getTotalTime())));
            helper.setText(R.id.tv_pace, DateUtils.secondToTimess(Long.valueOf(item.getHistoryBean().getV())));
            helper.setText(R.id.tv_calorie_num, item.getHistoryBean().getCalorie());
        } else {
            helper.setText(R.id.tv_start_time, DateUtils.timesMonDay(String.valueOf(item.getHistoryBean().getTime()), "HH:mm"));
            helper.setText(R.id.tv_kaluli, item.getHistoryBean().getCalorie());
            helper.setText(R.id.tv_dawn_time, DateUtils.secondToTimes(Long.valueOf(item.getHistoryBean().getTotalTime())));
        }
        if (isShowChoose) {
            helper.setGone(R.id.iv_choose_dawn, true);
        } else {
            helper.setGone(R.id.iv_choose_dawn, false);
        }
        if (item.getHistoryBean().isSelected()) {
            helper.getView(R.id.iv_choose_dawn).setSelected(true);
        } else {
            helper.getView(R.id.iv_choose_dawn).setSelected(false);
        }
        // Clicks are reported both for the selection icon and for the iv_err view.
        helper.addOnClickListener(R.id.iv_choose_dawn).addOnClickListener(R.id.iv_err);
    }
}
