// Stand-in for BluetoothKit's BleGattProfile: the service UUIDs a connected device offers.
package com.inuker.bluetooth.library.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleGattProfile {
    private final List<UUID> services = new ArrayList<>();

    public List<UUID> getServices() {
        return services;
    }
}
