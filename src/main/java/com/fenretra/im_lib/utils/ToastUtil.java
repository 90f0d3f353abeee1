package com.fenretra.im_lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast of a text.
 */
public class ToastUtil {

    public static void showShort(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
