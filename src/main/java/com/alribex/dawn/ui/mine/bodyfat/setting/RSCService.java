/*
 * BleProfileService subclass that supplies RSCManager as its BLE manager and exposes a single
 * RSCBinder. Both connect overloads of the binder forward unchanged to LocalBinder.
 */
package com.alribex.dawn.ui.mine.bodyfat.setting;

import android.bluetooth.BluetoothDevice;

import com.alribex.dawn.ui.mine.bodyfat.profile.BleProfileService;
import com.alribex.dawn.ui.mine.bodyfat.profile.LoggableBleManager;

import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.log.ILogSession;

public class RSCService extends BleProfileService{
	private static final String TAG = "RSCService";

	/**
	 * One binder instance serves every client, so every bound client receives the same object.
	 */
	private final BleProfileService.LocalBinder binder = new RSCService.RSCBinder();

	private RSCManager manager;

	@Override
	protected LocalBinder getBinder() {
		return binder;
	}

	@Override
	protected LoggableBleManager<BleManagerCallbacks> initializeManager() {
		// Stores the manager in the field as well as returning it to the base service.
		return manager = new RSCManager(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onRebind() {

	}

	@Override
	protected void onUnbind() {

	}

	/**
	 * Overrides both connect overloads only to delegate to super, so connect behaves exactly as in
	 * LocalBinder.
	 */
	class RSCBinder extends LocalBinder {

		RSCBinder() {
			super();
		}

		@Override
		public void connect(BluetoothDevice device) {
			super.connect(device);
		}

		@Override
		public void connect(BluetoothDevice device, ILogSession session) {
			super.connect(device, session);
		}
	}
}
