/*
 * Finds which of the package names in paks are installed and opens map screens in external apps by
 * building custom-scheme URIs. getMapApps calls getAppInfoByPak once per entry, and each call
 * fetches and scans the whole installed-package list. Every open method appends its arguments into
 * a URI string without encoding, parses it and starts an ACTION_VIEW intent with CATEGORY_DEFAULT;
 * the two androidamap methods also pin the intent to com.autonavi.minimap. startActivity throws
 * ActivityNotFoundException when no app handles the URI, and no open method catches it.
 */
package com.alribex.dawn.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alribex.dawn.R;

import java.util.LinkedList;
import java.util.List;

public class MapUtil {

    /**
     * Public and mutable; its order fixes the order of getMapApps results.
     */
    public static String[] paks = {"com.tencent.map", "com.autonavi.minimap", "com.baidu.BaiduMap"};

    /**
     * Returns package names, not app labels, in paks order; the list is empty when none is
     * installed.
     */
    public static List<String> getMapApps(Context context) {
        List<String> mapApps = new LinkedList<>();
        for (String pak : paks) {
            String appName = getAppInfoByPak(context, pak);
            if (appName != null) {
                mapApps.add(appName);
            }
        }
        return mapApps;
    }

    /**
     * Returns packageName itself on a match, or null when no installed package has that name; flag
     * 0 asks for no extra package details.
     */
    private static String getAppInfoByPak(Context context, String packageName) {
        PackageInfo packageInfo;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            packageInfo = packageInfos.get(i);
            String pakName = packageInfo.packageName;
            if (packageName.equals(pakName)) {
                return pakName;
            }
        }
        return null;
    }


    //传入目的地坐标，实现腾讯地图应用的跳转。
    public static void openTencentMarkerMap(Context context, String anchorLat, String anchorLon, String anchorName) {
        StringBuilder loc = new StringBuilder();
        loc.append("qqmap://map/marker?marker=coord:");
        loc.append(anchorLat);
        loc.append(",");
        loc.append(anchorLon);
        loc.append(";title:");
        loc.append(anchorName);
        loc.append("&referer=道恩");

        Uri uri = Uri.parse(loc.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // No setPackage here, so any app registered for the qqmap scheme may handle the intent.
        context.startActivity(intent);
    }

    //传入中心坐标和关键字，实现腾讯地图应用的搜索。
    public static void openTencentSearchMap(Context context, String anchorLat, String anchorLon, String anchorName) {
        StringBuilder loc = new StringBuilder();
        loc.append("qqmap://map/search?keyword=");
        loc.append(anchorName);
        loc.append("&center=");
        loc.append(anchorLat);
        loc.append(",");
        loc.append(anchorLon);
        // The radius parameter is sent empty; the search centre is the given latitude, longitude
        // pair.
        loc.append("&radius=&referer=道恩");

        Uri uri = Uri.parse(loc.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    //传入目的地坐标，实现高德地图应用的跳转。
    public static void openGaodeMarkerMap(Context context, String anchorLat, String anchorLon, String anchorName) {
        StringBuilder loc = new StringBuilder();
        loc.append("androidamap://viewMap?sourceApplication=");
        // sourceApplication is the app's own name from string resources.
        loc.append(context.getString(R.string.app_name));
        loc.append("&poiname=");
        loc.append(anchorName);
        loc.append("&lat=");
        loc.append(anchorLat);
        loc.append("&lon=");
        loc.append(anchorLon);
        loc.append("&dev=1");

        Uri uri = Uri.parse(loc.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits resolution to that one package, so another handler of the scheme is
        // never chosen.
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    //传入关键字，实现高德地图应用的搜索。
    public static void openGaodeSearchMap(Context context, String anchorLat, String anchorLon, String anchorName){
        StringBuilder loc = new StringBuilder();
        loc.append("androidamap://poi?sourceApplication=");
        loc.append(context.getString(R.string.app_name));
        loc.append("&keywords=");
        loc.append(anchorName);
        loc.append("&dev=0");

        Uri uri = Uri.parse(loc.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    //传入目的地坐标，实现百度地图应用的跳转。
    public static void openBaiduMarkerMap(Context context, String anchorLat, String anchorLon, String anchorName) {
        StringBuilder loc = new StringBuilder();
        // Latitude comes before longitude in location, matching the argument order.
        loc.append("baidumap://map/marker?location=");
        loc.append(anchorLat);
        loc.append(",");
        loc.append(anchorLon);
        loc.append("&title=");
        loc.append(anchorName);
        loc.append("&content=&traffic=on");

        Uri uri = Uri.parse(loc.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    //传入中心坐标和关键字，实现百度地图应用的搜索。
    public static void openBaiduSearchMap(Context context, String anchorLat, String anchorLon, String anchorName) {
        StringBuilder loc = new StringBuilder();
        loc.append("baidumap://map/place/search?query=");
        loc.append(anchorName);
        loc.append("&region=");
        loc.append("&location=");
        loc.append(anchorLat);
        loc.append(",");
        loc.append(anchorLon);
        loc.append("&radius=");
        loc.append("&bounds=");
        // region, radius and bounds go out empty; coord_type and src are fixed values.
        loc.append("&coord_type=bd09ll&src=andr.baidu.openAPIdemo");

        Uri uri = Uri.parse(loc.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }
}
