/*
 * Links a phone number to an account known by unionid and device number, both passed in through
 * start(). The user first asks for an SMS code: the phone is validated and sent to
 * SmeCodePresenter, whose success callback sendSucceed locks the button behind a 60-second
 * countdown. Submitting then validates phone and code and hands them, with unionid and device
 * number, to BindMobilePresenter. Its threeBindMobile callback stores the returned user, routes on
 * to the invitation-code screen or the main screen, and closes this one. onDestroy ends any
 * running countdown.
 */
package com.alribex.dawn.ui.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.smscode.SmeCodePresenter;
import com.alribex.dawn.mvp.smscode.SmsCodeHandle;
import com.alribex.dawn.mvp.wei_xin_login.BindMobileHandle;
import com.alribex.dawn.mvp.wei_xin_login.BindMobilePresenter;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.dawn.utils.CountDownTimerUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

public class BindMobileActivity extends BaseMvpActivity implements SmsCodeHandle, BindMobileHandle {

    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.edit_login_phone)
    EditText edtLoginPhone;
    @BindView(R.id.edit_login_code)
    EditText editLoginCode;
    @BindView(R.id.txt_login_code)
    TextView txtLoginCode;

    @InjectPresenter
    SmeCodePresenter mSmeCodePresenter;
    @InjectPresenter
    BindMobilePresenter bindMobilePresenter;

    private CountDownTimerUtil mTimer;
    private String phone;
    private String code;
    private String unionid;
    private String device_number;
    private String nickname;

    /**
     * Puts the three values under the keys createView reads back, then starts the activity from
     * the caller's context.
     */
    public static void start(Context context, String unionid, String device_number, String nickname) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra("unionid", unionid);
        intent.putExtra("device_number", device_number);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this)
                .titleBar(navigation)
                .statusBarDarkFont(true)
                .init();
        navigation.setWhiteBackground();
        // Extras that were never put come back as null and are passed on as null to the bind
        // request.
        unionid = getIntent().getStringExtra("unionid");
        device_number = getIntent().getStringExtra("device_number");
        nickname = getIntent().getStringExtra("nickname");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.txt_login_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_login_code:
                // The phone is trimmed first; an empty value or one that RegexUtils.isMobileSimple
                // rejects shows the format toast, and no code is requested.
                phone = edtLoginPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
                    HToastUtil.showShort(getString(R.string.phone_format));
                    return;
                }
                // The success result arrives in sendSucceed, which starts the resend countdown.
                mSmeCodePresenter.sendSmsCode(phone);
                break;
            case R.id.btn_login:
                // The phone is read again here, so a number edited after the code was sent is the
                // one that gets bound.
                phone = edtLoginPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
                    HToastUtil.showShort(getString(R.string.phone_format));
                    return;
                }
                code = editLoginCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    HToastUtil.showShort(getString(R.string.login_verification_code_hint));
                    return;
                }
                // On success the outcome comes back through threeBindMobile.
                bindMobilePresenter.threeBindMobile(unionid,device_number,phone,code);
                break;
        }
    }

    @Override
    public void onLoadFail(String failContent) {

    }

    @Override
    public void sendSucceed(List<String> data) {
        // Stays disabled for the whole countdown, so no second code can be requested until
        // onFinish enables it again.
        txtLoginCode.setEnabled(false);
        mTimer = new CountDownTimerUtil(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (txtLoginCode != null) {
                    // Shows the seconds left until a resend: with 45000 ms left it shows "45s". The
                    // null check skips ticks after the view has been unbound.
                    txtLoginCode.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish(long millisUntilFinished) {
                // Resets the label text and re-enables the button once the 60 seconds have run
                // out.
                txtLoginCode.setText("发送验证码");
                txtLoginCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void threeBindMobile(String msg,User user) {
        // Saving first means the screen opened next already finds the logged-in user.
        UserManager.getInstance().saveUser(user);
        // A message containing the same text that LabelActivity shows when no label is picked
        // sends the user to the invitation-code screen; any other message goes straight to main.
        if (msg.contains("请选择标签")){
            NavigationUtils.invitationCode(this);
        }else {
            UserManager.goMain(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            // Ends the resend timer so its callbacks do not touch the views after the activity is
            // destroyed.
            mTimer.stop();
            mTimer.cancel();
            mTimer = null;
        }
    }
}
