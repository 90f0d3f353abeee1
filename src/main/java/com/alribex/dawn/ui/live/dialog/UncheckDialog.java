/*
 * Shows a cancelable dialog from dialog_uncheck, sized 300 by 170 and centered, with cancel and
 * agree buttons. onCreate inflates and binds the layout; cancel only dismisses, while agree calls
 * the listener from setOnConfirListener and then dismisses.
 */
package com.alribex.dawn.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

public class UncheckDialog extends Dialog {

    private OnConfirListener onConfirListener;
    private Context context;
    private View layout;

    public UncheckDialog(Context context) {
        // The context is kept for inflating the layout in init, which onCreate calls.
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void init() {
        // Inflating against a detached FrameLayout gives the root FrameLayout layout params, so
        // getLayoutParams below is not null and can be resized.
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_uncheck,new FrameLayout(context),false);
        ButterKnife.bind(this, layout);
        setCancelable(true);
        setContentView(layout);

        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Both sizes go through DensityUtil.dip2px with 300 and 170 before being set on the
        // layout.
        params.width = DensityUtil.dip2px(getContext(), 300);
        params.height = DensityUtil.dip2px(getContext(), 170);
        layout.setLayoutParams(params);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void show() {
        super.show();
        // Gravity is applied to the window after it is shown, on every show.
        getWindow().setGravity(Gravity.CENTER);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_agree:
                // setOnConfirListener has to be called before agree is tapped; the listener runs
                // before the dialog dismisses.
                onConfirListener.onConfirm();
                dismiss();
                break;
        }
    }


    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }
    public interface OnConfirListener {
        void onConfirm();
    }
}
