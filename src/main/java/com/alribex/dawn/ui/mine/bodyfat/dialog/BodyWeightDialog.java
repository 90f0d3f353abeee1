/*
 * Shows a bottom-sheet ruler for picking a weight in kilograms and reports the number, without its
 * unit, to a listener on confirm. onCreate inflates and binds the layout and sets the label. init
 * then sizes the window to the screen width, starts the ruler at 60 and copies each scroll into
 * txtResult with "kg" appended. The listener is typed as HeightDailog.OnConfirListener, so callers
 * register the same callback shape as for the height dialog.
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

public class BodyWeightDialog extends Dialog {
    @BindView(R.id.rulerView)
    RulerView rulerView;
    @BindView(R.id.tv_label)
    TextView tvLable;
    @BindView(R.id.txt_result)
    TextView txtResult;

    private View layout;

    private HeightDailog.OnConfirListener onConfirListener;
    public BodyWeightDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_body_weight_edit, null);
        setContentView(layout);
        ButterKnife.bind(this, layout);
        // The label is set in code after binding, so it overrides whatever text the layout gives
        // tv_label.
        tvLable.setText("体重");
        init();
    }

    private void init() {


        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(getContext());
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        rulerView.computeScrollTo(60f);

        rulerView.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onScrollResult(String result) {
                // The confirm handler relies on this two-character suffix when it cuts off the
                // unit.
                txtResult.setText(result + "kg");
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
                String weightText = txtResult.getText().toString();
                // strip the trailing "kg" unit
                String result = weightText.substring(0,weightText.length()-2);
                if (onConfirListener != null) {
                    onConfirListener.onConfirm(result);

                }
                dismiss();
                break;
        }
    }

    public void setOnConfirListener(HeightDailog.OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }

    public interface OnConfirListener {
        void onConfirm(String result);
    }

}
