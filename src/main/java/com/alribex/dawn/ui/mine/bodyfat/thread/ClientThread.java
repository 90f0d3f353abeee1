/*
 * Runs one GATT connection to the body-fat scale whose adapter and MAC are held in
 * BodyFatConstant. On connect it starts service discovery and stops the background
 * BluetoothService; on disconnect it closes the GATT and restarts that service with the MAC. After
 * discovery it subscribes to the two scale characteristics. A characteristic read is hex-encoded
 * and passed to BodyFatData.parsingData as a final result, while change notifications are only
 * logged. The isConnect listener is called on every connection state change, so setConnect must be
 * called before start.
 */
package com.alribex.dawn.ui.mine.bodyfat.thread;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.alribex.dawn.ui.mine.bodyfat.status.MeasureStatus;
import com.socks.library.KLog;

import java.util.UUID;

public class ClientThread extends Thread {
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothDevice device;
    private BluetoothGatt mGatt;
    private String type = "1";
    private BluetoothGattCharacteristic mGattCharacteristic, mGattCharacteristic2;
    private String readResult;
    private BluetoothGattService mGattService, mGattService2;
    private Context context;

    /**
     * Intent for BluetoothService, built once in the constructor. It is reused to stop the service
     * on connect and to restart it, with the mac extra, on disconnect.
     */
    private Intent service;

    public ClientThread(Context context) {
        this.context = context;
        if (service == null) {
            service = new Intent(context, BluetoothService.class);
        }
    }


    @Override
    public void run() {
        // With no adapter or no saved MAC, the thread ends without connecting. autoConnect is
        // false, so connectGatt makes a direct connection attempt. All results arrive on the
        // callback, not on this thread.
        if (BodyFatConstant.getmBAdapter() != null && !TextUtils.isEmpty(BodyFatConstant.getMacConnect())) {
            device = BodyFatConstant.getmBAdapter().getRemoteDevice(BodyFatConstant.getMacConnect());
            mGatt = device.connectGatt(context, false, new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    // The connection flag in BodyFatConstant follows this callback. Discovery is
                    // started here so that onServicesDiscovered follows. Because the GATT is
                    // closed on disconnect, a later reconnect needs a new connectGatt.
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        BodyFatConstant.setIsConnet(true);
                        KLog.i("启动服务发现：" + mGatt.discoverServices());
                        KLog.i("00" + gatt + "-old" + status + "-new" + newState);
                        KLog.i("关闭监听蓝牙服务");
                        context.stopService(service);
                        BluetoothService.closeHandler();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        BodyFatConstant.setIsConnet(false);
                        gatt.close();
                        KLog.i("打开监听蓝牙服务");
                        service.putExtra("mac", BodyFatConstant.getMacConnect());
                        context.startService(service);
                    }
                    // Runs for every state change, after the flag has been updated, so the
                    // listener can read the current connection flag from BodyFatConstant.
                    mConnect.connect();
                    super.onConnectionStateChange(gatt, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    // Characteristics are scanned only on success. Each is logged by its read,
                    // write and notify properties, and the two matching BodyFatConstant UUIDs get
                    // notifications enabled.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        for (BluetoothGattService gattService : mGatt.getServices()) {
                            for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
                                int charaProp = characteristic.getProperties();
                                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                                    KLog.i("可读： serviceUUID: " + gattService.getUuid() + "--charUUID: " + characteristic.getUuid());
                                }
                                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                                    KLog.i("可写： serviceUUID: " + gattService.getUuid() + "--charUUID: " + characteristic.getUuid());
                                }

                                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                    KLog.i("通知： serviceUUID: " + gattService.getUuid() + "--charUUID: " + characteristic.getUuid());
                                }

                                // UUID.toString gives lowercase hex, so the constants must be
                                // lowercase strings to match.
                                if (BodyFatConstant.CHARACTERISTIC_UUID1.equals(characteristic.getUuid().toString())) {
                                    // 给监测需要通道打开
                                    enableNotification(true, gatt,
                                            characteristic);
                                }

                                if (BodyFatConstant.CHARACTERISTIC_UUID2.equals(characteristic.getUuid().toString())) {
                                    // 给监测需要通道打开
                                    enableNotification(true, gatt,
                                            characteristic);
                                }

                            }

                        }
                    } else {
                        KLog.i(mGatt.getServices().toString() + "111");
                        KLog.i(status + "111");
                    }
                    super.onServicesDiscovered(gatt, status);
                }

                @Override
                public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {// 读取数据成功
                        byte[] result_be = characteristic.getValue();
                        // The value is turned into the hex frame that parsingData expects. isBound
                        // is always false on this path.
                        readResult = Arrays.bytesToHexString(result_be, "");
                        KLog.i("读取成功：" + readResult);
                        BodyFatData.parsingData(readResult, MeasureStatus.result, false);
                        LogUtils.e("哈哈bfsUserData5", readResult + " --- " + BodyFatData.getStr());

                    }
                    super.onCharacteristicRead(gatt, characteristic, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    KLog.i("写入成功");
                    super.onCharacteristicWrite(gatt, characteristic, status);
                }

                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                    UUID uuid = characteristic.getUuid();

                    KLog.d("uuid = " + uuid.toString());
                    byte[] result_be = characteristic.getValue();

                    // Notifications from the two subscribed characteristics are only logged here;
                    // nothing is parsed or posted.
                    if (uuid.toString().equals(BodyFatConstant.CHARACTERISTIC_UUID1)) {
                        KLog.i("测量过程数据：" + Arrays.bytesToHexString(result_be, ""));
                    }

                    if (uuid.toString().equals(BodyFatConstant.CHARACTERISTIC_UUID2)) {
                        KLog.i("测量结果数据：" + Arrays.bytesToHexString(result_be, ""));
                    }
                    super.onCharacteristicChanged(gatt, characteristic);
                }
            });

        }
    }

    /**
     * Does nothing when gatt or characteristic is null. When the characteristic has no client
     * configuration descriptor, it skips the descriptor write and leaves only the local
     * setCharacteristicNotification in effect.
     */
    private void enableNotification(boolean enable, BluetoothGatt gatt,
                                    BluetoothGattCharacteristic characteristic) {
        if (gatt != null && characteristic != null) {
            gatt.setCharacteristicNotification(characteristic, enable);
            // The scale sends only once the characteristic's client configuration descriptor asks
            // for it: for indications where the characteristic indicates, else for notifications.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(!enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                        : (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0
                        ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
        }
    }


    /**
     * Listener set through setConnect and called from onConnectionStateChange.
     */
    private isConnect mConnect;

    public void setConnect(isConnect connect) {
        mConnect = connect;
    }

    public interface isConnect {
        void connect();
    }
}
