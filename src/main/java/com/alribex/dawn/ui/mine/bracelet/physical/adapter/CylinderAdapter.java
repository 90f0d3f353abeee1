/*
 * Draws one vertical progress bar per day entry, scaled so the tallest bar sets the maximum, and
 * highlights one chosen row. Each bind computes this row's value into totalValue and the shared
 * scale into maxValue, using the mode in status and the metric in type. currentPosition and
 * getStatus change that state and rebind every row. getMaxValue then formats the current scale for
 * an axis label, so it is meaningful only after getStatus or a bind has run.
 */
package com.alribex.dawn.ui.mine.bracelet.physical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.RepairDataEntity;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.FloatUtil;

import java.util.List;

public class CylinderAdapter extends BaseQuickAdapter<RepairDataEntity, BaseViewHolder> {
    /**
     * "1" selects sum mode, where a row's value is the sum of its entries. Any other value selects
     * peak mode, where it is the largest single entry. Only getStatus changes it.
     */
    private String status = "1";
    private String type;
    private int maxValue = 100;
    private int totalValue = 100;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * currentPosition is called.
     */
    private int position;

    public CylinderAdapter(List<RepairDataEntity> myWpoutgoingEntities, String type) {
        super(R.layout.item_cylinder, myWpoutgoingEntities);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairDataEntity item) {
        ProgressBar progress = helper.getView(R.id.progress_value);
        ImageView icon = helper.getView(R.id.img_icon);
        TextView txtTime = helper.getView(R.id.txt_time);
        // Reset to the plain look before checking the highlight, because holders are recycled and
        // a reused view would otherwise keep the checked drawable and icon.
        icon.setVisibility(View.INVISIBLE);
        progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_drawable));
        if (helper.getLayoutPosition() == position) {
            icon.setVisibility(View.VISIBLE);
            progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_drawable_check));
        }
        // Both helpers index into getData(), so they only run on a non-empty list. Otherwise the
        // previous maxValue and totalValue stay in place.
        if (getData() != null && getData().size() > 0) {
            totalValue(helper.getLayoutPosition(), status);
            maxValue(status);
        }
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max. Setting progress first could cut it off against a smaller old scale.
        progress.setMax(maxValue);
        progress.setProgress(totalValue);
        if (item.getDate() != null) {
            txtTime.setText(DateUtils.timeToTimes(item.getDate(), "yyyy-MM-dd", "MM-dd"));
        }
    }

    public void currentPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * Each entry's time (type "5") or distance string is parsed with Integer.valueOf, so a
     * non-numeric value throws NumberFormatException. Example with distances [1000, 2000]: sum
     * mode gives 3000 and peak mode gives 2000.
     */
    private void totalValue(int position, String status) {
        totalValue = 0;
        if (status.equals("1")) {
            if (type.equals("5")) {
                for (int i = 0; i < getData().get(position).getData().size(); i++) {
                    totalValue += Integer.valueOf(getData().get(position).getData().get(i).getTime());
                }
            } else {
                for (int i = 0; i < getData().get(position).getData().size(); i++) {
                    totalValue += Integer.valueOf(getItem(position).getData().get(i).getDistance());
                }
            }
        } else {
            if (type.equals("5")) {
                for (int i = 0; i < getData().get(position).getData().size(); i++) {
                    if (totalValue < Integer.valueOf(Integer.valueOf(getData().get(position).getData().get(i).getTime()))) {
                        totalValue = Integer.valueOf(Integer.valueOf(getData().get(position).getData().get(i).getTime()));
                    }
                }
            } else {
                for (int i = 0; i < getData().get(position).getData().size(); i++) {
                    if (totalValue < Integer.valueOf(Integer.valueOf(getData().get(position).getData().get(i).getDistance()))) {
                        totalValue = Integer.valueOf(Integer.valueOf(getData().get(position).getData().get(i).getDistance()));
                    }
                }
            }
        }
    }

    /**
     * Gives the scale over every row. Take rows [1000, 2000] and [500]: in sum mode the row sums
     * are 3000 and 500, so the max is 3000 and row 1 draws 500 of 3000. In peak mode the max is
     * the largest single entry, 2000.
     */
    private void maxValue(String status) {
        maxValue = 0;
        if (status.equals("1")) {
            if (type.equals("5")) {
                for (int j = 0; j < getData().size(); j++) {
                    int p = 0;
                    for (int i = 0; i < getData().get(j).getData().size(); i++) {
                        p += Integer.valueOf(getData().get(j).getData().get(i).getTime());
                    }
                    if (p > maxValue) {
                        maxValue = p;
                    }
                }
            } else {
                for (int j = 0; j < getData().size(); j++) {
                    int p = 0;
                    for (int i = 0; i < getData().get(j).getData().size(); i++) {
                        p += Integer.valueOf(getData().get(j).getData().get(i).getDistance());
                    }
                    if (p > maxValue) {
                        maxValue = p;
                    }
                }
            }
        } else {
            if (type.equals("5")) {
                for (int j = 0; j < getData().size(); j++) {
                    for (int i = 0; i < getData().get(j).getData().size(); i++) {
                        if (maxValue < Integer.valueOf(getData().get(j).getData().get(i).getTime())) {
                            maxValue = Integer.valueOf(getData().get(j).getData().get(i).getTime());
                        }
                    }
                }
            } else {
                for (int j = 0; j < getData().size(); j++) {
                    for (int i = 0; i < getData().get(j).getData().size(); i++) {
                        if (maxValue < Integer.valueOf(getData().get(j).getData().get(i).getDistance())) {
                            maxValue = Integer.valueOf(getData().get(j).getData().get(i).getDistance());
                        }
                    }
                }
            }
        }
    }

    /**
     * The max is recomputed right away so that getMaxValue reflects the new mode even before any
     * row rebinds.
     */
    public void getStatus(String status) {
        this.status = status;
        maxValue(status);
        notifyDataSetChanged();
    }

    /**
     * Its argument, not the type field, picks the format. "5" renders maxValue as seconds through
     * DateUtils. Any other value scales by 1000, so 3000 becomes 3.0 before FloatUtil formats it.
     */
    public String getMaxValue(String tabIndex) {
        if (tabIndex.equals("5")) {
            return DateUtils.secondToTimess(maxValue);
        } else {
            return FloatUtil.getFloatValue(String.valueOf(maxValue / 1000.0f));
        }
    }
}
