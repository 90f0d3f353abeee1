/*
 * Lets the user rename a device in a centred popup. The field starts with the current alias, with
 * the cursor at the end. Confirm passes the trimmed text to OnChangedNameListener and closes; an
 * empty or all-space entry shows a toast and keeps the popup open. Cancel closes without calling
 * the listener.
 */
package com.alribex.dawn.aibao.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 修改艾宝名,确认和取消按钮
 */
public class EditBluetoothNameDialog extends CenterPopupView {
    private EditText et_name;
    private TextView tv_cancel, tv_confirm;
    /**
     * Only used to prefill the field; the result is returned through the listener, not written
     * back here.
     */
    private String alias;  //初始的艾宝名
    private OnChangedNameListener onChangedNameListener;

    public interface OnChangedNameListener {
        void onChangedName(String name);
    }

    public void setOnChangedNameListener(OnChangedNameListener onChangedNameListener) {
        this.onChangedNameListener = onChangedNameListener;
    }

    public EditBluetoothNameDialog(Context context, String alias) {
        super(context);
        this.alias = alias;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_name = findViewById(R.id.et_name);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        et_name.setText(alias);
        // Places the cursor after the last character, so typing appends to the current name.
        et_name.setSelection(et_name.getText().toString().length());

        tv_cancel.setOnClickListener((v) -> {
            dismiss();
        });

        tv_confirm.setOnClickListener((v) -> {
            // For example, "  Bao  " is passed on as "Bao", while "   " becomes empty and is
            // rejected below.
            String name = et_name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入艾宝名称");
                return;
            }

            if (onChangedNameListener != null) {
                onChangedNameListener.onChangedName(name);
            }
            // The listener is optional; once the name is valid, the popup closes whether or not a
            // listener is set.
            dismiss();
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit_bluetooth_name;
    }
}
