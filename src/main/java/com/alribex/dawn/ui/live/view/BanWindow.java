/*
 * Shows a full-width popup at the bottom of the screen with a close icon and seven option rows,
 * and reports the chosen option to a ConfirmListener as a number of seconds. The constructor
 * inflates and binds the layout, dims the hosting activity's window and shows the popup at once,
 * so the caller attaches the listener afterwards with setConfirmListener. Each option tap passes
 * its value to the listener and then dismisses the popup, and the dismiss listener restores the
 * window's opacity.
 */
package com.alribex.dawn.ui.live.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;

public class BanWindow {
    private PopupWindow pw;
    private Context mContext;
    private View view;
    /**
     * Receives the chosen value; it must be set before any option row is tapped, because
     * onViewClicked calls it directly.
     */
    ConfirmListener confirmListener;

    public BanWindow(View anchor, Context context) {
        this.mContext = context;
        this.view = anchor;
        pw = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.ban_window, null);
        ButterKnife.bind(this, contentView);
        pw.setContentView(contentView);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(false);
        pw.setTouchable(true);
        pw.update();
        pw.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The context must be an Activity, or this cast throws ClassCastException; the activity's
        // whole window is drawn at alpha 0.5 while the popup is open.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs however the popup closes, whether through iv_close or an option row, so the
                // activity window goes back to alpha 1.0.
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().setAttributes(params);
            }
        });

        pw.setAnimationStyle(R.style.AnimationPreview);
        pw.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }


    @OnClick({R.id.iv_close, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6, R.id.rl7})
    public void onViewClicked(View view) {
        // Option rows map to seconds: rl1 is 5*60 = 300, rl2 600, rl3 1800, rl4 3600, rl5 7200 and
        // rl6 10800, while rl7 passes -1 instead. The listener runs before dismiss, so it sees the
        // popup still showing and the activity still dimmed.
        switch (view.getId()) {
            case R.id.iv_close:
                pw.dismiss();
                break;
            case R.id.rl1:
                confirmListener.onClick(5 * 60);
                pw.dismiss();
                break;
            case R.id.rl2:
                confirmListener.onClick(10 * 60);
                pw.dismiss();
                break;
            case R.id.rl3:
                confirmListener.onClick(30 * 60);
                pw.dismiss();
                break;
            case R.id.rl4:
                confirmListener.onClick(60 * 60);
                pw.dismiss();
                break;
            case R.id.rl5:
                confirmListener.onClick(60 * 60 * 2);
                pw.dismiss();
                break;
            case R.id.rl6:
                confirmListener.onClick(60 * 60 * 3);
                pw.dismiss();
                break;
            case R.id.rl7:
                confirmListener.onClick(-1);
                pw.dismiss();
                break;
        }
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onClick(int time);
    }

}
