// Stand-in for BluetoothKit's BluetoothClient (a Bluetooth LE device kit, not rebuilt here). There is no
// radio here: a scan finds the devices a run or test puts in IN_RANGE; a device in range connects, takes
// notifications and writes. What the app writes is kept in WRITTEN, and each write sends, as a notification,
// the next frame the run queued in REPLIES for that command. Everything is reported through the SDK's
// callbacks on the main thread; a device out of range answers REQUEST_FAILED (-1).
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
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothClient {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BleConnectStatusListener> statusListeners = new HashMap<>();
    private final List<BluetoothStateListener> stateListeners = new ArrayList<>();
    /** The devices a scan finds: set by the run. */
    public static final List<SearchResult> IN_RANGE = new CopyOnWriteArrayList<>();
    /** What the app wrote to each device (by address), as hex in lower case: kept for the run. */
    public static final Map<String, List<String>> WRITTEN = new ConcurrentHashMap<>();
    /** What a device sends back: by address, then by the first byte the app writes (hex, lower case), the frames in order. */
    public static final Map<String, Map<String, Queue<String>>> REPLIES = new ConcurrentHashMap<>();
    private final Map<String, BleNotifyResponse> notified = new HashMap<>();
    private SearchResponse searching;

    public BluetoothClient(Context context) {
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** The device's next reply to command, a hex frame: queued by the run. */
    public static void reply(String mac, String command, String frame) {
        REPLIES.computeIfAbsent(mac, m -> new ConcurrentHashMap<>())
                .computeIfAbsent(command.toLowerCase(), c -> new ConcurrentLinkedQueue<>()).add(frame);
    }

    private static boolean inRange(String mac) {
        for (SearchResult device : IN_RANGE) {
            if (device.getAddress().equals(mac)) return true;
        }
        return false;
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        handler.post(() -> response.onResponse(inRange(mac) ? REQUEST_SUCCESS : REQUEST_FAILED,
                inRange(mac) ? new BleGattProfile() : null));
    }

    public void disconnect(String mac) {
        notified.remove(mac);
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        statusListeners.put(mac, listener);
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        if (inRange(mac)) notified.put(mac, response);
        handler.post(() -> response.onResponse(inRange(mac) ? REQUEST_SUCCESS : REQUEST_FAILED));
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        if (!inRange(mac)) {
            handler.post(() -> response.onResponse(REQUEST_FAILED));
            return;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : value) hex.append(String.format("%02x", b & 0xff));
        WRITTEN.computeIfAbsent(mac, m -> new CopyOnWriteArrayList<>()).add(hex.toString());
        handler.post(() -> response.onResponse(REQUEST_SUCCESS));
        Queue<String> frames = REPLIES.getOrDefault(mac, new HashMap<>()).get(hex.substring(0, Math.min(2, hex.length())));
        String frame = frames == null ? null : frames.poll();
        BleNotifyResponse listener = notified.get(mac);
        if (frame != null && listener != null) {
            byte[] bytes = new byte[frame.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(frame.substring(i * 2, i * 2 + 2), 16);
            handler.post(() -> listener.onNotify(service, UUID.fromString("0000AE02-0000-1000-8000-00805F9B34FB"), bytes));
        }
    }

    public void requestMtu(String mac, int mtu, BleMtuResponse response) {
        handler.post(() -> response.onResponse(inRange(mac) ? REQUEST_SUCCESS : REQUEST_FAILED, inRange(mac) ? mtu : null));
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
