// Stand-in for the wosmart watch SDK (not served by any registry): the settings the SDK keeps of the watch, in the
// app's shared preferences. WristbandManager stores each setting the watch accepts; the app reads them back here.
package com.wosmart.ukprotocollibary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPWristbandConfigInfo {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("SPWristbandConfigInfo", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putInt(key, (Integer) value);
        }
        editor.apply();
    }

    public static int getTotalStep(Context context) {
        return sp(context).getInt("totalStep", 10000);
    }

    public static boolean getContinueHrpControl(Context context) {
        return sp(context).getBoolean("continueHrp", false);
    }

    public static int getContinueHrpControlInterval(Context context) {
        return sp(context).getInt("continueHrpInterval", 0);
    }

    public static boolean getTempMeasure(Context context) {
        return sp(context).getBoolean("tempMeasure", false);
    }

    public static boolean getTempAdjust(Context context) {
        return sp(context).getBoolean("tempAdjust", false);
    }

    public static boolean getControlSwitchTurnOverWrist(Context context) {
        return sp(context).getBoolean("turnOverWrist", false);
    }

    public static int getLightDuration(Context context) {
        return sp(context).getInt("lightDuration", 5);
    }

    public static boolean getBpMeasure(Context context) {
        return sp(context).getBoolean("bpMeasure", false);
    }

    public static boolean getBpPrivateMode(Context context) {
        return sp(context).getBoolean("bpPrivate", false);
    }

    public static int getBpPrivateLow(Context context) {
        return sp(context).getInt("bpPrivateLow", 80);
    }

    public static int getBpPrivateHigh(Context context) {
        return sp(context).getInt("bpPrivateHigh", 120);
    }
}
