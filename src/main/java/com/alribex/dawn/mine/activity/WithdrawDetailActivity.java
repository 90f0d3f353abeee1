/*
 * Shows the details of one withdrawal, passed in the launching Intent as a WithdrawalList under
 * "withdraw", together with a "confirm" flag. initData reads both extras. setWithdrawStatus then
 * fills in the amount, the fee, the payee labels and the account from that record, and picks the
 * title and status view from the status code. No network load happens here, so initView puts the
 * state layout straight into success, and the error, empty and fail callbacks are left empty.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mine.bean.WithdrawalList;
import com.alribex.dawn.utils.DawnUtils;

public class WithdrawDetailActivity extends BaseActivity {
    @BindView(R.id.cl_withdrawing)
    ConstraintLayout cl_withdrawing;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_name_type)
    TextView tv_name_type;
    @BindView(R.id.tv_withdraw_type)
    TextView tv_withdraw_type;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_trip)
    TextView tv_trip;
    @BindView(R.id.rl_withdraw_type)
    RelativeLayout rl_withdraw_type;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Only controls whether tv_confirm is shown; it comes from the "confirm" extra and defaults to
     * false when the extra is absent.
     */
    private boolean confirm;//是否是确认提现页面的进入的
    private WithdrawalList mWithdrawDetail;

    @Override
    protected int contentView() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void initView() {
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must be read before setWithdrawStatus runs, because that method returns early on null
        // and leaves every view at its layout default.
        mWithdrawDetail = (WithdrawalList) getIntent().getSerializableExtra("withdraw");
        confirm = getIntent().getBooleanExtra("confirm", false);
        tv_confirm.setVisibility(confirm ? View.VISIBLE : View.GONE);
        setWithdrawStatus();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Wired to tv_confirm by the view binding; the only action is closing the page.
     */
    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            //确认按钮关闭当前页面
            finish();
        }
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String errorInfo) {

    }

    private void setWithdrawStatus() {
        if (mWithdrawDetail == null) {
            return;
        }
        // Values are concatenated as-is with a yuan sign, with no number formatting, so an amount
        // of 12.5 shows as ¥12.5.
        tv_amount.setText("¥" + mWithdrawDetail.amount);
        tv_trip.setText("¥" + mWithdrawDetail.rate_money);
        // withdraw_to picks the payee kind. 1 shows wxnickname and openid, 2 shows alipay_realname
        // and the DawnUtils.accountText form of alipay_account, and any other value leaves the
        // labels and texts as the layout defines them.
        if (mWithdrawDetail.withdraw_to == 1) {
            tv_name_type.setText("微信昵称");
            tv_withdraw_type.setText("到账微信号");
            // Hidden only in branch 1 and never made visible again; this holds because only
            // initData calls this method.
            rl_withdraw_type.setVisibility(View.GONE);
            tv_name.setText(mWithdrawDetail.wxnickname);
            tv_account.setText(mWithdrawDetail.openid);
        } else if (mWithdrawDetail.withdraw_to == 2) {
            tv_name_type.setText("真实姓名");
            tv_withdraw_type.setText("到账支付宝");
            tv_name.setText(mWithdrawDetail.alipay_realname);
            tv_account.setText(DawnUtils.accountText(mWithdrawDetail.alipay_account));
        }
        // Status 0 shows the in-progress block. 1 and 2 replace it with tv_status and put a
        // success or failure icon above the text. Any other code leaves the title and visibility
        // untouched.
        if (mWithdrawDetail.status == 0) {
            mNavigationView.setTitle("提现中");
            cl_withdrawing.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.GONE);
        } else if (mWithdrawDetail.status == 1) {
            mNavigationView.setTitle("提现成功");
            cl_withdrawing.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.withdraw_success, 0, 0);
            tv_status.setText("提现成功");
        } else if (mWithdrawDetail.status == 2) {
            mNavigationView.setTitle("提现失败");
            cl_withdrawing.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            // The failure hint depends on withdraw_to: 1 asks to rebind the account, and any other
            // value asks to check the account and retry.
            tv_status.setText(mWithdrawDetail.withdraw_to == 1 ? "提现失败，请尝试重新绑定微信号" : "提现失败，请确认账户无误后重试");
            tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.withdraw_fail, 0, 0);
        }
    }

}
