package com.alribex.dawn.ui.circle.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.alribex.dawn.R;
import com.sellano.common_sdk.utils.HToastUtil;

/**
 * The video has been saved to the gallery: close, or go to WeChat to share it from there.
 */
public class ShareWechatDialog extends Dialog {
    private final Activity activity;

    public ShareWechatDialog(Activity activity) {
        super(activity, R.style.Translucent_NoTitle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_wechat);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_share) {
            Intent wechat = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (wechat == null) {
                HToastUtil.showShort("未安装微信");
            } else {
                activity.startActivity(wechat);
            }
        }
        dismiss();
    }
}
