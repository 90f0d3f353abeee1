/*
 * Process-wide static holder shared by the scale connection code: the Bluetooth adapter, the
 * algorithm object, the connection flag and the connected device's name and address. Only the
 * address to search for goes through PreferenceManager, so it outlives the process; the rest
 * resets when the process restarts.
 */
package com.alribex.dawn.ui.mine.bodyfat.thread;

import android.bluetooth.BluetoothAdapter;

import com.app.sic8biaalg.Sic8BiaAlgInInfJClass;
import com.alribex.dawn.utils.PreferenceManager;

public class BodyFatConstant {
    private static Sic8BiaAlgInInfJClass inInfJClass;

    private static BluetoothAdapter mBAdapter;

    /**
     * Read by BluetoothService on each polling tick; while false it starts a reconnect attempt.
     */
    private static boolean isConnect = false;

    /**
     * 连接的蓝牙mac地址
     */
    private static String macConnect;
    /**
     * 连接的蓝牙名称
     */
    private static String nameConnect;

    /**
     * 要搜索的蓝牙Mac地址
     */
    public static String getMac() {
        return PreferenceManager.getInstance().getMac();
    }

    /**
     * 要搜索的蓝牙Mac地址
     */
    public static void setMac(String  macAdress) {
        PreferenceManager.getInstance().setMac(macAdress);
    }

    public static Sic8BiaAlgInInfJClass getInInfJClass() {
        return inInfJClass;
    }

    public static void setInInfJClass(Sic8BiaAlgInInfJClass inInfJClass) {
        BodyFatConstant.inInfJClass = inInfJClass;
    }

    public static BluetoothAdapter getmBAdapter() {
        return mBAdapter;
    }

    public static void setmBAdapter(BluetoothAdapter mBAdapter) {
        BodyFatConstant.mBAdapter = mBAdapter;
    }

    /**
     * Two service and characteristic pairs, written as full 128-bit strings on the Bluetooth base
     * UUID; they are public and not final, so any code can replace them.
     */
    public static String SERVICE_UUID1 = "0000fff0-0000-1000-8000-00805f9b34fb";

    public static String CHARACTERISTIC_UUID1 = "0000fff1-0000-1000-8000-00805f9b34fb";

    public static String SERVICE_UUID2 = "0000181b-0000-1000-8000-00805f9b34fb";

    public static String CHARACTERISTIC_UUID2 = "00002a9c-0000-1000-8000-00805f9b34fb";

    public static boolean isIsConnet() {
        return isConnect;
    }

    public static void setIsConnet(boolean isConnet) {
        BodyFatConstant.isConnect = isConnet;
    }

    public static String getMacConnect() {
        return macConnect;
    }

    /**
     * BluetoothService.closeHandler resets this to an empty string, so readers may see null before
     * any connection and "" after closing.
     */
    public static void setMacConnect(String macConnect) {
        BodyFatConstant.macConnect = macConnect;
    }

    public static String getNameConnect() {
        return nameConnect;
    }

    public static void setNameConnect(String nameConnect) {
        BodyFatConstant.nameConnect = nameConnect;
    }
}
