/*
 * A fixed-size prompt dialog with cancel and confirm buttons. Cancel closes it; confirm calls
 * OnConfirListener.onConfirm and then closes it.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

/**
 * 清除数据提示
 */
public class BraceletClearDataDialog extends Dialog{
    private OnConfirListener onConfirListener;

    private View layout;
    private Context context;

    public BraceletClearDataDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature requests must come before setContentView, which is why this line precedes it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating against a throwaway FrameLayout with attachToRoot false lets the root's layout
        // params be read without attaching the view anywhere.
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_clear_data, new FrameLayout(context), false);
        // Binding works before setContentView because the lookups search layout, not the window.
        ButterKnife.bind(this, layout);
        setContentView(layout);
        init();
    }

    private void init() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // A fixed 280 x 323 dp window, converted to pixels for the current screen density.
        attributes.height = DensityUtil.dip2px(context, 323);
        attributes.width = DensityUtil.dip2px(context, 280);
        getWindow().setAttributes(attributes);
    }


    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }

    @OnClick({R.id.txt_cancel, R.id.txt_confirm})
    public void onClickView(View view) {
        switch (view.getId()){
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_confirm:
                // With no listener set, confirm does nothing and the dialog stays open.
                if (onConfirListener!=null){
                    onConfirListener.onConfirm();
                    dismiss();
                }
                break;
        }
    }




    public interface OnConfirListener {
        void onConfirm();
    }
}
