// Stand-in for BluetoothKit's BluetoothClient (a Bluetooth LE device kit, not rebuilt here). There is no
// radio and no device in this build: every request answers on the main thread with REQUEST_FAILED (-1),
// so the app takes its "not connected" paths.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {
    public static final int REQUEST_FAILED = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BleConnectStatusListener> statusListeners = new HashMap<>();

    public BluetoothClient(Context context) {
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED, null));
    }

    /** Nothing is ever connected, so there is no link to drop. */
    public void disconnect(String mac) {
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        statusListeners.put(mac, listener);
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED));
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED));
    }

    public void requestMtu(String mac, int mtu, BleMtuResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED, null));
    }
}
