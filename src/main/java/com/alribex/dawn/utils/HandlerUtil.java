/*
 * Forwards a Runnable to the application's shared handler, which runs it later.
 */
package com.alribex.dawn.utils;

import com.alribex.dawn.app.DawnApp;

/**
 * UI线程handler
 */
public class HandlerUtil {

    public static void post(Runnable runnable) {
        DawnApp.getMainHandle().post(runnable);
    }
}
