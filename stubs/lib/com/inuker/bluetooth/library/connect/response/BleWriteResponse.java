// Stand-in for BluetoothKit's BleWriteResponse: write result (0 success).
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
