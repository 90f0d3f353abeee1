/*
 * Shared constants: request codes for picking a picture or a video, string tags for text, image
 * and video content, calorie coefficients per activity, and two int kinds, 1 and 2.
 */
package com.alribex.dawn.utils;

public  class ContentUtils {
    public static final int REQUEST_PIC = 1005;
    public static final int REQUEST_VIDEO = 1006;
    public static final String TXT = "txt";
    public static final String IMG = "img";
    public static final String VIDEO = "video";

    /**
     * 自行车卡路里系数
     */
    public static final float BICYCLE_K = 0.6142f;
    /**
     * 跑步卡路里系数
     */
    public static final float RUN_K = 1.036f;
    /**
     * 健走卡路里系数
     */
    public static final float KEY_WALK_K = 0.8214f;


    public static final int PORTRAIT = 1;
    public static final int NATIONAL_EMBLEM = 2;
}
