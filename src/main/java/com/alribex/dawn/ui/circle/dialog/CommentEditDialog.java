/*
 * Shows a bottom sheet for typing a comment or a reply and hands the text to a registered
 * listener. The caller stores the row position, the replied-to text and optional cid and did
 * through a setData overload before showing. onStart then clears the field, picks the hint and
 * raises the soft keyboard. Clicking the send view checks the text, calls the listener and closes
 * the sheet.
 */
package com.alribex.dawn.ui.circle.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.KeyBoard;
import com.sellano.common_sdk.utils.HToastUtil;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class CommentEditDialog extends BaseBottomDialog  {

    private TextView mTxtComment;
    private EditText mEditText;

    private OnCommentListener onCommentListener;

    private InputMethodManager inputMethodManager;

    private int position;
    private String data;
    private String cid;
    private String did;


    @Override
    public void bindView(View view) {
        mTxtComment = view.findViewById(R.id.txt_dialog_comment);
        mTxtComment.setOnClickListener(new OnClick());
        mEditText = view.findViewById(R.id.edit_dialog_comment);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    /**
     * Only position and data are set, so cid and did keep whatever an earlier call on this
     * instance stored.
     */
    public void setData(int position, String data) {
        this.data = data;
        this.position = position;
    }

    public void setData(int position, String data,String cid) {
        this.data = data;
        this.position = position;
        this.cid=cid;
    }

    public void setData(int position,String data,String cid,String did) {
        this.data = data;
        this.position = position;
        this.cid=cid;
        this.did=did;
    }

    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every showing, so text from a previous use is cleared. Null or empty data gives
        // the plain comment hint; otherwise the hint is the reply label, a full-width colon and
        // data.
        mEditText.setText(null);
        if (TextUtils.isEmpty(data)) {
            mEditText.setHint(getString(R.string.comment));
        } else {
            mEditText.setHint(getString(R.string.reply) + "：" + data);
        }
        mEditText.setFocusable(true);//设置输入框可聚集
        mEditText.setFocusableInTouchMode(true);//设置触摸聚焦
        mEditText.requestFocus();//请求焦点
        // The keyboard request is retried on each layout pass until showSoftInput reports success,
        // since it can return false before the window is ready. Removing the listener then keeps
        // later layouts from reopening the keyboard.
        mEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && inputMethodManager.showSoftInput(mEditText, 0)) {
                    mEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_edit_comment;
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    public interface OnCommentListener {
        void onComment(int position,String content,String cid,String did);
    }

    class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With no listener set, nothing is checked or sent. In every case the keyboard is
            // hidden and the sheet dismissed, even after the empty-text toast. Emptiness is judged
            // on the trimmed text, but the listener receives the untrimmed text.
            if (onCommentListener != null) {
                if (TextUtils.isEmpty(mEditText.getText().toString().trim())){
                    HToastUtil.showShort("评论内容不能为空");
                }else {
                    onCommentListener.onComment(position, mEditText.getText().toString(),cid,did);
                }
            }

            KeyBoard.hideKeybord(mEditText);
            dismiss();
        }
    }


}
