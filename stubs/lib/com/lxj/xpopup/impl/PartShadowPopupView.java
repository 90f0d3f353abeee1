// Stand-in for XPopup 2.x PartShadowPopupView: content just under the Builder's atView, full width.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        FrameLayout.LayoutParams params = super.contentLayoutParams();
        params.leftMargin = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }
}
