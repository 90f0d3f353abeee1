/*
 * Shows a fixed screen for a failed return. It sets the title, shows the content state and fills
 * tv_title with a two-colour line built by title(). The help view opens the help centre through
 * NavigationUtils. tv_title and the click handler are assigned by the matching _ViewBinding class,
 * and initData reads tv_title, so it must be bound by then.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.utils.NavigationUtils;

public class AibaoReturnErrorActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_return_error;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("归还异常");
        // Nothing is fetched here, so the state layout goes straight to its success state to show
        // the content.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_title.setText(title());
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
    public void onLoadFail(String server_msg) {

    }

    @OnClick({R.id.tv_help})
    public void onClick(View view) {
        // The only bound click is tv_help, so any other id falls through doing nothing.
        switch (view.getId()) {
            case R.id.tv_help:
                NavigationUtils.aibaoHelpCenter(this);
                break;
        }
    }

    /**
     * Appends the message in one colour and a trailing asterisk in a second colour. Both colours
     * are read from resources through ContextCompat each time this runs.
     */
    private SpannableStringBuilder title() {
        return new SpanUtils().append("服务器未检测到艾宝归还记录，可能由一下原因造成")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append("*")
                .setForegroundColor(ContextCompat.getColor(this, R.color.cda5d22))
                .create();
    }
}
