/*
 * Shows the account security screen: the signed-in user's phone number in masked form, and whether
 * a withdrawal password exists. The status is fetched from the server on every onResume. The last
 * fetched flag is handed to the withdrawal-password screen when its row is tapped, and the phone
 * row opens phone editing with the unmasked number.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.bean.SafeSetting;
import com.alribex.dawn.ui.mine.user.EditTellPhoneActivity;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.Map;

public class SafeSettingActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_bind_phone)
    TextView tv_bind_phone;

    /**
     * Last is_setting value from the server, where 1 means a password is set; it stays 0 until the
     * first request succeeds.
     */
    private int is_setting;

    @Override
    protected int contentView() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("安全设置");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The regex keeps the first three and last two digits of an 11-digit run and puts four
        // asterisks in place of the middle six, e.g. 13800001234 becomes 138****34; a number with
        // no such run is shown unchanged.
        tv_bind_phone.setText(UserManager.getInstance().getUser().getMobile().replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1****$2"));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_withdraw_password, R.id.rl_bind_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_withdraw_password:
                NavigationUtils.settingWithdrawPassword(SafeSettingActivity.this, is_setting);
                break;
            case R.id.rl_bind_phone:
                EditTellPhoneActivity.start(this, UserManager.getInstance().getUser().getMobile());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes the status each time the screen comes
        // back to the front, for example after returning from the password screen.
        safeSetting();
    }

    private void safeSetting() {
        Map<String, String> query = new HashMap<>();
        addDisposable(BaseRetrofit.dawn().safeSetting(query)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<SafeSetting>() {
                    @Override
                    public void onSuccess(SafeSetting safeSetting, String msg) {
                        is_setting = safeSetting.is_setting;
                        tv_status.setText(safeSetting.is_setting == 1 ? "已设置" : "未设置");
                    }

                    // A failed request leaves the label and is_setting as they were.
                    @Override
                    public void onFailure(Throwable e) {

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
