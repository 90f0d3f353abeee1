/*
 * Modal loading overlay: a 135dp-wide centered window with a spinning image and a progress label
 * that the caller sets with ready-formatted text. Views are bound when the window is first
 * created. show restarts the spin and resets the label to 0%, and dismiss stops the spin again.
 * Back presses and outside touches never close it.
 */
package com.alribex.dawn.ui.circle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alribex.dawn.R;
import com.sellano.common_sdk.utils.SizeUtils;

public class LoadingDialog extends Dialog {

    private View layout;
    private Context context;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    public LoadingDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        // The throwaway FrameLayout parent lets the layout root's params be resolved without
        // attaching it. The fields are bound from the inflated view itself, before it is placed in
        // the window.
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_loading, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = SizeUtils.dp2px(context,135);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        setCancelable(false);// 按返回键是否取消
        setCanceledOnTouchOutside(false);

    }

    Animation rotateAnimation;

    @Override
    public void show() {
        // super.show comes first because the first show creates the dialog and runs onCreate,
        // which binds ivLoading and tvProgress. Clearing before loading a fresh animation makes
        // each show start the spin from the beginning.
        super.show();
        ivLoading.clearAnimation();
        rotateAnimation= AnimationUtils.loadAnimation(context,R.anim.rotaterepeat);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        ivLoading.startAnimation(rotateAnimation);
        tvProgress.setText("0%");
    }

    /**
     * The text is shown exactly as given, so the caller supplies the percent sign, for example
     * "45%".
     */
    public void setProgress(String progress){
        tvProgress.setText(progress);
    }

    public String getProgress(){
        return tvProgress.getText().toString();
    }

    /**
     * rotateAnimation is assigned only in show(), so dismiss skips animation cleanup when show has not run.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (rotateAnimation != null) {
            rotateAnimation.reset();
            ivLoading.clearAnimation();
        }
    }
}
