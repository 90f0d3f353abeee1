/*
 * Turns the wristband library's single callback interface into overridable methods on an Android
 * activity base class. A private anonymous WristbandManagerCallback passes each event it
 * overrides, with its arguments unchanged, to a public method of the same name on this class. Each
 * of those methods is an empty default. The callback is registered with WristbandManager in
 * onCreate and unregistered in onDestroy, so a subclass receives device events only between those
 * two lifecycle points. Subclasses must supply the layout and the init and state hooks that are
 * declared abstract here. They override only the device events they need.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;

import com.alribex.dawn.base_new.BaseActivity;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.WristbandManagerCallback;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerAlarm2Packet;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerAlarmsPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBeginPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBp2ControlPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpListPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerCustomUiPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerDeviceInfoPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerDeviceStatusPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerDisturbPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerEarMacPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerEarStatusPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerFacSensorPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerFunctionPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerHrpPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerHrpParamsPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerLogResponsePacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerMultiSportPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerNotifyPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerRateListPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerScreenStylePacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerSitPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerSleepPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerSportPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerStepPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerSwitchPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTemperatureControlPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTimerPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTodayAdjustPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTodaySleepPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTodaySumSportPacket;
import com.wosmart.ukprotocollibary.model.enums.DeviceLanguage;

public abstract class WatchBaseActivity extends BaseActivity {

    /**
     * One callback object is created when the field is initialised and kept for the activity's
     * lifetime. The same reference has to reach both registerCallback and unRegisterCallback, so
     * it must not be rebuilt per call. Every override in it only delegates. All real handling
     * therefore lives in the outer class, where subclasses can override it.
     */
    private WristbandManagerCallback callback = new WristbandManagerCallback() {
        @Override
        public void onConnectionStateChange(boolean connectionState) {
            // The WatchBaseActivity.this qualifier is required in every forwarder. This anonymous
            // class declares its own method with the same name and parameters, so an unqualified
            // call would resolve to itself and recurse until the stack overflows.
            WatchBaseActivity.this.onConnectionStateChange(connectionState);
        }

        @Override
        public void onLoginStateChange(int state) {
            WatchBaseActivity.this.onLoginStateChange(state);
        }

        @Override
        public void onError(int error) {
            WatchBaseActivity.this.onError(error);
        }

        // Packets are handed on exactly as received. No forwarder checks for null or validates
        // contents, so each subclass hook sees whatever the library delivered.
        @Override
        public void onStepDataReceiveIndication(ApplicationLayerStepPacket packet) {
            WatchBaseActivity.this.onStepDataReceiveIndication(packet);
        }

        @Override
        public void onSportDataReceiveIndication(ApplicationLayerSportPacket packet) {
            WatchBaseActivity.this.onSportDataReceiveIndication(packet);
        }

        @Override
        public void onSleepDataReceiveIndication(ApplicationLayerSleepPacket packet) {
            WatchBaseActivity.this.onSleepDataReceiveIndication(packet);
        }

        @Override
        public void onHrpDataReceiveIndication(ApplicationLayerHrpPacket packet) {
            WatchBaseActivity.this.onHrpDataReceiveIndication(packet);
        }

        @Override
        public void onDeviceCancelSingleHrpRead() {
            WatchBaseActivity.this.onDeviceCancelSingleHrpRead();
        }

        @Override
        public void onBpDataReceiveIndication(ApplicationLayerBpPacket packet) {
            WatchBaseActivity.this.onBpDataReceiveIndication(packet);
        }

        @Override
        public void onDeviceCancelSingleBpRead() {
            WatchBaseActivity.this.onDeviceCancelSingleBpRead();
        }

        // Both values pass straight through. Whatever result flag and interval the device reports
        // reach onHrpContinueParamRsp unchanged.
        @Override
        public void onHrpContinueParamRsp(boolean result, int interval) {
            WatchBaseActivity.this.onHrpContinueParamRsp(result, interval);
        }

        @Override
        public void onAlarmsDataReceive(ApplicationLayerAlarmsPacket packet) {
            WatchBaseActivity.this.onAlarmsDataReceive(packet);
        }

        @Override
        public void onAlarm2(ApplicationLayerAlarm2Packet packet) {
            WatchBaseActivity.this.onAlarm2(packet);
        }

        @Override
        public void onNotifyModeSettingReceive(ApplicationLayerNotifyPacket packet) {
            WatchBaseActivity.this.onNotifyModeSettingReceive(packet);
        }

        @Override
        public void onLongSitSettingReceive(ApplicationLayerSitPacket packet) {
            WatchBaseActivity.this.onLongSitSettingReceive(packet);
        }

        @Override
        public void onTurnOverWristSettingReceive(boolean enable) {
            WatchBaseActivity.this.onTurnOverWristSettingReceive(enable);
        }

        @Override
        public void onTakePhotoRsp() {
            WatchBaseActivity.this.onTakePhotoRsp();
        }

        @Override
        public void onFacSensorDataReceive(ApplicationLayerFacSensorPacket packet) {
            WatchBaseActivity.this.onFacSensorDataReceive(packet);
        }

        @Override
        public void onVersionRead(int softwareVersion, int hardwareVersion) {
            WatchBaseActivity.this.onVersionRead(softwareVersion, hardwareVersion);
        }

        @Override
        public void onNameRead(String name) {
            WatchBaseActivity.this.onNameRead(name);
        }

        @Override
        public void onBatteryRead(int battery) {
            WatchBaseActivity.this.onBatteryRead(battery);
        }

        @Override
        public void onBatteryChange(int battery) {
            WatchBaseActivity.this.onBatteryChange(battery);
        }

        // The size arrives as a long and is passed on without narrowing, so a subclass hook
        // receives the full value.
        @Override
        public void onLogCmdStart(long size) {
            WatchBaseActivity.this.onLogCmdStart(size);
        }

        @Override
        public void onLogCmdEnd() {
            WatchBaseActivity.this.onLogCmdEnd();
        }

        @Override
        public void onLogCmdRsp(ApplicationLayerLogResponsePacket packet) {
            WatchBaseActivity.this.onLogCmdRsp(packet);
        }

        @Override
        public void onEndCall() {
            WatchBaseActivity.this.onEndCall();
        }

        @Override
        public void onAcceptCall() {
            WatchBaseActivity.this.onAcceptCall();
        }

        @Override
        public void onSportFunction(ApplicationLayerMultiSportPacket packet) {
            WatchBaseActivity.this.onSportFunction(packet);
        }

        @Override
        public void onDeviceFunction(ApplicationLayerFunctionPacket packet) {
            WatchBaseActivity.this.onDeviceFunction(packet);
        }

        @Override
        public void onHour(boolean hour) {
            WatchBaseActivity.this.onHour(hour);
        }

        @Override
        public void onUnit(boolean unit) {
            WatchBaseActivity.this.onUnit(unit);
        }

        @Override
        public void onDisturb(ApplicationLayerDisturbPacket packet) {
            WatchBaseActivity.this.onDisturb(packet);
        }

        @Override
        public void onScreenLightDuration(int second) {
            WatchBaseActivity.this.onScreenLightDuration(second);
        }

        @Override
        public void onLanguage(DeviceLanguage deviceLanguage) {
            WatchBaseActivity.this.onLanguage(deviceLanguage);
        }

        @Override
        public void onEarMac(ApplicationLayerEarMacPacket packet) {
            WatchBaseActivity.this.onEarMac(packet);
        }

        @Override
        public void onEarConnectStatus(int status) {
            WatchBaseActivity.this.onEarConnectStatus(status);
        }

        @Override
        public void onEarStatus(ApplicationLayerEarStatusPacket packet) {
            WatchBaseActivity.this.onEarStatus(packet);
        }

        @Override
        public void onSyncDataBegin(ApplicationLayerBeginPacket packet) {
            WatchBaseActivity.this.onSyncDataBegin(packet);
        }

        @Override
        public void onSyncDataEnd(ApplicationLayerTodaySumSportPacket packet) {
            WatchBaseActivity.this.onSyncDataEnd(packet);
        }

        @Override
        public void onHomePager(ApplicationLayerScreenStylePacket packet) {

            WatchBaseActivity.this.onHomePager(packet);
        }

        @Override
        public void onChargeStatus(int status) {
            WatchBaseActivity.this.onChargeStatus(status);
        }

        @Override
        public void onDeviceInfo(ApplicationLayerDeviceInfoPacket packet) {
            WatchBaseActivity.this.onDeviceInfo(packet);
        }

        @Override
        public void onDeviceStatus(ApplicationLayerDeviceStatusPacket packet) {
            WatchBaseActivity.this.onDeviceStatus(packet);
        }

        @Override
        public void onHrpParams(ApplicationLayerHrpParamsPacket packet) {
            WatchBaseActivity.this.onHrpParams(packet);
        }

        @Override
        public void onScreenLight(int light) {
            WatchBaseActivity.this.onScreenLight(light);
        }

        @Override
        public void onSwitch(ApplicationLayerSwitchPacket packet) {
            WatchBaseActivity.this.onSwitch(packet);
        }

        @Override
        public void onFindPhone() {
            WatchBaseActivity.this.onFindPhone();
        }

        @Override
        public void onTimerInfo(ApplicationLayerTimerPacket packet) {
            WatchBaseActivity.this.onTimerInfo(packet);
        }

        @Override
        public void onSportRateStatus(int status) {
            WatchBaseActivity.this.onSportRateStatus(status);
        }

        @Override
        public void onRateList(ApplicationLayerRateListPacket packet) {
            WatchBaseActivity.this.onRateList(packet);
        }

        @Override
        public void onTodayAdjust(ApplicationLayerTodayAdjustPacket packet) {
            WatchBaseActivity.this.onTodayAdjust(packet);
        }

        @Override
        public void onLangcoTranslate(int status) {
            WatchBaseActivity.this.onLangcoTranslate(status);
        }

        // Temperature lists arrive as ApplicationLayerRateListPacket, the same type onRateList
        // uses. Single temperature data arrives as ApplicationLayerHrpPacket, the type
        // onHrpDataReceiveIndication uses. Handlers must tell these apart by which hook fired, not
        // by the packet's class.
        @Override
        public void onTemperatureList(ApplicationLayerRateListPacket packet) {
            WatchBaseActivity.this.onTemperatureList(packet);
        }

        @Override
        public void onTemperatureData(ApplicationLayerHrpPacket packet) {
            WatchBaseActivity.this.onTemperatureData(packet);
        }

        @Override
        public void onBpList(ApplicationLayerBpListPacket packet) {
            WatchBaseActivity.this.onBpList(packet);
        }

        @Override
        public void onTemperatureMeasureStatus(int status) {
            WatchBaseActivity.this.onTemperatureMeasureStatus(status);
        }

        @Override
        public void onTemperatureMeasureSetting(ApplicationLayerTemperatureControlPacket packet) {
            WatchBaseActivity.this.onTemperatureMeasureSetting(packet);
        }

        @Override
        public void onFacCmdTodaySleep(ApplicationLayerTodaySleepPacket packet) {
            WatchBaseActivity.this.onFacCmdTodaySleep(packet);
        }

        @Override
        public void onHeartRateValue(int heartRateVal) {
            WatchBaseActivity.this.onHeartRateValue(heartRateVal);
        }

        // The byte array reference is passed on as is. This forwarder neither copies it nor checks
        // its length.
        @Override
        public void onDebugDataReceiver(byte[] data) {
            WatchBaseActivity.this.onDebugDataReceiver(data);
        }

        @Override
        public void onFacCmdHistoryIndex(byte[] datas) {
            WatchBaseActivity.this.onFacCmdHistoryIndex(datas);
        }

        @Override
        public void onBp2Control(ApplicationLayerBp2ControlPacket packet) {
            WatchBaseActivity.this.onBp2Control(packet);
        }

        @Override
        public void onMusicPlay() {
            WatchBaseActivity.this.onMusicPlay();
        }

        @Override
        public void onMusicPause() {
            WatchBaseActivity.this.onMusicPause();
        }

        @Override
        public void onMusicToggle() {
            WatchBaseActivity.this.onMusicToggle();
        }

        @Override
        public void onMusicPre() {
            WatchBaseActivity.this.onMusicPre();
        }

        @Override
        public void onMusicNext() {
            WatchBaseActivity.this.onMusicNext();
        }

        @Override
        public void onMusicVolumeUp() {
            WatchBaseActivity.this.onMusicVolumeUp();
        }

        @Override
        public void onMusicVolumeDown() {
            WatchBaseActivity.this.onMusicVolumeDown();
        }

        // The int model value is forwarded untouched. Its meaning is left entirely to the subclass
        // override.
        @Override
        public void onSilenceUpgradeModel(int model) {
            WatchBaseActivity.this.onSilenceUpgradeModel(model);
        }

        @Override
        public void onCustomUiSetting(ApplicationLayerCustomUiPacket packet) {
            WatchBaseActivity.this.onCustomUiSetting(packet);
        }

        @Override
        public void onSilenceOtaStatus(int status) {
            WatchBaseActivity.this.onSilenceOtaStatus(status);
        }
    };

    /**
     * Re-declared abstract so every concrete watch screen must name its own layout resource id.
     */
    @Override
    protected abstract int contentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate, so events start only once the base class's
        // creation step has run. The same getInstance(this) call is repeated in onDestroy to
        // remove the callback.
        WristbandManager.getInstance(this).registerCallback(callback);
    }

    @Override
    protected abstract void initView();

    /**
     * The saved-state bundle is passed through. Subclasses must also implement initView and
     * initListener; all three are abstract here.
     */
    @Override
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected abstract void initListener();

    /**
     * Left as an empty default, unlike onStateEmpty and onStateError, which stay abstract.
     * Subclasses may ignore load failures but must implement both state hooks.
     */
    @Override
    public void onLoadFail(String message) {

    }

    @Override
    public abstract void onStateEmpty();

    @Override
    public abstract void onStateError();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This must pair with the registerCallback in onCreate and use the same callback field.
        // The anonymous callback holds a reference to this activity. Without this call it could
        // keep the destroyed activity reachable and keep invoking hooks on it.
        WristbandManager.getInstance(this).unRegisterCallback(callback);
    }

    /**
     * Connection, login and error hooks receive only the raw boolean or int from the library. No
     * mapping to named states happens in this class.
     */
    public void onConnectionStateChange(boolean connectionState) {
    }

    public void onLoginStateChange(int state) {
    }

    public void onError(int error) {
    }


    // ------------------------ sync data methods begin ----------------------------------------

    public void onSyncDataBegin(ApplicationLayerBeginPacket packet) {

    }

    /**
     * The begin and end hooks carry different packet types. This class does not enforce that a
     * begin is followed by an end. A subclass that collects data between them must reset its own
     * state.
     */
    public void onSyncDataEnd(ApplicationLayerTodaySumSportPacket packet) {

    }

    //  ------------------------sync data methods end ------------------------------------------


    //  ------------------------- today data methods begin ----------------------------------

    public void onStepDataReceiveIndication(ApplicationLayerStepPacket packet) {

    }

    /**
     * Step, sport and sleep indications each have their own hook. Overriding one leaves the others
     * as no-ops.
     */
    public void onSportDataReceiveIndication(ApplicationLayerSportPacket packet) {

    }

    public void onSleepDataReceiveIndication(ApplicationLayerSleepPacket packet) {

    }

    //  ------------------------- today data methods end ----------------------------------------

    //  ------------------------- hrp methods begin ---------------------------------------------
    public void onHrpDataReceiveIndication(ApplicationLayerHrpPacket packet) {

    }

    /**
     * Cancel events carry no argument. A subclass tracking an in-progress single read has to clear
     * that state here itself.
     */
    public void onDeviceCancelSingleHrpRead() {

    }

    public void onHrpContinueParamRsp(boolean result, int interval) {

    }

    public void onHrpParams(ApplicationLayerHrpParamsPacket packet) {

    }

    /**
     * The heart-rate value arrives as a bare int with no packet wrapper, separately from
     * onHrpDataReceiveIndication.
     */
    public void onHeartRateValue(int heartRateVal) {

    }

    // -------------------------- hrp methods end ----------------------------------------------

    //  ------------------------- alarm methods begin -------------------------------------------
    public void onAlarmsDataReceive(ApplicationLayerAlarmsPacket packet) {

    }

    /**
     * Alarm data comes through two hooks with different packet types. A screen that lists alarms
     * may need to override both.
     */
    public void onAlarm2(ApplicationLayerAlarm2Packet packet) {

    }

    //  ------------------------- alarm methods end -------------------------------------------

    //  ------------------------- notify methods begin -------------------------------------------
    public void onNotifyModeSettingReceive(ApplicationLayerNotifyPacket packet) {

    }

    public void onLongSitSettingReceive(ApplicationLayerSitPacket packet) {

    }

    /**
     * The wrist setting is delivered as a single boolean rather than a packet.
     */
    public void onTurnOverWristSettingReceive(boolean enable) {

    }

    public void onTakePhotoRsp() {

    }
    //  ------------------------- notify methods end -------------------------------------------

    public void onBatteryRead(int battery) {

    }

    /**
     * Read and change reports use separate hooks with the same int argument. Overriding only one
     * leaves the other's events ignored.
     */
    public void onBatteryChange(int battery) {

    }

    public void onVersionRead(int softwareVersion, int hardwareVersion) {

    }

    public void onCustomUiSetting(ApplicationLayerCustomUiPacket packet) {

    }

    public void onLogCmdRsp(ApplicationLayerLogResponsePacket packet) {

    }

    /**
     * Like every hook below, this default does nothing. A subclass calling super before its own
     * work, as WatchFunctionActivity does, adds no behaviour.
     */
    public void onTimerInfo(ApplicationLayerTimerPacket packet) {

    }

    public void onChargeStatus(int status) {

    }

    public void onHomePager(ApplicationLayerScreenStylePacket packet) {

    }

    public void onDeviceInfo(ApplicationLayerDeviceInfoPacket packet) {

    }

    public void onDeviceStatus(ApplicationLayerDeviceStatusPacket packet) {

    }

    public void onDisturb(ApplicationLayerDisturbPacket packet) {

    }

    public void onNameRead(String name) {

    }

    public void onScreenLight(int light) {

    }

    public void onScreenLightDuration(int second) {

    }

    /**
     * The switch state arrives as one packet. Any per-feature breakdown is up to the subclass
     * reading it.
     */
    public void onSwitch(ApplicationLayerSwitchPacket packet) {

    }

    public void onLanguage(DeviceLanguage deviceLanguage) {

    }

    public void onUnit(boolean unit) {

    }

    public void onEarMac(ApplicationLayerEarMacPacket packet) {

    }

    public void onEarConnectStatus(int status) {

    }

    public void onEarStatus(ApplicationLayerEarStatusPacket packet) {

    }

    public void onHour(boolean hour) {

    }

    public void onFindPhone() {

    }

    /**
     * No ordering is enforced among onLogCmdStart, onLogCmdRsp and onLogCmdEnd. A subclass
     * buffering log data must handle a missing start or end itself.
     */
    public void onLogCmdStart(long size) {

    }

    public void onLogCmdEnd() {

    }

    public void onEndCall() {

    }

    public void onAcceptCall() {

    }

    /**
     * The sport-function and device-function packets come through separate hooks, even though both
     * describe device capabilities by their names.
     */
    public void onSportFunction(ApplicationLayerMultiSportPacket packet) {

    }

    public void onDeviceFunction(ApplicationLayerFunctionPacket packet) {

    }

    public void onSportRateStatus(int status) {

    }

    public void onRateList(ApplicationLayerRateListPacket packet) {

    }

    public void onTodayAdjust(ApplicationLayerTodayAdjustPacket packet) {

    }

    public void onLangcoTranslate(int status) {

    }

    public void onTemperatureList(ApplicationLayerRateListPacket packet) {

    }

    /**
     * This receives an ApplicationLayerHrpPacket. Code shared with heart-rate handling must still
     * be wired through this hook, not onHrpDataReceiveIndication.
     */
    public void onTemperatureData(ApplicationLayerHrpPacket packet) {

    }

    public void onBpList(ApplicationLayerBpListPacket packet) {

    }

    public void onTemperatureMeasureStatus(int status) {

    }

    public void onTemperatureMeasureSetting(ApplicationLayerTemperatureControlPacket packet) {

    }

    public void onFacCmdTodaySleep(ApplicationLayerTodaySleepPacket packet) {

    }

    /**
     * Raw byte arrays reach this hook and onFacCmdHistoryIndex with no parsing in this class.
     */
    public void onDebugDataReceiver(byte[] data) {

    }

    public void onFacCmdHistoryIndex(byte[] datas) {

    }

    public void onBp2Control(ApplicationLayerBp2ControlPacket packet) {

    }

    public void onBpDataReceiveIndication(ApplicationLayerBpPacket packet) {

    }

    public void onDeviceCancelSingleBpRead() {

    }

    /**
     * Each music command has its own argument-free hook. A media-control subclass needs one
     * override per command it supports.
     */
    public void onMusicPlay() {

    }

    public void onMusicPause() {

    }

    public void onMusicToggle() {

    }

    public void onMusicPre() {

    }

    public void onMusicNext() {

    }

    public void onMusicVolumeUp() {

    }

    public void onMusicVolumeDown() {

    }

    /**
     * Upgrade model and OTA status values are plain ints passed through unchanged.
     */
    public void onSilenceUpgradeModel(int model) {

    }

    public void onSilenceOtaStatus(int status) {

    }

    /**
     * Last of the empty defaults. Any new callback method added to the anonymous forwarder needs a
     * matching hook here.
     */
    public void onFacSensorDataReceive(ApplicationLayerFacSensorPacket packet) {

    }

}
