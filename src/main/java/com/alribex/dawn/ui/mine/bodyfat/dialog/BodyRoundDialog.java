/*
 * Shows a bottom sheet with a ruler for picking a body circumference in centimetres and passes the
 * chosen text to a listener on confirm. onCreate inflates the layout and binds the ruler, result
 * and title views, then init sizes the window to the screen width and starts the ruler at 170.
 * Each ruler scroll writes the value with "cm" into txtResult. setTitleAndComputeScale retitles
 * the dialog and, for six recognised titles, sets the ruler's range and start point. It uses bound
 * views, so it must run after onCreate, which the first show() triggers.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;
import com.lsp.RulerView;

public class BodyRoundDialog extends Dialog {

    @BindView(R.id.rulerView)
    RulerView rulerView;
    @BindView(R.id.txt_result)
    TextView txtResult;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private View layout;

    private OnConfirListener onConfirListener;

    public BodyRoundDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = LayoutInflater.from(getContext()).inflate(R.layout.body_fat_round_dialog, null);
        setContentView(layout);
        // Binding must follow setContentView, and init must follow binding because it uses
        // rulerView.
        ButterKnife.bind(this, layout);
        init();
    }

    private void init() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(getContext());
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        // This is only the default start point; setTitleAndComputeScale can move it later.
        rulerView.computeScrollTo(170f);

        rulerView.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onScrollResult(String result) {
                // The unit is appended here, so any text confirmed after a scroll ends in cm.
                txtResult.setText(result + "cm");
            }

            @Override
            public void onEndResult(String result) {
            }
        });
    }


    @OnClick({R.id.txt_cancel, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_confirm:
                // The unit suffix is kept here, unlike in the weight and height dialogs: a reading
                // of 95 reaches the listener as "95cm".
                String result = txtResult.getText().toString();
                // With no listener set, confirm only closes the dialog.
                if (onConfirListener != null) {
                    onConfirListener.onConfirm(result);
                }
                dismiss();
                break;
        }
    }

    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }

    public interface OnConfirListener {
        void onConfirm(String result);
    }

    public void setTitleAndComputeScale(String desc, String scale) {
        tvTitle.setText(desc);
        // A title that matches none of the cases changes only the title text and leaves the
        // ruler's range and position as they were.
        switch (desc) {
            case "胸围":
                rulerView.setMinScale(51);
                rulerView.setMaxScale(218);
                // A scale of exactly "0" starts the ruler at its range minimum, because zero lies
                // below every range here. Any other scale must be a numeric string, or
                // Float.parseFloat throws NumberFormatException. For example, "0" in the first
                // case starts at 51, while "88.5" starts at 88.5.
                if (scale.equals("0")) {
                    rulerView.computeScrollTo(51f);
                } else {
                    rulerView.computeScrollTo(Float.parseFloat(scale));
                }
                break;
            case "腰围":
                rulerView.setMinScale(42);
                rulerView.setMaxScale(184);
                if (scale.equals("0")) {
                    rulerView.computeScrollTo(42f);
                } else {
                    rulerView.computeScrollTo(Float.parseFloat(scale));
                }
                break;
            case "臀围":
                rulerView.setMinScale(54);
                rulerView.setMaxScale(230);
                if (scale.equals("0")) {
                    rulerView.computeScrollTo(54f);
                } else {
                    rulerView.computeScrollTo(Float.parseFloat(scale));
                }
                break;
            case "上臂围":
                rulerView.setMinScale(15);
                rulerView.setMaxScale(64);
                if (scale.equals("0")) {
                    rulerView.computeScrollTo(15f);
                } else {
                    rulerView.computeScrollTo(Float.parseFloat(scale));
                }
                break;
            case "大腿围":
                rulerView.setMinScale(31);
                rulerView.setMaxScale(133);
                if (scale.equals("0")) {
                    rulerView.computeScrollTo(31f);
                } else {
                    rulerView.computeScrollTo(Float.parseFloat(scale));
                }
                break;
            case "小腿围":
                rulerView.setMinScale(18);
                rulerView.setMaxScale(87);
                if (scale.equals("0")) {
                    rulerView.computeScrollTo(18f);
                } else {
                    rulerView.computeScrollTo(Float.parseFloat(scale));
                }
                break;
        }
    }
}
