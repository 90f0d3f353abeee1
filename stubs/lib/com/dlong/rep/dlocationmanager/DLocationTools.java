package com.dlong.rep.dlocationmanager;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;

/** Stand-in for DLocationManager's DLocationTools (JitPack, not served): the address parts through Android's Geocoder. */
public class DLocationTools {
    private static Address address(Context context, double latitude, double longitude) {
        try {
            List<Address> list = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getCountryName(Context context, double latitude, double longitude) {
        Address a = address(context, latitude, longitude);
        return a == null ? "" : a.getCountryName();
    }

    public static String getAddress(Context context, double latitude, double longitude) {
        Address a = address(context, latitude, longitude);
        return a == null ? "" : a.getAddressLine(0);
    }

    public static String getLocality(Context context, double latitude, double longitude) {
        Address a = address(context, latitude, longitude);
        return a == null ? "" : a.getLocality();
    }

    public static String getStreet(Context context, double latitude, double longitude) {
        Address a = address(context, latitude, longitude);
        return a == null ? "" : a.getThoroughfare();
    }
}
