/*
 * Screen with two rows that open the privacy policy and the user agreement in a web view. It
 * fetches nothing, so initView marks the state layout as loaded straight away.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.utils.NavigationUtils;

public class ProtocolActivity extends BaseActivity {
    @Override
    protected int contentView() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initView() {
        // No request is made here, so the success state is set at once and the layout's content is
        // shown.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Both rows share this handler. The clicked view's id picks the page title and address, and
     * any other id reaches default and does nothing.
     */
    @OnClick({R.id.rl_private, R.id.rl_user_protocol})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_private:
                //隐私政策
                NavigationUtils.webView(this, "隐私政策", "http://api.service.example/agreement/6", "");
                break;
            case R.id.rl_user_protocol:
                //用户协议
                NavigationUtils.webView(this, "用户协议", "http://api.service.example/agreement/1", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String errorMsg) {

    }
}
