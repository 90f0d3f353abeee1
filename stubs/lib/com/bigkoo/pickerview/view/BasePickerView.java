// Stand-in for Android-PickerView (com.bigkoo.pickerview): what both pickers share. The picker's views sit in one
// container, shown in a dialog (isDialog) or added to the decor view (the activity's content when none is given).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BasePickerView {
    protected final Context context;
    private final ViewGroup decorView;
    protected final LinearLayout contentContainer;
    private Dialog mDialog;
    private boolean showing;

    protected BasePickerView(Context context, ViewGroup decorView, boolean isDialog) {
        this.context = context;
        this.decorView = decorView;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        if (isDialog) {
            mDialog = new Dialog(context);
            mDialog.setContentView(contentContainer);
            mDialog.setOnDismissListener(d -> showing = false);
        }
    }

    /** A title-bar button of the given text and colour (0: the default colour). */
    protected TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setPadding(32, 24, 32, 24);
        if (color != 0) button.setTextColor(color);
        button.setOnClickListener(listener);
        return button;
    }

    protected LinearLayout titleBar(int bgColor) {
        LinearLayout bar = new LinearLayout(context);
        if (bgColor != 0) bar.setBackgroundColor(bgColor);
        contentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    public void show() {
        if (showing) return;
        showing = true;
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        ViewGroup parent = decorView != null ? decorView : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        parent.addView(contentContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (contentContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
