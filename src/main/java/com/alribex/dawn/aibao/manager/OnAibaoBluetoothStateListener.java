/*
 * Declares the callbacks through which Bluetooth device events reach the app: connection success,
 * failure and loss, status snapshots for the different device kinds, uploaded record lists and
 * light-mode command ids. OnAibaoBluetoothStateCallBack implements all of them as no-ops.
 */
package com.alribex.dawn.aibao.manager;

import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.RHBUpload;

import java.util.List;

public interface OnAibaoBluetoothStateListener {
    /**
     * Delivers one full status snapshot as sixteen values after the device, and implementers
     * depend on exactly this order.
     */
    void updateState(AibaoBluetooth b, int instruction, int realTimeTemperature, int targetTemperature, boolean hasMedicalProtectiveFilm, int protectiveFilmChangeNotice, boolean hasVibrate, int remainingPower, int realTimeRemainingPower,
                     int targetTime, long id, boolean isCharging, boolean isExternalCharging, int batteryTemperate, int chargingCount, int handFunctionTimeRemaining, String handFunctionName);

    /**
     * Status for the jzy kind of device, given as nine values after the device in this order.
     */
    void updateJzyState(AibaoBluetooth b, int targetTemperature, int realTimeTemperature, int targetTime, int remainingTime, String vibrationId, int deviceId, int ntcFault, int onOffStatus, int chargingStatus);

    void updateRHBState1(AibaoBluetooth bluetooth, int timeA, int timeB, int timeC);

    void jzyLightModel(List<String> onCommandIdList);

    void rHBId(AibaoBluetooth bluetooth, long id);

    void uploadTechnique(boolean isUpload);

    void connectFailed(AibaoBluetooth bluetooth);

    void disconnect(AibaoBluetooth bluetooth);

    void connectSuccess(AibaoBluetooth bluetooth);

    void uploadRHBData(AibaoBluetooth bluetooth, List<RHBUpload> uploads);

    void updateRHBState(AibaoBluetooth bluetooth, int rhbMachineState, long rhbModelValue);
}
