/*
 * Wallet screen that shows the balance and whether a deposit is paid, and reloads both from the
 * server on every onResume. The loaded object is cached in walletInfo, and the deposit and
 * withdraw clicks read it. Withdrawal asks for confirmation in a popup, then calls
 * aiBaoWithdrawal; on success that call reloads the wallet and opens the feedback screen with the
 * returned amount. The base navigation bar is hidden because the layout has its own back view.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AiBaoWithdrawal;
import com.alribex.dawn.aibao.bean.WalletInfo;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;

/**
 * 艾宝钱包
 */
public class AibaoWalletActivity extends BaseActivity {

    @BindView(R.id.tv_deposit)
    TextView tv_deposit;
    @BindView(R.id.tv_balance)
    TextView tv_balance;

    /**
     * Null until the first successful load; while it is null, the deposit and withdraw clicks do
     * nothing.
     */
    private WalletInfo walletInfo;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_wallet;
    }

    @Override
    protected void initView() {
        mNavigationView.setVisibility(View.GONE);
        // Shows the content at once instead of waiting for the request, since initData already
        // fills in a placeholder balance.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Placeholder built from 0 until the first response replaces it.
        tv_balance.setText(balanceText(0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in initData, refreshes the values each time the screen returns to
        // the front, for example after top-up or withdrawal.
        walletInfo();
    }

    @OnClick({R.id.iv_back, R.id.rl_deposit, R.id.rl_withdraw, R.id.tv_top_up, R.id.rl_transaction_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_deposit://押金
                // The deposit screen opens only when StoreUtils.isZeros is true for deposit_money,
                // the same test that shows the "押金未缴纳" label.
                if (walletInfo != null && StoreUtils.isZeros(walletInfo.deposit_money)) {
                    NavigationUtils.aibaoDeposit(this, walletInfo.deposit);
                }
                break;
            case R.id.rl_withdraw://提现
                if (walletInfo != null) {
                    // When isZeros holds for mini_money + deposit_money, a toast is shown and no
                    // dialog opens.
                    if (StoreUtils.isZeros(walletInfo.mini_money + walletInfo.deposit_money)) {
                        showToast("您没有余额和押金可以提现");
                        return;
                    }
                    CommonDialog dialog = new CommonDialog(this, "", "确认要将押金与余额提现吗？提现后可能分多笔退款到账，请您耐心等待。", "确认提现", "取消", ContextCompat.getColor(this, R.color.c32a57c), ContextCompat.getColor(this, R.color.c3f3f40));
                    // Only the right-hand "确认提现" button gets a listener here; it starts the
                    // withdrawal request.
                    dialog.setOnClickRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aiBaoWithdrawal();
                        }
                    });
                    new XPopup.Builder(this).asCustom(dialog).show();
                }
                break;
            case R.id.tv_top_up:
                NavigationUtils.aibaoTopup(this);
                break;
            case R.id.rl_transaction_detail://交易明细
                NavigationUtils.aibaoTransactionDetail(this);
                break;
        }
    }

    private void walletInfo() {
        Map<String, String> map = new HashMap<>();
        BaseSubscriber<WalletInfo> subscriber = BaseRetrofit.dawn()
                .walletInfo(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<WalletInfo>() {
                    @Override
                    public void onSuccess(WalletInfo dawn, String msg) {
                        walletInfo = dawn;
                        // The balance line uses mini_money; deposit_money feeds only the deposit
                        // label.
                        tv_balance.setText(balanceText(dawn.mini_money));
                        // isZeros true selects "押金未缴纳" and false selects "押金已缴纳".
                        tv_deposit.setText(StoreUtils.isZeros(Double.valueOf(dawn.deposit_money)) ? "押金未缴纳" : "押金已缴纳");
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
        addDisposable(subscriber);
    }

    /**
     * Two white lines: the formatted amount with "元" at pt_108, then "钱包余额" at pt_40 below it.
     */
    private SpannableStringBuilder balanceText(double balance) {
        return new SpanUtils()
                .appendLine(StoreUtils.retailFormatOrderPrice(balance) + "元")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_108))
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .append("钱包余额")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_40))
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .create();
    }

    // 艾宝提现
    private void aiBaoWithdrawal() {
        // The request is sent with no parameters.
        Map<String, String> map = new HashMap<>();
        BaseSubscriber<AiBaoWithdrawal> subscriber = BaseRetrofit.dawn()
                .aiBaoWithdrawal(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<AiBaoWithdrawal>() {
                    @Override
                    public void onSuccess(AiBaoWithdrawal withdrawal, String msg) {
                        // The reload is asynchronous, so it runs while the feedback screen opens,
                        // and onResume triggers another reload when the user comes back.
                        walletInfo();
                        NavigationUtils.aiBaoWithDrawFeedback(AibaoWalletActivity.this, withdrawal.money);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
        addDisposable(subscriber);
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String msg) {

    }
}
