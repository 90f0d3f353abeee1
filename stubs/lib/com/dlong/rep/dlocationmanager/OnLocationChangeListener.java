package com.dlong.rep.dlocationmanager;

import android.location.Location;
import android.os.Bundle;

/** Stand-in for DLocationManager's listener (JitPack, not served): the callbacks the app implements. */
public interface OnLocationChangeListener {
    void getLastKnownLocation(Location location);

    void onLocationChanged(Location location);

    void onStatusChanged(String provider, int status, Bundle extras);
}
