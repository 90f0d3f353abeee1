package com.alribex.dawn.mall.dialog;

import android.content.Context;

import com.alribex.dawn.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 联系客服：居中的提示框，点关闭收起。
 */
public class ContactServiceDialog extends CenterPopupView {

    public ContactServiceDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_contact_service;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
