/*
 * Shows a six-cell code entry: typed characters go into a single EditText, and each cell displays
 * an asterisk when a character exists at its position. A TextWatcher on the EditText repaints the
 * cells and tells the InputCompleteListener whether the text has reached VERIFICATION_CODE_COUNT
 * characters. Long-pressing the field opens a popup whose paste button copies the clipboard into
 * the field only when it is all digits. Pasted text then goes through the same watcher.
 */
package com.alribex.dawn.mine.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.utils.UiUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerificationCodeView extends FrameLayout {

    /**
     * Sets how many cells the watcher repaints and the length that counts as complete. The
     * constructor binds six cells by id.
     */
    public static int VERIFICATION_CODE_COUNT = 6;
    private EditText editText;
    private TextView[] textViews;
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_verification_code, this);
        textViews = new TextView[VERIFICATION_CODE_COUNT];
        textViews[0] = findViewById(R.id.tv_0);
        textViews[1] = findViewById(R.id.tv_1);
        textViews[2] = findViewById(R.id.tv_2);
        textViews[3] = findViewById(R.id.tv_3);
        textViews[4] = findViewById(R.id.tv_4);
        textViews[5] = findViewById(R.id.tv_5);
        editText = findViewById(R.id.edit_text_view);
        editText.setCursorVisible(false);
        UiUtils.showSoftInput(editText);
        setEditTextListener();
        // Returning true consumes the long press, so the EditText's own long-press handling does
        // not run and only the paste popup appears.
        editText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupWindow();
                return true;
            }
        });

    }

    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_verification_code, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        // Anchored below this view, shifted right by half the view's width and down by 5dp
        // converted to pixels.
        popupWindow.showAsDropDown(this, getWidth() / 2, ConvertUtils.dp2px(5));
        contentView.findViewById(R.id.paste).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The clipboard is read twice, and the second read is what gets set. The check
                // rejects an empty string, so an empty clipboard shows the toast.
                if (isInteger(getPasetText())) {
                    setVerificationCode(getPasetText());
                } else {
                    // The message tells the user that pasted text must be digits only.
                    ToastUtils.showShort("粘贴的文本必须为纯数字");
                }
            }
        });
    }

    /**
     * Reads only the first clipboard item and trims surrounding whitespace, so " 123456 " becomes
     * "123456". Returns an empty string when there is no clip, the clip has no items, or the first
     * item has no text.
     */
    public String getPasetText() {
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = cmb.getPrimaryClip();
        if (data != null && data.getItemCount() > 0) {
            CharSequence text = data.getItemAt(0).getText();
            if (text != null) {
                return text.toString().trim();
            }
        }
        return "";
    }

    public boolean isInteger(String input) {
        // One or more digits and nothing else.
        Matcher matcher = Pattern.compile("^[\\d]+$").matcher(input);
        return matcher.matches();
    }

    /**
     * Setting the text fires the watcher, so a pasted code repaints the cells and notifies the
     * listener just like typed input.
     */
    public void setVerificationCode(String text) {
        editText.setText(text);
    }


    public String getVerificationCode() {
        return editText.getText().toString();
    }

    private void setEditTextListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With content "123", the listener gets invalidContent, cells 0 to 2 show "*" and
                // cells 3 to 5 are cleared. At six or more characters it gets inputComplete with
                // the full text as it stands.
                String content = editText.getText().toString();
                if (inputCompleteListener != null) {
                    if (content.length() >= VERIFICATION_CODE_COUNT) {
                        inputCompleteListener.inputComplete(getVerificationCode());
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
                for (int i = 0; i < VERIFICATION_CODE_COUNT; i++) {
                    if (i < content.length()) {
                        textViews[i].setText("*");
                    } else {
                        textViews[i].setText("");
                    }
                }
            }
        });
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(editText);

    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete(String code);

        void invalidContent();
    }
}
