// Stand-in for the wosmart watch SDK (not served by any registry): the events the watch reports. Every method is
// empty; the app overrides those it shows. WristbandManager calls them on the main thread.
package com.wosmart.ukprotocollibary;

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

public abstract class WristbandManagerCallback {
    public void onConnectionStateChange(boolean connectionState) {
    }

    public void onLoginStateChange(int state) {
    }

    public void onError(int error) {
    }

    public void onStepDataReceiveIndication(ApplicationLayerStepPacket packet) {
    }

    public void onSportDataReceiveIndication(ApplicationLayerSportPacket packet) {
    }

    public void onSleepDataReceiveIndication(ApplicationLayerSleepPacket packet) {
    }

    public void onHrpDataReceiveIndication(ApplicationLayerHrpPacket packet) {
    }

    public void onDeviceCancelSingleHrpRead() {
    }

    public void onBpDataReceiveIndication(ApplicationLayerBpPacket packet) {
    }

    public void onDeviceCancelSingleBpRead() {
    }

    public void onHrpContinueParamRsp(boolean result, int interval) {
    }

    public void onAlarmsDataReceive(ApplicationLayerAlarmsPacket packet) {
    }

    public void onAlarm2(ApplicationLayerAlarm2Packet packet) {
    }

    public void onNotifyModeSettingReceive(ApplicationLayerNotifyPacket packet) {
    }

    public void onLongSitSettingReceive(ApplicationLayerSitPacket packet) {
    }

    public void onTurnOverWristSettingReceive(boolean enable) {
    }

    public void onTakePhotoRsp() {
    }

    public void onFacSensorDataReceive(ApplicationLayerFacSensorPacket packet) {
    }

    public void onVersionRead(int softwareVersion, int hardwareVersion) {
    }

    public void onNameRead(String name) {
    }

    public void onBatteryRead(int battery) {
    }

    public void onBatteryChange(int battery) {
    }

    public void onLogCmdStart(long size) {
    }

    public void onLogCmdEnd() {
    }

    public void onLogCmdRsp(ApplicationLayerLogResponsePacket packet) {
    }

    public void onEndCall() {
    }

    public void onAcceptCall() {
    }

    public void onSportFunction(ApplicationLayerMultiSportPacket packet) {
    }

    public void onDeviceFunction(ApplicationLayerFunctionPacket packet) {
    }

    public void onHour(boolean hour) {
    }

    public void onUnit(boolean unit) {
    }

    public void onDisturb(ApplicationLayerDisturbPacket packet) {
    }

    public void onScreenLightDuration(int second) {
    }

    public void onLanguage(DeviceLanguage deviceLanguage) {
    }

    public void onEarMac(ApplicationLayerEarMacPacket packet) {
    }

    public void onEarConnectStatus(int status) {
    }

    public void onEarStatus(ApplicationLayerEarStatusPacket packet) {
    }

    public void onSyncDataBegin(ApplicationLayerBeginPacket packet) {
    }

    public void onSyncDataEnd(ApplicationLayerTodaySumSportPacket packet) {
    }

    public void onHomePager(ApplicationLayerScreenStylePacket packet) {
    }

    public void onChargeStatus(int status) {
    }

    public void onDeviceInfo(ApplicationLayerDeviceInfoPacket packet) {
    }

    public void onDeviceStatus(ApplicationLayerDeviceStatusPacket packet) {
    }

    public void onHrpParams(ApplicationLayerHrpParamsPacket packet) {
    }

    public void onScreenLight(int light) {
    }

    public void onSwitch(ApplicationLayerSwitchPacket packet) {
    }

    public void onFindPhone() {
    }

    public void onTimerInfo(ApplicationLayerTimerPacket packet) {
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

    public void onHeartRateValue(int heartRateVal) {
    }

    public void onDebugDataReceiver(byte[] data) {
    }

    public void onFacCmdHistoryIndex(byte[] datas) {
    }

    public void onBp2Control(ApplicationLayerBp2ControlPacket packet) {
    }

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

    public void onSilenceUpgradeModel(int model) {
    }

    public void onCustomUiSetting(ApplicationLayerCustomUiPacket packet) {
    }

    public void onSilenceOtaStatus(int status) {
    }
}
