/*
 * Binds one workout record per row. The tab index given at construction picks a title and which
 * fields to show. Tab "5" shows only calories and duration, while every other tab shows distance,
 * time, pace and calories. The caller supplies the row layout, which must hold the views the
 * chosen tab uses. setDelete toggles the delete icon on every row.
 */
package com.alribex.dawn.ui.mine.bracelet.physical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.utils.DateUtils;

import java.text.NumberFormat;
import java.util.List;

public class PhysicalDataAdapter extends BaseQuickAdapter<MoveMentEntity, BaseViewHolder> {
    private String tab_index;
    private boolean isDelete;

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * Rebinds all rows so each delete icon takes on the new visibility.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }

    public PhysicalDataAdapter(int id, List<MoveMentEntity> myWpoutgoingEntities, String tab_index) {
        super(id, myWpoutgoingEntities);
        this.tab_index = tab_index;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoveMentEntity item) {
        // Tab "1" hides the path icon. Tabs "2", "3" and any other value except "5" show it, each
        // with its own fixed title.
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
            helper.setText(R.id.tv_start_time, DateUtils.timesMonDay(item.getCreate_time(), "HH:mm"));
            // The distance string is divided by 1000 and formatted with the default locale's
            // NumberFormat, keeping at most two fraction digits. For example, "1500" gives "1.5",
            // which is shown with the fixed unit suffix.
            float distance = Float.valueOf(item.getDistance()) / 1000;
            NumberFormat nb = NumberFormat.getNumberInstance();
            nb.setMaximumFractionDigits(2);
            String s = nb.format(distance);
            helper.setText(R.id.tv_km_num, s + "公里");
            // Time and pace are parsed with Long.valueOf, so they must be numeric strings or
            // binding throws NumberFormatException.
            helper.setText(R.id.tv_time, DateUtils.secondToTimes(Long.valueOf(item.getTime())));
            helper.setText(R.id.tv_pace, DateUtils.secondToTimess(Long.valueOf(item.getTake_time())));
            helper.setText(R.id.tv_calorie_num, item.getCalorie());
        } else {
            helper.setText(R.id.tv_start_time, DateUtils.timesMonDay(item.getCreate_time(), "HH:mm"));
            helper.setText(R.id.tv_kaluli, item.getCalorie());
            helper.setText(R.id.tv_dawn_time, DateUtils.secondToTimes(Long.valueOf(item.getTime())));
        }
        // The listener is always registered. Only the icon's visibility follows isDelete, so
        // clicks can arrive only while it is shown.
        helper.addOnClickListener(R.id.iv_delete);
        if (isDelete) {
            helper.setGone(R.id.iv_delete, true);
        } else {
            helper.setGone(R.id.iv_delete, false);
        }
    }
}
