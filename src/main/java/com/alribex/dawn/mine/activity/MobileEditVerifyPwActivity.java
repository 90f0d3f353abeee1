/*
 * Lets the signed-in user verify by SMS before changing the withdrawal password. The phone field
 * is prefilled from the cached user. Tapping send checks the number and requests a code; on
 * success it starts a countdown that disables the send button. Tapping confirm checks the inputs
 * and submits the code; on success it opens the withdrawal-password setting page and closes this
 * one. The countdown timer is the only shared state and is cancelled in onDestroy.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileEditVerifyPwActivity extends BaseActivity {
    /**
     * 发送验证码间隔时间
     */
    public static final long SMS_COUNT_DOWN_TIME = 60 * 1000;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_auto)
    TextView tv_auto;

    /**
     * Null until the first successful send.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int contentView() {
        return R.layout.activity_mobile_edit_verify_pw;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("修改提现密码");
        // Nothing is loaded at start, so the state layout goes straight into its success state.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        User user = UserManager.getInstance().getUser();
        String mobile = user.getMobile();
        et_phone.setText(mobile);
        // Puts the cursor at the end of the prefilled number so editing continues from there.
        et_phone.setSelection(mobile.length());
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating tv_auto after the activity is gone.
        if (mCountDownTimer == null) return;
        mCountDownTimer.cancel();
        mCountDownTimer = null;
    }

    @OnClick({R.id.tv_auto, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_auto: {
                sendCode();
            }
            break;
            case R.id.tv_confirm: {
                validateCode();
            }
            break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        // RegexUtils.isMobileSimple is a loose format check; validateCode repeats the same two
        // checks.
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        showProgress();
        BaseListSubscriber baseListSubscriber = new BaseListSubscriber<String>() {
            @Override
            public void onSuccess(List<String> data, String msg) {
                // The countdown starts only after the server accepts the request. A failure just
                // hides the progress indicator and leaves the button enabled.
                smsCountDown(SMS_COUNT_DOWN_TIME);
                dismissProgress();
            }

            @Override
            public void onFailure(Throwable e) {
                dismissProgress();
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        BaseRetrofit.dawn().sendCode(map).compose(BaseRxSchedulers.io_main()).subscribeWith(baseListSubscriber);
        addDisposable(baseListSubscriber);
    }

    /**
     * 发送验证码倒计时
     *
     * @param countDownTime 倒计时毫秒数
     */
    public void smsCountDown(long countDownTime) {
        // Zero means no wait, so no timer is created.
        if (countDownTime == 0) return;
        // Ticks every 1000 ms. tv_auto is disabled on each tick, which blocks another send until
        // onFinish re-enables it.
        mCountDownTimer = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_auto.setEnabled(false);
                // Integer division truncates, so 59,980 ms remaining shows as 59s.
                tv_auto.setText(millisUntilFinished / 1000 + "s后再次发送");
                tv_auto.setTextColor(ContextCompat.getColor(MobileEditVerifyPwActivity.this, R.color.c797878));
            }

            @Override
            public void onFinish() {
                tv_auto.setEnabled(true);
                tv_auto.setText("重新发送");
                tv_auto.setTextColor(ContextCompat.getColor(MobileEditVerifyPwActivity.this, R.color.c32a57c));
            }
        }.start();
    }

    /**
     * 验证码验证
     */
    private void validateCode() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        showProgress();
        BaseListSubscriber baseListSubscriber = new BaseListSubscriber<String>() {
            @Override
            public void onSuccess(List<String> data, String msg) {
                // Opens the withdrawal-password setting page and finishes this one, so Back does
                // not return to the verification step.
                NavigationUtils.settingWithdrawPassword(MobileEditVerifyPwActivity.this, 0);
                dismissProgress();
                finish();
            }

            @Override
            public void onFailure(Throwable e) {
                dismissProgress();
            }
        };
        Map<String, Object> map = new HashMap<>();
        // Only the code is sent in the request; the phone checks above happen locally.
        map.put("code", code);
        BaseRetrofit.dawn().validateCode(map).compose(BaseRxSchedulers.io_main()).subscribeWith(baseListSubscriber);
        addDisposable(baseListSubscriber);
    }
}
