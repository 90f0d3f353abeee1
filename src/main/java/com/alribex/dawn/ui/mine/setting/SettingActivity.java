/*
 * Settings screen that shows the app version and opens the safety, feedback, question, help, about
 * or protocol screen for each row tapped. Logout goes through a confirmation dialog to the
 * injected logout presenter. The success and failure callbacks both log out of the IM server,
 * clear the stored user, open login and finish, so the local session ends whatever the server
 * answers.
 */
package com.alribex.dawn.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.logout.LogoutPresenter;
import com.alribex.dawn.ui.mine.setting.dialog.LogoutDialog;
import com.alribex.dawn.utils.AppInfo;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.fenretra.im_lib.HheClient;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;

public class SettingActivity extends BaseMvpActivity implements SucceedHandle {

  public static void start(Context context) {
    Intent intent = new Intent(context, SettingActivity.class);
    context.startActivity(intent);
  }

  @BindView(R.id.navigation)
  BaseNavigationView navigation;
  @BindView(R.id.txt_version)
  TextView txtVersion;


  /**
   * Same object as this, used for the Context-taking calls and inside the dialog listener.
   */
  private Context context = this;


  @InjectPresenter
  LogoutPresenter mLogoutPresenter;
  LogoutDialog dialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  protected void createView() {
    // Registers navigation as the title bar with ImmersionBar so it is laid out clear of the
    // status bar.
    ImmersionBar.with(this).titleBar(navigation).init();
    navigation.setTitle("设置");
  }

  @Override
  protected boolean isSupportLightImmerse() {
    return false;
  }

  @Override
  protected void loadData() {
    // Fills the version string resource with the version name read by AppInfo.
    txtVersion.setText(getString(R.string.version, AppInfo.getAppVersionName(context)));
  }

  @OnClick({R.id.rl_setting_safety, R.id.rl_feedback, R.id.rl_common_problem, R.id.rl_help, R.id.rl_about, R.id.btn_logout, R.id.rl_protocol})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_setting_safety:
        NavigationUtils.safeSetting(this);
        break;
      case R.id.rl_feedback:
        FeedbackActivity.start(context);
        break;
      case R.id.rl_common_problem:
        SetQuestionActivity.start(context);
        break;
      case R.id.rl_help:
        HelpActivity.start(context);
        break;
      case R.id.rl_about:
        AboutProductActivity.start(context);
        break;
      case R.id.rl_protocol:
        NavigationUtils.protocol(this);
        break;
      case R.id.btn_logout:
        // The dialog is created once and then reused; onDestroy dismisses it.
        if(dialog==null)
          dialog=new LogoutDialog(context);

        dialog.show();
        // Set again on every logout tap, replacing the previous listener; view is the tapped
        // logout button.
        dialog.setDialogClick(new LogoutDialog.DialogClick() {
          @Override
          public void doConfirm() {
            // Logout is requested only when isFastDoubleClick returns false for this id with a
            // 2500 ms window.
            if(!ButtonUtils.isFastDoubleClick(view.getId(), 2500L)){
              mLogoutPresenter.logout();
            }

          }
        });
        break;
    }
  }

  @Override
  public void succeed() {
    // The IM client says user.exit while it still has the token; then the token and user go.
    HheClient.logoutIMServer();
    UserManager.getInstance().clearUserInfo();
    NavigationUtils.login(context);
    finish();
  }

  @Override
  public void onLoadFail(String s) {
    // Same steps as succeed, so a failed logout request still ends the local session.
    HheClient.logoutIMServer();
    UserManager.getInstance().clearUserInfo();
    NavigationUtils.login(context);
    finish();
  }

  @Override
  protected void onDestroy() {
    // Dismissed before super so the dialog's window is not left attached to a destroyed activity.
    if(dialog!=null){
      dialog.dismiss();
    }
    super.onDestroy();
  }


}
