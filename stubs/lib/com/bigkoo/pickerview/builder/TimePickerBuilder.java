// Stand-in for Android-PickerView (com.bigkoo.pickerview): collects a date picker's settings; build() makes it.
// Settings that only change the look of the real wheels (labels, cycling, spacing, divider) are taken and not used.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerBuilder {
    /** The settings the picker reads. */
    public static class Params {
        public Context context;
        public OnTimeSelectListener timeSelectListener;
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;
        public String submitText;
        public String cancelText;
        public boolean cancelable = true;
        public int submitColor;
        public int cancelColor;
        public int textColorCenter;
        public int titleBgColor;
        public ViewGroup decorView;
        public int layoutRes;
        public CustomListener customListener;
        public boolean isDialog;
    }

    private final Params params = new Params();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        params.context = context;
        params.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        params.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        params.startDate = startDate;
        params.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        return this;
    }

    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColorWheel) {
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        params.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        params.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        params.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        params.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        params.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int titleBgColor) {
        params.titleBgColor = titleBgColor;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        params.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        params.layoutRes = res;
        params.customListener = customListener;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        params.isDialog = isDialog;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(params);
    }
}
