// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date picker with a wheel for each field its type
// turns on (year, month, day, hour, minute, second) inside the caller's layout or a plain one with cancel and
// submit; returnData hands the wheels' date, kept inside the range, to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final LinearLayout container;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firsts = new int[6];
    private Dialog dialog;
    private FrameLayout root;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        View content;
        if (builder.layoutRes != 0) {
            content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, container, false);
        } else {
            LinearLayout bar = new LinearLayout(builder.context);
            TextView cancel = new TextView(builder.context);
            cancel.setText(builder.cancelText);
            cancel.setOnClickListener(v -> dismiss());
            TextView submit = new TextView(builder.context);
            submit.setText(builder.submitText);
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(submit);
            content = bar;
        }
        container.addView(content);
        LinearLayout row = new LinearLayout(builder.context);
        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        if (builder.startDate != null && date.before(builder.startDate)) date = (Calendar) builder.startDate.clone();
        if (builder.endDate != null && date.after(builder.endDate)) date = (Calendar) builder.endDate.clone();
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) continue;
            int first = i == 0 ? (builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900) : i == 2 ? 1 : 0;
            int last = i == 0 ? (builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100)
                    : i == 1 ? 11 : i == 2 ? 31 : i == 3 ? 23 : 59;
            List<Integer> items = new ArrayList<>();
            for (int v = first; v <= last; v++) items.add(i == 1 ? v + 1 : v);
            WheelView wheel = new WheelView(builder.context);
            wheel.setCyclic(builder.cyclic);
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            wheel.setCurrentItem(date.get(FIELDS[i]) - first);
            firsts[i] = first;
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(row);
        if (builder.customListener != null) builder.customListener.customLayout(content);
        if (builder.isDialog) {
            root = new FrameLayout(builder.context);
            root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialog = new Dialog(builder.context);
            dialog.setContentView(root);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (container.getParent() == null) {
            ViewGroup decor = builder.decorView != null ? builder.decorView
                    : (ViewGroup) ((android.app.Activity) builder.context).getWindow().getDecorView();
            decor.addView(container);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : container.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    public void returnData() {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                date.set(FIELDS[i], firsts[i] + wheels[i].getCurrentItem());
            }
        }
        if (builder.startDate != null && date.before(builder.startDate)) date = (Calendar) builder.startDate.clone();
        if (builder.endDate != null && date.after(builder.endDate)) date = (Calendar) builder.endDate.clone();
        builder.listener.onTimeSelect(date.getTime(), container);
    }
}
