package com.alribex.dawn.mall.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alribex.dawn.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered dialog with the customer service number; the call button opens the dialer with it filled in.
 */
public class ContactServiceDialog extends CenterPopupView {

    public static final String SERVICE_TEL = "4001234567";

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
        findViewById(R.id.tv_left).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_TEL)));
                dismiss();
            }
        });
    }
}
