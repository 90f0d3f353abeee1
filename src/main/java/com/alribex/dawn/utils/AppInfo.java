package com.alribex.dawn.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class AppInfo {

    /**
     * The file path behind a content:// uri, read from the media store; the uri itself when the
     * store has no path for it.
     */
    public static String getRealPathFromUri(Context context, String uri) {
        String path = uri;
        Cursor cursor = context.getContentResolver().query(Uri.parse(uri),
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
