/*
 * Abstract base activity that starts and binds a BLE profile service, hands the binder to the
 * shared BodyFatDeviceManager, and turns the service's local broadcasts into BleManagerCallbacks
 * calls. The broadcast receiver is registered in onCreate and removed in onDestroy. Binding
 * happens in every onStart, but unbinding happens only in onDestroy. Connection outcomes are
 * re-published on EventBus as ConnectMessage: 200 when connected, and -1 on disconnect, link loss
 * or error. Subclasses supply the service class and react to binding through onServiceBound and
 * onServiceUnbound.
 */
package com.alribex.dawn.ui.mine.bodyfat.profile;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.ui.mine.bodyfat.entity.ConnectMessage;
import com.alribex.dawn.ui.mine.bodyfat.setting.BodyFatDeviceManager;
import com.socks.library.KLog;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.utils.HToastUtil;

import no.nordicsemi.android.ble.BleManagerCallbacks;

import org.greenrobot.eventbus.EventBus;

/**
 * E is the binder type cast from the IBinder in onServiceConnected. That cast is checked only
 * against LocalBinder at runtime, so a wrong subtype fails later, where the binder is used as E.
 */
public abstract class BodyFatServiceReadActivity<E extends BleProfileService.LocalBinder> extends BaseMvpActivity implements BleManagerCallbacks {
	/**
	 * Bundle keys under which deviceName and bluetoothDevice survive activity recreation.
	 */
	private static final String SIS_DEVICE_NAME = "device_name";
	private static final String SIS_DEVICE = "device";
	private static final String LOG_URI = "log_uri";
	protected static final int REQUEST_ENABLE_BT = 2;
	/**
	 * Null until onServiceConnected runs, and reset to null on service disconnect and in
	 * onDestroy, so getService() can return null.
	 */
	private E service;

	/**
	 * onStart uses this one class both to start the service and to bind to it.
	 */
	protected abstract Class<? extends BleProfileService> getServiceClass();
	/**
	 * Runs after the service field and bluetoothDevice are set but before deviceName is refreshed,
	 * so getDeviceName() here still returns the earlier value.
	 */
	protected abstract void onServiceBound(final E binder);
	protected abstract void onServiceUnbound();

	private static final String TAG = "BleProfileServiceReadyActivity";

	protected void showToast(final String message) {

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			final Uri uri = savedInstanceState.getParcelable(LOG_URI);
		}

		// Because LocalBroadcastManager is used, only broadcasts sent inside this app process
		// reach the receiver.
		LocalBroadcastManager.getInstance(this).registerReceiver(commonBroadcastReceiver, makeIntentFilter());
	}

	@Override
	protected void onStart() {
		super.onStart();

		final Intent service = new Intent(this, getServiceClass());
		// The service is started explicitly so that it keeps running independently of this
		// activity's binding.
		startService(service);
		bindService(service, serviceConnection, 0); // we pass 0 instead of Context.BIND_AUTO_CREATE in order to prevent from creating it here. The service should already be started before.
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// unbind from the service (will not stop it as it was started before)
		try {
			// Tells the service, before unbinding, whether this destroy is only a configuration
			// change such as a rotation.
			if (service != null)
				service.setActivityIsChangingConfiguration(isChangingConfigurations());

			// unbindService throws IllegalArgumentException when nothing is bound. In that case
			// the cleanup on the following lines is skipped as well.
			unbindService(serviceConnection);
			this.service = null;
			onServiceUnbound();
			deviceName = null;
			bluetoothDevice = null;
		} catch (final IllegalArgumentException e) {
			// do nothing, we were not connected to the sensor
		}

		// Sits outside the try, so the receiver is unregistered even when unbinding throws.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(commonBroadcastReceiver);
	}

	/**
	 * Every action added here needs a matching case in commonBroadcastReceiver's switch, and the
	 * reverse; an action missing from either side is silently dropped.
	 */
	private static IntentFilter makeIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("no.nordicsemi.android.nrftoolbox.BROADCAST_CONNECTION_STATE");
		intentFilter.addAction("no.nordicsemi.android.nrftoolbox.BROADCAST_SERVICES_DISCOVERED");
		intentFilter.addAction("no.nordicsemi.android.nrftoolbox.DEVICE_READY");
		intentFilter.addAction("no.nordicsemi.android.nrftoolbox.BROADCAST_BOND_STATE");
		intentFilter.addAction("no.nordicsemi.android.nrftoolbox.BROADCAST_ERROR");
		return intentFilter;
	}

	/**
	 * Filled from the binder on connection and saved in onSaveInstanceState; deviceName is also
	 * rewritten by connection-state broadcasts.
	 */
	private BluetoothDevice bluetoothDevice;
	private String deviceName;

	/**
	 * Returns the binder implementation. This must return class implementing the additional manager interface that may be used in the binded activity.
	 *
	 * @return the service binder
	 */
	protected E getService() {
		return service;
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(SIS_DEVICE_NAME, deviceName);
		outState.putParcelable(SIS_DEVICE, bluetoothDevice);
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		deviceName = savedInstanceState.getString(SIS_DEVICE_NAME);
		// These restored values are overwritten again when onServiceConnected reads them from the
		// binder.
		bluetoothDevice = savedInstanceState.getParcelable(SIS_DEVICE);
	}

	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(final ComponentName name, final IBinder service) {
			// The same binder object goes into this field and into the app-wide
			// BodyFatDeviceManager.
			final E bleService = BodyFatServiceReadActivity.this.service = (E) service;
			// Publishing the binder here lets screens without a binding reach the service through
			// the singleton.
			BodyFatDeviceManager.getInstance(DawnApp.getInstance()).setRscService((BleProfileService.LocalBinder) service);
			bluetoothDevice = bleService.getBluetoothDevice();
			BodyFatServiceReadActivity.this.onServiceBound(bleService);
			deviceName = bleService.getDeviceName();
			// at this point we are almost sure that the connection state callback has already been received (including the services discovered)
			// so we can update the UI
			if (bleService.isConnected()) {
				// Binding to a service that is already connected re-posts ConnectMessage(200), so
				// subscribers see the connection again.
				onDeviceConnected(bluetoothDevice);
			} else {
				onDeviceConnecting(bluetoothDevice);
			}
		}

		@Override
		public void onServiceDisconnected(final ComponentName name) {
			// Android calls this only when the service process dies unexpectedly, not on
			// unbindService.
			service = null;
			deviceName = null;
			bluetoothDevice = null;
			onServiceUnbound();
		}
	};

	private final BroadcastReceiver commonBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			// Ignore broadcast that is not intended for this device.
			if (!isBroadcastForThisDevice(intent))
				return;

			final BluetoothDevice device = intent.getParcelableExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE");
			// Broadcasts without a device extra are dropped before any callback runs.
			if (device == null)
				return;

			final String action = intent.getAction();
			switch (action) {
				case "no.nordicsemi.android.nrftoolbox.BROADCAST_CONNECTION_STATE" -> {
					// -1 link loss, 0 disconnected, 1 connected, 2 connecting, 3 disconnecting
					final int state = intent.getIntExtra("no.nordicsemi.android.nrftoolbox.EXTRA_CONNECTION_STATE", 0);
					// Any other state value falls through without a callback.
					switch (state) {
						case 2 -> onDeviceConnecting(device);
						case 1 -> {
							// The name is updated before onDeviceConnected, so overrides of that
							// method already see the new name.
							deviceName = intent.getStringExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_NAME");
							onDeviceConnected(device);
						}
						case 3 -> onDeviceDisconnecting(device);
						case 0 -> {
							onDeviceDisconnected(device);
							// Cleared only after the callback, so overrides of
							// onDeviceDisconnected still see the old name.
							deviceName = null;
						}
						case -1 -> onLinkLossOccurred(device);
					}
				}
				case "no.nordicsemi.android.nrftoolbox.BROADCAST_SERVICES_DISCOVERED" -> {
					// Without the primary flag the default is false, so the device is reported as
					// not supported. The secondary flag is passed on as optionalServicesFound.
					final boolean primaryService = intent.getBooleanExtra("no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_PRIMARY", false);
					final boolean secondaryService = intent.getBooleanExtra("no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_SECONDARY", false);
					if (primaryService) {
						onServicesDiscovered(device, secondaryService);
					} else {
						onDeviceNotSupported(device);
					}
				}
				case "no.nordicsemi.android.nrftoolbox.DEVICE_READY" -> onDeviceReady(device);
				case "no.nordicsemi.android.nrftoolbox.BROADCAST_BOND_STATE" -> {
					// Only BONDING and BONDED are dispatched. BOND_NONE, which is also the
					// default, calls nothing, so onBondingFailed is never reached from this
					// receiver.
					final int state = intent.getIntExtra("no.nordicsemi.android.nrftoolbox.EXTRA_BOND_STATE", BluetoothDevice.BOND_NONE);
					switch (state) {
						case BluetoothDevice.BOND_BONDING -> onBondingRequired(device);
						case BluetoothDevice.BOND_BONDED -> onBonded(device);
					}
				}
				case "no.nordicsemi.android.nrftoolbox.BROADCAST_ERROR" -> {
					final String message = intent.getStringExtra("no.nordicsemi.android.nrftoolbox.EXTRA_ERROR_MESSAGE");
					// Missing extras yield a null message and code 0, which onError formats as
					// "null (0)".
					final int errorCode = intent.getIntExtra("no.nordicsemi.android.nrftoolbox.EXTRA_ERROR_CODE", 0);
					onError(device, message, errorCode);
				}
			}
		}
	};

	/**
	 * Connects to the given device.
	 *
	 * @param device   a device to connect to
	 */
	public void connect(final BluetoothDevice device, String type) {
		// Call this only after onServiceConnected has set the binder, since getService() returns
		// null before that.
		getService().connect(device);
	}


	@Override
	public void onDeviceConnecting(final BluetoothDevice device) {
		KLog.d("onDeviceConnecting");
	}

	@Override
	public void onDeviceConnected(final BluetoothDevice device) {
		KLog.d("onDeviceConnected");
		// 200 is the "connected" code that EventBus subscribers of ConnectMessage receive.
		EventBus.getDefault().post(new ConnectMessage(200));
	}

	@Override
	public void onDeviceDisconnecting(final BluetoothDevice device) {
		KLog.d("onDeviceDisconnecting");
	}

	@Override
	public void onDeviceDisconnected(BluetoothDevice device) {
		KLog.d("onDeviceDisconnected");
		// Disconnect, link loss and error all post the same -1, so subscribers cannot tell them
		// apart.
		EventBus.getDefault().post(new ConnectMessage(-1));
	}

	@Override
	public void onLinkLossOccurred(BluetoothDevice device) {
		KLog.d("onLinkLossOccurred");
		EventBus.getDefault().post(new ConnectMessage(-1));
	}

	@Override
	public void onServicesDiscovered(final BluetoothDevice device, final boolean optionalServicesFound) {
		KLog.d("onServicesDiscovered");
	}

	@Override
	public void onDeviceReady(BluetoothDevice device) {
		KLog.d("onDeviceReady");
	}

	@Override
	public void onBondingRequired(final BluetoothDevice device) {
		KLog.d("onBondingRequired");
	}

	@Override
	public void onBonded(final BluetoothDevice device) {
		KLog.d("onBonded");
	}

	@Override
	public void onBondingFailed(final BluetoothDevice device) {
		KLog.d("onBondingFailed");
	}

	@Override
	public void onError(BluetoothDevice device, String message, int errorCode) {
		showToast(message + " (" + errorCode + ")");
		KLog.d("onError 连接失败");
		// Even a failure that does not end the connection posts -1, which subscribers read as "not
		// connected".
		EventBus.getDefault().post(new ConnectMessage(-1));
	}

	@Override
	public void onDeviceNotSupported(BluetoothDevice device) {
		KLog.d("onDeviceNotSupported");
	}

	protected void showToast(final int messageResId) {
		HToastUtil.showShort(messageResId);
	}

	/**
	 * Returns the connection status of the service
	 *
	 * @return the connection status
	 */
	protected boolean isDeviceConnected() {
		// Checking for null first makes this return false both before binding and after unbinding.
		return service != null && service.isConnected();
	}

	/**
	 * Returns the device name or null if not connected
	 *
	 * @return device name
	 */
	protected String getDeviceName() {
		// Null before the first connection, after a disconnect broadcast, and after onDestroy.
		return deviceName;
	}

	/**
	 * Returns <code>true</code> if the broadcast carries a {@link BluetoothDevice}.
	 *
	 * @param intent the received broadcast intent
	 */
	protected boolean isBroadcastForThisDevice(final Intent intent) {
		final BluetoothDevice device = intent.getParcelableExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE");
		return device != null && device.equals(device);
	}

	protected Uri getLocalAuthorityLogger() {
		return null;
	}

	protected int getLoggerProfileTitle() {
		return 0;
	}
}
