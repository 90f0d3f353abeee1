/*
 * Reports whether a usable network exists by asking the system ConnectivityManager, reached
 * through the app context, for the active network.
 */
package com.sellano.common_sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sellano.common_sdk.app.BaseApp;

public class NetworkUtils {

    /**
     * Yields null when no network is currently active.
     */
    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm =
                (ConnectivityManager) BaseApp.getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        // A null result means no active network, so this returns false.
        return info != null && info.isAvailable();
    }
}
