package com.alribex.dawn.ui.index.chat.entity;

import android.provider.Settings;
import android.text.TextUtils;

import com.alribex.dawn.app.DawnApp;

import java.util.regex.Pattern;

/**
 * Device id and push alias checks used at login and by JpushAlias.
 */
public class ExampleUtil {

    /**
     * Letters, digits, Chinese characters and _!@#$&*+=.| only, as the push service accepts.
     */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * The device's ANDROID_ID, or "" when the system gives none.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(DawnApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && TAG_ALIAS.matcher(s).matches();
    }
}
