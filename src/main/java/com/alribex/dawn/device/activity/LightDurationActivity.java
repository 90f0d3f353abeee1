/*
 * Lets the user view and change how long the wristband screen stays lit. On start,
 * readLightDuration reads the duration stored by the wristband library and sets the switch and the
 * duration row from it. A checked switch means the fixed 5-second value, and the row with its
 * picker is shown only when the switch is off. Both the switch and the picker end in
 * setScreenLight, which sends the chosen seconds to the device through WristbandManager and shows
 * a toast if the send returns false.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.util.SPWristbandConfigInfo;

/**
 * 亮屏时长
 */
public class LightDurationActivity extends BaseActivity {
    @BindView(R.id.sc_light)
    SwitchCompat sc_light;
    @BindView(R.id.rl_light_duration)
    RelativeLayout rl_light_duration;
    @BindView(R.id.tv_light_duration)
    TextView tv_light_duration;

    /**
     * Seconds sent when the switch is turned on; readLightDuration also treats a stored value
     * equal to this as the switch being on.
     */
    private final int DEFAULT_LIGHT_DURATION = 5;
    /**
     * Picker choices in seconds, in display order. getDurationIndex matches the stored value
     * against these strings, and onSelect parses the chosen entry back to an int.
     */
    private final String[] DURATIONS = new String[]{"3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"};

    @Override
    protected int contentView() {
        return R.layout.activity_light_duration;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("亮屏时长");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        readLightDuration();
    }

    @OnClick({R.id.sc_light, R.id.rl_light_duration})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sc_light:
                // isChecked already holds the new state when the click arrives. Turning on sends 5
                // seconds and hides the picker row. Turning off sends nothing and only shows the
                // row with the stored duration, so the device keeps its current value until a
                // choice is made.
                if (sc_light.isChecked()) {
                    setScreenLight(DEFAULT_LIGHT_DURATION);
                    rl_light_duration.setVisibility(View.GONE);
                } else {
                    tv_light_duration.setText(SPWristbandConfigInfo.getLightDuration(this) + "S");
                    rl_light_duration.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.rl_light_duration:
                showChoiceDurationDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 读取时长
     */
    private void readLightDuration() {
        int duration = SPWristbandConfigInfo.getLightDuration(this);
        // Example: a stored 5 gives switch on, row hidden and label "5S"; a stored 8 gives switch
        // off, row visible and label "8S".
        sc_light.setChecked(duration == DEFAULT_LIGHT_DURATION);
        rl_light_duration.setVisibility(duration == DEFAULT_LIGHT_DURATION ? View.GONE : View.VISIBLE);
        tv_light_duration.setText(duration + "S");
    }

    /**
     * 选择时长
     */
    private void showChoiceDurationDialog() {
        // The list opens with the stored duration preselected. In onSelect the label is set before
        // the send, so a send that returns false adds only a toast.
        new XPopup.Builder(this).asCenterList("选择亮屏时长", DURATIONS, null, getDurationIndex(), new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                tv_light_duration.setText(text + "S");
                setScreenLight(Integer.parseInt(DURATIONS[position]));
            }
        }).show();
    }

    private int getDurationIndex() {
        // Compares as strings against DURATIONS, so a stored 7 returns index 4 and a value outside
        // 3 to 15 returns -1.
        int duration = SPWristbandConfigInfo.getLightDuration(this);
        for (int i = 0; i < DURATIONS.length; i++) {
            if (TextUtils.equals(String.valueOf(duration), DURATIONS[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 设置亮屏时长
     */
    private void setScreenLight(int duration) {
        // A false result from the library produces the "设置失败" toast; nothing else in this activity
        // reacts to it.
        boolean setResult = WristbandManager.getInstance(this).settingScreenLightDuration(duration);
        if (!setResult) {
            showToast("设置失败");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String msg) {

    }
}
