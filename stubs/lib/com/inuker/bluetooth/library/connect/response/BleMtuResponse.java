// Stand-in for BluetoothKit's BleMtuResponse: MTU request result (0 success) and the granted MTU.
package com.inuker.bluetooth.library.connect.response;

public interface BleMtuResponse {
    void onResponse(int code, Integer data);
}
