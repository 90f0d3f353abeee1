package com.fenretra.im_lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时提示。
 */
public class ToastUtil {

    public static void showShort(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
