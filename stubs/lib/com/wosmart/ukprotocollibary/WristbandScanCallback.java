// Stand-in for the wosmart watch SDK (not served by any registry): what a scan reports. Every method is empty; the
// app overrides those it uses.
package com.wosmart.ukprotocollibary;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

public abstract class WristbandScanCallback {
    public void onWristbandDeviceFind(BluetoothDevice device, int rssi, byte[] scanRecord) {
    }

    public void onWristbandDeviceFind(BluetoothDevice device, int rssi, ScanRecord scanRecord) {
    }

    public void onLeScanEnable(boolean isEnabled) {
    }

    public void onWristbandLoginStateChange(boolean loginState) {
    }
}
