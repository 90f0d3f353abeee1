/*
 * Shows the live status screen for one Bluetooth device of type jzy, rhb or aibao and lets the
 * user adjust it. getIntentExtras parses the device from the launching intent and swaps in the
 * matching connected instance from AibaoBluetoothManager.CONNECT_AIBAO_LIST when there is one. It
 * then copies that device's cached readings into fields and sets up the type-specific panels and
 * network loads. initListener registers onAibaoBluetoothStateListener and connects; the callbacks
 * filter by MAC, store readings in the same fields and redraw through setBluetoothDetail. Click
 * handlers read those fields to gate actions, and rhb devices add binding, coupon sending and
 * history upload chains that mix Bluetooth writes with server calls.
 */
package com.alribex.dawn.aibao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.AibaoHandFunctionAdapter;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.AibaoHandFunction;
import com.alribex.dawn.aibao.bean.AibaoThemelist;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.aibao.bean.RHBUpload;
import com.alribex.dawn.aibao.dialog.AibaoThemeChoiceDialog;
import com.alribex.dawn.aibao.dialog.ChargeTemperatureInfoDialog;
import com.alribex.dawn.aibao.dialog.EditBluetoothNameDialog;
import com.alribex.dawn.aibao.dialog.EditTextDialog;
import com.alribex.dawn.aibao.dialog.JZYModelDialog;
import com.alribex.dawn.aibao.dialog.RHBUploadDataDialog;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.aibao.manager.OnAibaoBluetoothStateCallBack;
import com.alribex.dawn.aibao.utils.AiBaoUtils;
import com.alribex.dawn.aibao.widget.TechniqueSuspensionView;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseEntity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.dialog.AibaoHandFunctionDialog;
import com.alribex.dawn.home.dialog.CommonDialog1;
import com.alribex.dawn.mine.bean.RHBCoupon;
import com.alribex.dawn.mine.dialog.SelectRHBConponDialog;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.storage.UnStorageUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.utils.UiUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备详情页
 */
public class AibaoBluetoothDetailActivity extends BaseAibaoBluetoothActivity {
    /**
     * These three values are compared with aibaoBluetooth.deviceType. Any other value, including
     * null, is handled by the aibao branches, because those are always the else cases.
     */
    public static final String BLE_DEVICE_JZY = "jzy";
    public static final String BLE_DEVICE_RHB = "rhb";
    public static final String BLE_DEVICE_AIBAO = "aibao";
    @BindView(R.id.iv_current_temperature)
    ImageView iv_current_temperature;
    @BindView(R.id.tv_current_temperature_title)
    TextView tv_current_temperature_title;
    @BindView(R.id.cv_aibao_jzy)
    CardView cv_aibao_jzy;
    @BindView(R.id.cv_rhb)
    CardView cv_rhb;
    @BindView(R.id.rl_medical)
    RelativeLayout rl_medical;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_cv_banner)
    ImageView iv_cv_banner;
    @BindView(R.id.recycler_hand_function)
    RecyclerView recycler_hand_function;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_edit_name)
    ImageView iv_edit_name;
    // 蓝牙状态布局
    @BindView(R.id.ll_aibao_state)
    LinearLayout ll_aibao_state;
    @BindView(R.id.tv_device_text)
    TextView tv_device_text;
    // 充电中
    @BindView(R.id.ll_charge)
    LinearLayout ll_charge;
    // 艾宝
    @BindView(R.id.tv_aibao_state)
    TextView tv_aibao_state;
    @BindView(R.id.tv_aibao_battery)
    TextView tv_aibao_battery;
    @BindView(R.id.tv_target_temperate)
    TextView tv_target_temperate;
    @BindView(R.id.tv_current_temperate)
    TextView tv_current_temperate;
    @BindView(R.id.tv_vibrate)
    TextView tv_vibrate;
    @BindView(R.id.tv_rest_duration)
    TextView tv_rest_duration;
    @BindView(R.id.tv_charge_count)
    TextView tv_charge_count;
    @BindView(R.id.tv_battery_temperate)
    TextView tv_battery_temperate;
    @BindView(R.id.tv_medical_gone)
    TextView tv_medical_gone;
    @BindView(R.id.tv_medical_has)
    TextView tv_medical_has;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;

    // 颈椎仪状态
    @BindView(R.id.ll_cv_light)
    LinearLayout ll_cv_light;
    // vibrate_duration
    @BindView(R.id.ll_vibrate_duration)
    LinearLayout ll_vibrate_duration;
    // 灯光模式
    @BindView(R.id.tv_light_model)
    TextView tv_light_model;
    // 颈椎仪模式
    @BindView(R.id.cv_cv_model)
    CardView cv_cv_model;
    @BindView(R.id.ll_function)
    LinearLayout ll_function;

    // 融合波
    @BindView(R.id.rl_rhb_temperature)
    RelativeLayout rl_rhb_temperature;
    @BindView(R.id.tv_rhb_temperature)
    TextView tv_rhb_temperature;
    @BindView(R.id.tv_rhb_duration)
    TextView tv_rhb_duration;
    @BindView(R.id.rl_rhb_duration)
    RelativeLayout rl_rhb_duration;

    @BindView(R.id.rl_technique_list)
    RelativeLayout rl_technique_list;
    @BindView(R.id.tv_rhb_open)
    TextView tv_rhb_open;

    // 灯光模式显示
    @BindView(R.id.ll_two_light)
    LinearLayout ll_two_light;
    @BindView(R.id.tv_one_light_model)
    TextView tv_one_light_model;
    @BindView(R.id.tv_none_light)
    TextView tv_none_light;
    // 关机
    @BindView(R.id.tv_cv_power_off)
    TextView tv_cv_power_off;

    @BindView(R.id.technique_view)
    TechniqueSuspensionView technique_view;


    // 用于分页数据
    private int mStart = 0;
    private int mLimit = 15;
    private String intentType;
    /**
     * The device shown on this screen; every MAC-filtered callback compares against its mac. After
     * getIntentExtras it is the manager's connected instance when one was found, otherwise the
     * copy parsed from the intent.
     */
    private AibaoBluetooth aibaoBluetooth;
    /**
     * Technique items gathered across pages by techniquelist: replaced on a refresh, appended for
     * later pages.
     */
    private List<AibaoHandFunction> aibaoHandFunctionList;

    private AibaoHandFunctionAdapter aibaoHandFunctionAdapter;

    /**
     * Built on the first tap of iv_edit_name and reused afterwards, so its two menu entries are
     * fixed by the device type seen on that first tap.
     */
    private BasePopupView popup;
    /**
     * Null until aibaoThemelist gets a response; getChooseThemePosition and the
     * CONNECT_AIBAO_BLUETOOTH_SUCCESS handling both return early while it is null.
     */
    private List<AibaoThemelist> aibaoThemelists;
    /**
     * Created once by showUploadDataDialog; updateHistory dismisses it after an upload finishes or
     * when there is nothing to upload.
     */
    private BasePopupView rhbUploadDataPopupView;

    // 加热目的温度 加热时间 目前温度 蓝牙状态 充放电次数 电池温度
    private int targetTemperate;
    /**
     * The aibao readings below are filled from the cached device in getIntentExtras and
     * overwritten by each matching updateState callback; setBluetoothDetail renders them.
     */
    private int realTimeTemperate;
    private int timeRemaining;
    private int chargingCount;
    private int batteryTemperate;
    private int dumpEnergy;
    private boolean charging;
    private boolean externalCharging;
    private int targetTime;
    private String handFunctionName;
    // 医用保护膜 保护模进度
    private boolean hasMedicalProtectiveFilm; //是否是医用保护膜
    /**
     * setBluetoothDetail splits this value into hours and minutes and draws it on a bar whose
     * maximum is 180; a value of 0 switches the panel to the tv_medical_gone message instead.
     */
    private int protectiveFilmChangedNotice; // 保护膜时间
    private boolean hasVibrate; // 艾宝是否震动

    // 融合波
    private int rhbTargetTemperature;
    /**
     * Set by updateRHBState and handed to the rhb settings screen when rl_rhb_duration or
     * rl_rhb_temperature is tapped.
     */
    private long rhbDefaultDuration;
    /**
     * Stays 0 until the rHBId callback arrives, and receiveEvent treats 0 as not yet known.
     * Wherever it goes to the server or local storage it is written as eight lowercase hex digits,
     * so 255 becomes "000000ff".
     */
    private long rhbId;

    // 颈椎仪的模式数据
    private JZYHome jzyHome;
    /**
     * jzy readings, filled from the cached device and by updateJzyState. openState 0 blocks jzy
     * actions in onClick, and chargeState picks the battery label in setBluetoothDetail.
     */
    public int targetTemp;
    public int realTemp;
    public int targetDuration;
    public int restDuration;
    public String vibration;
    public int jzyId;
    public int ntcError;
    public int openState;//工作状态开关机状态
    public int chargeState;
    /**
     * Assigned only in the aibao branch of setBluetoothDetail, so for jzy and rhb devices it keeps
     * its default false. While true it blocks the temperature, vibration, operate and duration
     * actions.
     */
    private boolean isCharging;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_bluetooth_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Page content shows at once and the navigation bar is hidden. The progress indicator
        // started here stays up until connectSuccess for this MAC dismisses it, or until a failed
        // connect closes the screen.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setVisibility(View.GONE);
        showProgress();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
    }

    @Override
    protected void initListener() {
        // Registers before connecting so the results of this connect reach the screen. It passes
        // aibaoBluetooth, so getIntentExtras from initData must already have run.
        AibaoBluetoothManager.getInstance().addAibaoBluetoothStateListener(onAibaoBluetoothStateListener);
        AibaoBluetoothManager.getInstance().connect(aibaoBluetooth);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener so that later device events stop reaching
        // this finished screen.
        AibaoBluetoothManager.getInstance().removeAibaoBluetoothStateListener(onAibaoBluetoothStateListener);
    }

    /**
     * 蓝牙回调监听
     */
    private OnAibaoBluetoothStateCallBack onAibaoBluetoothStateListener = new OnAibaoBluetoothStateCallBack() {
        // Eight of the ten overrides here ignore events whose device MAC differs from
        // aibaoBluetooth.mac, because the manager keeps a list of connected devices.
        // uploadTechnique and jzyLightModel carry no device and act on every call.
        @Override
        public void connectSuccess(AibaoBluetooth bluetooth) {
            // A matching device is marked connected, handed to the floating technique view, the
            // function area is revealed and the progress from initView is removed.
            if (aibaoBluetooth.mac.equals(bluetooth.mac)) {
                technique_view.setSuspensionInfo(bluetooth);
                tv_aibao_state.setText("已连接");
                ll_function.setVisibility(View.VISIBLE);
                dismissProgress();
            }
        }

        @Override
        public void connectFailed(AibaoBluetooth bluetooth) {
            // Clears the floating technique view before closing, so it no longer shows this
            // device.
            if (aibaoBluetooth.mac.equals(bluetooth.mac)) {
                technique_view.setSuspensionInfo(null);
                showToast("连接失败，请重连");
                finish();
            }
        }

        @Override
        public void disconnect(AibaoBluetooth bluetooth) {
            // Closing the screen is the only reaction to a disconnect; no reconnect is attempted
            // here.
            if (aibaoBluetooth.mac.equals(bluetooth.mac)) {
                finish();
            }
        }

        // The values are stored by their position in the call.
        @Override
        public void updateState(AibaoBluetooth bluetooth, int timeL, int realTimeTemperate, int targetTemperate, boolean hasMedicalProtectiveFilm, int protectiveFilmChangedNotice, boolean hasVibrate, int dumpEnergy,
                                int timeRemaining, int targetTime, long thisChargingTime, boolean charging, boolean externalCharging,
                                int batteryTemperate, int chargingCount, int onOff, String handFunctionName) {
            // Stores the readings, then also writes handFunctionName onto the callback's device
            // object so the floating technique view, refreshed next, shows the current technique
            // name. setBluetoothDetail finally redraws from the stored fields.
            if (aibaoBluetooth.mac.equals(bluetooth.mac)) {
                AibaoBluetoothDetailActivity.this.targetTemperate = targetTemperate;
                AibaoBluetoothDetailActivity.this.hasMedicalProtectiveFilm = hasMedicalProtectiveFilm;
                AibaoBluetoothDetailActivity.this.protectiveFilmChangedNotice = protectiveFilmChangedNotice;
                AibaoBluetoothDetailActivity.this.targetTime = targetTime;
                AibaoBluetoothDetailActivity.this.hasVibrate = hasVibrate;
                AibaoBluetoothDetailActivity.this.dumpEnergy = dumpEnergy;
                AibaoBluetoothDetailActivity.this.timeRemaining = timeRemaining;
                AibaoBluetoothDetailActivity.this.realTimeTemperate = realTimeTemperate;
                AibaoBluetoothDetailActivity.this.chargingCount = chargingCount;
                AibaoBluetoothDetailActivity.this.charging = charging;
                AibaoBluetoothDetailActivity.this.externalCharging = externalCharging;
                AibaoBluetoothDetailActivity.this.batteryTemperate = batteryTemperate;
                AibaoBluetoothDetailActivity.this.handFunctionName = handFunctionName;
                bluetooth.handFunctionName = handFunctionName;
                technique_view.setSuspensionInfo(bluetooth);
                setBluetoothDetail();
            }
        }

        @Override
        public void uploadTechnique(boolean has) {
            super.uploadTechnique(has);
            if (has) {
                // The toast appears only while this screen is in front, so it does not pop up over
                // another screen.
                if (ActivityUtils.getTopActivity() == AibaoBluetoothDetailActivity.this) {
                    showToast("清除成功");
                }
            }
        }

        @Override
        public void jzyLightModel(List<String> lightInstructs) {
            super.jzyLightModel(lightInstructs);
            // The instruct list is kept on jzyHome once the home data has arrived. If it has not
            // arrived yet, getLightModelList finds no models and the panel shows tv_none_light.
            if (jzyHome != null) {
                jzyHome.instructList = lightInstructs;
            }
            setLightModelShow(getLightModelList(lightInstructs));
        }

        // 颈椎仪状态更新
        @Override
        public void updateJzyState(AibaoBluetooth bluetooth, int targetTemperate, int realTemp, int targetDuration, int restDuration,
                                   String vibration, int jzyId, int ntcError, int openState,
                                   int chargeState) {
            // As in updateState, the values are taken by position.
            if (aibaoBluetooth.mac.equals(bluetooth.mac)) {
                // Same pattern as updateState: each jzy value is stored before the redraw, so the
                // click handlers always read the latest openState and readings.
                AibaoBluetoothDetailActivity.this.targetTemp = targetTemperate;
                AibaoBluetoothDetailActivity.this.realTemp = realTemp;
                AibaoBluetoothDetailActivity.this.targetDuration = targetDuration;
                AibaoBluetoothDetailActivity.this.restDuration = restDuration;
                AibaoBluetoothDetailActivity.this.vibration = vibration;
                AibaoBluetoothDetailActivity.this.jzyId = jzyId;
                AibaoBluetoothDetailActivity.this.ntcError = ntcError;
                AibaoBluetoothDetailActivity.this.openState = openState;
                AibaoBluetoothDetailActivity.this.chargeState = chargeState;
                setBluetoothDetail();
            }
        }

        // 融合波温度和持续时间变更
        @Override
        public void updateRHBState(AibaoBluetooth bluetooth, int targetTemperate, long duration) {
            // Only the two rhb labels change here. setBluetoothDetail skips rhb devices, so these
            // values are drawn only in this callback.
            super.updateRHBState(bluetooth, targetTemperate, duration);
            if (aibaoBluetooth.mac.equals(bluetooth.mac)) {
                AibaoBluetoothDetailActivity.this.rhbTargetTemperature = targetTemperate;
                AibaoBluetoothDetailActivity.this.rhbDefaultDuration = duration;
                tv_rhb_temperature.setText(targetTemperate + "℃");
                tv_rhb_duration.setText(AiBaoUtils.getAibaoTime2(duration));
            }
        }

        // 获取融合波的Id
        @Override
        public void rHBId(AibaoBluetooth bluetooth, long id) {
            super.rHBId(bluetooth, id);
            if (aibaoBluetooth.mac.equals(bluetooth.mac)) {
                // Stored before the binding check so coupons and history uploads can use it even
                // while the bind prompt is open. The check looks up the hex form, for example id
                // 4096 is checked as "00001000".
                AibaoBluetoothDetailActivity.this.rhbId = id;
                // 判断设备是否已绑定
                if (!UnStorageUtils.isRHBDeviceExist(String.format("%08x", rhbId))) {
                    //不存在的话，进行绑定提示
                    EditTextDialog dialog = new EditTextDialog(AibaoBluetoothDetailActivity.this, "绑定设备", "", "请按照门店+姓名格式填写");
                    dialog.setOnClickConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String input = dialog.getInput();
                            // An empty entry only shows a toast and leaves the dialog up;
                            // non-empty text goes to addRhbDevice as the remark.
                            if (TextUtils.isEmpty(input)) {
                                showToast("请输入门店+姓名");
                                return;
                            }
                            addRhbDevice(id, input);
                        }
                    });
                    // Touching outside the prompt does not close it.
                    new XPopup.Builder(AibaoBluetoothDetailActivity.this)
                            .dismissOnTouchOutside(false)
                            .asCustom(dialog).show();
                }
            }
        }

        // 融合波历史数据上传
        @Override
        public void uploadRHBData(AibaoBluetooth bluetooth, List<RHBUpload> list) {
            super.uploadRHBData(bluetooth, list);
            if (aibaoBluetooth.mac.equals(bluetooth.mac)) {
                // The device's records go to updateHistory, which also dismisses the upload popup
                // whatever the outcome.
                updateHistory(list);
            }
        }
    };

    /**
     * 获取数据
     */
    private void getIntentExtras() {
        // Reads the intent JSON and decides what this screen shows. The indexOf lookup relies on
        // AibaoBluetooth.equals to find the same device among the connected ones.
        Intent intent = getIntent();
        intentType = intent.getStringExtra("intentType");
        String aibaoJson = intent.getStringExtra("aibaoJson");
        aibaoBluetooth = new Gson().fromJson(aibaoJson, AibaoBluetooth.class);
        // When found (index not -1), the connected instance replaces the parsed copy and its
        // cached readings are drawn at once. When not found, the fields keep their defaults until
        // callbacks arrive.
        int index = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(aibaoBluetooth);
        if (index != -1) {
            aibaoBluetooth = AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(index);
            targetTemperate = aibaoBluetooth.targetTemperate;
            hasMedicalProtectiveFilm = aibaoBluetooth.hasMedicalProtectiveFilm;
            targetTime = aibaoBluetooth.targetTime;
            hasVibrate = aibaoBluetooth.hasVibrate;
            dumpEnergy = aibaoBluetooth.dumpEnergy;
            timeRemaining = aibaoBluetooth.timeRemaining;
            realTimeTemperate = aibaoBluetooth.realTimeTemperate;
            chargingCount = aibaoBluetooth.chargingCount;
            charging = aibaoBluetooth.charging;
            externalCharging = aibaoBluetooth.externalCharging;
            batteryTemperate = aibaoBluetooth.batteryTemperate;
            handFunctionName = aibaoBluetooth.handFunctionName;
            targetTemp = aibaoBluetooth.targetTemp;
            realTemp = aibaoBluetooth.realTemp;
            targetDuration = aibaoBluetooth.targetDuration;
            restDuration = aibaoBluetooth.restDuration;
            vibration = aibaoBluetooth.vibration;
            jzyId = aibaoBluetooth.jzyId;
            ntcError = aibaoBluetooth.ntcError;
            openState = aibaoBluetooth.openState;//工作状态开关机状态
            chargeState = aibaoBluetooth.chargeState;
            setBluetoothDetail();
            // jzy devices also get a getJzyA9 write with no write listener.
            if (TextUtils.equals(aibaoBluetooth.deviceType, BLE_DEVICE_JZY)) {
                AibaoBluetoothManager.getInstance().getJzyA9(aibaoBluetooth, null);
            }
        }

        // Runs whether or not a connected instance was found, so the title and image come from
        // whichever object aibaoBluetooth holds at this point.
        tv_title.setText(aibaoBluetooth.getShowName());
        AiBaoUtils.getDeviceDetailImage(this, aibaoBluetooth, iv_icon);
        // Shows only the panels for this device type. jzy loads home data through homeArray, aibao
        // loads the technique and theme lists, and rhb makes no network call here.
        if (TextUtils.equals(aibaoBluetooth.deviceType, BLE_DEVICE_JZY)) {
            // 颈椎仪
            homeArray();
            iv_cv_banner.setVisibility(View.VISIBLE);
            cv_cv_model.setVisibility(View.VISIBLE);
            ll_cv_light.setVisibility(View.VISIBLE);
            tv_cv_power_off.setVisibility(View.VISIBLE);
            rl_technique_list.setVisibility(View.GONE);
            tv_device_text.setText("颈椎仪状态");
            iv_edit_name.setImageResource(R.drawable.header_line_edit);
        } else if (TextUtils.equals(aibaoBluetooth.deviceType, BLE_DEVICE_RHB)) {
            // 融合波
            iv_cv_banner.setVisibility(View.GONE);
            cv_cv_model.setVisibility(View.GONE);
            ll_vibrate_duration.setVisibility(View.GONE);
            ll_cv_light.setVisibility(View.GONE);
            ll_charge.setVisibility(View.GONE);
            rl_technique_list.setVisibility(View.GONE);
            tv_cv_power_off.setVisibility(View.GONE);
            tv_rhb_open.setVisibility(View.VISIBLE);
            cv_rhb.setVisibility(View.VISIBLE);
            cv_aibao_jzy.setVisibility(View.GONE);
            tv_device_text.setText("融合波状态");
            iv_edit_name.setImageResource(R.drawable.hand_function_setting);
        } else {
            // 艾宝
            technique_view.setSuspensionInfo(aibaoBluetooth);
            // Loads the technique list from page 0.
            techniquelist(true);
            aibaoThemelist();
            tv_device_text.setText("艾宝状态");
            iv_edit_name.setImageResource(R.drawable.hand_function_setting);
        }
    }

    @Override
    public void onStateError() {
    }

    @Override
    public void onStateEmpty() {
    }

    @Override
    public void onLoadFail(String message) {

    }

    /**
     * Handles app-wide events, which reach this screen because isRegisterEventBus returns true.
     */
    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        switch (event.code) {
            case 7:
                // 刷新手法列表
                techniquelist(true);
                break;
            // A chosen rhb coupon can only be sent once the device id is known. Without the id,
            // the id is requested again and the user is asked to retry; the coupon itself is not
            // kept.
            case EventbusConstant.USE_RHB_COUPON:
                RHBCoupon rhbCoupon = (RHBCoupon) event.data;
                if (rhbId != 0) {
                    // 有id直接进行发送数据
                    sendRhbData(rhbCoupon);
                } else {
                    AibaoBluetoothManager.getInstance().sendRHBId(aibaoBluetooth, null);
                    showToast("未获取到融合波id，请重试");
                }
                break;
            case EventbusConstant.JZY_USER_INFO_SUCCESS:
                // 颈椎仪编辑信息后刷新
                JZYHome.UserinfoBean userinfoBean = (JZYHome.UserinfoBean) event.data;
                // Replaces the cached user info so that a later tap on iv_cv_banner passes the
                // edited info to myWatch.
                jzyHome.userinfo = userinfoBean;
                break;
            case EventbusConstant.CONNECT_AIBAO_BLUETOOTH_SUCCESS:
                // 未设置主题时使用默认主题
                if (aibaoBluetooth == null || !TextUtils.isEmpty(aibaoBluetooth.cover) ||
                        aibaoThemelists == null) {
                    return;
                }
                // The first theme with is_default 1 becomes the cover, both on the object and in
                // local storage, and the image reloads. If no theme is marked default, the cover
                // stays empty. The early return above skips all this when a cover is already set
                // or the themes have not loaded.
                for (int i = 0; i < aibaoThemelists.size(); i++) {
                    AibaoThemelist aibaoThemelist = aibaoThemelists.get(i);
                    if (aibaoThemelist.is_default == 1) {
                        aibaoBluetooth.cover = aibaoThemelist.cover;
                        UnStorageUtils.changedAibaoBluetoothCover(aibaoBluetooth, aibaoThemelist.cover);
                        AiBaoUtils.getDeviceDetailImage(AibaoBluetoothDetailActivity.this, aibaoBluetooth, iv_icon);
                        return;
                    }
                }
                break;

        }
    }

    /**
     * One handler serves every clickable view. jzy actions are refused with a dialog while
     * openState is 0, and aibao actions are refused with a toast while isCharging is true.
     */
    @OnClick({R.id.iv_finish, R.id.cv_jzy_light, R.id.iv_edit_name, R.id.iv_cv_banner, R.id.ll_temperate, R.id.tv_operate,
            R.id.card_duration, R.id.card_vibrate, R.id.tv_more, R.id.cv_cv_model, R.id.rl_aibao_connected, R.id.tv_cv_power_off,
            R.id.rl_rhb_duration, R.id.rl_rhb_temperature, R.id.tv_rhb_open, R.id.tv_disconnect, R.id.cv_rhb,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_edit_name:
                // jzy devices go straight to renaming; the other types open the popup menu.
                if (aibaoBluetooth != null) {
                    if (TextUtils.equals(aibaoBluetooth.deviceType, BLE_DEVICE_JZY)) {
                        // 颈椎仪修改昵称
                        showEditNameDialog();
                    } else {
                        showFunctionDialog(view);
                    }
                }
                break;
            case R.id.iv_cv_banner:
                // Does nothing until homeArray has returned. With no saved user info it opens the
                // edit screen; otherwise it passes that info to myWatch.
                if (jzyHome == null) {
                    return;
                }
                if (jzyHome.userinfo == null) {
                    NavigationUtils.cvEditInformation(AibaoBluetoothDetailActivity.this, null);
                } else {
                    NavigationUtils.myWatch(AibaoBluetoothDetailActivity.this, jzyHome.userinfo);
                }
                break;
            case R.id.card_vibrate:
            case R.id.ll_temperate:
            case R.id.tv_operate:
                // Temperature, vibration and operate all open the same function screen with
                // TYPES_TEMPERATE. The jzy path passes its own readings and jzyHome, which may
                // still be null; the other path passes the aibao readings.
                if (TextUtils.equals(BLE_DEVICE_JZY, aibaoBluetooth.deviceType)) {
                    // 颈椎仪
                    if (openState == 0) {
                        CommonDialog1 commonDialog1 = new CommonDialog1(this, "",
                                "当前设备已关机，请开机后操作!",
                                "确定", true);
                        new XPopup.Builder(AibaoBluetoothDetailActivity.this)
                                .asCustom(commonDialog1)
                                .show();
                        return;
                    }
                    NavigationUtils.aibaoBluetoothFunction(this, AibaoBluetoothFunctionActivity.TYPES_TEMPERATE, targetTemp, realTemp, targetDuration, restDuration, vibration, aibaoBluetooth, jzyHome);
                } else {
                    // rhb devices also take this branch, but isCharging is only ever set for aibao
                    // devices, so it stays false for them.
                    if (isCharging) {
                        showToast("充电中，请结束充电后操作");
                        return;
                    }
                    NavigationUtils.aibaoBluetoothFunction(this, AibaoBluetoothFunctionActivity.TYPES_TEMPERATE, targetTemperate, hasMedicalProtectiveFilm,
                            targetTime, timeRemaining, hasVibrate, handFunctionName, aibaoBluetooth);
                }
                break;
            case R.id.card_duration:
                // The charging check runs before the type check, but only aibao devices can have
                // isCharging true. jzy devices therefore pass it and are gated by openState below.
                if (isCharging) {
                    showToast("充电中，请结束充电后操作");
                    return;
                }
                if (TextUtils.equals(BLE_DEVICE_JZY, aibaoBluetooth.deviceType)) {
                    // 颈椎仪
                    if (openState == 0) {
                        CommonDialog1 commonDialog1 = new CommonDialog1(this, "",
                                "当前设备已关机，请开机后操作!",
                                "确定", true);
                        new XPopup.Builder(AibaoBluetoothDetailActivity.this)
                                .asCustom(commonDialog1)
                                .show();
                        return;
                    }
                    NavigationUtils.aibaoBluetoothFunction(this, AibaoBluetoothFunctionActivity.TYPES_DURATION, targetTemp, realTemp, targetDuration, restDuration, vibration, aibaoBluetooth, jzyHome);
                } else {
                    NavigationUtils.aibaoBluetoothFunction(this, AibaoBluetoothFunctionActivity.TYPES_DURATION, targetTemperate, hasMedicalProtectiveFilm,
                            targetTime, timeRemaining, hasVibrate, handFunctionName, aibaoBluetooth);
                }
                break;
            case R.id.tv_more:
                NavigationUtils.aibaoHandFunction(AibaoBluetoothDetailActivity.this, aibaoBluetooth);
                break;
            case R.id.cv_cv_model:
                // 颈椎仪模式选择
                if (openState == 0) {
                    CommonDialog1 commonDialog1 = new CommonDialog1(this, "",
                            "当前设备已关机，请开机后操作!",
                            "确定", true);
                    new XPopup.Builder(AibaoBluetoothDetailActivity.this)
                            .asCustom(commonDialog1)
                            .show();
                    return;
                }
                if (jzyHome != null && jzyHome.modelList != null) {
                    JZYModelDialog jzyModelDialog = new JZYModelDialog(this, aibaoBluetooth, jzyHome.modelList, jzyHome.instructList);
                    new XPopup.Builder(AibaoBluetoothDetailActivity.this)
                            .asCustom(jzyModelDialog)
                            .show();
                }
                break;
            case R.id.cv_jzy_light:
                if (openState == 0) {
                    CommonDialog1 commonDialog1 = new CommonDialog1(this, "",
                            "当前设备已关机，请开机后操作!",
                            "确定", true);
                    new XPopup.Builder(AibaoBluetoothDetailActivity.this)
                            .asCustom(commonDialog1)
                            .show();
                    return;
                }
                // The light card opens the function screen with type 0 rather than a TYPES_
                // constant, passing the jzy readings.
                NavigationUtils.aibaoBluetoothFunction(this, 0, targetTemp, realTemp, targetDuration, restDuration, vibration, aibaoBluetooth, jzyHome);
                break;
            // Both rhb cards open the same rhb settings screen with the values last reported by
            // updateRHBState.
            case R.id.rl_rhb_duration:
            case R.id.rl_rhb_temperature:
                // 融合波设置
                NavigationUtils.aibaoBluetoothFunction(this, 0, rhbTargetTemperature, rhbDefaultDuration, aibaoBluetooth);
                break;
            // Asks the device for its rhb data, passing no write listener.
            case R.id.cv_rhb:
                // 获取融合波的数据
                AibaoBluetoothManager.getInstance().queryRHBData(aibaoBluetooth, null);
                break;
            case R.id.tv_rhb_open:
                showSelectRHBConponDialog();
                break;
            case R.id.tv_cv_power_off:
                // 关机
                CommonDialog1 dialog = new CommonDialog1(this, "是否确定将设备关机?", "", "取消", "确定");
                // The confirm listener is attached right after show. It sends jzyPowerOff and
                // closes the screen only when the write succeeds; a failed write leaves the screen
                // as it is.
                new XPopup.Builder(AibaoBluetoothDetailActivity.this).asCustom(dialog).show();
                dialog.setOnClickRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AibaoBluetoothManager.getInstance().jzyPowerOff(aibaoBluetooth, new AibaoBluetoothManager.OnBluetoothWriteListener() {
                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onSucceeded() {
                                showToast("颈椎仪已关机");
                                finish();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_disconnect:
                // Confirming only asks the manager to disconnect; nothing in this handler closes
                // the screen directly.
                CommonDialog1 dialog1 = new CommonDialog1(this, "提示", "确定要断开连接吗?",
                        "取消", "确定");
                dialog1.setOnClickRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AibaoBluetoothManager.getInstance().disConnect(aibaoBluetooth);
                    }
                });
                new XPopup.Builder(this).asCustom(dialog1).show();

                break;
            case R.id.rl_aibao_connected:
                // Only aibao devices react, and only while ll_aibao_state is visible, which
                // setBluetoothDetail hides during charging.
                if (TextUtils.equals(BLE_DEVICE_JZY, aibaoBluetooth.deviceType) || TextUtils.equals(BLE_DEVICE_RHB, aibaoBluetooth.deviceType)) {
                    return;
                }

                if (ll_aibao_state.getVisibility() == View.VISIBLE) {
                    // 艾宝充电温度说明
                    showChargeTemperatureInfoDialog();
                }
                break;
        }
    }

    /**
     * 设备功能菜单
     */
    private void showFunctionDialog(View view) {
        // The first entry always opens the rename dialog. The second uploads history for rhb
        // devices and changes the theme for all other types.
        if (popup == null) {
            String[] strings;
            if (TextUtils.equals(aibaoBluetooth.deviceType, BLE_DEVICE_RHB)) {
                // 融合波
                strings = new String[]{"修改备注", "更新数据"};
            } else {
                // 艾宝
                strings = new String[]{"修改备注", "更改主题"};
            }
            AibaoHandFunctionDialog aibaoHandFunctionDialog = new AibaoHandFunctionDialog(AibaoBluetoothDetailActivity.this, strings,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showEditNameDialog();
                        }
                    }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(aibaoBluetooth.deviceType, BLE_DEVICE_RHB)) {
                        // 融合波
                        showUploadDataDialog();
                    } else {
                        // 艾宝
                        showChangStyleDialog();
                    }
                }
            });

            // Anchored to the tapped view, shifted horizontally by the pt_30 dimension, with no
            // dimmed background.
            popup = new XPopup.Builder(this)
                    .atView(view)
                    .offsetX((int) getResources().getDimension(R.dimen.pt_30))
                    .hasShadowBg(false)
                    .asCustom(aibaoHandFunctionDialog);
        }
        popup.show();
    }

    /**
     * 修改昵称
     */
    private void showEditNameDialog() {
        // Starts from the current display name. A confirmed name updates the title and is saved
        // through UnStorageUtils.changedAibaoBluetooth.
        EditBluetoothNameDialog editAibaoNameDialog = new EditBluetoothNameDialog(this, aibaoBluetooth.getShowName());
        editAibaoNameDialog.setOnChangedNameListener(new EditBluetoothNameDialog.OnChangedNameListener() {
            @Override
            public void onChangedName(String name) {
                tv_title.setText(name);
                UnStorageUtils.changedAibaoBluetooth(aibaoBluetooth, name);
            }
        });
        new XPopup.Builder(AibaoBluetoothDetailActivity.this)
                .asCustom(editAibaoNameDialog)
                .show();
    }

    /**
     * 显示更改样式Dialog
     */
    private void showChangStyleDialog() {
        // The dialog opens on the theme found by getChooseThemePosition. In this handler, a tapped
        // item only previews its cover in iv_icon.
        AibaoThemeChoiceDialog aibaoThemeChoiceDialog = new AibaoThemeChoiceDialog(this, aibaoBluetooth, getChooseThemePosition(), aibaoThemelists);
        aibaoThemeChoiceDialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the tap position directly as an index into aibaoThemelists, so the dialog's
                // items must follow the same order.
                ImageLoader2.with(AibaoBluetoothDetailActivity.this, aibaoThemelists.get(position).cover,
                        R.drawable.aibao_bluetooth_detail_placehoder,
                        iv_icon);
            }
        });
        new XPopup.Builder(AibaoBluetoothDetailActivity.this)
                .asCustom(aibaoThemeChoiceDialog)
                .show();
    }

    /**
     * 获取几号主题样式
     */
    private int getChooseThemePosition() {
        // Returns the index to preselect. With no cover it is the first default theme; with a
        // cover it is the first theme with the same cover; otherwise 0. Example: themes [A,
        // B(default), C] give 1 for an empty cover, 2 for C's cover, and 0 for an unknown cover.
        if (aibaoBluetooth == null || aibaoThemelists == null || aibaoThemelists.size() == 0) {
            return 0;
        }
        for (int i = 0; i < aibaoThemelists.size(); i++) {
            AibaoThemelist aibaoThemelist = aibaoThemelists.get(i);
            if (TextUtils.isEmpty(aibaoBluetooth.cover)) {
                if (aibaoThemelist.is_default == 1) {
                    return i;
                }
            } else {
                if (TextUtils.equals(aibaoBluetooth.cover, aibaoThemelists.get(i).cover)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 充电次数和电池温度说明的dialog
     */
    private void showChargeTemperatureInfoDialog() {
        // Passes the chargingCount and batteryTemperate last stored from the device.
        ChargeTemperatureInfoDialog chargeTemperatureInfoDialog = new ChargeTemperatureInfoDialog(this, chargingCount, batteryTemperate);
        new XPopup.Builder(AibaoBluetoothDetailActivity.this)
                .asCustom(chargeTemperatureInfoDialog)
                .show();
    }

    /**
     * 选择融合波优惠券
     */
    private void showSelectRHBConponDialog() {
        // Passes rhbId, which is 0 if the device id has not arrived yet.
        SelectRHBConponDialog conponDialog = new SelectRHBConponDialog(AibaoBluetoothDetailActivity.this, rhbId);
        new XPopup.Builder(AibaoBluetoothDetailActivity.this)
                .asCustom(conponDialog)
                .show();
    }

    /**
     * 设置蓝牙详情布局
     */
    private void setBluetoothDetail() {
        // Draws the status panel from the stored fields. jzy and aibao devices each have a branch;
        // rhb devices match neither and draw nothing here, because their labels are set in
        // updateRHBState.
        if (TextUtils.equals(aibaoBluetooth.deviceType, BLE_DEVICE_JZY)) {
            // 颈椎仪 充电状态 1充电中 2已满电 其他使用中
            ll_aibao_state.setVisibility(View.VISIBLE);
            // jzy devices keep the status panel and never show the charging panel; charging only
            // changes the battery text below.
            ll_charge.setVisibility(View.GONE);
            if (chargeState == 1) {
                tv_aibao_battery.setText("充电中");
            } else if (chargeState == 2) {
                tv_aibao_battery.setText("已满电");
            } else {
                tv_aibao_battery.setText("使用中");
            }
            // Zero is treated as not set: targetTemp 0 shows 去设置 and realTemp 0 shows --, so a
            // real reading of 0 looks the same as no reading.
            if (targetTemp != 0) {
                tv_target_temperate.setText(targetTemp + "℃");
            } else {
                tv_target_temperate.setText("去设置");
            }
            if (realTemp != 0) {
                tv_current_temperate.setText(realTemp + "℃");
            } else {
                tv_current_temperate.setText("--");
            }
            // "0000", or "1d4c" in any letter case, counts as no vibration set. Any other value is
            // looked up by id in jzyHome.shakeModelList.
            if (TextUtils.equals("0000", vibration) || TextUtils.equals("1d4c", vibration.toLowerCase())) {
                tv_vibrate.setText("去设置");
            } else {
                tv_vibrate.setText(findJzyVibrateModel());
            }

            // The remaining time shows only when both targetDuration and restDuration are nonzero;
            // for example, target 20 with rest 0 still shows 去设置.
            if (targetDuration == 0) {
                tv_rest_duration.setText("去设置");
            } else {
                if (restDuration == 0) {
                    tv_rest_duration.setText("去设置");
                } else {
                    tv_rest_duration.setText(AiBaoUtils.getAibaoTime(restDuration));
                }
            }

            // The light label comes from matching modelList against instructList. It stays 去设置
            // until homeArray has returned and a name is found.
            if (jzyHome != null) {
                String modelName = AiBaoUtils.findLevelLightModel(jzyHome.modelList, jzyHome.instructList);
                if (!TextUtils.isEmpty(modelName)) {
                    tv_light_model.setText(modelName);
                } else {
                    tv_light_model.setText("去设置");
                }
            } else {
                tv_light_model.setText("去设置");
            }
        } else if (!TextUtils.equals(aibaoBluetooth.deviceType, BLE_DEVICE_RHB)) {
            // The battery icon is picked from charging, externalCharging and dumpEnergy together.
            tv_aibao_battery.setCompoundDrawablesRelativeWithIntrinsicBounds(AiBaoUtils.getBatteryLevelSrc(charging, externalCharging, dumpEnergy), 0, 0, 0);
            tv_target_temperate.setText(targetTemperate + "℃");
            tv_current_temperate.setText(realTimeTemperate + "℃");
            tv_vibrate.setText(hasVibrate ? "已开启" : "未开启");
            tv_rest_duration.setText(AiBaoUtils.getAibaoTime(timeRemaining));
            tv_charge_count.setText(chargingCount + "次");
            tv_battery_temperate.setText(batteryTemperate + "℃");
            // Order matters here. Both flags true is checked first and shows 对外充电; charging alone
            // shows 正在充电. externalCharging without charging falls to the last branch and counts as
            // not charging. Either charging case hides the status panel and shows ll_charge.
            if (charging && externalCharging) {
                tv_aibao_battery.setText("对外充电");
                isCharging = true;
                ll_aibao_state.setVisibility(View.GONE);
                ll_charge.setVisibility(View.VISIBLE);
            } else if (charging) {
                isCharging = true;
                tv_aibao_battery.setText("正在充电");
                ll_aibao_state.setVisibility(View.GONE);
                ll_charge.setVisibility(View.VISIBLE);
            } else {
                isCharging = false;
                tv_aibao_battery.setText("");
                ll_aibao_state.setVisibility(View.VISIBLE);
                ll_charge.setVisibility(View.GONE);
            }

            // The film panel is shown only when the device reports a film.
            if (hasMedicalProtectiveFilm) {
                rl_medical.setVisibility(View.VISIBLE);
                if (protectiveFilmChangedNotice == 0) {
                    pb_progress.setVisibility(View.GONE);
                    tv_medical_gone.setVisibility(View.VISIBLE);
                    tv_medical_has.setVisibility(View.GONE);
                    rl_medical.setBackgroundColor(ContextCompat.getColor(this, R.color.cfff6f0));

                } else {
                    pb_progress.setVisibility(View.VISIBLE);
                    tv_medical_gone.setVisibility(View.GONE);
                    tv_medical_has.setVisibility(View.VISIBLE);
                    // Minutes are split with integer division: 125 gives hour 2 and 125 - 120 = 5
                    // minutes. With a bar maximum of 180, 125 fills about 69%, and ProgressBar
                    // clamps anything above 180 to a full bar.
                    int hour = protectiveFilmChangedNotice / 60;
                    tv_medical_has.setText("正配合药膜使用，" + hour + "小时" + (protectiveFilmChangedNotice - hour * 60) + "分钟后更换药膜体验更佳");
                    pb_progress.setMax(180);
                    pb_progress.setProgress(protectiveFilmChangedNotice);
                    rl_medical.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                }
            } else {
                rl_medical.setVisibility(View.GONE);
                rl_medical.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            }
        }
    }

    /**
     * Returns the name of the shake model whose id equals vibration. It returns an empty string
     * when jzyHome or its list is missing or nothing matches, which leaves tv_vibrate blank.
     */
    private String findJzyVibrateModel() {
        if (jzyHome == null || jzyHome.shakeModelList == null) {
            return "";
        }
        for (JZYHome.ModelListBean.ShakeModelListBean shakeModelListBean : jzyHome.shakeModelList) {
            if (TextUtils.equals(vibration, shakeModelListBean.id)) {
                return shakeModelListBean.name;
            }
        }
        return "";
    }

    /**
     * 手法列表
     */
    private void techniquelist(final boolean isRefresh) {
        // mStart counts pages, not items. A refresh sets it to 0, each later call adds 1, and a
        // failed later call steps back so the same page is requested next time; for example 0,
        // then 1, and a failure returns it to 0. Every request asks for 2 items.
        if (isRefresh) {
            mStart = 0;
        } else {
            mStart++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(2));
        addDisposable(BaseRetrofit.dawn().techniquelist(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<AibaoHandFunction>() {
                    @Override
                    public void onSuccess(List<AibaoHandFunction> data, String msg) {
                        // On a refresh the response list itself becomes aibaoHandFunctionList, and
                        // later pages are appended to that same list.
                        if (aibaoHandFunctionList == null || isRefresh) {
                            aibaoHandFunctionList = data;
                        } else {
                            aibaoHandFunctionList.addAll(data);
                        }
                        setAiaoHandFunctionList(aibaoHandFunctionList);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (!isRefresh) {
                            mStart--;
                        }
                    }
                }));
    }

    /**
     * 设置手法列表
     */
    private void setAiaoHandFunctionList(List<AibaoHandFunction> data) {
        // The adapter, spacing decoration and two-column grid are set up only on the first call,
        // so later calls do not stack decorations; after that, new data replaces the adapter's
        // items. The section is hidden whenever the adapter has no items.
        if (aibaoHandFunctionAdapter == null) {
            aibaoHandFunctionAdapter = new AibaoHandFunctionAdapter(aibaoBluetooth, data);
            recycler_hand_function.addItemDecoration(new GridSpacingItemDecoration(2,
                    AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_26)), false));
            recycler_hand_function.setLayoutManager(new GridLayoutManager(this, 2));
            recycler_hand_function.setAdapter(aibaoHandFunctionAdapter);
        } else {
            aibaoHandFunctionAdapter.setNewData(data);
        }
        rl_technique_list.setVisibility(aibaoHandFunctionAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 主题列表
     */
    private void aibaoThemelist() {
        // Requests the themes filtered by the device's type. A success only stores the list, and a
        // failure leaves aibaoThemelists null.
        if (aibaoBluetooth == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("title", aibaoBluetooth.type);
        addDisposable(BaseRetrofit.dawn().aibaoThemelist(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<AibaoThemelist>() {
                    @Override
                    public void onSuccess(List<AibaoThemelist> data, String msg) {
                        aibaoThemelists = data;
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                }));
    }

    /**
     * 获取首页信息 只对颈椎仪
     */
    private void homeArray() {
        // Sends an empty request. On success the whole response becomes jzyHome, which the light,
        // vibration, model and banner code all read, and the banner loads with rounded corners. A
        // failure leaves jzyHome null.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(BaseRetrofit.dawn().homeArray(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<JZYHome>() {
                    @Override
                    public void onSuccess(JZYHome data, String msg) {
                        jzyHome = data;
                        ImageLoader2.withRound(AibaoBluetoothDetailActivity.this, data.jz_home, R.dimen.pt_48, iv_cv_banner);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                }));
    }

    /**
     * 获取灯光模式
     */
    private List<JZYHome.ModelListBean> getLightModelList(List<String> lightInstructs) {
        // Collects the models whose commands include each reported instruct id, in the order of
        // lightInstructs. A model is added once per matching command, so if instructs [a, b] both
        // match commands of model M, the result is [M, M]. Missing input or home data gives an
        // empty list.
        List<JZYHome.ModelListBean> defaultList = new ArrayList<>();
        if (lightInstructs == null || jzyHome == null || jzyHome.modelList == null) {
            return defaultList;
        }

        for (String lightInstruct : lightInstructs) {
            for (JZYHome.ModelListBean modelListBean : jzyHome.modelList) {
                for (JZYHome.ModelListBean.CommandsBean commandsBean : modelListBean.commands) {
                    if (TextUtils.equals(lightInstruct, commandsBean.id)) {
                        defaultList.add(modelListBean);
                    }
                }
            }
        }
        return defaultList;
    }

    /**
     * 展示灯光模式选择
     */
    private void setLightModelShow(List<JZYHome.ModelListBean> modelList) {
        // Shows none, one or two light models. An empty list shows tv_none_light; one model shows
        // a single card plus its desc; two or more show cards for the first two and hide the desc.
        // The container is cleared first so repeated calls do not pile up cards.
        View view = UiUtils.inflate(R.layout.layout_light_model_show);
        ImageView iv_cover = view.findViewById(R.id.iv_cover);
        TextView tv_model = view.findViewById(R.id.tv_model);
        View view_line = view.findViewById(R.id.view_line);
        ll_two_light.removeAllViews();

        if (modelList == null || modelList.size() == 0) {
            tv_none_light.setVisibility(View.VISIBLE);
            tv_one_light_model.setVisibility(View.GONE);
            ll_two_light.setVisibility(View.GONE);
            return;
        } else if (modelList.size() == 1) {
            JZYHome.ModelListBean modelListBean = modelList.get(0);
            ImageLoader2.with(AibaoBluetoothDetailActivity.this, modelListBean.img, iv_cover);
            tv_model.setText(modelListBean.title);
            view_line.setVisibility(View.GONE);
            ll_two_light.addView(view);
            tv_one_light_model.setText(modelListBean.desc);
            tv_none_light.setVisibility(View.GONE);
            tv_one_light_model.setVisibility(View.VISIBLE);
            ll_two_light.setVisibility(View.VISIBLE);
            return;
        } else {

            modelList.size();
            JZYHome.ModelListBean modelListBean = modelList.get(0);
            ImageLoader2.with(AibaoBluetoothDetailActivity.this, modelListBean.img, iv_cover);
            tv_model.setText(modelListBean.title);
            ll_two_light.addView(view);
        }

        View view2 = UiUtils.inflate(R.layout.layout_light_model_show);
        ImageView iv_cover2 = view2.findViewById(R.id.iv_cover);
        TextView tv_model2 = view2.findViewById(R.id.tv_model);
        View view_line2 = view2.findViewById(R.id.view_line);
        JZYHome.ModelListBean modelListBean2 = modelList.get(1);
        ImageLoader2.with(AibaoBluetoothDetailActivity.this, modelListBean2.img, iv_cover2);
        tv_model2.setText(modelListBean2.title);
        // view_line is hidden on the second card and on a lone card, and is left as inflated on
        // the first of two cards.
        view_line2.setVisibility(View.GONE);
        ll_two_light.addView(view2);
        tv_none_light.setVisibility(View.GONE);
        tv_one_light_model.setVisibility(View.GONE);
        ll_two_light.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定设备
     */
    private void addRhbDevice(long id, String remark) {
        // Binds the device on the server with its hex id, the device type and the entered remark.
        // Only a successful reply saves the id locally, so after a failure the bind prompt appears
        // again the next time the id is reported.
        if (aibaoBluetooth == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("device_id", String.format("%08x", id));
        map.put("rhb_type", aibaoBluetooth.type);
        map.put("remark", remark);
        addDisposable(BaseRetrofit.dawn().addRhbDevice(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<BaseEntity>() {
                    @Override
                    public void onSuccess(List<BaseEntity> data, String msg) {
                        // 绑定成功，本地保存设备Id，查询接口如果本地没有，就进行提示绑定
                        UnStorageUtils.putRHBLocalDeviceIds(String.format("%08x", id));
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                }));
    }

    /**
     * 融合波更新历史数据
     */
    private void showUploadDataDialog() {
        // The popup view is built once and reused. Each time it shows, onShow asks the device for
        // its history; the records come back through uploadRHBData, and updateHistory closes the
        // popup.
        RHBUploadDataDialog rhbUploadDataDialog = new RHBUploadDataDialog(this);
        if (rhbUploadDataPopupView == null) {
            rhbUploadDataPopupView = new XPopup.Builder(AibaoBluetoothDetailActivity.this)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            // 数据更新，显示dialog,询问设备历史记录
                            AibaoBluetoothManager.getInstance().uploadRHBData(aibaoBluetooth, 0, new AibaoBluetoothManager.OnBluetoothWriteListener() {
                                @Override
                                public void onFailed() {
                                    // 更新失败，显示toast，提示重试
                                    showToast("更新失败，请重新尝试");
                                    // A failed write shows a retry toast and dismisses the dialog,
                                    // so the popup does not wait for records that were never
                                    // requested.
                                    rhbUploadDataDialog.dismiss();
                                }

                                @Override
                                public void onSucceeded() {

                                }
                            });
                        }
                    })
                    .dismissOnTouchOutside(false)
                    .asCustom(rhbUploadDataDialog);
        }
        rhbUploadDataPopupView.show();
    }

    /**
     * 发送融合波数据
     */
    private void sendRhbData(RHBCoupon rhbCoupon) {
        // Shows progress and writes the coupon's body, face and head times with rhbId to the
        // device. Only after a successful write is the coupon marked used on the server. The
        // progress is removed on a write failure or when that server call ends.
        if (rhbCoupon == null) {
            return;
        }
        showProgress();
        AibaoBluetoothManager.getInstance().sendRHBData(aibaoBluetooth, rhbId, rhbCoupon.time_body, rhbCoupon.time_face,
                rhbCoupon.time_head, new AibaoBluetoothManager.OnBluetoothWriteListener() {
                    @Override
                    public void onFailed() {
                        dismissProgress();
                    }

                    @Override
                    public void onSucceeded() {
                        showToast("设置成功");
                        usedcoupons(rhbCoupon);
                    }
                });
    }

    /**
     * 融合波优惠券使用
     */
    private void usedcoupons(RHBCoupon rhbCoupon) {
        // Tells the server which coupon was used on which device, sending the device id as eight
        // hex digits.
        if (rhbCoupon == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(rhbCoupon.id));
        map.put("device_id", String.format("%08x", rhbId));
        addDisposable(BaseRetrofit.dawn().usedcoupons(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<BaseEntity>() {
                    @Override
                    public void onSuccess(List<BaseEntity> data, String msg) {
                        dismissProgress();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissProgress();
                    }
                }));
    }

    /**
     * 上传融合波历史数据
     */
    private void updateHistory(List<RHBUpload> rhbUploadList) {
        // An empty joined string means there are no records to send, so the popup closes with a
        // message and no request is made.
        if (aibaoBluetooth == null) {
            return;
        }

        if (TextUtils.isEmpty(getRHbUploadData(rhbUploadList))) {
            showToast("当前数据已是最新，无需更新");
            if (rhbUploadDataPopupView != null) {
                rhbUploadDataPopupView.dismiss();
            }
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("device_id", String.format("%08x", rhbId));
        map.put("rhb_type", aibaoBluetooth.type);
        map.put("history", getRHbUploadData(rhbUploadList));
        addDisposable(BaseRetrofit.dawn().updateHistory(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> data, String msg) {
                        // The device history is cleared only after the server accepts the upload,
                        // so a failed upload leaves the records on the device for another try.
                        showToast("更新成功");
                        // 更新成功,清除历史数据
                        AibaoBluetoothManager.getInstance().sendRHBClearData(aibaoBluetooth, null);
                        if (rhbUploadDataPopupView != null) {
                            rhbUploadDataPopupView.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        showToast("更新失败，请重新尝试");
                        if (rhbUploadDataPopupView != null) {
                            rhbUploadDataPopupView.dismiss();
                        }
                    }
                }));
    }

    /**
     * 融合波历史数据拼接
     */
    private String getRHbUploadData(List<RHBUpload> rhbUploadList) {
        // A null list gives an empty string, which updateHistory treats as nothing to upload.
        if (rhbUploadList == null) {
            return "";
        }
        // The list ends with the 10 empty records that stop the reading, so only the first size
        // minus 10 are sent. For example, 25 records send 15, 11 send 1, and exactly 10 send none.
        int count = rhbUploadList.size() >= 10 ? rhbUploadList.size() - 10 : rhbUploadList.size();

        // Each record becomes body,head,face,usedTime, and records are joined with "-". Two
        // records give "b1,h1,f1,u1-b2,h2,f2,u2", with no trailing separator.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            RHBUpload rhbUpload = rhbUploadList.get(i);
            sb.append(rhbUpload.body).append(",");
            sb.append(rhbUpload.head).append(",");
            sb.append(rhbUpload.face).append(",");
            sb.append(rhbUpload.usedTime);
            if (i != count - 1) {
                sb.append("-");
            }
        }

        return sb.toString();
    }
}
