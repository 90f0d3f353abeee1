/*
 * Collects an optional invitation code, then opens RegisteredInfoActivity with the current user.
 * An empty or blank entry skips straight to that screen. Otherwise the code is posted to the
 * server, and only a successful reply moves on. A failure just hides the progress indicator and
 * leaves the user on this screen. The back key does nothing here.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.start.RegisteredInfoActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitationCodeActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText et_code;

    @Override
    protected int contentView() {
        return R.layout.activity_invitation_code;
    }

    @Override
    protected void initView() {
        // Dark status bar text to suit the white navigation background set on the next line.
        mImmersionBar.statusBarDarkFont(true).init();
        mNavigationView.setWhiteBackground();
        mNavigationView.setPositiveIcon(0);
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle bundle) {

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
    public void onLoadFail(String msg) {

    }

    @Override
    protected boolean isClickBlankDispatchTouchEvent() {
        return true;
    }

    @OnClick({R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                updateInviteCode();
                break;
        }
    }

    private void updateInviteCode() {
        // Trimming makes an entry of only spaces count as empty, so it skips the request.
        String invite_code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(invite_code)) {
            // 直接跳转下一步
            RegisteredInfoActivity.start(this, UserManager.getInstance().getUser());
            finish();
        } else {
            // On success the progress indicator is not dismissed, because the activity finishes
            // instead.
            showProgress();
            Map<String, String> map = new HashMap<>();
            map.put("invite_code", invite_code);
            addDisposable(BaseRetrofit.dawn()
                    .updateInviteCode(map)
                    .compose(BaseRxSchedulers.io_main())
                    .subscribeWith(new BaseListSubscriber<String>() {
                        @Override
                        public void onSuccess(List<String> data, String msg) {
                            // The returned list is ignored; any successful reply moves on.
                            RegisteredInfoActivity.start(InvitationCodeActivity.this, UserManager.getInstance().getUser());
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            dismissProgress();
                        }
                    }));
        }
    }

    /**
     * Left empty so the back key cannot close this step.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
