// Stand-in for XPopup 2.x: the Builder collects the show options and hands them to a custom popup view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean hasShadowBg = true;
        private View atView;
        private int offsetX;
        private SimpleCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            hasShadowBg = value;
            return this;
        }

        /** The view an attached popup opens under. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder offsetX(int value) {
            offsetX = value;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback value) {
            callback = value;
            return this;
        }

        /** An attached popup here always starts at its atView's left edge. */
        public Builder isCenterHorizontal(boolean value) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(dismissOnBackPressed, dismissOnTouchOutside, hasShadowBg, atView, offsetX);
            popupView.setPopupCallback(callback);
            return popupView;
        }

        /** A list of rows at the bottom of the window; the picked row goes to listener. */
        public BasePopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return asCustom(new BottomListPopupView(context, title, data, listener));
        }

        /** The same list in the middle of the window, the row at checkedPosition marked; iconIds are not drawn. */
        public BasePopupView asCenterList(String title, String[] data, int[] iconIds, int checkedPosition, OnSelectListener listener) {
            return asCustom(new CenterListPopupView(context, title, data, checkedPosition, listener));
        }
    }
}
