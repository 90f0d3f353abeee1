/*
 * Shows a settings screen with three switches that push wristband options through the
 * WristbandManager singleton: continuous heart rate, automatic temperature measurement and
 * temperature compensation. Initial switch states come from SPWristbandConfigInfo. Each user
 * change sends a command, and a false return shows a failure toast and puts the switch back. Heart
 * rate and automatic temperature are coupled: turning heart rate off also turns temperature off,
 * and turning temperature on first turns heart rate on. A callback registered in initView and
 * removed in onDestroy only logs device responses.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.WristbandManagerCallback;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerHrpItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerHrpPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTemperatureControlPacket;
import com.wosmart.ukprotocollibary.util.SPWristbandConfigInfo;

public class FunctionSwitchActivity extends BaseActivity {

    /**
     * Continuous heart rate switch; this and the fields below are filled by the generated binding
     * class before any listener uses them.
     */
    @BindView(R.id.sc_hr)
    SwitchCompat sc_hr;


    @BindView(R.id.sc_auto_temperature)
    SwitchCompat sc_auto_temperature;

    @BindView(R.id.sc_temp_compensation)
    SwitchCompat sc_temp_compensation;
    @BindView(R.id.tv_temp_compensation)
    TextView tv_temp_compensation;
    /**
     * Row holding the compensation switch; it and its label are visible only while automatic
     * temperature is on.
     */
    @BindView(R.id.rl_temp_compensation)
    RelativeLayout rl_temp_compensation;

    @Override
    protected int contentView() {
        return R.layout.activity_function_switch;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("功能开关设置");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        // onDestroy unregisters this same field instance, so the registration lasts for the
        // activity's lifetime.
        WristbandManager.getInstance(this).registerCallback(callback);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        boolean continueHrp = SPWristbandConfigInfo.getContinueHrpControl(this);
        int continueHrpInterval = SPWristbandConfigInfo.getContinueHrpControlInterval(this);
        // Shows on only when the stored flag is set and the stored interval is nonzero; for
        // example, a stored true with interval 0 shows off, which matches setContinueHrp sending
        // interval 0 when disabling.
        sc_hr.setChecked(continueHrp && continueHrpInterval != 0);

        boolean tempMeasure = SPWristbandConfigInfo.getTempMeasure(this);
        // When stored measurement is off, the compensation switch keeps its layout default and
        // only its row and label are hidden.
        if (tempMeasure) {
            sc_auto_temperature.setChecked(tempMeasure);

            boolean tempAdjust = SPWristbandConfigInfo.getTempAdjust(this);
            sc_temp_compensation.setChecked(tempAdjust);

            rl_temp_compensation.setVisibility(View.VISIBLE);
            tv_temp_compensation.setVisibility(View.VISIBLE);
        } else {
            rl_temp_compensation.setVisibility(View.GONE);
            tv_temp_compensation.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        // This switch and the next use click listeners, so programmatic setChecked calls elsewhere
        // do not re-send commands; when onClick runs, isChecked already holds the new state.
        sc_hr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = sc_hr.isChecked();
                if (!isChecked) {
                    if (sc_auto_temperature.isChecked()) {    //如果心率关闭 则自动体温也一起关闭
                        // Sends show, adjust and celsius all false before the heart rate command.
                        // Unchecking sc_temp_compensation fires its checked-change listener if it
                        // was on, which sends one more temperature command.
                        setTemperatureControl(false, false, false);
                        sc_auto_temperature.setChecked(false);
                        sc_temp_compensation.setChecked(false);
                    }
                }
                // Runs even after the temperature shutdown above; on failure only the heart rate
                // switch is restored, so temperature stays off.
                boolean setSuccess = setContinueHrp(isChecked);
                if (!setSuccess) {
                    showToast("设置失败");
                    sc_hr.setChecked(!isChecked);
                }
            }
        });


        // 设置自动测量体温的状态和体温补偿的状态
        sc_auto_temperature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean showTemperature = sc_auto_temperature.isChecked();
                if (showTemperature) {
                    // Automatic temperature needs heart rate on. If enabling heart rate fails, no
                    // temperature command is sent and this switch is unchecked again.
                    if (!sc_hr.isChecked()) {
                        if (!setContinueHrp(true)) {
                            showToast("设置失败");
                            sc_auto_temperature.setChecked(false);
                            return;
                        }
                        sc_hr.setChecked(true);
                    }

                    boolean tempAdjust = SPWristbandConfigInfo.getTempAdjust(FunctionSwitchActivity.this);
                    // Syncs compensation with the stored value; if this changes its state, the
                    // compensation listener fires and sends its own command.
                    sc_temp_compensation.setChecked(tempAdjust);

                    //体温补偿的开关可手动打开
                    rl_temp_compensation.setVisibility(View.VISIBLE);
                    tv_temp_compensation.setVisibility(View.VISIBLE);
                } else {
                    rl_temp_compensation.setVisibility(View.GONE);
                    tv_temp_compensation.setVisibility(View.GONE);
                }
                // Adjust comes from stored config rather than from the switch, and celsius is
                // always false from this screen.
                boolean setSuccess = setTemperatureControl(showTemperature, SPWristbandConfigInfo.getTempAdjust(FunctionSwitchActivity.this), false);
                if (!setSuccess) {
                    showToast("设置失败");
                    sc_auto_temperature.setChecked(!showTemperature);
                }
            }
        });

        // 设置体温补偿
        sc_temp_compensation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the show flag from stored config rather than from sc_auto_temperature.
                boolean showTemperature = SPWristbandConfigInfo.getTempMeasure(FunctionSwitchActivity.this);
                boolean adjustTemperature = isChecked;
                if (!setTemperatureControl(showTemperature, adjustTemperature, false)) {
                    showToast("设置失败");
                    // Detaches the listener while reverting, so the rollback setChecked does not
                    // send another command and cannot loop on repeated failures.
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(!isChecked);
                    buttonView.setOnCheckedChangeListener(this);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerCallback in initView and uses the same instance.
        WristbandManager.getInstance(this).unRegisterCallback(callback);
    }

    /**
     * Each handler calls the base method and then only logs; none of them updates the switches.
     */
    private WristbandManagerCallback callback = new WristbandManagerCallback() {

        @Override
        public void onHrpContinueParamRsp(boolean isOpen, int interval) {
            super.onHrpContinueParamRsp(isOpen, interval);
            LogUtils.i("onHrpContinueParamRsp", "enable : " + isOpen + "interval : " + interval);
        }

        @Override
        public void onTemperatureData(ApplicationLayerHrpPacket temperatureData) {
            super.onTemperatureData(temperatureData);
            for (ApplicationLayerHrpItemPacket itemPacket : temperatureData.getHrpItems()) {
                Log.i("onTemperatureData",
                        "temp origin value :" + itemPacket.getTempOriginValue() +
                                " temperature adjust value : " + itemPacket.getTemperature() +
                                " is wear :" + itemPacket.isWearStatus() +
                                " is adjust : " + itemPacket.isAdjustStatus() +
                                "is animation :" + itemPacket.isAnimationStatus()
                );
            }
        }

        @Override
        public void onTemperatureMeasureStatus(int status) {
            super.onTemperatureMeasureStatus(status);
            LogUtils.e("onTemperatureMeasureStatus", "temp status :" + status);
        }

        @Override
        public void onTemperatureMeasureSetting(ApplicationLayerTemperatureControlPacket temperatureControlPacket) {
            super.onTemperatureMeasureSetting(temperatureControlPacket);
            LogUtils.e("onTemperatureMeasureSetting", "temp setting : " + "show = " + temperatureControlPacket.isShow() + " adjust = " + temperatureControlPacket.isAdjust() + " celsius unit = " + temperatureControlPacket.isCelsiusUnit());
        }
    };


    /**
     * @param enable true--打开  false--关闭
     * @return true--设置成功  false--设置失败
     */
    private boolean setContinueHrp(boolean enable) {
        // Uses interval 1 when enabling and 0 when disabling, and returns the manager's boolean
        // result unchanged.
        return WristbandManager.getInstance(this).setContinueHrp(enable, enable ? 1 : 0);
    }


    /**
     * @param show           手环是否显示体温
     * @param adjust         是否开启体温补偿
     * @param celsiusUnit 温度单位设置
     * @return true--设置成功 false--设置失败
     */
    private boolean setTemperatureControl(boolean show, boolean adjust, boolean celsiusUnit) {
        // Packet fields are copied one to one from the arguments; each caller here passes
        // celsiusUnit false.
        ApplicationLayerTemperatureControlPacket temperatureControlPacket = new ApplicationLayerTemperatureControlPacket();
        temperatureControlPacket.setShow(show);
        temperatureControlPacket.setAdjust(adjust);
        temperatureControlPacket.setCelsiusUnit(celsiusUnit);
        return WristbandManager.getInstance(this).setTemperatureControl(temperatureControlPacket);
    }

    /**
     * The state-layout callbacks are left empty; initView sets the layout straight to the success
     * state.
     */
    @Override
    public void onLoadFail(String message) {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }
}
