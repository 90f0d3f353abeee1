// Stand-in for XPopup 2.x BasePopupView: a full-window view shown in a translucent Dialog. On the first
// show it inflates getImplLayoutId() as its content and calls onCreate; a tap beside the content
// or Back dismisses it when the Builder allowed that (onDismiss, then onDestroy); the Builder's callback hears of show and dismiss.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

public abstract class BasePopupView extends FrameLayout {

    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private boolean hasShadowBg = true;
    protected View atView;
    protected int offsetX;
    private Dialog dialog;
    protected View implView;
    private SimpleCallback popupCallback;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setOptions(boolean dismissOnBackPressed, boolean dismissOnTouchOutside, boolean hasShadowBg,
                           View atView, int offsetX) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.hasShadowBg = hasShadowBg;
        this.atView = atView;
        this.offsetX = offsetX;
    }

    /** The content: getImplLayoutId() inflated, unless a popup kind builds its own. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The tallest the content may grow, 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Where the content sits in the window; each popup kind places it its own way. */
    protected abstract FrameLayout.LayoutParams contentLayoutParams();

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            implView = createImplView();
            implView.setClickable(true);
            addView(implView);
            setOnClickListener(v -> {
                if (dismissOnTouchOutside) dismiss();
            });
            onCreate();
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setOnDismissListener(d -> {
                onDismiss();
                onDestroy();
                if (popupCallback != null) popupCallback.onDismiss(this);
            });
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setBackgroundColor(hasShadowBg ? 0x7F000000 : 0);
        dialog.setCancelable(dismissOnBackPressed);
        implView.setLayoutParams(contentLayoutParams());
        dialog.show();
        if (popupCallback != null) popupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!isShow()) return;
        dialog.dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    /** Called as the popup is dismissed, before onDestroy. */
    protected void onDismiss() {
    }

    /** Called once the popup is dismissed. */
    protected void onDestroy() {
    }

    public void setPopupCallback(SimpleCallback callback) {
        popupCallback = callback;
    }

    public boolean isDismiss() {
        return !isShow();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    protected FrameLayout.LayoutParams wrapParams(int gravity) {
        ViewGroup.LayoutParams lp = implView.getLayoutParams();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        if (getMaxHeight() > 0) {
            int width = getResources().getDisplayMetrics().widthPixels;
            implView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (implView.getMeasuredHeight() > getMaxHeight()) params.height = getMaxHeight();
        }
        return params;
    }

}
