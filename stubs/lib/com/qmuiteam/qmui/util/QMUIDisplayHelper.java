// Stand-in for QMUI's QMUIDisplayHelper (the served qmui 2.0.1 is built against newer androidx): dp to pixels.
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIDisplayHelper {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
