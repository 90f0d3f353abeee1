/*
 * Shows the amount of a withdrawal on a result screen. The amount comes from the launching Intent
 * as the "money" extra and goes into one TextView as a two-part styled string: a label, then the
 * amount in a larger font and a different color. initView sets the title and puts the state layout
 * in its success state. initData reads the extra and renders the text.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mall.utils.StoreUtils;

/**
 * 提现反馈
 */
public class AiBaoWithDrawFeedbackActivity extends BaseActivity {
    /**
     * Set by AiBaoWithDrawFeedbackActivity_ViewBinding from R.id.tv_withdraw_balance, and null
     * again after that binding's unbind.
     */
    @BindView(R.id.tv_withdraw_balance)
    TextView tv_withdraw_balance;
    /**
     * Holds the amount read from the Intent; stays 0.0 when no "money" extra was passed.
     */
    private double money;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_withdraw_feedback;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("提现反馈");
        // The page has no load step of its own, so the state layout goes straight to success and
        // shows the content.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This has to run before the setText below; otherwise money still holds its field default
        // of 0.0.
        getIntentExtras();
        tv_withdraw_balance.setText(balanceText(money));
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onLoadFail(String strErrorMsg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    private void getIntentExtras() {
        // getDoubleExtra returns the given default 0 when the extra is absent, so a missing amount
        // shows as zero instead of failing.
        money = getIntent().getDoubleExtra("money", 0);
    }

    /**
     * Each SpanUtils append is styled by the setFontSize and setForegroundColor calls that follow
     * it. The label uses pt_46 and the amount text from StoreUtils.subZeroAndDot uses pt_56. The
     * int cast truncates the pixel size, so 46.7 becomes 46.
     */
    private SpannableStringBuilder balanceText(double price) {
        String left = "提现金额: ¥";
        return new SpanUtils()
                .append(left).setFontSize((int) getResources().getDimension(R.dimen.pt_46)).setForegroundColor(ContextCompat.getColor(AiBaoWithDrawFeedbackActivity.this, R.color.c3f3f40))
                .append(StoreUtils.subZeroAndDot(price)).setFontSize((int) getResources().getDimension(R.dimen.pt_56)).setForegroundColor(ContextCompat.getColor(AiBaoWithDrawFeedbackActivity.this, R.color.c32a57c))
                .create();
    }


}
