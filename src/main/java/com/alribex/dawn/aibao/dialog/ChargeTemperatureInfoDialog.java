/*
 * Shows a centred popup with the device's charge count and battery temperature. Each line pairs a
 * label in colour c797878 with a value in colour c32a57c, built by keyValue. Both numbers are
 * fixed at construction and written once in onCreate; the dialog does not refresh them.
 */
package com.alribex.dawn.aibao.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 充电次数、电池温度
 */
public class ChargeTemperatureInfoDialog extends CenterPopupView {
    private int chargingCount, batteryTemperate;


    public ChargeTemperatureInfoDialog(Context context, int chargingCount, int batteryTemperate) {
        super(context);
        this.chargingCount = chargingCount;
        this.batteryTemperate = batteryTemperate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_charge_count = findViewById(R.id.tv_charge_count);
        TextView tv_battery_temperate = findViewById(R.id.tv_battery_temperate);

        // For example, a chargingCount of 12 gives "充电次数：12次", and a batteryTemperate of 35 gives
        // "电池温度：35℃".
        tv_charge_count.setText(keyValue("充电次数：", chargingCount + "次"));
        tv_battery_temperate.setText(keyValue("电池温度：", batteryTemperate + "℃"));
    }

    /**
     * 富文本
     *
     * @param key   key
     * @param value value
     */
    private SpannableStringBuilder keyValue(String key, String value) {
        // SpanUtils applies each setForegroundColor to the text appended just before it, so the
        // key and the value get separate colours; create builds the finished text.
        return new SpanUtils()
                .append(key).setForegroundColor(ContextCompat.getColor(getContext(), R.color.c797878))
                .append(value).setForegroundColor(ContextCompat.getColor(getContext(), R.color.c32a57c))
                .create();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_charge_temperate_info;
    }

}
