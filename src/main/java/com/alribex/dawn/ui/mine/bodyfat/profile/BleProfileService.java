package com.alribex.dawn.ui.mine.bodyfat.profile;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.log.ILogSession;

/**
 * Service that holds the BLE manager of one profile, so the connection outlives the screens. It tells the bound
 * screens (BodyFatServiceReadActivity) each step of the connection by the local broadcasts they listen to.
 */
public abstract class BleProfileService extends Service implements BleManagerCallbacks {
    private LoggableBleManager<BleManagerCallbacks> bleManager;
    private BluetoothDevice bluetoothDevice;
    private String deviceName;
    private boolean connected;

    protected abstract LocalBinder getBinder();

    protected abstract LoggableBleManager<BleManagerCallbacks> initializeManager();

    protected abstract void onRebind();

    protected abstract void onUnbind();

    public class LocalBinder extends Binder {

        public void connect(BluetoothDevice device) {
            connect(device, null);
        }

        public void connect(BluetoothDevice device, ILogSession session) {
            bluetoothDevice = device;
            deviceName = device.getName();
            bleManager.setLogger(session);
            bleManager.connect(device).retry(3, 100).useAutoConnect(false).enqueue();
        }

        public void disconnect() {
            bleManager.disconnect().enqueue();
        }

        public boolean isConnected() {
            return connected;
        }

        public BluetoothDevice getBluetoothDevice() {
            return bluetoothDevice;
        }

        public String getDeviceName() {
            return deviceName;
        }

        /**
         * A screen that is only turning keeps the connection; nothing else depends on it here.
         */
        public void setActivityIsChangingConfiguration(boolean changing) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bleManager = initializeManager();
        bleManager.setGattCallbacks(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getBinder();
    }

    @Override
    public void onRebind(Intent intent) {
        onRebind();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        onUnbind();
        return true;
    }

    @Override
    public void onDestroy() {
        bleManager.close();
        super.onDestroy();
    }

    private Intent broadcast(String action, BluetoothDevice device) {
        return new Intent(action).putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE", device);
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void connectionState(BluetoothDevice device, int state) {
        send(broadcast("no.nordicsemi.android.nrftoolbox.BROADCAST_CONNECTION_STATE", device)
                .putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_CONNECTION_STATE", state)
                .putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_NAME", deviceName));
    }

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {
        connectionState(device, 2);
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        connected = true;
        connectionState(device, 1);
    }

    @Override
    public void onDeviceDisconnecting(BluetoothDevice device) {
        connectionState(device, 3);
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
        connected = false;
        connectionState(device, 0);
    }

    @Override
    public void onLinkLossOccurred(BluetoothDevice device) {
        connected = false;
        connectionState(device, -1);
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, boolean optionalServicesFound) {
        send(broadcast("no.nordicsemi.android.nrftoolbox.BROADCAST_SERVICES_DISCOVERED", device)
                .putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_PRIMARY", true)
                .putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_SECONDARY", optionalServicesFound));
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        send(broadcast("no.nordicsemi.android.nrftoolbox.DEVICE_READY", device));
    }

    @Override
    public void onBondingRequired(BluetoothDevice device) {
        send(broadcast("no.nordicsemi.android.nrftoolbox.BROADCAST_BOND_STATE", device)
                .putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_BOND_STATE", BluetoothDevice.BOND_BONDING));
    }

    @Override
    public void onBonded(BluetoothDevice device) {
        send(broadcast("no.nordicsemi.android.nrftoolbox.BROADCAST_BOND_STATE", device)
                .putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_BOND_STATE", BluetoothDevice.BOND_BONDED));
    }

    @Override
    public void onBondingFailed(BluetoothDevice device) {
        send(broadcast("no.nordicsemi.android.nrftoolbox.BROADCAST_BOND_STATE", device)
                .putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_BOND_STATE", BluetoothDevice.BOND_NONE));
    }

    @Override
    public void onError(BluetoothDevice device, String message, int errorCode) {
        send(broadcast("no.nordicsemi.android.nrftoolbox.BROADCAST_ERROR", device)
                .putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_ERROR_MESSAGE", message)
                .putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_ERROR_CODE", errorCode));
    }

    @Override
    public void onDeviceNotSupported(BluetoothDevice device) {
        send(broadcast("no.nordicsemi.android.nrftoolbox.BROADCAST_SERVICES_DISCOVERED", device)
                .putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_PRIMARY", false));
    }
}
