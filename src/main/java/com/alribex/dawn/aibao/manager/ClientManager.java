package com.alribex.dawn.aibao.manager;

import com.alribex.dawn.app.DawnApp;
import com.inuker.bluetooth.library.BluetoothClient;

/**
 * Holds the one Bluetooth client the app shares between its device screens.
 */
public class ClientManager {

    private static volatile BluetoothClient mClient;

    public static BluetoothClient getClient() {
        if (mClient == null) {
            synchronized (ClientManager.class) {
                if (mClient == null) {
                    mClient = new BluetoothClient(DawnApp.getContext());
                }
            }
        }
        return mClient;
    }
}
