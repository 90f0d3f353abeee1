/*
 * Bottom-anchored share sheet with two share options and a cancel button. The constructor's type
 * decides which of two option groups is shown: a non-empty type shows ll_two, while null or empty
 * shows ll_one. A tap on an option reports "1" or "2" to the listener from setDialogListener and
 * then dismisses, while cancel only dismisses. setDialogListener must be called before an option
 * can be tapped.
 */
package com.alribex.dawn.ui.mine.invite.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alribex.dawn.R;

public class ShareInviteDialog extends Dialog implements View.OnClickListener {


    private Context context;
    private View layout;
    private OnDialogListener onDialogListener;
    /**
     * Only whether this is empty is used, to pick the option group; its text is never read.
     */
    private String type;

    public ShareInviteDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    public ShareInviteDialog(Context context,String type) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void init() {

        // Inflating against a throwaway FrameLayout without attaching gives the root view layout
        // params; with a null parent, getLayoutParams would return null further down.
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_share_invite,
                new FrameLayout(context),false);
        layout.findViewById(R.id.txt_cancel).setOnClickListener(this);
        layout.findViewById(R.id.ll_wechat_circle_friends).setOnClickListener(this);
        layout.findViewById(R.id.ll_wechat_friends).setOnClickListener(this);
        if (!TextUtils.isEmpty(type)){
            layout.findViewById(R.id.ll_one).setVisibility(View.GONE);
            layout.findViewById(R.id.ll_two).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.txt_cancel).setOnClickListener(this);
            layout.findViewById(R.id.ll_friends).setOnClickListener(this);
            layout.findViewById(R.id.ll_circle_friends).setOnClickListener(this);
        }else {
            layout.findViewById(R.id.ll_one).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.ll_two).setVisibility(View.GONE);
            layout.findViewById(R.id.txt_cancel).setOnClickListener(this);
            layout.findViewById(R.id.ll_wechat_circle_friends).setOnClickListener(this);
            layout.findViewById(R.id.ll_wechat_friends).setOnClickListener(this);
        }

        setCancelable(true);
        setContentView(layout);
        // Stretches the sheet to the full display width in pixels and lets its height follow the
        // content.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(layoutParams);

    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    public void onClick(View v) {
        // Either circle-friends option reports "2"; any other tapped view that is not cancel,
        // ll_wechat_friends or ll_friends, reports "1".
        if (v.getId() == R.id.txt_cancel) {
            this.dismiss();
        } else if (v.getId()==R.id.ll_wechat_circle_friends||v.getId()==R.id.ll_circle_friends) {
            onDialogListener.onConfirm("2");
            this.dismiss();

        } else {
            onDialogListener.onConfirm("1");
            this.dismiss();

        }
    }
    /**
     * Anchors the window to the bottom of the screen and applies the BottomDialog_Animation window
     * animation each time the sheet is shown.
     */
    @Override
    public void show() {
        super.show();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }


    public interface OnDialogListener {

        /**
         * type is "1" for the friends options and "2" for the circle-friends options.
         */
        void onConfirm(String type);

    }

    public void setDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }
}
