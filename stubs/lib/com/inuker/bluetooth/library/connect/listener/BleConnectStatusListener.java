// Stand-in for BluetoothKit's BleConnectStatusListener: told when a device's link state changes.
package com.inuker.bluetooth.library.connect.listener;

public interface BleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
