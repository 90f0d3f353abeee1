/*
 * Shows a fixed-size success dialog whose text reports a waist-hip ratio and a score, with both
 * numbers coloured. Views are bound in onCreate, which runs when the dialog is first shown, so
 * setScore only works after show(). The confirm button forwards to the listener given by
 * setOnConfirListener.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

public class BodyFatAddSuccessDialog extends Dialog {

    private Context context;
    private OnConfirListener onConfirListener;

    /**
     * Fixed text pieces whose lengths drive the span offsets in setScore, so changing them moves
     * the spans along with them.
     */
    String  tabOne = "您的腰臀比为" ;
    String  tabTwo = ",获得评分" ;
    @BindView(R.id.tv_score)
    TextView tvScore;



    public BodyFatAddSuccessDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    private View layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating against a throwaway FrameLayout with attachToRoot false keeps the layout
        // root's LayoutParams without adding it to a parent.
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_body_fat_add_success, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        setContentView(layout);
        init();
    }

    private void init() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Fixed 277x373dp window, converted to pixels for the current density.
        layoutParams.height = DensityUtil.dip2px(context, 373);
        layoutParams.width = DensityUtil.dip2px(context, 277);
        getWindow().setAttributes(layoutParams);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // There is no null check, so a listener must be set before the confirm button can be
        // tapped.
        onConfirListener.onConfirm();
    }

    public interface OnConfirListener {
        void onConfirm();
    }

    public void setOnConfirListener(OnConfirListener listener) {
        onConfirListener = listener;
    }

    /**
     * Builds tabOne + bodyFat + tabTwo + score + 分 and colours the two values. For bodyFat "0.85"
     * and score "90": tabOne has 6 chars, so the ratio spans 6..10, and the score starts at 6+5+4
     * = 15 and spans 15..17, just before the final 分. Both arguments must be non-null, and tvScore
     * exists only after onCreate.
     */
    public void setScore(String bodyFat ,String  score){
        int bodyStart = tabOne.length() ;
        int scoreStart = tabOne.length() + tabTwo.length() + bodyFat.length()  ;
        String message = tabOne +bodyFat + tabTwo+score +"分" ;
        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#398D8E")), bodyStart, bodyStart+bodyFat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#398D8E")), scoreStart, scoreStart+score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
       tvScore.setText(spannableString);
    }
}
