/*
 * Wraps the wristband library behind a process-wide singleton so callers can send watch commands
 * without checking the connection themselves. Every command first asks WristbandManager whether a
 * watch is connected. If it is not, the command shows a short toast and returns, giving false for
 * the methods that return a boolean; otherwise it forwards the call and the library's result
 * unchanged. The library manager is looked up again with the stored context on each call rather
 * than cached.
 */
package com.alribex.dawn.device.manager;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.wosmart.ukprotocollibary.WristbandManager;

public class WatchFunctionManager {
    /**
     * It is volatile so that the double-checked creation in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile WatchFunctionManager INSTANCE;
    private Context mContext;

    private WatchFunctionManager(Context context) {
        mContext = context;
    }

    /**
     * Only the context from the first call is kept and later ones are ignored, so passing an
     * application context avoids holding on to a short-lived one.
     */
    public static WatchFunctionManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (WatchFunctionManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WatchFunctionManager(context);
                }
            }
        }

        return INSTANCE;
    }

    public void showToast(String toastContent) {
        ToastUtils.showShort(toastContent);
    }

    public boolean isConnect() {
        return WristbandManager.getInstance(mContext).isConnect();
    }

    /**
     * 断开手环连接
     */
    public void close() {
        // Unlike the other commands, this one ignores an unconnected watch silently, with no
        // toast.
        if (isConnect()) {
            WristbandManager.getInstance(mContext).close();
        }
    }

    /**
     * 开始登录
     */
    public void startLoginProcess() {
        if (!isConnect()) {
            showToast("请确保手表已经连接");
            return;
        }
        WristbandManager.getInstance(mContext).startLoginProcess("1234567890");
    }

    /**
     * 读取hrp的value
     */
    public void readHrpValue() {
        if (!isConnect()) {
            showToast("请确保手表已经连接");
            return;
        }
        WristbandManager.getInstance(mContext).readHrpValue();
    }

    /**
     * 设置体温测量开关
     */
    public boolean setTemperatureStatus(boolean status) {
        if (!isConnect()) {
            showToast("请确保手表已经连接");
            return false;
        }
        // A false returned here for a missing connection looks the same to the caller as a false
        // returned by the library.
        return WristbandManager.getInstance(mContext).setTemperatureStatus(status);
    }

    /**
     * 主动调用此方法获取蓝牙设备信息
     */
    public void requestDeviceInfo() {
        if (!isConnect()) {
            showToast("请确保手表已经连接");
            return;
        }
        WristbandManager.getInstance(mContext).requestDeviceInfo();
    }

    /**
     * 发送获取手环功能指令
     */
    public void sendFunctionReq() {
        if (!isConnect()) {
            showToast("请确保手表已经连接");
            return;
        }
        WristbandManager.getInstance(mContext).sendFunctionReq();
    }

    /**
     * 同步手环今天的步数数据
     */
    public void sendSyncTodayStepCommand() {
        if (!isConnect()) {
            showToast("请确保手表已经连接");
            return;
        }
        WristbandManager.getInstance(mContext).sendSyncTodayStepCommand();
    }


    /**
     * 发送获取数据指令，让手环把数据发送回来
     */

    public boolean sendDataRequest() {
        if (!isConnect()) {
            showToast("请确保手表已经连接");
            return false;
        }
        return WristbandManager.getInstance(mContext).sendDataRequest();
    }

    /**
     * 开始读取血压数据
     */
    public void readBpValue() {
        if (!isConnect()) {
            showToast("请确保手表已经连接");
            return;
        }
        WristbandManager.getInstance(mContext).readBpValue();
    }

    /**
     * 停止读取血压数据
     */
    public void stopReadBpValue() {
        if (!isConnect()) {
            showToast("请确保手表已经连接");
            return;
        }
        WristbandManager.getInstance(mContext).stopReadBpValue();
    }
}
