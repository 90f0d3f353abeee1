/*
 * Shows a confirm dialog with one text body and two buttons, built from dialog_integral_rule when
 * the dialog is first created. Either button dismisses the dialog, and only the redeem button
 * calls the registered OnConfirListener first. Views exist only after onCreate has run init, so
 * setTxtContent must be called after show(); the listener can be set at any time because it is
 * read on each click.
 */
package com.alribex.dawn.ui.mine.integralmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alribex.dawn.R;

public class IntegralCouponDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private View layout;

    TextView txtContent;
    /**
     * Optional; when null the redeem button just dismisses.
     */
    private OnConfirListener onConfirListener;

    public IntegralCouponDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void init() {
        // Inflating against a throwaway FrameLayout with attachToRoot false lets the root's
        // layout_ attributes be resolved without attaching the view to that parent.
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_integral_rule, new FrameLayout(context), false);
        txtContent = layout.findViewById(R.id.txt_content);
        layout.findViewById(R.id.tv_not_exchange_now).setOnClickListener(this);
        layout.findViewById(R.id.tv_redeem_now).setOnClickListener(this);
        setContentView(layout);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Runs for both buttons; the id check decides whether the listener fires, and dismiss() runs
     * in every case.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_redeem_now) {
            if (onConfirListener != null) {
                onConfirListener.onConfirm();
            }
        }
        dismiss();
    }

    /**
     * Throws a NullPointerException if called before onCreate, because txtContent is assigned only
     * in init.
     */
    public void setTxtContent(String txtContent) {
        this.txtContent.setText(txtContent);
    }

    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }

    public interface OnConfirListener {
        void onConfirm();
    }

}
