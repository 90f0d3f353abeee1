package com.alribex.dawn.ui.mine.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.sellano.common_sdk.base.BaseMvpActivity;

/**
 * Shows the bound phone number (masked) and starts changing it: the current number is verified by
 * SMS first (VerificationPhoneActivity), then the new one is entered.
 */
public class EditTellPhoneActivity extends BaseMvpActivity {

    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private String phone;

    public static void start(Context context, String phone) {
        context.startActivity(new Intent(context, EditTellPhoneActivity.class).putExtra("phone", phone));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_tell_phone;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this).titleBar(navigation).init();
        navigation.setTitle("手机号");
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1****$2"));
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        VerificationPhoneActivity.start(this, phone);
        finish();
    }

    @Override
    public void onLoadFail(String msg) {

    }
}
