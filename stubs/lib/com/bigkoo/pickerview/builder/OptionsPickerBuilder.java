// Stand-in for Android-PickerView (com.bigkoo.pickerview): collects an options picker's settings; build() makes it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    /** The settings the picker reads. */
    public static class Params {
        public Context context;
        public OnOptionsSelectListener optionsSelectListener;
        public String submitText;
        public int submitColor;
        public int cancelColor;
        public int textColorCenter;
        public int titleBgColor;
        public ViewGroup decorView;
        public String titleText;
        public int titleColor;
    }

    private final Params params = new Params();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        params.context = context;
        params.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        params.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        params.submitText = submitText;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        params.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        params.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        params.titleBgColor = titleBgColor;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        params.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        params.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        params.titleColor = titleColor;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(params);
    }
}
