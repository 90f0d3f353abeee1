// Stand-in for XPopup 2.x: the Builder collects the show options and hands them to a custom popup view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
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

        /** An attached popup centred under its view; the stand-in's part-shadow popup spans the width already. */
        public Builder isCenterHorizontal(boolean value) {
            return this;
        }

        /** Told when the popup shows and when it is dismissed. */
        public Builder setPopupCallback(SimpleCallback value) {
            callback = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(dismissOnBackPressed, dismissOnTouchOutside, hasShadowBg, atView, offsetX);
            popupView.setPopupCallback(callback);
            return popupView;
        }
    }
}
