// Stand-in for XPopup 2.x CenterListPopupView: the rows of BottomListPopupView in the middle of the window, the
// checked row marked.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends BottomListPopupView {
    private final boolean hasTitle;
    private final int checkedPosition;

    public CenterListPopupView(Context context, String title, String[] data, int checkedPosition, OnSelectListener listener) {
        super(context, title, data, listener);
        this.hasTitle = !TextUtils.isEmpty(title);
        this.checkedPosition = checkedPosition;
    }

    @Override
    protected View createImplView() {
        ViewGroup list = (ViewGroup) super.createImplView();
        if (checkedPosition >= 0) {
            ((TextView) list.getChildAt(checkedPosition + (hasTitle ? 1 : 0))).setTextColor(Color.rgb(0x32, 0xa5, 0x7c));
        }
        return list;
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return wrapParams(Gravity.CENTER);
    }
}
