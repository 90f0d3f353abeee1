/*
 * Shows a small edit dialog for one reading, in one of three modes chosen by status ("1", "2" or
 * "3"), each with its own background, title, hint and unit string. onCreate inflates the layout,
 * binds its views and fills the inputs from content; the confirm click reads them back and hands
 * one string to the OnDialogListener set through setDialogListener. In mode "2" a second input is
 * shown, and the two values travel as one "first/second" string: it is split on the way in and
 * joined on the way out, so a confirmed value passed back as content reopens with both inputs
 * filled. dismiss hides the soft keyboard before closing.
 */
package com.alribex.dawn.ui.plan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.sellano.common_sdk.utils.HToastUtil;

public class UpdateHealthDataDialog extends Dialog {

    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.txt_title)
    TextView txtTile;
    @BindView(R.id.rl_blood)
    RelativeLayout rlBlood;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.txt_unit)
    TextView txtUnit;
    @BindView(R.id.edit_blood)
    EditText editBlood;

    /**
     * context is used for inflating and string lookups; content and status are fixed at
     * construction and read only in init and onClick.
     */
    private Context context;
    private OnDialogListener onDialogListener;
    private View layout;
    private String content;
    private String status;

    /**
     * status must be non-null, because init switches on it and a switch on a null String throws
     * NullPointerException. Any status other than "1", "2" or "3" keeps the layout's own title,
     * hint and unit, with the second input hidden.
     */
    public UpdateHealthDataDialog(Context context, String content, String status) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.content = content;
        this.status = status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        // Inflating against a throwaway FrameLayout with attachToRoot false lets the root's layout
        // params resolve without attaching it anywhere; setContentView attaches it next.
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_motion_edit, new FrameLayout(context), false);
        // Binding has to come before the switch below, since every field it touches is only filled
        // here.
        ButterKnife.bind(this, layout);
        setContentView(layout);
        // Hidden by default; only mode "2" shows the second input.
        rlBlood.setVisibility(View.GONE);
        switch (status) {
            case "1":
                llBg.setBackgroundResource(R.drawable.dialog_motion_edit);
                txtTile.setText(context.getString(R.string.update_motion_data));
                editContent.setHint(context.getString(R.string.dialog_motion_hint_txt));
                txtUnit.setText(context.getString(R.string.step));
                break;
            case "2":
                rlBlood.setVisibility(View.VISIBLE);
                llBg.setBackgroundResource(R.drawable.dialog_blood_pressure_edit);
                txtTile.setText(context.getString(R.string.update_blood_pressure_data));
                editContent.setHint("请输入您的收缩压");
                txtUnit.setText(context.getString(R.string.mmhg));
                break;
            case "3":
                llBg.setBackgroundResource(R.drawable.dialog_blood_sugar_edit);
                txtTile.setText(context.getString(R.string.update_blood_sugar_data));
                editContent.setHint(context.getString(R.string.dialog_blood_sugar_hint_txt));
                txtUnit.setText(context.getString(R.string.mmol));
                break;
        }
        // Null or empty content leaves both inputs blank, with only their hints shown.
        if (!TextUtils.isEmpty(content)) {
            if (status.equals("2")) {
                // In mode "2", "120/80" puts "120" in the first input and "80" in the second; text
                // without a slash goes only into the first input, and anything after a second
                // slash is dropped.
                if (content.contains("/")) {
                    // keep trailing empty part so "120/" still yields two values
                    String[] s = content.split("/", -1);
                    editContent.setText(s[0]);
                    editBlood.setText(s[1]);
                } else {
                    editContent.setText(content);
                }
            } else {
                editContent.setText(content);
            }
        }

    }

    @OnClick({R.id.img_close, R.id.txt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.txt_confirm:
                // Only the first input is required. In mode "2" an empty second input still
                // confirms: "120" and "" give "120/", which init splits back the same way.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    HToastUtil.showShort("输入内容不能为空~");
                    return;
                }
                // With no listener set, confirm still closes the dialog and the input is lost.
                if (onDialogListener != null) {
                    if (status.equals("2")) {
                        onDialogListener.onConfirm(
                                editContent.getText().toString() + "/" + editBlood.getText().toString());
                    } else {
                        onDialogListener.onConfirm(editContent.getText().toString());
                    }

                }
                dismiss();
                break;
        }
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.onDialogListener = dialogListener;
    }

    @Override
    public void dismiss() {
        // The focus is read before super.dismiss, while the focused view is still in the dialog's
        // window; an EditText is a TextView, so a focused input gets its keyboard hidden.
        View v = getCurrentFocus();
        if (v instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

    /**
     * Having a single method lets a lambda be passed to setDialogListener; onConfirm runs before
     * the dialog dismisses.
     */
    @FunctionalInterface
    public interface OnDialogListener {
        void onConfirm(String content);
    }

}
