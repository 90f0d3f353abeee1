// Stand-in for DLocationManager's listener (JitPack, not served): what the app is told of a location fix.
package com.dlong.rep.dlocationmanager;

import android.location.Location;
import android.os.Bundle;

public interface OnLocationChangeListener {
    void getLastKnownLocation(Location location);

    void onLocationChanged(Location location);

    void onStatusChanged(String provider, int status, Bundle extras);
}
