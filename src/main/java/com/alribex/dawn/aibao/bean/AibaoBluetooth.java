/*
 * Holds the state of one Bluetooth device: identity (name, MAC, alias, ids), signal strength,
 * charge and battery readings, timing and temperature targets, and film and mode flags. Two
 * instances count as the same device when their MAC strings match. getShowName picks the alias
 * over the raw name when an alias is set.
 */
package com.alribex.dawn.aibao.bean;

import android.text.TextUtils;

import com.inuker.bluetooth.library.model.BleGattProfile;

public class AibaoBluetooth {
    public String type;
    public String name;
    public String mac;
    public int rssi;
    public String alias;
    public String cover;
    public String deviceName;
    public long id;
    public String deviceType;
    public BleGattProfile bleGattProfile;
    public boolean charging;
    public boolean externalCharging;
    public int dumpEnergy;
    public String vibration;
    public String handFunctionName;
    public String lightMode;


    public int targetDuration;
    public int timeRemaining;
    public int targetTime;
    public int restDuration;
    public int realTemp;
    public int targetTemp;
    public int realTimeTemperate;
    public int targetTemperate;
    public int batteryTemperate;
    public boolean hasVibrate; //按摩

    public int state;
    public int ntcError;

    public int instruct;
    public int openState;
    public int chargingCount;
    public boolean hasMedicalProtectiveFilm;
    public int protectiveFilmChangedNotice; // 更换医用膜提示
    public int jzyId;
    public int aibaoId;
    public long rhbId;
    public long rhbDefaultDuration;
    public int rhbTargetTemperature;
    public int chargeState;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            // 如果两个对象指向同一个内存地址，则相等
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            // 如果对象为空或对象的类型不同，则不相等
            return false;
        }
        // 按 mac 地址比较
        AibaoBluetooth that = (AibaoBluetooth) obj;
        // Identity is the MAC alone, so two scan results for one device with different rssi or
        // state compare equal in list lookups such as contains or indexOf.
        return that.mac.equals(this.mac);
    }

    /**
     * 获得显示名称，有别名时优先显示别名
     */
    public String getShowName() {
        // An alias of null or "" falls back to name; any other alias, even one made of spaces, is
        // shown instead.
        return TextUtils.isEmpty(alias) ? name : alias;
    }

}
