// Stand-in for XPopup 2.x PartShadowPopupView: content across the window just under the Builder's atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        FrameLayout.LayoutParams params = wrapParams(Gravity.TOP);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            params.topMargin = location[1] + atView.getHeight();
        }
        return params;
    }
}
