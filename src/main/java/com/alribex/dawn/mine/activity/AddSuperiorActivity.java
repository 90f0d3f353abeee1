/*
 * Sends an invite code typed by the user to the server to set the account's superior, through the
 * app's Retrofit service. A confirm click, wired by the view binding class, calls
 * updateInviteCode. That method rejects an empty or blank code with a toast before it shows
 * progress and posts the request. On success it posts an UPDATE_INVITE_CODE event with no payload
 * and finishes. On failure it only hides the progress and leaves the typed code in place for
 * another try.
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
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddSuperiorActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText et_code;

    @Override
    protected int contentView() {
        return R.layout.activity_add_superior;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("添加上级");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            updateInviteCode();
        }
    }

    /**
     * 更新邀请码
     */
    private void updateInviteCode() {
        // Trimming means a code of only spaces is treated as empty and never sent.
        final String invite_code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(invite_code)) {
            showToast("请输入邀请码");
            return;
        }
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("invite_code", invite_code);
        addDisposable(BaseRetrofit.dawn().updateInviteCode(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> objects, String msg) {
                        // The event carries no data, so listeners learn only that the code
                        // changed, not its value.
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.UPDATE_INVITE_CODE));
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
