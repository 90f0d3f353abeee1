/*
 * Presents a result card for a points challenge. Callers fill the content, step or time, result
 * and button texts through setters, and only after the dialog is created, because the views are
 * bound in onCreate. The single button either closes the dialog or calls the registered listener.
 * The choice is made by comparing the button's current label to a fixed literal.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;

public class PointsChallengeDialog extends Dialog {

    private View layout;
    private Context context;

    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_step)
    TextView txtStep;
    @BindView(R.id.txt_result)
    TextView txtResult;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private OnConfirListener onConfirListener;


    public PointsChallengeDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating against a throwaway FrameLayout with attachToRoot false keeps the root's
        // layout params without attaching it anywhere.
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_points, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        setContentView(layout);
    }

    /**
     * Each setter needs onCreate to have run; before show() the bound fields are still null.
     */
    public void setContent(String str) {
        txtContent.setText(str);
    }

    public void setTimeOrStep(String str) {
        txtStep.setText(str);
    }

    public void setResult(String str) {
        txtResult.setText(str);
    }

    public void setConfirmContent(String str) {
        btnConfirm.setText(str);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Behaviour depends on the exact button text, so setConfirmContent decides the action.
        // With the fixed label the dialog only closes; with any other label onConfirm runs and the
        // dialog stays open.
        if (btnConfirm.getText().toString().equals("再次挑战")) {
            dismiss();
        } else {
            // setOnConfirListener must be called first, since this call has no null check.
            onConfirListener.onConfirm();
        }
    }


    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }

    public interface OnConfirListener{
         void onConfirm();
    }
}
