/*
 * Manages the GATT link to the scale. During service discovery it looks up one notify
 * characteristic and one indicate-and-read characteristic, and accepts the device only when both
 * exist. In initialize it installs handlers and then enables notifications and indications.
 * Notifications carry in-progress measurement data, handed to BodyFatData.parsingProcess. An
 * indication that arrives while isReadEnable is set triggers one read of the result
 * characteristic, whose value is parsed as the final result.
 */
package com.alribex.dawn.ui.mine.bodyfat.setting;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.alribex.dawn.ui.mine.bodyfat.profile.LoggableBleManager;
import com.alribex.dawn.ui.mine.bodyfat.status.MeasureStatus;
import com.alribex.dawn.ui.mine.bodyfat.thread.Arrays;
import com.alribex.dawn.ui.mine.bodyfat.thread.BodyFatData;
import com.socks.library.KLog;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;

public class RSCManager extends LoggableBleManager<BleManagerCallbacks>{

	/**
	 * Each of these is a 16-bit UUID expanded with the standard Bluetooth base UUID.
	 */
	public static UUID CONTROL_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
	public static UUID CONTROL_NOTIFY_CHARACTERISTIC = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
	public static UUID RESULT_SERVICE = UUID.fromString("0000181b-0000-1000-8000-00805f9b34fb");
	public static UUID RESULT_INDICATE_CHARACTERISTIC = UUID.fromString("00002a9c-0000-1000-8000-00805f9b34fb");

	/**
	 * Found in isRequiredServiceSupported and used in initialize, which the BLE library runs only
	 * after that check returns true.
	 */
	private BluetoothGattCharacteristic notifyCharacteristic, indicateAndReadCharacteristic;
	/**
	 * Example: notify A sets the flag without parsing; notify B is parsed; an indication clears
	 * the flag and queues the read; the next notify C is again skipped and sets the flag once
	 * more.
	 */
	private boolean isReadEnable = false;

	private class RSCManagerGattCallback extends BleManagerGattCallback {

		@Override
		protected void initialize() {
			super.initialize();
			// The handlers are registered before the enable requests at the end are queued, so the
			// first packets after enabling already have a receiver.
			setNotificationCallback(notifyCharacteristic).with(new DataReceivedCallback() {
				@Override
				public void onDataReceived(BluetoothDevice device, Data data) {
					KLog.i("onDataReceived ", "测量过程数据：" + Arrays.bytesToHexString(data.getValue(), ""));
					if (isReadEnable){	//第一次收到的通知不解析
						BodyFatData.parsingProcess(Arrays.bytesToHexString(data.getValue(), ""));
					}
					isReadEnable = true;	//收到通知后允许解析及读取结果
				}
			});
			setIndicationCallback(indicateAndReadCharacteristic).with(new DataReceivedCallback() {
				@Override
				public void onDataReceived(BluetoothDevice device, Data data) {
					if (isReadEnable){
						isReadEnable = false;
						// Enqueued, so the read runs after any requests already pending. Its value
						// is parsed with MeasureStatus.result.
						readCharacteristic(indicateAndReadCharacteristic).with(new DataReceivedCallback() {
							@Override
							public void onDataReceived(BluetoothDevice device, Data data) {
								KLog.i("onDataReceived ","测量结果数据：" + Arrays.bytesToHexString(data.getValue(), ""));
								BodyFatData.parsingData(Arrays.bytesToHexString(data.getValue(), ""), MeasureStatus.result, true);
								LogUtils.e("哈哈bfsUserData6",Arrays.bytesToHexString(data.getValue(), "")+" --- "+BodyFatData.getStr());
							}
						}).enqueue();
					}
					// Logged for every indication, whether or not a read was triggered.
					KLog.i("onDataReceived ","测量结果数据：" + Arrays.bytesToHexString(data.getValue(), ""));
				}
			});
			//连接蓝牙成功之后设置
			enableNotifications(notifyCharacteristic) //打开上面setNotificationCallback里面的服务回调
					.enqueue();
			enableIndications(indicateAndReadCharacteristic)	//打开上面setIndicationCallback里面的服务回调
					.enqueue();
		}

		@Override
		public boolean isRequiredServiceSupported(BluetoothGatt gatt) {
			final BluetoothGattService controlService = gatt.getService(CONTROL_SERVICE);
			if (controlService != null) {
				notifyCharacteristic = controlService.getCharacteristic(CONTROL_NOTIFY_CHARACTERISTIC);
			}
			final BluetoothGattService resultService = gatt.getService(RESULT_SERVICE);
			if (resultService != null) {
				indicateAndReadCharacteristic = resultService.getCharacteristic(RESULT_INDICATE_CHARACTERISTIC);
			}
			// Missing either characteristic makes the device unsupported.
			return notifyCharacteristic != null && indicateAndReadCharacteristic != null;
		}

		@Override
		protected void onDeviceDisconnected() {
		}


	}

	/**
	 * Package-private; RSCService creates it in initializeManager.
	 */
	RSCManager(Context context) {
		super(context);
	}

	@Override
	protected BleManagerGattCallback getGattCallback() {
		// Returns a new callback instance on every call.
		return new RSCManagerGattCallback();
	}
}
