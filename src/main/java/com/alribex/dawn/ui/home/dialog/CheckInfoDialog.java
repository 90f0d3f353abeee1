/*
 * Bottom-sheet dialog where the user picks sex, height and weight, and the choice is passed to a
 * listener. onCreate inflates and binds the layout, then runs init, which sizes the window and
 * preloads the controls from the current user in UserManager. The two RulerViews report scroll
 * values, which are written into the height and weight labels with their units. Confirming reads
 * those labels back, strips the units, and hands the strings and the sex code to OnConfirListener.
 */
package com.alribex.dawn.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.utils.DensityUtil;
import com.lsp.RulerView;

public class CheckInfoDialog extends Dialog {

    @BindView(R.id.tv_boy)
    TextView tvBody;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.txt_height)
    TextView tvHeight;
    @BindView(R.id.rv_height)
    RulerView rvHeight;
    @BindView(R.id.txt_weight)
    TextView tvWeight;
    @BindView(R.id.rv_weight)
    RulerView rvWeight;
    private View layout;
    private Context mContext;
    private OnConfirListener onConfirListener;
    /**
     * The sex code sent on confirm is 1 when tv_boy is highlighted and 2 when tv_girl is. init and
     * the toggle clicks keep it in step with the highlighted button.
     */
    private int sex = 1;

    public CheckInfoDialog(Context context) {
        super(context, R.style.BottomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = LayoutInflater.from(getContext()).inflate(R.layout.check_info_dialog, null);
        setContentView(layout);
        // Binding must come before init, because init reads the bound fields.
        ButterKnife.bind(this,layout);
        init();
    }

    private void init() {
        // Full screen width plus bottom gravity makes the dialog span the bottom edge of the
        // screen.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = DensityUtil.getScreenWidth(getContext());
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        // Any stored sex other than "1" takes the else branch, so tv_girl is highlighted and sex
        // becomes 2.
        if (UserManager.getInstance().getUser().getSex().equals("1")) {
            tvBody.setBackgroundResource(R.drawable.shape_9a9b_13);
            tvBody.setTextColor(mContext.getResources().getColor(R.color.white));
            sex = 1;
        } else {
            tvGirl.setBackgroundResource(R.drawable.shape_9a9b_13);
            tvGirl.setTextColor(mContext.getResources().getColor(R.color.white));
            sex = 2;
        }

        // An empty stored height leaves the ruler at its default position.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getHeight())) {
            rvHeight.computeScrollTo(Float.valueOf(UserManager.getInstance().getUser().getHeight()));
        }
        rvHeight.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String result) {

            }

            @Override
            public void onScrollResult(String result) {
                // This label is the value that confirm reads, so the "cm" appended here must match
                // the suffix stripped in onViewClicked.
                tvHeight.setText(result + "cm");
            }
        });

        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getWeight())) {
            rvWeight.computeScrollTo(Float.valueOf(UserManager.getInstance().getUser().getWeight()));
        }
        rvWeight.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String result) {

            }

            @Override
            public void onScrollResult(String result) {
                tvWeight.setText(result + "kg");
            }
        });
    }

    /**
     * Each sex button restyles both buttons, so only one stays highlighted.
     */
    @OnClick({R.id.tv_boy, R.id.tv_girl, R.id.tv_cancel, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_boy:
                tvBody.setBackgroundResource(R.drawable.shape_9a9b_13);
                tvBody.setTextColor(mContext.getResources().getColor(R.color.white));
                tvGirl.setBackgroundResource(R.drawable.shape_frame_bfbf_13);
                tvGirl.setTextColor(mContext.getResources().getColor(R.color.colorBF));
                sex = 1;
                break;
            case R.id.tv_girl:
                tvGirl.setBackgroundResource(R.drawable.shape_9a9b_13);
                tvGirl.setTextColor(mContext.getResources().getColor(R.color.white));
                tvBody.setBackgroundResource(R.drawable.shape_frame_bfbf_13);
                tvBody.setTextColor(mContext.getResources().getColor(R.color.colorBF));
                sex = 2;
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_comment:
                // A label of "170cm" yields "170". If the ruler never reported a scroll, the label
                // still holds its layout text.
                String height = tvHeight.getText().toString().replace("cm","");
                String weight = tvWeight.getText().toString().replace("kg","");
                // With no listener set, the choice is dropped, but the dialog still closes.
                if (onConfirListener != null)
                    onConfirListener.onConfirm(height, weight, sex);
                dismiss();
                break;
        }
    }

    public interface OnConfirListener {
        void onConfirm(String height, String weight, int sex);
    }

    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }
}
