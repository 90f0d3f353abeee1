/*
 * Hands a finished DownloadManager download to the system installer as an APK, and checks whether
 * a package name is installed. Both helpers work through the application context.
 */
package com.alribex.dawn.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.socks.library.KLog;

import java.util.List;

public class InstallApkUtils {


    public static void installApk(Context context, long downloadApkId) {
        DownloadManager dManager = (DownloadManager) context.getApplicationContext()
                .getSystemService(Context.DOWNLOAD_SERVICE);

        if (dManager != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            Uri downloadFileUri = dManager.getUriForDownloadedFile(downloadApkId);
            // A null URI, for an unknown or unfinished download id, is only logged, and nothing is
            // launched.
            if (downloadFileUri != null) {
                KLog.d("DownloadManager", downloadFileUri.toString());
                install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                // Needed because startActivity is called on the application context rather than on
                // an Activity.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(install);
            } else {
                KLog.e("DownloadManager", "download error");
            }
        }
    }


    /**
     * appName is compared with package names, not display labels, in a linear scan of
     * getInstalledPackages(0).
     */
    public static boolean isApplicationAvilible(Context context, String appName) {

        PackageManager pm = context.getApplicationContext().getPackageManager();

        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (appName.equals(packages.get(i).packageName)) {
                    return true;
                }
            }
        }

        return false;
    }


}
