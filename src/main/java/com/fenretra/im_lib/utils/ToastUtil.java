package com.fenretra.im_lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from a context.
 */
public class ToastUtil {
    public static void showShort(Context context, CharSequence text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
