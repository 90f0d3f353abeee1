// Stand-in for EasyPopup's BasePopup (com.zyyoona7.popup, JCenter only): a PopupWindow built from a
// layout on apply() (initAttributes, then initViews with the inflated view), shown against an anchor.
// Vertical gravity 1 puts it above the anchor (2 below), horizontal 4 aligns its right edge with the
// anchor's (3 the left edges); other values centre it.
package com.zyyoona7.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopup<T extends BasePopup> {
    private Context context;
    private int layoutId;
    private int animationStyle;
    private PopupWindow popupWindow;
    private View contentView;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    public T setContext(Context context) {
        this.context = context;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T apply() {
        if (popupWindow == null) {
            initAttributes();
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(animationStyle);
            initViews(contentView, (T) this);
        }
        return (T) this;
    }

    public PopupWindow getPopupWindow() {
        apply();
        return popupWindow;
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        apply();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int xOff = horizGravity == 4 ? anchor.getWidth() - w : horizGravity == 3 ? 0 : (anchor.getWidth() - w) / 2;
        int yOff = vertGravity == 1 ? -(anchor.getHeight() + h) : vertGravity == 2 ? 0 : -(anchor.getHeight() + h) / 2;
        popupWindow.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }
}
