package com.alribex.dawn.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.jpush.JpushAlias;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.login.LoginHandle;
import com.alribex.dawn.mvp.login.LoginPresenter;
import com.alribex.dawn.ui.MainActivity1;
import com.alribex.dawn.ui.index.chat.entity.ExampleUtil;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.dawn.wxapi.WXEntryActivity;
import com.fenretra.im_lib.HheClient;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

/**
 * Logs in with the phone number and either an SMS code or the password, or through WeChat. On
 * success it stores the
 * user and token, connects the IM client, sets the push alias and opens the main screen.
 */
public class LoginActivity extends BaseActivity implements LoginHandle {
    /**
     * 发送验证码间隔时间
     */
    public static final long SMS_COUNT_DOWN_TIME = 60 * 1000;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_auto)
    TextView tv_auto;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_login_type)
    TextView tv_login_type;

    @InjectPresenter
    LoginPresenter mLoginPresenter;

    /**
     * false: SMS code login (the default); true: password login.
     */
    private boolean mPasswordLogin;

    private CountDownTimer mCountDownTimer;

    @Override
    protected int contentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("登录");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        switchLoginType(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String message) {
        dismissProgress();
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer == null) return;
        mCountDownTimer.cancel();
        mCountDownTimer = null;
    }

    @OnClick({R.id.tv_auto, R.id.tv_login, R.id.tv_login_type, R.id.tv_wechat_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_auto: {
                sendCode();
            }
            break;
            case R.id.tv_login: {
                login();
            }
            break;
            case R.id.tv_login_type: {
                switchLoginType(!mPasswordLogin);
            }
            break;
            case R.id.tv_wechat_login: {
                wechatLogin();
            }
            break;
        }
    }

    /**
     * Shows the code row or the password field, and offers the other way on tv_login_type.
     */
    private void switchLoginType(boolean passwordLogin) {
        mPasswordLogin = passwordLogin;
        ll_code.setVisibility(passwordLogin ? View.GONE : View.VISIBLE);
        et_password.setVisibility(passwordLogin ? View.VISIBLE : View.GONE);
        tv_login_type.setText(passwordLogin ? "验证码登录" : "密码登录");
    }

    /**
     * Returns the typed phone number, or null after a toast when it is empty or malformed.
     */
    private String checkedPhone() {
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return null;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号码");
            return null;
        }
        return phone;
    }

    /**
     * Asks WeChat for a sign-in code; its reply comes to wxapi.WXEntryActivity, which signs in.
     */
    private void wechatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = WXEntryActivity.LOGIN_STATE;
        if (!DawnApp.mWxApi.isWXAppInstalled() || !DawnApp.mWxApi.sendReq(req)) {
            showToast("请先安装微信");
        }
    }

    /**
     * 发送登录验证码
     */
    private void sendCode() {
        String phone = checkedPhone();
        if (phone == null) return;
        showProgress();
        mLoginPresenter.sendLoginCode(phone);
    }

    /**
     * 登录
     */
    private void login() {
        String phone = checkedPhone();
        if (phone == null) return;
        String code = "";
        String password = "";
        if (mPasswordLogin) {
            password = et_password.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showToast("请输入密码");
                return;
            }
        } else {
            code = et_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
        }
        showProgress();
        mLoginPresenter.login(phone, code, password, ExampleUtil.getDeviceId());
    }

    @Override
    public void sendSucceed(List<String> data) {
        dismissProgress();
        // The countdown starts only after the server accepted the send.
        smsCountDown(SMS_COUNT_DOWN_TIME);
    }

    @Override
    public void loginSucceed(User user) {
        dismissProgress();
        UserManager.getInstance().saveUser(user);
        UserManager.getInstance().saveBleUser(this, user);
        HheClient.setDeviceId(ExampleUtil.getDeviceId());
        HheClient.setToken(user.getToken());
        HheClient.connectIMServer(String.valueOf(user.getId()));
        new JpushAlias().setAlias(ExampleUtil.getDeviceId());
        // CLEAR_TOP drops a main screen left under this one, so its tabs are built again for the
        // new user.
        Intent intent = new Intent(this, MainActivity1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 发送验证码倒计时
     *
     * @param countDownTime 倒计时毫秒数
     */
    public void smsCountDown(long countDownTime) {
        mCountDownTimer = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_auto.setEnabled(false);
                tv_auto.setText(millisUntilFinished / 1000 + "s后再次发送");
                tv_auto.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c797878));
            }

            @Override
            public void onFinish() {
                tv_auto.setEnabled(true);
                tv_auto.setText("重新发送");
                tv_auto.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c32a57c));
            }
        }.start();
    }
}
