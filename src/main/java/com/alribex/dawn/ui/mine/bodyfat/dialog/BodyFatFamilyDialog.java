/*
 * Shows a non-cancelable single-button notice with caller-set title, content and button text, and
 * the button only dismisses it. Views are bound in onCreate on first show, so the setters must be
 * called after show().
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

public class BodyFatFamilyDialog extends Dialog {

    private Context context;


    /**
     * Writes the layout's title view, not the window title.
     */
    public void setTitle(String title) {
        this.txtTile.setText(title);
    }


    public void setContent(String content) {
        this.txtContent.setText(content);
    }


    public void setConfirm(String confirm) {
        txtConfirm.setText(confirm);
    }

    @BindView(R.id.txt_title)
    TextView txtTile;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;


    public BodyFatFamilyDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }


    private View layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }


    private void init() {
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_body_family_fat, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        // The back key and outside taps are ignored, so the confirm button is the only way the
        // dialog closes itself.
        setCancelable(false);
        setContentView(layout);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 85% of screen width, for example 918px on a 1080px screen.
        lp.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.85F);
        dialogWindow.setAttributes(lp);


    }



    @OnClick({ R.id.txt_confirm})
    public void onClickView(View v) {
        switch (v.getId()) {


            case R.id.txt_confirm:
                    // No listener is called here; the caller learns of the close only through
                    // Dialog's own dismiss listener, if one was set.
                    dismiss();
                break;
        }
    }



}
