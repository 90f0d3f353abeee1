/*
 * Shows the about screen, with the app version read through AppInfo and a support phone number;
 * tapping the number opens the phone dialer.
 */
package com.alribex.dawn.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.utils.AppInfo;
import com.sellano.common_sdk.base.BaseMvpActivity;

public class AboutProductActivity extends BaseMvpActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutProductActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.txt_version)
    TextView txtVersion;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.navigation)
    BaseNavigationView navigation;

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_product;
    }

    @Override
    protected void createView() {
        // ImmersionBar pads the navigation bar for the immersive status bar, so the title does not
        // sit under it.
        ImmersionBar.with(this).titleBar(navigation).init();
        navigation.setTitle("关于");
    }

    @Override
    protected void loadData() {
        // The version name is inserted into the versions format resource.
        txtVersion.setText(getString(R.string.versions,AppInfo.getAppVersionName(this)));
        txtPhone.setText("400 - 123 - 4567");
    }

    @Override
    public void onLoadFail(String msg) {

    }

    @OnClick(R.id.txt_phone)
    public void onViewClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed; the dialed digits are the displayed number without its spaces
        // and dashes.
        Uri data = Uri.parse("tel:" + "4001234567");
        intent.setData(data);
        startActivity(intent);
    }
}
