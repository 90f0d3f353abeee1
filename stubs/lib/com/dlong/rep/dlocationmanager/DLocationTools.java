// Stand-in for DLocationManager's address helpers (JitPack, not served): asks Android's Geocoder, null when it knows
// no address for the point.
package com.dlong.rep.dlocationmanager;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

public class DLocationTools {

    private static Address address(Context context, double latitude, double longitude) {
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getCountryName(Context context, double latitude, double longitude) {
        Address a = address(context, latitude, longitude);
        return a == null ? null : a.getCountryName();
    }

    public static String getAddress(Context context, double latitude, double longitude) {
        Address a = address(context, latitude, longitude);
        return a == null ? null : a.getAddressLine(0);
    }

    public static String getLocality(Context context, double latitude, double longitude) {
        Address a = address(context, latitude, longitude);
        return a == null ? null : a.getLocality();
    }

    public static String getStreet(Context context, double latitude, double longitude) {
        Address a = address(context, latitude, longitude);
        return a == null ? null : a.getThoroughfare();
    }
}
