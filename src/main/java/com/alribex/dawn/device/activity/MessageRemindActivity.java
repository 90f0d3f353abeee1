/*
 * Shows and changes which notification types (SMS, calls, WeChat and QQ) the wristband alerts for.
 * It registers a WristbandManagerCallback and asks the device for its current notify settings.
 * When the reply arrives, the callback sets the four type switches and a master switch from it.
 * Tapping a type switch sends that one type's new state to the device, and turning the master
 * switch off sends off for all four and clears them. The callback is unregistered in onDestroy.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.WristbandManagerCallback;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerNotifyPacket;
import com.wosmart.ukprotocollibary.model.enums.DeviceFunctionStatus;
import com.wosmart.ukprotocollibary.model.enums.NotifyType;

/**
 * 信息提醒
 */
public class MessageRemindActivity extends BaseActivity {
    @BindView(R.id.sc_notify)
    SwitchCompat sc_notify;
    @BindView(R.id.sc_sms)
    SwitchCompat sc_sms;
    @BindView(R.id.sc_phone)
    SwitchCompat sc_phone;
    @BindView(R.id.sc_wechat)
    SwitchCompat sc_wechat;
    @BindView(R.id.sc_qq)
    SwitchCompat sc_qq;

    @Override
    protected int contentView() {
        return R.layout.activity_message_remind;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("信息提醒");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        // The callback is the only path by which the device's reply reaches the switches, so it
        // must be registered before a reply can arrive; without it the switches keep their layout
        // defaults.
        WristbandManager.getInstance(this).registerCallback(callback);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This only sends the request; the switches change later, in onNotifyModeSettingReceive.
        WristbandManager.getInstance(this).sendNotifyModeRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the library from calling back into the views of a destroyed activity.
        WristbandManager.getInstance(this).unRegisterCallback(callback);
    }

    @OnClick({R.id.sc_notify, R.id.sc_sms, R.id.sc_phone, R.id.sc_wechat, R.id.sc_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sc_notify:
                // isChecked already reflects the tap. Only turning the master switch off has an
                // effect; turning it on sends nothing and leaves the four type switches as they
                // were.
                if (!sc_notify.isChecked()) {
                    setNotifyMode(NotifyType.SMS, false);
                    setNotifyMode(NotifyType.CALL, false);
                    setNotifyMode(NotifyType.WECHAT, false);
                    setNotifyMode(NotifyType.QQ, false);
                    // setChecked changes the switches without a click, so onClick does not run
                    // again for them and no second command is sent per type.
                    sc_sms.setChecked(false);
                    sc_phone.setChecked(false);
                    sc_wechat.setChecked(false);
                    sc_qq.setChecked(false);
                }
                break;
            case R.id.sc_sms:
                setNotifyMode(NotifyType.SMS, sc_sms.isChecked());
                break;
            case R.id.sc_phone:
                setNotifyMode(NotifyType.CALL, sc_phone.isChecked());
                break;
            case R.id.sc_wechat:
                setNotifyMode(NotifyType.WECHAT, sc_wechat.isChecked());
                break;
            case R.id.sc_qq:
                setNotifyMode(NotifyType.QQ, sc_qq.isChecked());
                break;
            default:
                break;

        }
    }

    /**
     * 信息提醒设置
     */
    private boolean setNotifyMode(NotifyType notifyType, boolean isEnable) {
        // Passes the library's boolean result back to the caller.
        return WristbandManager.getInstance(this).setNotifyMode(notifyType, isEnable);
    }


    private WristbandManagerCallback callback = new WristbandManagerCallback() {
        /**
         * 消息提醒
         */
        @Override
        public void onNotifyModeSettingReceive(ApplicationLayerNotifyPacket callBack) {
            super.onNotifyModeSettingReceive(callBack);
            // Only SUPPORT_OPEN counts as on; any other DeviceFunctionStatus leaves the switch
            // off.
            sc_sms.setChecked(callBack.getSms() == DeviceFunctionStatus.SUPPORT_OPEN);
            sc_phone.setChecked(callBack.getCall() == DeviceFunctionStatus.SUPPORT_OPEN);
            sc_wechat.setChecked(callBack.getWeChat() == DeviceFunctionStatus.SUPPORT_OPEN);
            sc_qq.setChecked(callBack.getQQ() == DeviceFunctionStatus.SUPPORT_OPEN);
            // The master switch follows the four: it is off when all are off and on when at least
            // one is on. Example: a reply with only WeChat open turns on sc_wechat and the master
            // switch.
            if (!sc_sms.isChecked() && !sc_phone.isChecked() && !sc_wechat.isChecked() && !sc_qq.isChecked()) {
                sc_notify.setChecked(false);
            } else {
                sc_notify.setChecked(true);
            }

        }
    };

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
