package com.alribex.dawn.ui.mine.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.edit_info.EditMobilePresenter;
import com.alribex.dawn.mvp.smscode.SmeCodePresenter;
import com.alribex.dawn.mvp.smscode.SmsCodeHandle;
import com.alribex.dawn.utils.CountDownTimerUtil;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

/**
 * Binds a new phone number, checked by an SMS code sent to it (user/editMobile). On success the
 * stored user gets the new number.
 */
public class NewPhoneActivity extends BaseMvpActivity implements SmsCodeHandle, SucceedHandle {

    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @InjectPresenter
    SmeCodePresenter mSmeCodePresenter;
    @InjectPresenter
    EditMobilePresenter mEditMobilePresenter;

    private String mobile;
    private CountDownTimerUtil mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_phone;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this).titleBar(navigation).init();
        navigation.setTitle("更换手机号");
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tv_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        String phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
            HToastUtil.showShort(getString(R.string.phone_format));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_code:
                if (mTimer == null) {
                    mSmeCodePresenter.sendSmsCode(phone);
                }
                break;
            case R.id.btn_confirm:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    HToastUtil.showShort(R.string.plz_input_code);
                    return;
                }
                mobile = phone;
                mEditMobilePresenter.editMobile(code, phone);
                break;
        }
    }

    @Override
    public void sendSucceed(List<String> data) {
        mTimer = new CountDownTimerUtil(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText(millisUntilFinished / 1000 + getString(R.string.captcha_countdown));
            }

            @Override
            public void onFinish(long millisUntilFinished) {
                tvCode.setText(getString(R.string.get_verification_code));
                mTimer = null;
            }
        }.start();
    }

    @Override
    public void succeed() {
        UserManager.getInstance().saveMobile(mobile);
        HToastUtil.showShort("手机号已更换");
        finish();
    }

    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
