package com.alribex.dawn.ui.mine.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.edit_info.EditUserInfoPresenter;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

/**
 * Edits the signature (the profile's introduction): the saved value is the one the server
 * returns, kept in UserManager so the profile shows it.
 */
public class EditIntroductionActivity extends BaseMvpActivity implements SucceedStringHandle {

    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.edit_introduction)
    EditText editIntroduction;

    @InjectPresenter
    EditUserInfoPresenter mEditUserInfoPresenter;

    public static void start(Context context, String sign) {
        context.startActivity(new Intent(context, EditIntroductionActivity.class).putExtra("sign", sign));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_introduction;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this).titleBar(navigation).init();
        navigation.setTitle("个人简介");
        editIntroduction.setText(getIntent().getStringExtra("sign"));
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        String sign = editIntroduction.getText().toString().trim();
        mEditUserInfoPresenter.editUserInfo("sign", sign);
    }

    @Override
    public void succeedStr(String result) {
        UserManager.getInstance().saveSign(result);
        finish();
    }

    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
    }
}
