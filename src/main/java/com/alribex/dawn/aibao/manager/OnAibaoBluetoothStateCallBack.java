/*
 * Gives every method of OnAibaoBluetoothStateListener an empty body, so a caller can subclass it
 * and override only the callbacks it needs while the rest do nothing.
 */
package com.alribex.dawn.aibao.manager;

import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.RHBUpload;

import java.util.List;

public class OnAibaoBluetoothStateCallBack implements OnAibaoBluetoothStateListener {
    /**
     * Parameter names here differ from those in the listener interface. Arguments bind by
     * position, so take each value's meaning from the interface's parameter order, not from these
     * names.
     */
    @Override
    public void updateState(AibaoBluetooth bluetooth, int workingHour, int electric, int signal, boolean hot, int uv, boolean warmDangerous, int workedPercent, int workRemain, int warm, long workTime, boolean isBack, boolean isOn, int updateTime, int updateElectric, int writeTime, String filePath) {

    }

    @Override
    public void updateRHBState(AibaoBluetooth bluetooth, int remark, long shutDownTime) {

    }

    @Override
    public void updateRHBState1(AibaoBluetooth bluetooth, int remark, int value, int sportTime) {

    }

    @Override
    public void rHBId(AibaoBluetooth bluetooth, long userId) {

    }

    @Override
    public void uploadTechnique(boolean isUpload) {

    }

    @Override
    public void connectFailed(AibaoBluetooth bluetooth) {

    }

    @Override
    public void disconnect(AibaoBluetooth bluetooth) {

    }

    @Override
    public void connectSuccess(AibaoBluetooth bluetooth) {

    }

    @Override
    public void uploadRHBData(AibaoBluetooth bluetooth, List<RHBUpload> list) {

    }

    /**
     * As with updateState, these names don't line up with the interface, so an override should
     * follow the interface's parameter order.
     */
    @Override
    public void updateJzyState(AibaoBluetooth mConnectAibao, int isConnect, int Temperature, int Humidity, int Light, String cmd, int Battery, int LowBattery, int BLEGrade, int Slide) {

    }

    @Override
    public void jzyLightModel(List<String> onCommandIdList) {

    }
}
