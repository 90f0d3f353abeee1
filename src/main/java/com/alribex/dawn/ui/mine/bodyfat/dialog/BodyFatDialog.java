/*
 * Shows a non-cancelable two-button prompt whose title, content and button texts are set by the
 * caller. Setup happens in onCreate, which runs on first show, so the setters only work after
 * show(). Button taps are routed by whether a type string was given. With a non-empty type, both
 * buttons report "1" or "2" to OnConfirListener2 and the dialog stays open. Without one, cancel
 * dismisses and confirm calls OnConfirListener. MyCancelListener is notified on every cancel tap
 * in either mode.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

public class BodyFatDialog extends Dialog {

    private Context context;
    private MyCancelListener onCancelListener;
    private OnConfirListener onConfirListener;
    private OnConfirListener2 onConfirListener2;

    /**
     * Writes into the layout's title view, not the window title; txtTile is null until onCreate
     * has run.
     */
    public void setTitle(String title) {
        this.txtTile.setText(title);
    }


    public void setContent(String content) {
        this.txtContent.setText(content);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the stored context.
     */
    public void setTitleColor(int color) {
        txtTile.setTextColor(context.getResources().getColor(color));
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden content takes no space.
     */
    public void setContentVISIBLE(boolean flag) {
        if (flag) {
            this.txtContent.setVisibility(View.VISIBLE);
        } else {
            this.txtContent.setVisibility(View.GONE);
        }
    }
   public void setCancel( String  cancel){
       txtCancel.setText(cancel);
   }


    public void setConfirm(String confirm) {
      txtConfirm.setText(confirm);
    }
    @BindView(R.id.txt_title)
    TextView txtTile;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;
    /**
     * Null or empty selects the plain mode in onClickView, and any other value selects the
     * OnConfirListener2 mode.
     */
    private String type;

    public BodyFatDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    public BodyFatDialog(Context context, String type) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.type = type;
    }

    private View layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }


    private void init() {
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_body_fat, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        // The back key and outside taps don't close the dialog; only the cancel button in plain
        // mode or the caller can.
        setCancelable(false);
        setContentView(layout);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 85% of screen width, truncated, so a 1080px screen gives 918px. Height keeps
        // the window's existing value.
        lp.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.85F);
        dialogWindow.setAttributes(lp);

        initData();
    }

    private void initData() {


    }




    @OnClick({R.id.txt_cancel, R.id.txt_confirm})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                // The cancel listener runs first in both modes, before any dismiss or
                // OnConfirListener2 call.
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
                if (!TextUtils.isEmpty(type)) {
                    if (onConfirListener2 != null) {
                        onConfirListener2.onConfirm("1");
                    }
                } else {
                    // Only plain mode dismisses on cancel; in type mode the OnConfirListener2
                    // receiver decides.
                    this.dismiss();
                }
                break;
            case R.id.txt_confirm:
                // Confirm never dismisses in either mode, so the listener must call dismiss if the
                // dialog should close.
                if (!TextUtils.isEmpty(type)) {
                    if (onConfirListener2 != null) {
                        onConfirListener2.onConfirm("2");
                    }
                } else {
                    if (onConfirListener != null) {
                        onConfirListener.onConfirm();
                    }
                }
                break;
        }
    }


    public interface OnConfirListener {
        void onConfirm();
    }

    public interface OnConfirListener2 {

        /**
         * Receives "1" from the cancel button and "2" from the confirm button.
         */
        void onConfirm(String cancel);
    }

    public interface MyCancelListener {
        void onCancel();

    }

    public void setOnConfirListener(OnConfirListener listener) {
        onConfirListener = listener;
    }

    public void setOnConfirListener2(OnConfirListener2 listener) {
        onConfirListener2 = listener;
    }

    public void setCancelListener(MyCancelListener listener) {
        onCancelListener = listener;
    }
}
