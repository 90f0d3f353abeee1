// Stand-in for BluetoothKit's BleNotifyResponse: notify registration result (0 success) and the values
// the device sends on the characteristic.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
