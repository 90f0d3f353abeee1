package com.alribex.dawn.ui.index.chat.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The chat input bar: a text field and a send button. Sending hands the typed text to the
 * listener and clears the field.
 */
public class ChatInputView extends LinearLayout {
    private EditText mEditText;
    private TextView mSendButton;
    private InputViewLisenter mListener;
    private Activity mActivity;
    private String mChatNo;
    private String mSelfRole;
    private String mOtherRole;

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mEditText = new EditText(context);
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSendButton = new TextView(context);
        mSendButton.setText("发送");
        mSendButton.setPadding(24, 12, 24, 12);
        addView(mSendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(content) || mListener == null) return;
                mEditText.setText("");
                mListener.onSendButtonClicked(content);
            }
        });
    }

    /**
     * itemNames and itemIcons list the extra panel's entries (none when null); chatNo names the
     * conversation.
     */
    public void initView(Activity activity, SmartRefreshLayout refreshLayout, int[] itemNames, int[] itemIcons,
                         String chatNo, boolean showExtras, String type) {
        mActivity = activity;
        mChatNo = chatNo;
    }

    public void setInputViewLisenter(InputViewLisenter listener) {
        mListener = listener;
    }

    public void setRoles(String selfRole, String otherRole) {
        mSelfRole = selfRole;
        mOtherRole = otherRole;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Closes an open panel; true when there was one to close. The bar has no panel open here.
     */
    public boolean interceptBackPress() {
        return false;
    }

    public void goneButton() {
        mSendButton.setVisibility(GONE);
    }

    public interface InputViewLisenter {
        void onSendButtonClicked(String content);

        void onCameraItemClicked();

        void onAlbumItemClicked();

        void onVideoCallItemClicked();

        void onAudioCallItemClicked();

        void onGiftItemClicked();

        void onHongbaoItemClicked();

        void onLocationItemClicked();

        void msgBomb(boolean checked);

        boolean onEditTextLongClick();

        void onEditTextUp();

        void onPicClicked();

        void onCameraItemClicked(String isCamera);

        void msgProblem();

        void msgReward();

        void onEmojiClicked();

        void onTransferItemClicked();

        void onLiveItemClicked();

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }
}
