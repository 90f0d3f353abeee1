/*
 * Shows a share prompt with a close control and a customer service control. Both are wired by hand
 * in onCreate to this dialog's onClick. Customer service calls the listener and then dismisses;
 * any other clicked view only dismisses.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.alribex.dawn.R;

public class PointsChallengeShareDialog extends Dialog implements View.OnClickListener {

    private View layout;
    private Context context;

    private OnConfirListener onConfirListener;


    public PointsChallengeShareDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_sign_share, new FrameLayout(context), false);
        // No fields here carry binding annotations; the click handlers are attached directly with
        // findViewById below.
        ButterKnife.bind(this, layout);
        setContentView(layout);
        layout.findViewById(R.id.iv_close).setOnClickListener(this);
        layout.findViewById(R.id.txt_customer_service).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_customer_service) {
            // There is no null check: without setOnConfirListener this throws NullPointerException
            // before dismiss runs.
            onConfirListener.onConfirm();
            dismiss();
        } else {
            dismiss();
        }
    }

    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }


    public interface OnConfirListener{
        void onConfirm();
    }
}
