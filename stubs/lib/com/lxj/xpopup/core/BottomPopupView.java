// Stand-in for XPopup 2.x BottomPopupView: content along the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        FrameLayout.LayoutParams params = wrapParams(Gravity.BOTTOM);
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        return params;
    }
}
