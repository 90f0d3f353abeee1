/*
 * Collects an account, either an email or a mobile number, and a real name for a withdrawal
 * account, checks them locally, then posts them to the server through the app's Retrofit service.
 * The only entry point is a click on the confirm view, which the view binding class wires up. The
 * checks stop at the first bad field and show a toast. On success the screen builds a
 * GetBindStatus.ListBean from the entered values and closes itself. It posts that bean on the
 * event bus only when AlipayAccountActivity is not already on the activity stack.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mine.bean.GetBindStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAlipayWithdrawActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_name)
    EditText et_name;

    @Override
    protected int contentView() {
        return R.layout.activity_alipay_withdraw;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("添加提现支付宝");
        // The state layout is set to success at once because the form has nothing to load first.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isClickBlankDispatchTouchEvent() {
        return true;
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            bindAlipayAccount();
        }
    }

    /**
     * 绑定支付宝
     */
    private void bindAlipayAccount() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        final String account = et_account.getText().toString().trim();
        final String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入支付宝账户");
            return;
        }
        // The account passes if it matches either the email pattern or the simple mobile pattern;
        // a value that is neither, such as "abc", stops here with a toast.
        if (!RegexUtils.isEmail(account) && !RegexUtils.isMobileSimple(account)) {
            showToast("请输入正确得邮箱或者手机号码");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        // Both callbacks dismiss this progress indicator, so success and failure each end it.
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("alipay_account", account);
        params.put("alipay_realname", name);
        // The response list and message are never read; only whether the request succeeds or fails
        // matters.
        addDisposable(BaseRetrofit.dawn().bindAlipayAccount(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> objects, String msg) {
                        dismissProgress();
                        // The bean is filled from the captured final account and name, not from
                        // the server reply.
                        GetBindStatus.ListBean mAlipayBind = new GetBindStatus.ListBean();
                        mAlipayBind.alipay_account = account;
                        mAlipayBind.alipay_realname = name;
                        // When AlipayAccountActivity is already on the stack no event is posted,
                        // and this screen just finishes.
                        if (!ActivityUtils.isActivityExistsInStack(AlipayAccountActivity.class)) {
                            EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.ALIPAY_BIND_AUTHORIZATION, mAlipayBind));
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissProgress();
                    }
                }));
    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }
}
