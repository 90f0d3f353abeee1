// Stand-in for BluetoothKit's BluetoothStateListener: hears the adapter being switched on or off.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
