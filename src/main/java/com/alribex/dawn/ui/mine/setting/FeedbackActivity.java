/*
 * Collects free-text feedback and sends it through the injected FeedbackPresenter when the send
 * action on the navigation bar is tapped. Blank input is rejected with a toast before any request
 * is made. The presenter reports back through succeed, which shows a toast and closes the screen,
 * or through onLoadFail, which shows the message or, for a suspended account, sends the user to
 * login.
 */
package com.alribex.dawn.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.feedback.FeedbackPresenter;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

/**
 * 类描述: 意见反馈
 */
public class FeedbackActivity extends BaseMvpActivity implements SucceedHandle {
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.edit_feedback)
    EditText editFeedback;
    private String feedback;


    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @InjectPresenter
    FeedbackPresenter mFeedbackPresenter;

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this).titleBar(navigation).init();
        navigation.setTitle("意见反馈");
        // The click listener is attached to the view that setNegativeText returns, which is the
        // send action.
        navigation.setNegativeText("发送").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ButtonUtils ignores taps it treats as a fast repeat on this view id within 2500
                // ms.
                if (!ButtonUtils.isFastDoubleClick(view.getId(),2500)){
                    // The text is trimmed first, so input made only of spaces counts as empty.
                    feedback = editFeedback.getText().toString().trim();
                    if (TextUtils.isEmpty(feedback)){
                        HToastUtil.showShort(getString(R.string.feedback_is_not_null));
                        return;
                    }
                    mFeedbackPresenter.addFeedback(feedback);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void succeed() {
        HToastUtil.showShort(getString(R.string.feedback_success));
        finish();
    }


    @Override
    public void onLoadFail(String msg) {
        // Matching is by substring, and msg must be non-null. A message containing the "account
        // suspended" phrase sends the user to login and closes this screen instead of only showing
        // a toast.
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        } else {
            HToastUtil.showShort(msg);
        }
    }
}
