package com.alribex.dawn.ui.mine.bracelet.physical.location;

import android.content.Context;

/**
 * Keeps the application context for the location classes, set once by the outdoor workout screen.
 */
public class UtilsContextOfGaode {
    private static Context context;

    public static void init(Context context) {
        UtilsContextOfGaode.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
