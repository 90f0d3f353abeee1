// Stand-in for XPopup 2.x AttachPopupView: content just under the Builder's atView, moved by offsetX.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        FrameLayout.LayoutParams params = wrapParams(Gravity.TOP | Gravity.START);
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            implView.measure(0, 0);
            int left = location[0] + offsetX;
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            params.leftMargin = Math.max(0, Math.min(left, screenWidth - implView.getMeasuredWidth()));
            params.topMargin = location[1] + atView.getHeight();
        }
        return params;
    }
}
