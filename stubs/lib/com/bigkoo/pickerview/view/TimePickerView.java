// Stand-in for Android-PickerView 4.x TimePickerView: a dialog with a NumberPicker for each shown field
// (year, month, day, hour, minute, second) inside the builder's range; the submit button hands the
// chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout title = new LinearLayout(builder.context);
        title.setBackgroundColor(builder.titleBgColor);
        title.addView(button(builder.cancelText, builder.cancelColor), new LinearLayout.LayoutParams(0, -2, 1));
        TextView submit = button(builder.submitText, builder.submitColor);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(v -> {
            dismiss();
            builder.listener.onTimeSelect(selected().getTime(), v);
        });
        title.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(title);
        LinearLayout columns = new LinearLayout(builder.context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) continue;
            NumberPicker picker = new NumberPicker(builder.context);
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            Calendar c = builder.date;
            picker.setMinValue(i == 0 && builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : c.getActualMinimum(FIELDS[i]) + offset);
            picker.setMaxValue(i == 0 ? (builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : c.get(Calendar.YEAR) + 100) : c.getActualMaximum(FIELDS[i]) + offset);
            picker.setValue(c.get(FIELDS[i]) + offset);
            pickers[i] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(0, -2, 1));
            TextView label = new TextView(builder.context);
            label.setText(builder.labels[i]);
            columns.addView(label);
        }
        root.addView(columns);
        dialog.setContentView(root);
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(32, 24, 32, 24);
        view.setOnClickListener(v -> dismiss());
        return view;
    }

    /** The date the pickers show; a field that is not shown keeps the start date's value. */
    private Calendar selected() {
        Calendar c = (Calendar) builder.date.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null) c.set(FIELDS[i], pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
        return c;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
