/*
 * Process-wide singleton that holds the BLE binder published by the activity, a bound flag and the
 * currently selected body-fat user. It is created lazily with double-checked locking and keeps
 * only the application context. connect goes through the stored binder only when the flag, set
 * from outside through setServiceBound, and the binder are both present; otherwise it does
 * nothing. disconnect always drops the user but closes the link only when one is open.
 */
package com.alribex.dawn.ui.mine.bodyfat.setting;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatUserEntity;
import com.alribex.dawn.ui.mine.bodyfat.profile.BleProfileService;
import com.socks.library.KLog;

import no.nordicsemi.android.log.Logger;

public class BodyFatDeviceManager {
    private static volatile BodyFatDeviceManager instance; // Volatile 关键字确保多线程安全
    private BleProfileService.LocalBinder rscService;
    private Context context;
    /**
     * Only setServiceBound changes this flag, and connect refuses to act while it is false.
     */
    private boolean isServiceBound = false;

    private BodyFatUserEntity bodyFatUserEntity;

    // 将构造函数设为私有，禁止外部实例化
    private BodyFatDeviceManager(Context context) {
        this.context = context.getApplicationContext(); // 使用应用上下文避免内存泄漏
    }

    // 提供访问该对象的全局访问点
    public static BodyFatDeviceManager getInstance(Context context) {
        if (instance == null) { // 第一次检查，如果实例不存在则尝试创建
            synchronized (BodyFatDeviceManager.class) { // 同步块，开始同步
                if (instance == null) { // 第二次检查，如果它还没有被创建，那么就创建它
                    // Only the context passed on the very first call is kept; contexts given to
                    // later calls are ignored.
                    instance = new BodyFatDeviceManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    // 获取或设置rscService
    public BleProfileService.LocalBinder getRscService() {
        return rscService;
    }

    public void setRscService(BleProfileService.LocalBinder rscService) {
        KLog.d("setRscService");
        // Replaced every time an activity's service connection completes.
        this.rscService = rscService;
    }

    // 连接到设备
    public void connect(BluetoothDevice device, String type) {
        // If either condition fails, the call returns silently with no error and no log.
        if (isServiceBound && rscService != null) {
            // Opens a new log session for each connection, labelled "bodyfat" with the device
            // address and type. device must not be null, because getAddress is called on it.
            rscService.connect(device, Logger.newSession(context, "bodyfat", device.getAddress(), type));
            KLog.d("connect");
        }
    }

    protected boolean isBroadcastForThisDevice(final Intent intent) {
        final BluetoothDevice device = intent.getParcelableExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE");
        return device != null && device.equals(device);
    }

    // 获取服务绑定状态
    public boolean isServiceBound() {
        return isServiceBound;
    }

    public void setServiceBound(boolean serviceBound) {
        isServiceBound = serviceBound;
    }

    public void clear() {

    }

    public void disconnect() {
        // The user is cleared even when no connection is open.
        bodyFatUserEntity = null;
        // Asks the binder to disconnect only while a link is actually connected.
        if (rscService != null && rscService.isConnected()) {
            rscService.disconnect();
        }
    }

    public BodyFatUserEntity getBodyFatUserEntity() {
        return bodyFatUserEntity;
    }

    public void setBodyFatUserEntity(BodyFatUserEntity bodyFatUserEntity) {
        this.bodyFatUserEntity = bodyFatUserEntity;
    }

}
