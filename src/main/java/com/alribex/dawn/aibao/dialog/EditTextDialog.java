/*
 * Generic centred text-input popup with a title, prefilled text and a hint. Cancel calls its
 * optional listener and then closes. Confirm only calls its listener and leaves the popup open, so
 * closing after confirm is left to the caller, who can read the text through getInput.
 */
package com.alribex.dawn.aibao.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 输入框弹窗,确认和取消按钮
 */
public class EditTextDialog extends CenterPopupView {
    private TextView tv_title;
    private EditText et_input;
    private TextView tv_cancel, tv_confirm;
    private String title, input, hint;

    /**
     * These are View.OnClickListener, reachable without qualification because the popup is itself
     * a View. Each one receives the button that was tapped.
     */
    private OnClickListener onCancelClickListener, onConfirmClickListener;

    public void setOnClickCancelListener(OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnClickConfirmListener(OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public EditTextDialog(Context context, String title, String input, String hint) {
        super(context);
        this.title = title;
        this.input = input;
        this.hint = hint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        et_input = findViewById(R.id.et_input);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        tv_title.setText(title);
        et_input.setText(input);
        // Moves the cursor to the end of the prefilled text.
        et_input.setSelection(et_input.getText().length());
        et_input.setHint(hint);

        tv_cancel.setOnClickListener((v) -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(v);
            }
            dismiss();
        });

        // Unlike cancel, there is no dismiss here.
        tv_confirm.setOnClickListener((v) -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(v);
            }
        });
    }

    /**
     * 获取编辑输入的内容
     */
    public String getInput() {
        // Reads the field's current text, trimmed. et_input is only assigned in onCreate, so
        // calling this before the popup is created fails.
        return et_input.getText().toString().trim();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edittext;
    }
}
