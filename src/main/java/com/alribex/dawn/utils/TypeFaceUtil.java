/*
 * Holds one process-wide instance, created on first use from the application context. Its
 * Chinese-language flag starts from PhoneSystemUtil.isSampleChinese and can be overwritten with
 * setChinses.
 */
package com.alribex.dawn.utils;

import android.content.Context;
import android.graphics.Typeface;

public class TypeFaceUtil {

    private final Context context;
    private static volatile TypeFaceUtil instance;
    private boolean isChinese;
    private Typeface escape;
    private Typeface diont_medium;

    private TypeFaceUtil(Context context) {
        this.context =context;
        isChinese = PhoneSystemUtil.isSampleChinese(context.getApplicationContext());
    }


    /**
     * Double-checked locking on the volatile instance: the first caller's context provides the
     * application context, and contexts passed in later calls are ignored.
     */
    public static TypeFaceUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (TypeFaceUtil.class) {
                if (instance == null) {
                    instance = new TypeFaceUtil(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void setChinses(boolean chinses) {
        isChinese = chinses;
    }
}
