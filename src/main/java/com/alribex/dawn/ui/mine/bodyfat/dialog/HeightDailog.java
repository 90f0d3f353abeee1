/*
 * Shows a bottom-sheet ruler for picking a height in whole centimetres and reports the number,
 * without its unit, to a listener on confirm. The constructor's type chooses which of two ruler
 * views is shown. init wires only that ruler to start at 170 and to write each scrolled value into
 * txtResult, truncated to an integer with "cm". The confirm handler removes "cm" from that text
 * before passing it on.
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
import com.alribex.dawn.utils.FloatUtil;
import com.lsp.RulerView;

public class HeightDailog extends Dialog {

    @BindView(R.id.rulerView)
    RulerView rulerView;
    @BindView(R.id.rulerView2)
    RulerView rulerView2;
    @BindView(R.id.txt_result)
    TextView txtResult;

    private View layout;
    /**
     * Only the exact value "1" selects rulerView2; any other non-null value selects rulerView, and
     * null makes init throw on equals.
     */
    private String type;

    public HeightDailog(Context context, String type) {
        super(context, R.style.BottomDialog);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = LayoutInflater.from(getContext()).inflate(R.layout.body_fat_height_dialog, null);
        setContentView(layout);
        ButterKnife.bind(this, layout);
        init();
    }

    private void init() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(getContext());
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        if (type.equals("1")) {
            // The hidden ruler gets no listener, so only the visible one updates txtResult.
            rulerView.setVisibility(View.GONE);
            rulerView2.setVisibility(View.VISIBLE);
            rulerView2.computeScrollTo(170f);
            rulerView2.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
                @Override
                public void onScrollResult(String result) {
                    // intValue truncates, so if getFloatValue yields 170.6 the text becomes
                    // "170cm".
                    txtResult.setText(new Double(FloatUtil.getFloatValue(result)).intValue()+"cm");
                }

                @Override
                public void onEndResult(String result) {

                }
            });
        }else {
            rulerView.setVisibility(View.VISIBLE);
            rulerView2.setVisibility(View.GONE);
            rulerView.computeScrollTo(170f);
            rulerView.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
                @Override
                public void onScrollResult(String result) {
                    txtResult.setText(new Double(FloatUtil.getFloatValue(result)).intValue()+"cm");
                }

                @Override
                public void onEndResult(String result) {

                }
            });
        }
    }


    @OnClick({R.id.txt_cancel, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_confirm:
                // For example, "170cm" becomes "170"; every occurrence of cm is removed, not only
                // a trailing one.
                String result = txtResult.getText().toString().replace("cm","");
                if (onConfirListener != null) {
                    onConfirListener.onConfirm(result);
                }
                dismiss();
                break;
        }
    }

    /**
     * Set through setOnConfirListener; BodyWeightDialog also accepts this interface type for its
     * listener.
     */
    private OnConfirListener onConfirListener;

    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }

    public interface OnConfirListener {
        void onConfirm(String result);
    }
}
