// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date picker. The date is typed as yyyy-MM-dd in its
// field (it starts at the builder's date); returnData hands a valid date within the range to the listener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private final TimePickerBuilder.Params params;
    private final EditText dateField;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    public TimePickerView(TimePickerBuilder.Params params) {
        super(params.context, params.decorView, params.isDialog);
        this.params = params;
        if (params.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(params.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (params.customListener != null) params.customListener.customLayout(custom);
        } else {
            LinearLayout bar = titleBar(params.titleBgColor);
            bar.addView(button(params.cancelText == null ? "取消" : params.cancelText, params.cancelColor, v -> dismiss()));
            bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(button(params.submitText == null ? "确定" : params.submitText, params.submitColor, v -> {
                returnData();
                dismiss();
            }));
        }
        dateField = new EditText(context);
        // a date outside the range starts at the range's nearer end, as the wheels do
        Calendar date = params.date != null ? params.date : Calendar.getInstance();
        if (params.startDate != null && date.before(params.startDate)) date = params.startDate;
        if (params.endDate != null && date.after(params.endDate)) date = params.endDate;
        dateField.setText(format.format(date.getTime()));
        if (params.textColorCenter != 0) dateField.setTextColor(params.textColorCenter);
        contentContainer.addView(dateField);
    }

    public void returnData() {
        Date date;
        try {
            format.setLenient(false);
            date = format.parse(dateField.getText().toString().trim());
        } catch (ParseException e) {
            return;
        }
        if (params.startDate != null && date.before(startOfDay(params.startDate))) return;
        if (params.endDate != null && date.after(params.endDate.getTime())) return;
        params.timeSelectListener.onTimeSelect(date, null);
    }

    private static Date startOfDay(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
