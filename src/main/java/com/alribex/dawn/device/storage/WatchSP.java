/*
 * Keeps the user's watch goals and settings in the default SPUtils preference store through static
 * getters and setters, with one key per setting. Each getter returns a fixed default when nothing
 * has been saved: 200 for calorie, 5 for sleep period, 7 and 0 for wake-up hour and minutes, and
 * 140 for heart rate period. Setters store values as given with no range check, and the next read
 * returns the stored value instead of the default.
 */
package com.alribex.dawn.device.storage;

import com.blankj.utilcode.util.SPUtils;

public class WatchSP {
    /**
     * These keys are private and used only by the methods below, so renaming one makes values
     * saved earlier unreadable through this class.
     */
    private static String SP_KEY_TARGET_CALORIE = "sp_key_target_calorie";
    private static String SP_KEY_TARGET_SLEEP_PERIOD = "sp_key_target_sleep_period";
    private static String SP_KEY_TARGET_WAKE_UP_TIME_HOUR = "sp_key_target_wake_up_time_hour";
    private static String SP_KEY_TARGET_WAKE_UP_TIME_MINUTES = "sp_key_target_wake_up_time_minutes";
    private static String SP_KEY_HEART_RATE_PERIOD = "sp_key_heart_rate_period";

    /**
     * 获取目标卡路里消耗
     */
    public static int getTargetCalorie() {
        return SPUtils.getInstance().getInt(SP_KEY_TARGET_CALORIE, 200);
    }

    /**
     * 设置目标卡路里消耗
     *
     * @param calorie
     */
    public static void setTargetCalorie(int calorie) {
        SPUtils.getInstance().put(SP_KEY_TARGET_CALORIE, calorie);
    }

    /**
     * 设置目标睡眠
     *
     * @param period
     */
    public static void setTargetSleepPeriod(int period) {
        SPUtils.getInstance().put(SP_KEY_TARGET_SLEEP_PERIOD, period);
    }

    public static int getTargetSleepPeriod() {
        return SPUtils.getInstance().getInt(SP_KEY_TARGET_SLEEP_PERIOD, 5);
    }

    /**
     * 设置起床时间
     *
     * @param hour
     */
    public static void setWakeUpTimeHour(int hour) {
        SPUtils.getInstance().put(SP_KEY_TARGET_WAKE_UP_TIME_HOUR, hour);
    }

    public static int getWakeUpTimeHour() {
        return SPUtils.getInstance().getInt(SP_KEY_TARGET_WAKE_UP_TIME_HOUR, 7);
    }

    public static void setWakeUpTimeMinutes(int minutes) {
        SPUtils.getInstance().put(SP_KEY_TARGET_WAKE_UP_TIME_MINUTES, minutes);
    }

    public static int getWakeUpTimeMinutes() {
        return SPUtils.getInstance().getInt(SP_KEY_TARGET_WAKE_UP_TIME_MINUTES, 0);
    }

    /**
     * @param period 离开心率的周期
     */
    public static void setHeartRatePeriod(int period) {
        SPUtils.getInstance().put(SP_KEY_HEART_RATE_PERIOD, period);
    }

    /**
     * 获取离开心率的周期
     */
    public static int getHeartRatePeriod() {
        return SPUtils.getInstance().getInt(SP_KEY_HEART_RATE_PERIOD, 140);
    }
}
