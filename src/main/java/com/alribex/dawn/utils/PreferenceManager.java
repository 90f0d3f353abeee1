package com.alribex.dawn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alribex.dawn.app.DawnApp;

/**
 * The app's small settings kept across starts: the address of the body-fat scale to look for.
 */
public class PreferenceManager {
    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences("dawn_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceManager getInstance() {
        if (instance == null) {
            instance = new PreferenceManager(DawnApp.getInstance());
        }
        return instance;
    }

    public String getMac() {
        return preferences.getString("mac", "");
    }

    public void setMac(String mac) {
        preferences.edit().putString("mac", mac).apply();
    }
}
