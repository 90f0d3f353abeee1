/*
 * A centered, title-less dialog that shows the dialog_lucky_tip layout; tapping its close icon
 * dismisses it. The content view is built in onCreate, which runs when the dialog is first shown,
 * and show then centers the window. A confirm listener can be stored through setOnConfirListener.
 */
package com.alribex.dawn.ui.mine.luckydraw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

public class LuckyTipDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View layout;
    private OnConfirListener onConfirListener;

    public LuckyTipDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before a content view is set, so this comes before
        // init.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Inflating against a throwaway FrameLayout without attaching gives the root view
     * LayoutParams. init then overrides them: the width wraps its content and the height is fixed
     * at 345 dp, converted to pixels for the screen.
     */
    private void init() {
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_lucky_tip,
                new FrameLayout(context), false);
        layout.findViewById(R.id.iv_close).setOnClickListener(this);
        // Back press and outside taps may close the dialog as well as the close icon.
        setCancelable(true);
        setContentView(layout);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = DensityUtil.dip2px(getContext(), 345.0F);
        layout.setLayoutParams(layoutParams);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The close icon is the only view wired here, so any click dismisses.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Centering is applied each time the dialog is shown.
        window.setGravity(Gravity.CENTER);
    }

    public interface OnConfirListener {
        void onConfirm();
    }
}
