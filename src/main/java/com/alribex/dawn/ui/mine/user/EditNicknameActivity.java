package com.alribex.dawn.ui.mine.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.edit_info.EditUserInfoPresenter;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

/**
 * Edits the nickname: the saved value is the one the server returns, kept in UserManager so the
 * profile and the Mine tab show it.
 */
public class EditNicknameActivity extends BaseMvpActivity implements SucceedStringHandle {

    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.edit_nickname)
    EditText editNickname;

    @InjectPresenter
    EditUserInfoPresenter mEditUserInfoPresenter;

    public static void start(Context context, String nickname) {
        context.startActivity(new Intent(context, EditNicknameActivity.class).putExtra("nickname", nickname));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this).titleBar(navigation).init();
        navigation.setTitle("修改昵称");
        editNickname.setText(getIntent().getStringExtra("nickname"));
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        String nickname = editNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            HToastUtil.showShort(getString(R.string.nickname_is_not_null));
            return;
        }
        mEditUserInfoPresenter.editUserInfo("nickname", nickname);
    }

    @Override
    public void succeedStr(String result) {
        UserManager.getInstance().saveName(result);
        EventBusUtils.sendEvent(new BaseEventBus(11));
        finish();
    }

    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
    }
}
