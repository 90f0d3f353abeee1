/*
 * Shows and edits the settings of one connected device, with behaviour chosen by its deviceType
 * ("jzy", "rhb", "aibao" or any other). getIntentExtras seeds every field from the launching
 * Intent and decides which panels are visible. The temperature and duration wheels store the
 * user's pick in wheelTemperate or wheelTargetTime, and the confirm button writes that value
 * through AibaoBluetoothManager. A state listener, registered in initListener and removed in
 * onDestroy, ignores reports for other MACs. For this device it stores the newer values in the
 * same fields and redraws the info line of the active tab, and it closes the screen on a failed
 * connect or a disconnect. For "jzy" the light and vibration grids come from the serialized
 * JZYHome, while for "rhb" the lower grid lists duration presets fetched from the server.
 */
package com.alribex.dawn.aibao.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.google.gson.Gson;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.JzyLightAdapter;
import com.alribex.dawn.aibao.adapter.JzyVibrateAdapter;
import com.alribex.dawn.aibao.adapter.RHBDurationAdapter;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.DefaultTime;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.aibao.manager.OnAibaoBluetoothStateCallBack;
import com.alribex.dawn.aibao.utils.AiBaoUtils;
import com.alribex.dawn.aibao.widget.DurationProvider;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.dialog.CommonDialog1;
import com.alribex.dawn.utils.UiUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 艾宝蓝牙功能
 */

public class AibaoBluetoothFunctionActivity extends BaseAibaoBluetoothActivity {

    /**
     * Tab codes held in mTypes and also read from the "type" Intent extra; initData and
     * setSettingTypes treat any value other than TYPES_TEMPERATE as the duration tab.
     */
    public static final int TYPES_TEMPERATE = 0; // 温度
    public static final int TYPES_DURATION = 1; // 时间

    @BindView(R.id.tv_temperature_sort)
    TextView tv_temperature_sort;
    @BindView(R.id.tv_duration_sort)
    TextView tv_duration_sort;
    @BindView(R.id.wheel_layout)
    OptionWheelLayout wheel_layout;
    @BindView(R.id.wheel_layout_duration)
    LinkageWheelLayout wheel_layout_duration;
    @BindView(R.id.card_vibrate)
    CardView card_vibrate;
    @BindView(R.id.iv_vibrate)
    ImageView iv_vibrate;
    @BindView(R.id.tv_info)
    TextView tv_info;

    @BindView(R.id.recycler_light)
    RecyclerView recycler_light;
    @BindView(R.id.recycler_vibrate)
    RecyclerView recycler_vibrate;
    @BindView(R.id.tv_vibrate)
    TextView tv_vibrate;
    @BindView(R.id.ll_light)
    LinearLayout ll_light;
    @BindView(R.id.ll_vibrate)
    LinearLayout ll_vibrate;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.tv_vibrate_model_text)
    TextView tv_vibrate_model_text;

    /**
     * Device this screen controls; every listener callback dereferences its mac, so it must be set
     * before any callback can arrive.
     */
    private AibaoBluetooth aibaoBluetooth;
    /**
     * Active tab: it decides which wheel is visible, which info text the callbacks redraw and
     * which command the confirm button sends.
     */
    private int mTypes = TYPES_TEMPERATE;
    /**
     * Pending temperature picked on the wheel and sent on confirm; the "关" entry maps to 0 for
     * "rhb" and to 38 otherwise, the same values setInfoTemp shows as "关".
     */
    private int wheelTemperate; // 滚轮设置温度
    /**
     * Pending duration as hours*60+minutes from the duration wheel, sent with setUseTime on
     * confirm.
     */
    private int wheelTargetTime; // 滚轮设置时间
    /**
     * Filled from the Intent, then overwritten by updateState for this device; used by non-"jzy",
     * non-"rhb" devices.
     */
    private int targetTemperate; // 接收上一个页面数据
    private int targetTime; // 接收上一个页面数据
    private int timeRemaining;
    /**
     * Together with handFunctionName this sets the top value of the temperature wheel, so
     * updateState rebuilds the wheel when either changes.
     */
    private boolean hasMedicalProtectiveFilm; // 接收上一个页面数据
    /**
     * Switch state shown on the vibrate card; flipped before the write and flipped back if the
     * write fails.
     */
    private boolean hasVibrate; // 接收上一个页面数据
    private String handFunctionName; // 接收上一个页面数据

    // 精油仪数据
    private int targetTemp; // 目标温
    private int realTemp; // 实时温
    private int targetDuration; // 目标时长
    private int restDuration; // 剩余时长
    /**
     * "0000" is stored as "1d4c", the id of the "关闭" entry that setVibrateData inserts.
     */
    private String vibration; // 震动

    // 精油仪光
    private JzyLightAdapter jzyLightAdapter;
    /**
     * Read from the Intent and null when absent, in which case the light and vibration grids are
     * never built; jzyLightModel replaces its instructList and setVibrateData prepends to its
     * shakeModelList.
     */
    private JZYHome jzyHome;

    // 精油仪振动
    private JzyVibrateAdapter jzyVibrateAdapter;

    // 热缩瓶
    private int rhbTargetTemperature; // 热缩瓶-目标温度
    /**
     * Read as a long, but cast to int for the duration wheel and for the RHB duration adapter.
     */
    private long rhbDefaultDuration; // 默认时长
    private RHBDurationAdapter rHBDurationAdapter;

    /**
     * Each callback acts only when the reported device's mac equals this screen's device, because
     * the same listener hears about any device the manager reports.
     */
    private OnAibaoBluetoothStateCallBack onAibaoBluetoothStateListener = new OnAibaoBluetoothStateCallBack() {

        @Override
        public void connectSuccess(AibaoBluetooth aibaoBluetooth) {
            // Nothing is done on a connect success for this device; the screen keeps its current
            // values.
            if (AibaoBluetoothFunctionActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {

            }
        }

        @Override
        public void connectFailed(AibaoBluetooth aibaoBluetooth) {
            // A connect failure of this device closes the screen.
            if (AibaoBluetoothFunctionActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                finish();
            }
        }

        @Override
        public void disconnect(AibaoBluetooth aibaoBluetooth) {
            // A disconnect of this device closes the screen as well.
            if (AibaoBluetoothFunctionActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                finish();
            }
        }

        @Override
        public void updateState(AibaoBluetooth aibaoBluetooth, int state, int temperate, int targetTemperate, boolean hasMedicalProtectiveFilm, int level, boolean flag,
                                int mode, int timeRemaining, int targetTime, long duration, boolean flag1, boolean flag2, int value1,
                                int value2, int value3, String handFunctionName) {
            // New values go into the fields first so the info redraw below reads them; only the
            // active tab's text is refreshed.
            if (AibaoBluetoothFunctionActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                AibaoBluetoothFunctionActivity.this.targetTemperate = targetTemperate;
                AibaoBluetoothFunctionActivity.this.targetTime = targetTime;
                AibaoBluetoothFunctionActivity.this.timeRemaining = timeRemaining;
                if (mTypes == TYPES_TEMPERATE) {
                    setInfoTemp();
                } else if (mTypes == TYPES_DURATION) {
                    setInfoTime();
                }
                // The temperature wheel is rebuilt only when the film flag or the hand function
                // name changed, since those two decide its top value; otherwise the wheel keeps
                // its list and current position.
                if (AibaoBluetoothFunctionActivity.this.hasMedicalProtectiveFilm != hasMedicalProtectiveFilm
                        || !TextUtils.equals(AibaoBluetoothFunctionActivity.this.handFunctionName, handFunctionName)
                ) {
                    AibaoBluetoothFunctionActivity.this.hasMedicalProtectiveFilm = hasMedicalProtectiveFilm;
                    AibaoBluetoothFunctionActivity.this.handFunctionName = handFunctionName;
                    setTemperateWheels();
                }
            }
        }

        @Override
        public void jzyLightModel(List<String> strings) {
            super.jzyLightModel(strings);
            // Without a JZYHome there is no model list to match against, so the update is dropped.
            if (AibaoBluetoothFunctionActivity.this.jzyHome == null) {
                return;
            }
            // The instruction list is saved before both AiBaoUtils calls so they read the new one;
            // the adapter exists only if setLightData already built it.
            AibaoBluetoothFunctionActivity.this.jzyHome.instructList = strings;
            if (AibaoBluetoothFunctionActivity.this.jzyLightAdapter != null) {
                AiBaoUtils.LightLevelSet lightLevelSet = AiBaoUtils.getLevelLightModelList(AibaoBluetoothFunctionActivity.this.jzyHome.modelList, AibaoBluetoothFunctionActivity.this.jzyHome.instructList);
                String selectModel = AiBaoUtils.getCurrentLevelLightModel(AibaoBluetoothFunctionActivity.this.jzyHome.modelList, AibaoBluetoothFunctionActivity.this.jzyHome.instructList);
                AibaoBluetoothFunctionActivity.this.jzyLightAdapter.setNewData(lightLevelSet.levelList, lightLevelSet.allLevelList, selectModel);
            }
        }

        @Override
        public void updateJzyState(AibaoBluetooth aibaoBluetooth, int targetTemp, int realTemp, int targetDuration, int restDuration, String vibration, int innerOxygenTime, int outerOxygenTime, int innerLightTime, int ultravioletTime) {
            super.updateJzyState(aibaoBluetooth, targetTemp, realTemp, targetDuration, restDuration, vibration, innerOxygenTime, outerOxygenTime, innerLightTime, ultravioletTime);
            // Same mapping as getIntentExtras, so both paths give the vibrate adapter the id of
            // the "关闭" entry.
            if (TextUtils.equals(vibration, "0000")) {
                vibration = "1d4c";
            }
            if (AibaoBluetoothFunctionActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                AibaoBluetoothFunctionActivity.this.targetTemp = targetTemp;
                AibaoBluetoothFunctionActivity.this.realTemp = realTemp;
                AibaoBluetoothFunctionActivity.this.targetDuration = targetDuration;
                AibaoBluetoothFunctionActivity.this.restDuration = restDuration;
                AibaoBluetoothFunctionActivity.this.vibration = vibration;

                if (mTypes == TYPES_TEMPERATE) {
                    setInfoTemp();
                } else if (mTypes == TYPES_DURATION) {
                    setInfoTime();
                }
                // The adapter keeps its current list; only the selected vibration code changes.
                if (AibaoBluetoothFunctionActivity.this.jzyVibrateAdapter != null) {
                    AibaoBluetoothFunctionActivity.this.jzyVibrateAdapter.setNewData(vibration, AibaoBluetoothFunctionActivity.this.jzyVibrateAdapter.getData());
                }
            }
        }

        // RHB values are stored and the active tab's info redrawn; the temperature wheel is not
        // rebuilt here.
        @Override
        public void updateRHBState(AibaoBluetooth aibaoBluetooth, int rhbTargetTemperature, long rhbDefaultDuration) {
            super.updateRHBState(aibaoBluetooth, rhbTargetTemperature, rhbDefaultDuration);
            if (AibaoBluetoothFunctionActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                AibaoBluetoothFunctionActivity.this.rhbTargetTemperature = rhbTargetTemperature;
                AibaoBluetoothFunctionActivity.this.rhbDefaultDuration = rhbDefaultDuration;
                if (mTypes == TYPES_TEMPERATE) {
                    setInfoTemp();
                } else if (mTypes == TYPES_DURATION) {
                    setInfoTime();
                }
            }
        }

    };

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_bluetooth_function;
    }

    @Override
    protected void initView() {
        // The state layout goes straight to success, so content is shown without a loading state.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);

        // 圆角
        wheel_layout_duration.getFirstWheelView().setCurtainCorner(4);
        wheel_layout_duration.getSecondWheelView().setCurtainCorner(5);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getIntentExtras must run first: it sets aibaoBluetooth, whose deviceType every following
        // call branches on, and the targets the wheels start from.
        getIntentExtras();
        if (mTypes == TYPES_TEMPERATE) {
            setInfoTemp();
        } else {
            setInfoTime();
        }
        // Both wheels are built now even though only one is visible, so switching tabs needs no
        // rebuild.
        setTemperateWheels();
        setDurationWheels();
        setVibrate(hasVibrate);
        // setSettingTypes applies tab styling and wheel visibility and redraws the info text again
        // for the chosen tab.
        setSettingTypes(mTypes);
    }

    @Override
    protected void initListener() {
        // Paired with the removal in onDestroy, so the manager stops calling into this activity
        // once it is destroyed.
        AibaoBluetoothManager.getInstance().addAibaoBluetoothStateListener(onAibaoBluetoothStateListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AibaoBluetoothManager.getInstance().removeAibaoBluetoothStateListener(onAibaoBluetoothStateListener);
    }

    @Override
    protected void receiveEvent(BaseEventBus eventBus) {
        super.receiveEvent(eventBus);
        // Event data must be an Integer, since the cast throws otherwise; it is written with
        // setUseTime, and on success sendRHBState is called for this device, while a failed write
        // is left without action.
        if (eventBus.code == EventbusConstant.USE_RHB_TIME) {
            AibaoBluetoothManager.getInstance().setUseTime(aibaoBluetooth, (Integer) eventBus.data, new AibaoBluetoothManager.OnBluetoothWriteListener() {
                @Override
                public void onSucceeded() {
                    AibaoBluetoothManager.getInstance().sendRHBState(aibaoBluetooth, 100L, null);
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    @OnClick({R.id.card_vibrate, R.id.tv_confirm, R.id.tv_temperature_sort, R.id.tv_duration_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_vibrate:
                // The flag is flipped before the write so the write carries the new state; the
                // card restyles only on success, and onFailed flips the flag back so flag and card
                // agree again. Example: off, tap, true is sent, the write fails, the flag returns
                // to false.
                hasVibrate = !hasVibrate;
                AibaoBluetoothManager.getInstance().setVibrate(aibaoBluetooth, hasVibrate, new AibaoBluetoothManager.OnBluetoothWriteListener() {
                    @Override
                    public void onSucceeded() {
                        setVibrate(hasVibrate);
                    }

                    @Override
                    public void onFailed() {
                        AibaoBluetoothFunctionActivity.this.hasVibrate = !AibaoBluetoothFunctionActivity.this.hasVibrate;
                    }
                });
                break;
            case R.id.tv_confirm:
                // The temperature tab sends wheelTemperate and the duration tab sends
                // wheelTargetTime; these are the values last picked on the wheels or seeded by
                // getIntentExtras.
                if (mTypes == TYPES_TEMPERATE) {
                    AibaoBluetoothManager.getInstance().setTemperate(aibaoBluetooth, this.wheelTemperate, new AibaoBluetoothManager.OnBluetoothWriteListener() {
                        @Override
                        public void onSucceeded() {
                            // After a successful write, "rhb" calls sendRHBState, while any device
                            // other than "jzy" and "rhb" that was set to 0 gets a notice dialog
                            // about shutting down.
                            if (TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
                                AibaoBluetoothManager.getInstance().sendRHBState(aibaoBluetooth, null);
                            } else if (!TextUtils.equals("jzy", aibaoBluetooth.deviceType)
                                    && wheelTemperate == 0) {
                                CommonDialog1 commonDialog1 = new CommonDialog1(AibaoBluetoothFunctionActivity.this, "温馨提示",
                                        "温度设置为" + 0 + "℃后，艾宝将在1分钟后自动关机", "确定", true);
                                new XPopup.Builder(AibaoBluetoothFunctionActivity.this).asCustom(commonDialog1).show();
                            }
                            // The info line is redrawn from the pending value at once, using the
                            // same off rules as setInfoTemp: "jzy" at 38 and "rhb" at 0 show "关",
                            // and any other device shows the number, 0℃ included.
                            if (wheelTemperate == 38 && TextUtils.equals("jzy", aibaoBluetooth.deviceType)) {
                                tv_info.setText(infoText("当前设定温度:  ", "关"));
                            } else if (TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
                                if (wheelTemperate == 0) {
                                    tv_info.setText(infoText("当前设定温度:  ", "关"));
                                } else {
                                    tv_info.setText(infoText("当前设定温度:  ", wheelTemperate + "℃"));
                                }
                            } else {
                                tv_info.setText(infoText("当前设定温度:  ", wheelTemperate + "℃"));
                            }
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                } else {
                    AibaoBluetoothManager.getInstance().setUseTime(aibaoBluetooth, this.wheelTargetTime, new AibaoBluetoothManager.OnBluetoothWriteListener() {
                        @Override
                        public void onSucceeded() {
                            // Shows the duration just sent, for example 90 after picking 1小时 and
                            // 30分钟.
                            tv_info.setText(infoText("当前剩余时长:  ", AiBaoUtils.getAibaoTime1(wheelTargetTime)));
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                }
                break;
            case R.id.tv_temperature_sort:
                setSettingTypes(TYPES_TEMPERATE);
                break;
            case R.id.tv_duration_sort:
                setSettingTypes(TYPES_DURATION);
                break;
        }
    }

    /**
     * Every extra has a fallback (0, false or null), and rhbDefaultDuration is read as a long;
     * aibaoJson has no fallback, so it must be present.
     */
    private void getIntentExtras() {
        Intent intent = getIntent();
        mTypes = intent.getIntExtra("type", TYPES_TEMPERATE);
        this.targetTemperate = intent.getIntExtra("targetTemperate", 0);
        this.hasMedicalProtectiveFilm = intent.getBooleanExtra("hasMedicalProtectiveFilm", false);
        this.targetTime = intent.getIntExtra("targetTime", 0);
        this.timeRemaining = intent.getIntExtra("timeRemaining", 0);
        this.hasVibrate = intent.getBooleanExtra("hasVibrate", false);
        this.handFunctionName = intent.getStringExtra("handFunctionName");
        this.targetTemp = intent.getIntExtra("targetTemp", 0);
        this.realTemp = intent.getIntExtra("realTemp", 0);
        this.targetDuration = intent.getIntExtra("targetDuration", 0);
        this.restDuration = intent.getIntExtra("restDuration", 0);
        this.vibration = intent.getStringExtra("vibration");
        if (TextUtils.equals(vibration, "0000")) {
            vibration = "1d4c";
        }
        this.jzyHome = (JZYHome) intent.getSerializableExtra("jzyHome");
        this.rhbTargetTemperature = intent.getIntExtra("rhbTargetTemperature", 0);
        this.rhbDefaultDuration = intent.getLongExtra("rhbDefaultDuration", 0);
        String aibaoJson = getIntent().getStringExtra("aibaoJson");
        // The parsed copy is swapped for the entry in CONNECT_AIBAO_LIST that indexOf finds
        // through AibaoBluetooth.equals, so later writes use the manager's own instance; with no
        // match the parsed copy is kept.
        this.aibaoBluetooth = new Gson().fromJson(aibaoJson, AibaoBluetooth.class);
        int index = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(this.aibaoBluetooth);
        if (index != -1) {
            this.aibaoBluetooth = AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(index);
        }
        mNavigationView.setTitle(aibaoBluetooth.getShowName());
        // Per-type setup: it seeds the wheel values and hides panels the type does not use; it
        // touches bound views, so bindings must be in place when initData runs.
        if (TextUtils.equals("jzy", aibaoBluetooth.deviceType)) {
            // jzy: a target of 0 starts the wheel value at 38, the jzy off value. Any other target
            // starts it at targetTemp.
            this.wheelTemperate = targetTemp == 0 ? 38 : targetTemp;
            // A zero target duration starts the duration wheel at 0; otherwise it starts at the
            // remaining duration, the same rule setInfoTime uses.
            this.wheelTargetTime = targetDuration == 0 ? 0 : restDuration;
            // The light and vibration grids are built only when a JZYHome came with the Intent.
            if (jzyHome != null) {
                setLightData();
                setVibrateData();
            }
            card_vibrate.setVisibility(View.GONE);
            tv_vibrate.setVisibility(View.GONE);
        } else if (TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
            // "rhb" hides the vibrate card, the light panel and the duration tab, relabels the
            // lower panel, and reuses its recycler for duration presets loaded by defaultTimeList;
            // the duration tab is then reachable only when the "type" extra asks for it.
            this.wheelTemperate = rhbTargetTemperature;
            card_vibrate.setVisibility(View.GONE);
            tv_vibrate.setVisibility(View.GONE);
            ll_light.setVisibility(View.GONE);
            tv_duration_sort.setVisibility(View.GONE);
            view_divider.setVisibility(View.GONE);
            tv_vibrate_model_text.setText("自动关机");
            defaultTimeList();
        } else if (TextUtils.equals("aibao", aibaoBluetooth.deviceType)) {
            // "aibao" and any unknown type get the same setup: both wheels start at the device
            // targets, and the light and vibration panels are hidden.
            this.wheelTemperate = targetTemperate;
            this.wheelTargetTime = targetTime;
            ll_light.setVisibility(View.GONE);
            ll_vibrate.setVisibility(View.GONE);
        } else {
            this.wheelTemperate = targetTemperate;
            this.wheelTargetTime = targetTime;
            ll_light.setVisibility(View.GONE);
            ll_vibrate.setVisibility(View.GONE);
        }
    }

    /**
     * The active label becomes white, bold and pt_52, and the other becomes c99ffffff, regular and
     * pt_46; sizes are passed as pixels from the dimension resources.
     */
    private void setSettingTypes(int types) {
        if (types == TYPES_TEMPERATE) {
            tv_temperature_sort.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv_duration_sort.setTextColor(ContextCompat.getColor(this, R.color.c99ffffff));
            tv_temperature_sort.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            tv_duration_sort.getPaint().setTypeface(Typeface.DEFAULT);
            tv_temperature_sort.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getDimension(R.dimen.pt_52));
            tv_duration_sort.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getDimension(R.dimen.pt_46));
            this.mTypes = TYPES_TEMPERATE;
            wheel_layout.setVisibility(View.VISIBLE);
            wheel_layout_duration.setVisibility(View.GONE);
            setInfoTemp();
        } else {
            tv_temperature_sort.setTextColor(ContextCompat.getColor(this, R.color.c99ffffff));
            tv_duration_sort.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv_temperature_sort.getPaint().setTypeface(Typeface.DEFAULT);
            tv_duration_sort.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            tv_temperature_sort.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getDimension(R.dimen.pt_46));
            tv_duration_sort.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getDimension(R.dimen.pt_52));
            this.mTypes = TYPES_DURATION;
            wheel_layout.setVisibility(View.GONE);
            wheel_layout_duration.setVisibility(View.VISIBLE);
            setInfoTime();
        }
    }

    /**
     * "jzy" treats 38 as off and "rhb" treats 0 as off, matching how the temperature wheel maps
     * "关"; other types always show the number.
     */
    private void setInfoTemp() {
        if (TextUtils.equals("jzy", aibaoBluetooth.deviceType)) {
            if (targetTemp == 38) {
                tv_info.setText(infoText("当前设定温度:  ", "关"));
            } else {
                tv_info.setText(infoText("当前设定温度:  ", targetTemp + "℃"));
            }
        } else if (TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
            if (rhbTargetTemperature == 0) {
                tv_info.setText(infoText("当前设定温度:  ", "关"));
            } else {
                tv_info.setText(infoText("当前设定温度:  ", rhbTargetTemperature + "℃"));
            }
        } else {
            tv_info.setText(infoText("当前设定温度:  ", targetTemperate + "℃"));
        }
    }

    /**
     * For "jzy" a zero target shows the zero target itself, otherwise the remaining duration;
     * "rhb" uses getAibaoTime2 on its long preset; other types show timeRemaining.
     */
    private void setInfoTime() {
        if (TextUtils.equals("jzy", aibaoBluetooth.deviceType)) {
            if (targetDuration == 0) {
                tv_info.setText(infoText("当前剩余时长:  ", AiBaoUtils.getAibaoTime1(targetDuration)));
            } else {
                tv_info.setText(infoText("当前剩余时长:  ", AiBaoUtils.getAibaoTime1(restDuration)));
            }
        } else if (TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
            tv_info.setText(infoText("当前剩余时长:  ", AiBaoUtils.getAibaoTime2(rhbDefaultDuration)));
        } else {
            tv_info.setText(infoText("当前剩余时长:  ", AiBaoUtils.getAibaoTime1(timeRemaining)));
        }
    }

    /**
     * Restyles the card, icon and label only; no write is sent from here.
     */
    private void setVibrate(boolean vibrate) {
        if (vibrate) {
            card_vibrate.setCardBackgroundColor(ContextCompat.getColor(this, R.color.c32a57c));
            iv_vibrate.setImageResource(R.drawable.aibao_bluetooth_vibrate_checked);
            tv_vibrate.setTextColor(ContextCompat.getColor(this, R.color.c32a57c));
        } else {
            card_vibrate.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            iv_vibrate.setImageResource(R.drawable.aibao_bluetooth_vibrate_unchecked);
            tv_vibrate.setTextColor(ContextCompat.getColor(this, R.color.c797878));
        }
    }

    /**
     * 标题加粗体内容
     */
    public static SpannableStringBuilder infoText(String title, String content) {
        // SpanUtils applies setBold to the last appended piece, so only the content is bold.
        // Example: infoText("当前设定温度:  ", "45℃") leaves the title plain and makes "45℃" bold.
        return new SpanUtils().append(title).append(content).setBold().create();
    }

    /**
     * The list starts with an off entry followed by one entry per degree: "jzy" gives "关" plus 39
     * to 47 (10 entries), and "rhb" gives "关" plus 30 to 60 (32 entries).
     */
    private void setTemperateWheels() {
        List<String> temperates = new ArrayList<>();
        if (TextUtils.equals("jzy", aibaoBluetooth.deviceType)) {
            temperates.add("关");
            for (int i = 39; i <= 47; i++) {
                temperates.add(i + "℃");
            }
        } else if (TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
            temperates.add("关");
            for (int i = 30; i <= 60; i++) {
                temperates.add(i + "℃");
            }
        } else {
            temperates.add("0℃");
            // The top value depends on two inputs: an empty handFunctionName gives 42 without film
            // and 48 with it, and a non-empty name gives 54 with film and 48 without. Example: a
            // name with film gives "0℃" plus 32 to 54, 24 entries.
            for (int i = 32, length = TextUtils.isEmpty(handFunctionName)
                    ? !hasMedicalProtectiveFilm ? 42 : 48
                    : hasMedicalProtectiveFilm ? 54 : 48; i <= length; i++) {
                temperates.add(i + "℃");
            }
        }
        wheel_layout.setData(temperates);
        // The default is chosen by text built from the target, so it selects an entry only when
        // that text is in the list.
        if (TextUtils.equals("jzy", aibaoBluetooth.deviceType)) {
            wheel_layout.setDefaultValue(targetTemp + "℃");
        } else if (TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
            wheel_layout.setDefaultValue(rhbTargetTemperature + "℃");
        } else {
            wheel_layout.setDefaultValue(targetTemperate + "℃");
        }
        wheel_layout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                // "关" becomes 0 for "rhb" and 38 otherwise; any other entry is parsed after
                // stripping "℃", so "0℃" gives 0 and "45℃" gives 45. Each rebuild installs a new
                // listener over its own list.
                if (TextUtils.equals("关", item.toString())) {
                    if (TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
                        wheelTemperate = 0;
                    } else {
                        wheelTemperate = 38;
                    }
                } else {
                    wheelTemperate = Integer.parseInt(temperates.get(position).replace("℃", ""));
                }
            }
        });
    }

    // =======================时间设置=======================

    private void setDurationWheels() {
        // This local variable shadows the field of the same name. For "jzy" a zero target gives 0
        // and otherwise the remaining duration is used; for "rhb" the long preset is truncated to
        // int.
        int timeRemaining = 0;
        if (TextUtils.equals("jzy", aibaoBluetooth.deviceType)) {
            timeRemaining = targetDuration == 0 ? targetDuration : restDuration;
        } else if (TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
            timeRemaining = (int) rhbDefaultDuration;
        } else {
            timeRemaining = targetTime;
        }
        // The total is split into whole hours and leftover minutes, for example 135 gives 2小时 and
        // 15分钟.
        int hourValue = timeRemaining / 60;
        int minsValue = timeRemaining - hourValue * 60;

        wheel_layout_duration.setData(new DurationProvider());
        wheel_layout_duration.setDefaultValue(hourValue + "小时", minsValue + "分钟", "");
        wheel_layout_duration.setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object first, Object second, Object third) {
                // The result is recomputed as hours*60+minutes, for example 1小时 and 30分钟 give 90;
                // if parsing fails the trace is printed and the previous wheelTargetTime stays.
                try {
                    int hours = Integer.parseInt(first.toString().replace("小时", ""));
                    int minutes = Integer.parseInt(second.toString().replace("分钟", ""));
                    wheelTargetTime = hours * 60 + minutes;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * The first call creates the adapter in a 3-column grid, and later calls only replace its
     * data; the light panel is shown only while the adapter has items.
     */
    private void setLightData() {
        AiBaoUtils.LightLevelSet lightLevelSet = AiBaoUtils.getLevelLightModelList(jzyHome.modelList, jzyHome.instructList);
        String selectModel = AiBaoUtils.getCurrentLevelLightModel(jzyHome.modelList, jzyHome.instructList);
        if (jzyLightAdapter == null) {
            this.jzyLightAdapter = new JzyLightAdapter(lightLevelSet.levelList, lightLevelSet.allLevelList, selectModel, aibaoBluetooth);
            recycler_light.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_light.setAdapter(this.jzyLightAdapter);
        } else {
            jzyLightAdapter.setNewData(lightLevelSet.levelList, lightLevelSet.allLevelList, selectModel);
        }
        if (jzyLightAdapter.getItemCount() > 0) {
            ll_light.setVisibility(View.VISIBLE);
        } else {
            ll_light.setVisibility(View.GONE);
        }
    }

    private void setVibrateData() {
        // The code inserts a "关闭" entry at position 0 with id "1d4c" and the single value "AC00".
        // This changes jzyHome.shakeModelList itself. It is the id that "0000" is mapped to, and
        // String.valueOf turns a null vibration into "null" for the adapter.
        JZYHome.ModelListBean.ShakeModelListBean shakeModelListBean = new JZYHome.ModelListBean.ShakeModelListBean();
        shakeModelListBean.id = "1d4c";
        shakeModelListBean.name = "关闭";
        List<String> value = new ArrayList<>();
        value.add("AC00");
        shakeModelListBean.value = value;
        jzyHome.shakeModelList.add(0, shakeModelListBean);
        if (jzyVibrateAdapter == null) {
            this.jzyVibrateAdapter = new JzyVibrateAdapter(String.valueOf(vibration), aibaoBluetooth, jzyHome.shakeModelList);
            recycler_vibrate.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_vibrate.setAdapter(this.jzyVibrateAdapter);
        } else {
            jzyVibrateAdapter.setNewData("", jzyHome.shakeModelList);
        }
    }

    /**
     * Fetches the duration presets with an empty parameter map; io_main runs the call off the main
     * thread and delivers the result on it, and addDisposable registers the subscription.
     */
    private void defaultTimeList() {
        if (aibaoBluetooth == null)
            return;
        HashMap<String, Object> map = new HashMap<>();
        addDisposable(BaseRetrofit.dawn().defaultTimeList(map).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<DefaultTime>() {
                    @Override
                    public void onSuccess(DefaultTime result, String msg) {
                        // Each successful result rebuilds or refreshes the RHB grid; onFailure
                        // leaves the grid as it was.
                        setRHBDurationData(result.list);
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                    }
                }));
    }

    /**
     * The first result creates the adapter with the preset as the selected value, and later
     * results pass 0; it shares recycler_vibrate, which "rhb" never fills with vibration models
     * because setVibrateData runs only for "jzy".
     */
    private void setRHBDurationData(List<DefaultTime.DefaultTimeList> list) {
        if (rHBDurationAdapter == null) {
            this.rHBDurationAdapter = new RHBDurationAdapter((int) rhbDefaultDuration, list);
            recycler_vibrate.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_vibrate.setAdapter(this.rHBDurationAdapter);
        } else {
            rHBDurationAdapter.setNewData(0, list);
        }
    }

    /**
     * Opting in to the event bus lets receiveEvent handle USE_RHB_TIME.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * This screen has no load, empty or error state to show, so these callbacks do nothing.
     */
    @Override
    public void onLoadFail(String msg) {
    }

    @Override
    public void onStateEmpty() {
    }

    @Override
    public void onStateError() {
    }
}
