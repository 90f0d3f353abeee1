/*
 * Reads and writes app settings in Android SharedPreferences, keeping each setting group in its
 * own private preferences file. In every setter and getter pair, both methods use the same file
 * name and key. Setters commit with apply(), so a getter called right after sees the new value
 * while the disk write finishes in the background. When a value is missing, each getter returns
 * its own hard-coded default, so those defaults are the settings on a fresh install. Calls may
 * come in any order, because nothing is shared apart from the preference files.
 */
package com.alribex.dawn.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    /**
     * Writes name, MAC and signal strength as strings into the "mac" file through one editor, so a
     * single apply() stores all three together; getDeviceMac reads the MAC back from this same
     * file.
     */
    public static void saveDevice(Context context,String name,String mac,String rssi) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mac", context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("name",name);
        edit.putString("mac",mac);
        edit.putString("rssi",rssi);
        edit.apply();
    }

    /**
     * Returns an empty string until saveDevice has stored a MAC.
     */
    public static String getDeviceMac(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mac",context.MODE_PRIVATE);
        return sharedPreferences.getString("mac","");
    }

    public static void setAutoConnect(Context context,boolean isAuto) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("autoConnect", context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("autoConnect",isAuto);
        edit.apply();
    }

    /**
     * Returns false until setAutoConnect(true) has been saved.
     */
    public static boolean getAutoConnect(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("autoConnect", context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("autoConnect",false);
    }

    /**
     * Uses its own "weRunMac" file, so its "mac" key is separate from the "mac" key that
     * saveDevice writes into the "mac" file.
     */
    public static void setWeRunMac(Context context,String mac) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("weRunMac", context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("mac",mac);
        edit.apply();
    }

    /**
     * Returns an empty string until setWeRunMac has been called.
     */
    public static String getWeRunMac(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("weRunMac",context.MODE_PRIVATE);
        return sharedPreferences.getString("mac","");
    }

    /**
     * Stored as an int under the key "isOpen" in the "female" file, and read back by getFemale
     * with a default of 0.
     */
    public static void setFemale(Context context,int isOpen) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("female",context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("isOpen",isOpen);
        edit.apply();
    }

    public static int getFemale(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("female",context.MODE_PRIVATE);
        return sharedPreferences.getInt("isOpen",0);
    }

    public static void setEcgReminder(Context context,int ecgReminder){
        SharedPreferences sharedPreferences=context.getSharedPreferences("ecg",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sharedPreferences.edit();
        edit.putInt("ecgReminder",ecgReminder);
        edit.apply();
    }

    /**
     * Returns 1 when no reminder value has been saved.
     */
    public static int getEcgReminder(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences("ecg",context.MODE_PRIVATE);
        return sharedPreferences.getInt("ecgReminder",1);
    }

    public static void setRateStyle(Context context,int rateStyle){
        SharedPreferences sharedPreferences=context.getSharedPreferences("rate",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sharedPreferences.edit();
        edit.putInt("rateStyle",rateStyle);
        edit.apply();
    }

    /**
     * Returns 1 when no style has been saved.
     */
    public static int getRateStyle(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences("rate",context.MODE_PRIVATE);
        return sharedPreferences.getInt("rateStyle",1);
    }

    public static void setMertricSystem(Context context,boolean mertricSystem){
        SharedPreferences sharedPreferences=context.getSharedPreferences("mertricSystem",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sharedPreferences.edit();
        edit.putBoolean("mertricSystem",mertricSystem);
        edit.apply();
    }

    /**
     * Returns true until setMertricSystem(false) is saved, so metric units are the starting
     * choice.
     */
    public static boolean getMertricSystem(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences("mertricSystem",context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("mertricSystem",true);
    }

    /**
     * Shares the "sportDowload" file and key with getSportDowload, which returns false until this
     * has been called.
     */
    public static void setSportDowload(Context context, boolean flg) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sportDowload", context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("sportDowload", flg);
        edit.apply();
    }

    /**
     * Uses its own "femaleBandNotify" file, so this flag changes independently of the int written
     * by setFemale.
     */
    public  static void setBandFemaleNotify(Context context,boolean flag){
        SharedPreferences sharedPreferences=context.getSharedPreferences("femaleBandNotify",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sharedPreferences.edit();
        edit.putBoolean("femaleBandNotify",flag);
        edit.apply();
    }

    public static boolean getBandFemaleNotify(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences("femaleBandNotify",context.MODE_PRIVATE);
        // Returns true when nothing has been saved.
        return sharedPreferences.getBoolean("femaleBandNotify",true);
    }

    public static boolean getSportDowload(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sportDowload", context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("sportDowload", false);
    }

    /**
     * The file name and key differ here: the "dowload" file holds the flag under "dowloadFlag",
     * and getDowload reads the same pair.
     */
    public static void setDowload(Context context, boolean flg) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("dowload", context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("dowloadFlag", flg);
        edit.apply();
    }

    public static boolean getDowload(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("dowload", context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("dowloadFlag", false);
    }

    /**
     * Stores the date text exactly as given, with no check of its format; getLastDowloadDate
     * returns an empty string before the first save.
     */
    public static void setLastDowloadDate(Context context, String date) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("lastDowload", context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("lastDate", date);
        edit.apply();
    }

    public static String getLastDowloadDate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("lastDowload", context.MODE_PRIVATE);
        return sharedPreferences.getString("lastDate", "");
    }

    public static void saveDevicePwd(Context context,String pwd){
        SharedPreferences preferences=context.getSharedPreferences("devicePwd",context.MODE_PRIVATE);
        SharedPreferences.Editor edit= preferences.edit();
        edit.putString("pwd",pwd);
        edit.apply();
    }

    /**
     * When no password has been saved, returns a fixed four-character default, not an empty
     * string.
     */
    public static String getDevicePwd(Context context){
        SharedPreferences preferences=context.getSharedPreferences("devicePwd",context.MODE_PRIVATE);
        return preferences.getString("pwd","0000");
    }

    public static void setShowGuide(Context context,boolean showGuide){
        SharedPreferences preferences=context.getSharedPreferences("showGuide",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=preferences.edit();
        edit.putBoolean("showGuide",showGuide);
        edit.apply();
    }

    public static boolean getShowGuide(Context context){
        SharedPreferences preferences=context.getSharedPreferences("showGuide",context.MODE_PRIVATE);
        // Returns true until setShowGuide(false) is saved.
        return preferences.getBoolean("showGuide",true);
    }

    /**
     * The default is System.currentTimeMillis() taken at call time, so until setLastSync runs,
     * each call returns the current time. A caller that subtracts it from the current time then
     * gets about zero.
     */
    public static long getLastSync(Context context) {
        SharedPreferences preferences=context.getSharedPreferences("LAST_UPDATE_TIME",context.MODE_PRIVATE);
        return preferences.getLong("LAST_UPDATE_TIME",System.currentTimeMillis());
    }

    /**
     * Writes to the same file and key that getLastSync reads.
     */
    public static void setLastSync(Context context,long updateTime) {
        SharedPreferences preferences=context.getSharedPreferences("LAST_UPDATE_TIME",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=preferences.edit();
        edit.putLong("LAST_UPDATE_TIME",updateTime);
        edit.apply();
    }

    public static void setBindDate(Context context, String bindDate) {
        SharedPreferences preferences=context.getSharedPreferences("bindDate",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=preferences.edit();
        edit.putString("bindDate", bindDate);
        edit.apply();
    }

    public static String getBindDate(Context context) {
        SharedPreferences preferences=context.getSharedPreferences("bindDate",context.MODE_PRIVATE);
        // Returns an empty string until setBindDate has stored a value.
        return preferences.getString("bindDate","");
    }

    public static void setUpgradeID(Context context, long id) {
        SharedPreferences preferences=context.getSharedPreferences("appUpgrade",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=preferences.edit();
        edit.putLong("upgradeID", id);
        edit.apply();
    }

    /**
     * Returns -1 when no ID has been stored, so a saved ID of -1 looks the same as no ID.
     */
    public static long getUpgradeID(Context context) {
        SharedPreferences preferences=context.getSharedPreferences("appUpgrade",context.MODE_PRIVATE);
        return preferences.getLong("upgradeID", -1);
    }

    public static void setSelectTheme(Context context, int selectTheme){
        SharedPreferences preferences=context.getSharedPreferences("selectTheme",context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt("selectTheme",selectTheme);
        editor.apply();
    }

    public static int getSelectTheme(Context context){
        SharedPreferences preferences=context.getSharedPreferences("selectTheme",context.MODE_PRIVATE);
        // Returns 1 when no theme has been saved.
        return preferences.getInt("selectTheme",1);
    }

    /**
     * The method name says "Cared", but the file and key are both "careNum"; getCaredNum returns 0
     * until a number is saved.
     */
    public static void setCaredNum(Context context, int num){
        SharedPreferences preferences=context.getSharedPreferences("careNum",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=preferences.edit();
        edit.putInt("careNum", num);
        edit.apply();
    }

    public static int getCaredNum(Context context){
        SharedPreferences preferences=context.getSharedPreferences("careNum",context.MODE_PRIVATE);
        return preferences.getInt("careNum",0);
    }


    public static void setSelectLanguage(Context context, int selectLanguage){
        SharedPreferences preferences=context.getSharedPreferences("selectLanguage",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=preferences.edit();
        edit.putInt("selectLanguage", selectLanguage);
        edit.apply();
    }

    public static int getSelectLanguage(Context context){
        SharedPreferences preferences=context.getSharedPreferences("selectLanguage",context.MODE_PRIVATE);
        // Returns 0 when no language has been saved.
        return preferences.getInt("selectLanguage",0);
    }

    /**
     * The file is "selectPop" but the key is "showPop"; getSelectPop reads that pair and returns 1
     * by default.
     */
    public static void setSelectPop(Context context, int selectPop){
        SharedPreferences preferences=context.getSharedPreferences("selectPop",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=preferences.edit();
        edit.putInt("showPop", selectPop);
        edit.apply();
    }

    public static int getSelectPop(Context context){
        SharedPreferences preferences=context.getSharedPreferences("selectPop",context.MODE_PRIVATE);
        return preferences.getInt("showPop",1);
    }


    //设置首页的展示模式
    public static void setSelectHome(Context context, int selectHome){
        // Writes the key "selectTheme" into the separate "selectHome" file. The value that
        // setSelectTheme stores under the same key in the "selectTheme" file stays unchanged.
        SharedPreferences preferences=context.getSharedPreferences("selectHome",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=preferences.edit();
        edit.putInt("selectTheme", selectHome);
        edit.apply();
    }

    /**
     * Same pattern as setSelectHome, using its own "selectHome2" file and "selectTheme2" key.
     */
    public static void setSelectHome2(Context context, int selectHome){
        SharedPreferences preferences=context.getSharedPreferences("selectHome2",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=preferences.edit();
        edit.putInt("selectTheme2", selectHome);
        edit.apply();
    }

    public static void setConfirmNum(Context context, int confirmNum){
        SharedPreferences preferences=context.getSharedPreferences("confirmNum",context.MODE_PRIVATE);
        SharedPreferences.Editor edit=preferences.edit();
        edit.putInt("confirmNum", confirmNum);
        edit.apply();
    }

    public static int getConfirmNum(Context context){
        SharedPreferences preferences=context.getSharedPreferences("confirmNum",context.MODE_PRIVATE);
        // Returns 0 until setConfirmNum has stored a count.
        return preferences.getInt("confirmNum",0);
    }
}
