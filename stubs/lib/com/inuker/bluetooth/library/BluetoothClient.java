// Stand-in for BluetoothKit's BluetoothClient (a Bluetooth LE device kit, not rebuilt here). There is no
// radio here: a scan finds the devices a run or test puts in IN_RANGE, reported through the SDK's callbacks
// on the main thread; every other request answers with REQUEST_FAILED (-1), so the app takes its "not
// connected" paths.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothClient {
    public static final int REQUEST_FAILED = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BleConnectStatusListener> statusListeners = new HashMap<>();
    private final List<BluetoothStateListener> stateListeners = new ArrayList<>();
    /** The devices a scan finds: set by the run. */
    public static final List<SearchResult> IN_RANGE = new CopyOnWriteArrayList<>();
    private SearchResponse searching;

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

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.remove(listener);
    }

    /** Reports each device in range once a round, then the scan's end after the request's duration. */
    public void search(SearchRequest request, SearchResponse response) {
        searching = response;
        handler.post(() -> {
            response.onSearchStarted();
            for (int i = 0; i < Math.max(1, request.times); i++) {
                for (SearchResult device : IN_RANGE) response.onDeviceFounded(device);
            }
        });
        handler.postDelayed(() -> {
            if (searching == response) {
                searching = null;
                response.onSearchStopped();
            }
        }, (long) request.duration * Math.max(1, request.times));
    }

    public void stopSearch() {
        if (searching != null) {
            SearchResponse response = searching;
            searching = null;
            handler.post(response::onSearchCanceled);
        }
    }
}
