/*
 * Answers questions about device settings through static helpers that each read state fresh from
 * the given Context. The four language helpers take the primary locale and test the prefix of its
 * language code. From Android N on, that locale is the first entry of the locale list; before that
 * it is the single configuration locale. is24Hour reads the system 12/24-hour setting, and
 * isNavigationBarShow compares display sizes. None of the methods keep state between calls.
 */
package com.alribex.dawn.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

public class PhoneSystemUtil {

    /**
     * 当前系统是否是24小时制
     */
    public static boolean is24Hour(Context context) {
        // The setting is a string such as "24"; when it has never been set the value is null and
        // the method reports 12-hour.
        String strTimeFormat = android.provider.Settings.System.getString(context.getApplicationContext().getContentResolver(), Settings.System.TIME_12_24);
        if (strTimeFormat != null && strTimeFormat.equals("24")) {
            return true;
        }
        return false;
    }

    /**
     * 是否是中文简体 TW 表示繁体的标识
     */
    public static boolean isSampleChinese(Context context) {
        Locale locale = null;
        // getLocales() exists only from API 24, hence the version split; below that the older
        // locale field is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getApplicationContext().getResources().getConfiguration().locale;
        }
        String language = locale.getLanguage();
        String region = locale.getCountry();

        if (language != null) {
            if (language.startsWith("zh")) {//中文
                // Only the TW region counts as traditional, so zh_HK or a zh locale with an empty
                // region returns true.
                if (region != null && region.equals("TW")) {//是繁体
                    return false;
                } else {
                    return true;
                }
            } else {//非中文简体
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 是否是中文系统
     */
    public static boolean isChinese(Context context) {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getApplicationContext().getResources().getConfiguration().locale;
        }

        String language = locale.getLanguage();
        if (language != null) {
            if (language.startsWith("zh")) {//是中文
                return true;
            } else {// 非中文
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 是否是中文、日文或韩文系统
     */
    public static boolean isChineseSystem(Context context) {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getApplicationContext().getResources().getConfiguration().locale;
        }

        String language = locale.getLanguage();
        if (language != null) {
            // Prefix matching on the language code covers Chinese, Japanese and Korean alike, e.g.
            // ja_JP returns true.
            if (language.startsWith("zh") || language.startsWith("ja") || language.startsWith("ko")) {//是中文，日语，韩文
                return true;
            } else {// 非中日韩
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 是否是英文系统
     */
    public static boolean isEnglish(Context context) {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getApplicationContext().getResources().getConfiguration().locale;
        }

        String language = locale.getLanguage();
        // True for any en locale regardless of region, e.g. en_GB.
        return language != null ? language.startsWith("en") : false;

    }

    public static boolean isNavigationBarShow(Context activity){
        boolean show=true;
        // If no WindowManager is returned, show keeps its default and the method reports true.
        WindowManager windowManager=(WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager!=null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            Point realPoint = new Point();
            display.getSize(point);
            display.getRealSize(realPoint);
            // getRealSize includes areas such as the navigation bar that getSize leaves out. Only
            // heights are compared, so a bar that reduces only the width gives false.
            show = realPoint.y != point.y ? true : false;
        }
        return show;
    }
}
