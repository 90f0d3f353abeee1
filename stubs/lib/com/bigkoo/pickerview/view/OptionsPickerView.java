// Stand-in for Android-PickerView 4.x OptionsPickerView: three linked wheels (NumberPickers) in a bottom dialog with
// cancel and submit; submit hands the chosen indexes to the listener. A later wheel follows the choice of the one before.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String submitText, int submitColor,
                             int cancelColor, int titleBgColor, int textColorCenter) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(titleBgColor);
        TextView cancel = button(context, "取消", cancelColor);
        TextView submit = button(context, submitText, submitColor);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setTextColor(textColorCenter);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        wheels[0].setOnValueChangedListener((p, o, n) -> fill(1));
        wheels[1].setOnValueChangedListener((p, o, n) -> fill(2));
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        });
        dialog.setContentView(root);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private static TextView button(Context context, String text, int color) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setTextColor(color);
        v.setGravity(Gravity.CENTER);
        v.setPadding(0, 30, 0, 30);
        return v;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(0);
    }

    /** Refills the wheel at index and the ones after it, from the choices before it. */
    private void fill(int index) {
        for (int i = index; i < 3; i++) {
            List<T> items = i == 0 ? options1
                    : i == 1 ? (options2 == null || options2.isEmpty() ? null : options2.get(wheels[0].getValue()))
                    : (options3 == null || options3.isEmpty() ? null : options3.get(wheels[0].getValue()).get(wheels[1].getValue()));
            NumberPicker wheel = wheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(items == null || items.isEmpty() ? 0 : items.size() - 1);
            if (items != null && !items.isEmpty()) {
                String[] names = new String[items.size()];
                for (int k = 0; k < names.length; k++) names[k] = String.valueOf(items.get(k));
                wheel.setDisplayedValues(names);
            }
            wheel.setValue(0);
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
