/*
 * Lets the user confirm the current phone number with an SMS code and then opens NewPhoneActivity.
 * The number arrives in the "phone" extra; the full value is sent to the presenters, and a masked
 * copy is shown on screen. The confirm button has two jobs, chosen by its label: while it shows
 * the get-code text it requests an SMS, and after sendSucceed renames it to "next" it submits the
 * typed code. A successful send also shows the code input and starts a 60-second countdown on
 * tvCode, which blocks resends until it ends. The presenters report back through sendSucceed,
 * succeed and onLoadFail.
 */
package com.alribex.dawn.ui.mine.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.smscode.SmeCodePresenter;
import com.alribex.dawn.mvp.smscode.SmsCodeHandle;
import com.alribex.dawn.mvp.smscode.ValidateCodePresenter;
import com.alribex.dawn.utils.CountDownTimerUtil;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

public class VerificationPhoneActivity extends BaseMvpActivity implements SmsCodeHandle, SucceedHandle {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @InjectPresenter
    SmeCodePresenter mSmeCodePresenter;
    @InjectPresenter
    ValidateCodePresenter mValidateCodePresenter;
    /**
     * Masked number used only for display, built in createView.
     */
    String phone;
    /**
     * Unmasked number from the intent, sent with each SMS request.
     */
    String tellPhone;
    Context context = this;
    private CountDownTimerUtil mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_phone;
    }

    /**
     * Puts the number in the "phone" extra, which createView reads and expects to be present.
     */
    public static void start(Context context, String phone) {
        context.startActivity(new Intent(context, VerificationPhoneActivity.class)
                .putExtra("phone", phone)
        );
    }

    @Override
    protected void createView() {
        tellPhone = getIntent().getStringExtra("phone");
        // Keeps the first three and last two of an 11-digit run and puts four stars between them,
        // so "13812345678" becomes "138****78"; input that does not match is shown unchanged.
        phone = tellPhone.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1****$2");
        tvPhone.setText(phone);
        // This starting label is the value onViewClicked compares the button text against to
        // decide between sending and validating.
        btnConfirm.setText(getString(R.string.obtain_SMS_verification_code));
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.btn_confirm, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The button label is the only mode state: it matches the get-code text until
                // sendSucceed sets it to "next".
                if (btnConfirm.getText().toString().equals(getString(R.string.obtain_SMS_verification_code))) {
                    mSmeCodePresenter.sendSmsCode(tellPhone);
                } else {
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        HToastUtil.showShort(R.string.plz_input_code);
                        return;
                    }
                    // Only a non-empty field gets here; the code is trimmed before it goes to the
                    // presenter.
                    mValidateCodePresenter.validateCode(etCode.getText().toString().trim());
                }
                break;
            case R.id.tv_code:
                // While the timer runs, the label holds the seconds plus the countdown suffix, so
                // a label containing "s" is taken to mean a resend is still blocked.
                if (tvCode.getText().toString().contains("s")) {
                    HToastUtil.showShort("发送验证码太频繁");
                } else {
                    mSmeCodePresenter.sendSmsCode(tellPhone);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendSucceed(List<String> arg) {
        // Starts the resend countdown and then switches the screen into code-entry mode: button
        // becomes "next", label names the masked number, and the code row replaces the number
        // view.
        handlerPostDelayed();
        btnConfirm.setText(getString(R.string.next));
        tvLabel.setText("短信验证码已下发到你的" + phone);
        tvPhone.setVisibility(View.GONE);
        rlCode.setVisibility(View.VISIBLE);
        llOther.setVisibility(View.GONE);

    }

    @Override
    public void succeed() {
        startActivity(new Intent(context, NewPhoneActivity.class));
        finish();
    }


    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
    }

    private void handlerPostDelayed() {
        // Counts down 60 s in 1 s ticks and writes each tick into tvCode.
        mTimer = new CountDownTimerUtil(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows seconds remaining until a resend is allowed: with 45000 ms left the label
                // reads 45.
                long second = millisUntilFinished / 1000;
                String sec = getString(R.string.captcha_countdown);
                tvCode.setText(second + sec);
            }

            @Override
            public void onFinish(long millisUntilFinished) {
                // Putting back the get-code text clears the "s" that onViewClicked checks, which
                // allows the next resend.
                tvCode.setText(getString(R.string.get_verification_code));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick writes to tvCode after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
