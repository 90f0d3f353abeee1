/*
 * A centered, title-less dialog with a text area, a close icon and a look button. The look button
 * calls the registered OnConfirListener and then dismisses, while the close icon only dismisses.
 * Views are looked up in init during onCreate. So setContext works only after the dialog has been
 * created, for example after show(), and a listener must be set before the look button is tapped.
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
import android.widget.TextView;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

public class LuckyWillDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View layout;
    private OnConfirListener onConfirListener;
    /**
     * Stays null until onCreate runs init.
     */
    TextView txtContext;

    public LuckyWillDialog(Context context) {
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
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_lucky_will,
                new FrameLayout(context), false);
        // Both buttons route to onClick, which tells them apart by ID.
        layout.findViewById(R.id.iv_close).setOnClickListener(this);
        layout.findViewById(R.id.tv_look).setOnClickListener(this);
        txtContext = layout.findViewById(R.id.txt_context);
        setCancelable(true);
        setContentView(layout);
        // Same sizing as the tip dialog: the width wraps its content and the height is fixed at
        // 345 dp in pixels.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = DensityUtil.dip2px(getContext(), 345.0F);
        layout.setLayoutParams(layoutParams);
    }

    /**
     * Needs txtContext, so call it after the dialog has been created, such as after show().
     */
    public void setContext(String content) {
        txtContext.setText(content);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        // onConfirm runs before dismiss, and it is called directly, so setOnConfirListener must
        // have been called first.
        if (view.getId() == R.id.tv_look) {
            onConfirListener.onConfirm();
        }
        dismiss();
    }

    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
    }

    public interface OnConfirListener {
        void onConfirm();
    }
}
