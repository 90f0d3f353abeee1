package com.maning.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A vertical calendar of the months up to the current one, a week a row; each day is a TextView tagged with
 * its Date. The first tap chooses the start of a range, the next one on a later day its end; a tap on an
 * earlier day, or after a whole range, starts again. Chosen days are highlighted.
 * Each tap is also told to the item listener, and a long press too.
 */
public class MNCalendarVertical extends LinearLayout {
    private MNCalendarVerticalConfig config = new MNCalendarVerticalConfig.Builder().build();
    private OnCalendarRangeChooseListener listener;
    private OnCalendarItemClickListener itemListener;
    private Date startDate;
    private Date endDate;

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setConfig(MNCalendarVerticalConfig config, String type) {
        this.config = config;
        build();
    }

    public void setOnCalendarRangeChooseListener(OnCalendarRangeChooseListener listener) {
        this.listener = listener;
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    private void build() {
        removeAllViews();
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        month.add(Calendar.MONTH, 1 - config.countMonth);
        for (int m = 0; m < config.countMonth; m++) {
            TextView title = new TextView(getContext());
            title.setText(new SimpleDateFormat(config.titleFormat).format(month.getTime()));
            title.setTextColor(Color.parseColor(config.colorTitle));
            addView(title);
            Calendar day = (Calendar) month.clone();
            LinearLayout row = null;
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                int column = day.get(Calendar.DAY_OF_WEEK) - 1;
                if (row == null || column == 0) {
                    row = new LinearLayout(getContext());
                    addView(row);
                    for (int c = 0; c < column; c++) row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                }
                TextView cell = new TextView(getContext());
                cell.setText(String.valueOf(d));
                cell.setGravity(Gravity.CENTER);
                cell.setTag(day.getTime());
                cell.setOnClickListener(v -> choose((Date) v.getTag()));
                cell.setOnLongClickListener(v -> {
                    if (itemListener != null) itemListener.onLongClick((Date) v.getTag());
                    return itemListener != null;
                });
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            for (int c = day.get(Calendar.DAY_OF_WEEK); c < 7; c++) row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            month.add(Calendar.MONTH, 1);
        }
    }

    private void choose(Date date) {
        if (startDate == null || endDate != null || date.before(startDate)) {
            startDate = date;
            endDate = null;
        } else {
            endDate = date;
        }
        highlight(this);
        if (listener != null) listener.onRangeDate(startDate, endDate);
        if (itemListener != null) itemListener.onClick(date);
    }

    private void highlight(LinearLayout group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof LinearLayout) {
                highlight((LinearLayout) group.getChildAt(i));
            } else if (group.getChildAt(i).getTag() instanceof Date) {
                Date date = (Date) group.getChildAt(i).getTag();
                boolean inRange = date.equals(startDate) || date.equals(endDate)
                        || startDate != null && endDate != null && date.after(startDate) && date.before(endDate);
                group.getChildAt(i).setBackgroundColor(inRange ? Color.parseColor("#32A57C") : Color.TRANSPARENT);
            }
        }
    }
}
