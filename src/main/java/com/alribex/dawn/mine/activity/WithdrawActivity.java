/*
 * Drives a withdrawal screen where rg_withdraw picks one of two payout channels, each with at most
 * one stored account, and et_money holds the amount. On start it fetches the balance and the bound
 * account for the checked channel, plus the fee rate. Radio changes and bus events about binding
 * or unbinding update the two account fields, and setWithdrawAccount redraws the account row for
 * whichever channel is checked. Confirm runs safeSetting, which checks account, amount and money
 * locally, then asks whether a withdrawal password exists and opens either the password dialog or
 * a setup prompt. The entered password goes to withdrawal, whose failure codes lead to
 * showPwMistakeDialog.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.bean.GetBindStatus;
import com.alribex.dawn.mine.bean.SafeSetting;
import com.alribex.dawn.mine.bean.WithdrawalFee;
import com.alribex.dawn.mine.bean.WithdrawalList;
import com.alribex.dawn.mine.dialog.WithdrawPasswordDialog;
import com.alribex.dawn.mine.widget.VerificationCodeView;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.mine.wallet.bean.WePresonInfo;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.rg_withdraw)
    RadioGroup rg_withdraw;
    @BindView(R.id.rb_wechat)
    RadioButton rb_wechat;
    @BindView(R.id.rb_alipay)
    RadioButton rb_alipay;
    @BindView(R.id.tv_bind_account)
    TextView tv_bind_account;
    @BindView(R.id.iv_profile)
    CircleImageView iv_profile;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_trip)
    TextView tv_trip;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    /**
     * A null account means none is known for that channel. That drives the add-account prompt in
     * setWithdrawAccount and the early returns in safeSetting and withdrawal. These fields are
     * filled from getBindStatus or bind events and cleared by unbind events.
     */
    private GetBindStatus.ListBean mWechatAccount;
    private GetBindStatus.ListBean mAlipayAccount;
    /**
     * Withdrawable amount from the last getBindStatus reply. It stays 0 until a reply arrives, so
     * tv_dawn_coin toasts instead of filling the field before then.
     */
    private double mBalance;
    /**
     * Fee rate as a percent, divided by 100 before use. It is 0 until withdrawalFee returns, so
     * fees computed earlier come out as 0.00.
     */
    private double mWithdrawalFee;
    /**
     * Kept so a failed withdrawal can dismiss the password popup that is still open.
     */
    private BasePopupView mPwDialog;

    @Override
    protected boolean isClickBlankDispatchTouchEvent() {
        return true;
    }

    /**
     * Opting in is what lets receiveEvent below get the bind and unbind events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int contentView() {
        return R.layout.activity_withdraw1;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("提现");
        mNavigationView.setNegativeText("提现记录");
        // The content shows at once; later network replies fill in views rather than switching the
        // state layout.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);

        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.withdrawRecord(WithdrawActivity.this);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The two requests are independent and may finish in either order, since each writes only
        // its own fields.
        getBindStatus();
        withdrawalFee();
    }

    @Override
    protected void initListener() {
        // Switching channel refetches only when that channel has no stored account yet; otherwise
        // the cached account is just redrawn. Checking both ids handles each button explicitly.
        rg_withdraw.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rg_withdraw.getCheckedRadioButtonId() == R.id.rb_wechat) {
                    if (mWechatAccount == null) {
                        getBindStatus();
                    } else {
                        setWithdrawAccount();
                    }
                } else if (rg_withdraw.getCheckedRadioButtonId() == R.id.rb_alipay) {
                    if (mAlipayAccount == null) {
                        getBindStatus();
                    } else {
                        setWithdrawAccount();
                    }
                }
            }
        });

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fee label recomputes on every edit from the trimmed text and the current
                // mWithdrawalFee.
                String strMoney = s.toString().trim();
                try {
                    // Whitespace-only input passes this check, but its trimmed form is empty, so
                    // new BigDecimal throws and the catch resets the label.
                    if (!TextUtils.isEmpty(s)) {
                        // Fee is amount × (rate / 100), rounded half-up to 2 places. For example,
                        // input 100 with mWithdrawalFee 0.6 gives 100 × 0.006 = 0.600, shown as
                        // 0.60. Passing the rate through Double.toString keeps its short decimal
                        // form instead of the double's binary expansion.
                        BigDecimal bigDecimalAmount = new BigDecimal(strMoney);
                        BigDecimal bigDecimalRateFee = new BigDecimal(Double.toString(mWithdrawalFee / 100));
                        BigDecimal bigDecimalFee = bigDecimalAmount.multiply(bigDecimalRateFee).setScale(2, BigDecimal.ROUND_HALF_UP);
                        tv_trip.setText("手续费" + new DecimalFormat("0.00").format(bigDecimalFee.doubleValue()));
                        iv_delete.setVisibility(View.VISIBLE);
                    } else {
                        tv_trip.setText("手续费0.00");
                        iv_delete.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Text that is not a decimal number, such as a lone ".", lands here. The label
                    // shows a zero fee and the clear icon is hidden.
                    tv_trip.setText("手续费0.00");
                    iv_delete.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // The super call runs first so the base class still sees every event.
        switch (event.code) {
            case EventbusConstant.WECHAT_BIND_AUTHORIZATION:
                // This bind event carries a profile object. Its openid, nickname and avatar URL
                // are copied into a new or existing entry, so other fields of an existing entry
                // are kept.
                WePresonInfo data = (WePresonInfo) event.data;
                if (mWechatAccount == null) {
                    mWechatAccount = new GetBindStatus.ListBean();
                }
                mWechatAccount.openid = data.getOpenid();
                mWechatAccount.wxnickname = data.getNickname();
                mWechatAccount.wxavatar = data.getHeadimgurl();

                setWithdrawAccount();
                break;
            case EventbusConstant.ALIPAY_BIND_AUTHORIZATION:
                // This bind event carries the account entry itself, which replaces the stored one
                // outright.
                mAlipayAccount = (GetBindStatus.ListBean) event.data;
                setWithdrawAccount();
                break;
            case EventbusConstant.WECHAT_UN_BIND_AUTHORIZATION:
                mWechatAccount = null;
                setWithdrawAccount();
                break;
            case EventbusConstant.ALIPAY_UN_BIND_AUTHORIZATION:
                GetBindStatus.ListBean unboundAccount = (GetBindStatus.ListBean) event.data;
                // This account is cleared only when the unbound alipay_account matches the stored
                // one, unlike the unconditional clear in the case above.
                if (mAlipayAccount != null && TextUtils.equals(unboundAccount.alipay_account, mAlipayAccount.alipay_account)) {
                    mAlipayAccount = null;
                    setWithdrawAccount();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rl_bind_account, R.id.tv_dawn_coin, R.id.tv_confirm, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bind_account://绑定账号
                // For rb_wechat this always opens the add screen. For rb_alipay it opens the
                // stored account's screen when one exists, otherwise the add screen.
                if (rg_withdraw.getCheckedRadioButtonId() == R.id.rb_wechat) {//微信
                    NavigationUtils.addWechatWithdraw(this);
                } else if (rg_withdraw.getCheckedRadioButtonId() == R.id.rb_alipay) {//支付宝
                    if (mAlipayAccount != null) {
                        NavigationUtils.alipayAccount(this, mAlipayAccount.alipay_account);
                    } else {
                        NavigationUtils.addAlipayWithdraw(this);
                    }
                }
                break;
            case R.id.tv_dawn_coin:
                // Fills the field with the whole balance, formatted by StoreUtils, and puts the
                // cursor at the end. A zero balance, which is the case before getBindStatus
                // returns, only toasts.
                BigDecimal balance = new BigDecimal(String.valueOf(mBalance));
                BigDecimal zero = new BigDecimal("0.00");
                if (balance.doubleValue() != zero.doubleValue()) {
                    et_money.setText(StoreUtils.retailFormatOrderPrice(mBalance));
                    et_money.setSelection(et_money.getText().toString().length());
                } else {
                    showToast("暂无可用金额");
                }
                break;
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which resets the fee label and hides
                // this icon.
                et_money.setText("");
                break;
            case R.id.tv_confirm:
                safeSetting();
                break;
        }
    }

    @Override
    public void onLoadFail(String message) {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    //region 绑定微信支付宝信息
    private void getBindStatus() {
        // Sends one request for the checked channel and uses the reply to update both the balance
        // and that channel's account.
        Map<String, String> map = new HashMap<>();
        // The id is captured before sending, so the reply is stored under the channel checked at
        // send time even if the user switches meanwhile. type is 1 for rb_wechat and 2 for
        // anything else.
        final int checkedId = rg_withdraw.getCheckedRadioButtonId();
        map.put("type", String.valueOf(checkedId == R.id.rb_wechat ? 1 : 2));
        addDisposable(BaseRetrofit.dawn().getBindStatus(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<GetBindStatus>() {
                    @Override
                    public void onSuccess(GetBindStatus data, String msg) {
                        // The balance refreshes on every reply, whichever channel was asked about,
                        // and is shown as the amount field's hint.
                        mBalance = data.money;
                        et_money.setHint("可提现金额" + StoreUtils.retailFormatOrderPrice(mBalance) + "元");
                        // An empty list leaves the stored account untouched, so an account set
                        // earlier by a bind event survives.
                        if (data.list == null || data.list.size() == 0) {//未绑定账号
                        } else {
                            // Only the first bound account is used. It is stored under the
                            // channel that was checked when the request was sent.
                            GetBindStatus.ListBean listBean = data.list.get(0);

                            if (checkedId == R.id.rb_wechat) {
                                mWechatAccount = listBean;
                            } else if (checkedId == R.id.rb_alipay) {
                                mAlipayAccount = listBean;
                            }
                        }
                        // Redraws for the channel checked now, which may differ from checkedId.
                        setWithdrawAccount();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    /**
     * With no account for the checked channel, this shows the add text and hides the avatar and
     * name. Otherwise rb_wechat shows the stored avatar URL and nickname, and rb_alipay shows a
     * fixed drawable and DawnUtils.accountText of the account. With neither button checked,
     * nothing changes.
     */
    private void setWithdrawAccount() {
        if (rg_withdraw.getCheckedRadioButtonId() == R.id.rb_wechat) {
            if (mWechatAccount == null) {
                tv_bind_account.setText("添加提现微信");
                tv_bind_account.setVisibility(View.VISIBLE);
                iv_profile.setVisibility(View.GONE);
                tv_name.setVisibility(View.GONE);
            } else {
                tv_bind_account.setVisibility(View.GONE);
                iv_profile.setVisibility(View.VISIBLE);
                tv_name.setVisibility(View.VISIBLE);
                ImageLoader2.withoutBasePath(this, mWechatAccount.wxavatar, R.drawable.placeholder_header, iv_profile);
                tv_name.setText(mWechatAccount.wxnickname);
            }
        } else if (rg_withdraw.getCheckedRadioButtonId() == R.id.rb_alipay) {
            if (mAlipayAccount == null) {
                tv_bind_account.setText("添加提现支付宝");
                tv_bind_account.setVisibility(View.VISIBLE);
                iv_profile.setVisibility(View.GONE);
                tv_name.setVisibility(View.GONE);
            } else {
                tv_bind_account.setVisibility(View.GONE);
                iv_profile.setVisibility(View.VISIBLE);
                tv_name.setVisibility(View.VISIBLE);
                iv_profile.setImageResource(R.drawable.withdraw_alipay);
                tv_name.setText(DawnUtils.accountText(mAlipayAccount.alipay_account));
            }
        }
    }
    //endregion

    //region 手续费比率
    private void withdrawalFee() {
        // Sends no parameters and keeps only data.withdrawal_fee.
        Map<String, String> map = new HashMap<>();
        addDisposable(BaseRetrofit.dawn().withdrawalFee(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<WithdrawalFee>() {
                    @Override
                    public void onSuccess(WithdrawalFee data, String msg) {
                        mWithdrawalFee = data.withdrawal_fee;
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }
    //endregion

    //region 检测是否设置提现密码
    private void safeSetting() {
        // Checks run in order: a stored account for the checked channel, a non-zero amount, then
        // an amount not above the user's money. Only after all three pass is the server asked
        // about the password.
        if (rg_withdraw.getCheckedRadioButtonId() == R.id.rb_wechat) {
            if (mWechatAccount == null) {
                showToast("请先添加提现微信");
                return;
            }
        } else if (rg_withdraw.getCheckedRadioButtonId() == R.id.rb_alipay) {
            if (mAlipayAccount == null) {
                showToast("请先添加提现支付宝");
                return;
            }
        }

        // Text that cannot be parsed leaves withdrawAmount at 0, so "abc" is reported as a missing
        // amount.
        double withdrawAmount = 0;
        try {
            withdrawAmount = Double.parseDouble(et_money.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        BigDecimal amount = new BigDecimal(withdrawAmount);
        BigDecimal zero = new BigDecimal("0.00");
        if (amount.doubleValue() == zero.doubleValue()) {
            showToast("请输入提现金额");
            return;
        }

        // The limit here is the cached user's money from UserManager, not mBalance.
        BigDecimal userMoney = new BigDecimal(UserManager.getInstance().getUser().getMoney());
        if (amount.doubleValue() > userMoney.doubleValue()) {
            showToast("余额不足");
            return;
        }

        Map<String, String> map = new HashMap<>();
        addDisposable(BaseRetrofit.dawn().safeSetting(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<SafeSetting>() {
                    @Override
                    public void onSuccess(SafeSetting data, String msg) {
                        // is_setting 1 opens the password dialog. Any other value shows a prompt
                        // that touches outside cannot dismiss, whose right button opens password
                        // setup with that value.
                        if (data.is_setting == 1) {//已设置密码，弹出密码框
                            showPasswordDialog();
                        } else {//未设置密码，弹出dialog
                            CommonDialog dialog = new CommonDialog(WithdrawActivity.this, "未设置提现密码，无法提现", "", "去设置", "", true);
                            new XPopup.Builder(WithdrawActivity.this).dismissOnTouchOutside(false).asCustom(dialog).show();
                            dialog.setOnClickRightListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NavigationUtils.settingWithdrawPassword(WithdrawActivity.this, data.is_setting);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }
    //endregion

    //region 显示密码框
    private void showPasswordDialog() {
        // The fee handed to the dialog is the same amount × rate / 100 product as the label, but
        // unrounded. For example, 33.33 at rate 0.6 gives 0.19998 here versus 0.20 on the label.
        String strMoney = et_money.getText().toString().trim();
        BigDecimal bigDecimalAmount = new BigDecimal(strMoney);
        BigDecimal bigDecimalRateFee = new BigDecimal(Double.toString(mWithdrawalFee / 100));
        double fee = bigDecimalAmount.multiply(bigDecimalRateFee).doubleValue();
        WithdrawPasswordDialog dialog = new WithdrawPasswordDialog(WithdrawActivity.this, strMoney, fee);
        mPwDialog = new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(dialog).show();
        // When the code view reports complete input, the keyboard hides and withdrawal runs with
        // the text. The popup stays open until success finishes the activity or a failure code
        // dismisses it.
        dialog.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete(String text) {
                dialog.hideKeyboard();
                withdrawal(text);
            }

            @Override
            public void invalidContent() {

            }
        });
    }
    //endregion

    //region 提现
    private void withdrawal(String password) {
        // The account is rechecked because an unbind event can clear it after safeSetting passed.
        if (rg_withdraw.getCheckedRadioButtonId() == R.id.rb_wechat) {
            if (mWechatAccount == null) return;
        } else if (rg_withdraw.getCheckedRadioButtonId() == R.id.rb_alipay) {
            if (mAlipayAccount == null) return;
        }


        // money is sent as the trimmed field text, not reformatted. type is 1 for rb_wechat and 2
        // otherwise, and alipay_account is added only for rb_alipay.
        String strMoney = et_money.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("money", strMoney);
        map.put("type", String.valueOf(rg_withdraw.getCheckedRadioButtonId() == R.id.rb_wechat ? 1 : 2));
        map.put("password", password);
        if (rg_withdraw.getCheckedRadioButtonId() == R.id.rb_alipay) {
            if (mAlipayAccount != null) map.put("alipay_account", mAlipayAccount.alipay_account);
        }

        // This subscription is registered with BaseRetrofit under the class's simple name rather
        // than through addDisposable like the other requests.
        BaseSubscriber<WithdrawalList> subscriber = BaseRetrofit.dawn().withdrawal(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<WithdrawalList>() {
                    @Override
                    public void onSuccess(WithdrawalList data, String msg) {
                        // On success the code broadcasts WITHDRAW_SUCCESS, opens the detail screen
                        // with the reply, and then closes this screen.
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.WITHDRAW_SUCCESS));
                        NavigationUtils.withdrawDetail(WithdrawActivity.this, data, true);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    // Shows msg, closes the password popup if it is still showing, and hands the
                    // code to showPwMistakeDialog before returning true.
                    @Override
                    public boolean onFailureCode(String code, String msg) {
                        showToast(msg);
                        if (mPwDialog != null && mPwDialog.isShow()) {
                            mPwDialog.dismiss();
                        }
                        showPwMistakeDialog(code, msg);
                        return true;
                    }
                });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }
    //endregion

    //region 密码错误提示
    private void showPwMistakeDialog(String code, String msg) {
        // Only codes 10001, 10002 and 10003 get this dialog; any other code stops at the toast.
        // The left button dismisses and opens mobileEditVerifyPw, and the right button's label
        // depends on whether the code is 10001.
        if (TextUtils.equals(code, "10001")
                || TextUtils.equals(code, "10002")
                || TextUtils.equals(code, "10003")) {
            CommonDialog dialog = new CommonDialog(WithdrawActivity.this, "", msg, TextUtils.equals("10001", code) ? "重试" : "关闭", "忘记密码");
            dialog.setOnClickLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    NavigationUtils.mobileEditVerifyPw(WithdrawActivity.this);
                }
            });
            dialog.setOnClickRightListener(new View.OnClickListener() { //重试或关闭
                @Override
                public void onClick(View v) {
                    // Only 10001 reopens the password dialog, which reads et_money again and so
                    // uses the field's current text.
                    if (TextUtils.equals("10001", code)) showPasswordDialog();
                    dialog.dismiss();
                }
            });
            new XPopup.Builder(WithdrawActivity.this).asCustom(dialog).show();
        }
    }
    //endregion
}
