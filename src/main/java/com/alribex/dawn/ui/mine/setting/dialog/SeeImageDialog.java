/*
 * Shows a single image in a dialog that closes only through its close button. It is made
 * non-cancelable, so back presses and outside taps do not dismiss it. The path given at
 * construction is appended to a fixed base URL and loaded into the bound ImageView once onCreate
 * has inflated and bound the layout.
 */
package com.alribex.dawn.ui.mine.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.sellano.common_sdk.image.ImageLoader;

public class SeeImageDialog extends Dialog {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    private View layout;
    private Context context;
    private String path;


    public SeeImageDialog(Context context, String path) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.path = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_pic, new FrameLayout(context), false);
        // Binding has to run before loadImage below, because binding is what assigns ivPic.
        ButterKnife.bind(this, layout);
        setCancelable(false);
        setContentView(layout);
        // path is treated as relative: a value such as "a/b.jpg" is appended directly after the
        // base URL's trailing slash.
        ImageLoader.loadImage(context, "http://media.example/"+path,ivPic);

    }

    @OnClick({R.id.iv_close})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
