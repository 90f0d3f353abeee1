/*
 * Lets the user either create a withdrawal password or change an existing one, with the mode
 * picked by the is_setting intent extra. getIntentExtras, run from initData, switches the title,
 * the visible input group and the button labels for that mode, and the confirm click dispatches on
 * the same field to one of two routines. Each routine validates its inputs in a fixed order and
 * stops at the first failure with a toast. It then shows a progress indicator and posts the
 * password fields to the server. The indicator is dismissed on both success and failure, and only
 * success closes the screen.
 */
package com.alribex.dawn.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingWithdrawPasswordActivity extends BaseActivity {

    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.ll_set_password)
    LinearLayout ll_set_password;

    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password_again)
    EditText et_password_again;

    @BindView(R.id.text_current_pw)
    EditText text_current_pw;
    @BindView(R.id.et_new_pw)
    EditText et_new_pw;
    @BindView(R.id.et_new_pw_again)
    EditText et_new_pw_again;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_forget_pw)
    TextView tv_forget_pw;

    /**
     * Mode flag copied from the intent: 1 selects the change-password form, and any other value
     * selects the first-time form.
     */
    private int is_setting;


    @Override
    protected int contentView() {
        return R.layout.activity_setting_withdraw_password;
    }

    @Override
    protected void initView() {
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_confirm, R.id.tv_forget_pw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The same flag that chose the visible form chooses the request, so the fields
                // validated are the ones on screen.
                if (is_setting == 1) {
                    upwithdrawalPd();
                } else {
                    withdrawalPd();
                }
                break;
            case R.id.tv_forget_pw:
                NavigationUtils.mobileEditVerifyPw(SettingWithdrawPasswordActivity.this);
                break;
        }
    }

    @Override
    protected boolean isClickBlankDispatchTouchEvent() {
        return true;
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // A missing extra reads as 0, so the screen opens in first-time mode by default.
        is_setting = intent.getIntExtra("is_setting", 0);
        if (is_setting == 1) {
            mNavigationView.setTitle("修改提现密码");
            ll_first.setVisibility(View.GONE);
            ll_set_password.setVisibility(View.VISIBLE);

            tv_forget_pw.setVisibility(View.VISIBLE);
            tv_confirm.setText("确认修改");
        } else {
            mNavigationView.setTitle("设置提现密码");
            ll_first.setVisibility(View.VISIBLE);
            ll_set_password.setVisibility(View.GONE);

            tv_forget_pw.setVisibility(View.GONE);
            tv_confirm.setText("确认");
        }
    }

    /**
     * 设置提现密码
     */
    private void withdrawalPd() {
        String text_password = et_password.getText().toString().trim();
        String text_password_again = et_password_again.getText().toString().trim();
        // Checks run in this order and each returns after its toast, so only the first problem is
        // reported. Input is trimmed first, so a field holding only blanks counts as empty.
        if (TextUtils.isEmpty(text_password)) {
            showToast("提现密码不能为空");
            return;
        }
        // Only the trimmed length is tested: "12345" and "1234567" are rejected, while any six
        // characters pass.
        if (text_password.length() != 6) {
            showToast("请输入6位数字提现密码");
            return;
        }
        if (TextUtils.isEmpty(text_password_again)) {
            showToast("请再次输入提现密码");
            return;
        }
        // Both values are compared after trimming, so "123456 " and "123456" count as the same.
        if (!TextUtils.equals(text_password, text_password_again)) {
            showToast("两次输入不一致，请重新输入");
            return;
        }

        // Shown before the request and dismissed in both callbacks below, so it clears whether the
        // call succeeds or fails.
        showProgress();

        Map<String, String> query = new HashMap<>();
        query.put("password", text_password);
        addDisposable(BaseRetrofit.dawn().withdrawalPd(query)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        showToast("设置提现密码成功");

                        dismissProgress();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the screen stays open with the entered values kept, so the
                        // user can retry.
                        dismissProgress();
                    }
                }));
    }

    /**
     * 修改提现密码
     */
    private void upwithdrawalPd() {
        String current_pw = text_current_pw.getText().toString().trim();
        String new_pw = et_new_pw.getText().toString().trim();
        String like_new_pw = et_new_pw_again.getText().toString().trim();
        if (TextUtils.isEmpty(current_pw)) {
            showToast("请输入当前密码");
            return;
        }
        // The current password gets the same six-character length test as the new one but is not
        // checked against anything locally; it is sent to the server as oldpassword.
        if (current_pw.length() != 6) {
            showToast("请输入6位数的当前密码");
            return;
        }
        if (TextUtils.isEmpty(new_pw)) {
            showToast("请输入新密码");
            return;
        }
        if (new_pw.length() != 6) {
            showToast("请输入6位数的新密码");
            return;
        }
        if (TextUtils.isEmpty(like_new_pw)) {
            showToast("请再次输入新提现密码");
            return;
        }
        // Only the two new-password fields are compared with each other, so the current password
        // may equal the new one.
        if (!TextUtils.equals(new_pw, like_new_pw)) {
            showToast("两次输入不一致，请重新输入");
            return;
        }

        showProgress();

        Map<String, String> query = new HashMap<>();
        query.put("oldpassword", current_pw);
        query.put("newpassword", new_pw);
        addDisposable(BaseRetrofit.dawn().UpwithdrawalPd(query)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        showToast("修改提现密码成功");

                        dismissProgress();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissProgress();
                    }
                }));
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onLoadFail(String msg) {

    }
}
