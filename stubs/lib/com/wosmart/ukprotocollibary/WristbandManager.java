package com.wosmart.ukprotocollibary;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * Stand-in for the wosmart watch SDK's WristbandManager (not served by any registry): only what the body-fat
 * scale's search screen asks of it, whether the phone's Bluetooth is on.
 */
public class WristbandManager {
    private static WristbandManager instance;

    public static synchronized WristbandManager getInstance(Context context) {
        if (instance == null) {
            instance = new WristbandManager();
        }
        return instance;
    }

    public boolean isOpenBt() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
