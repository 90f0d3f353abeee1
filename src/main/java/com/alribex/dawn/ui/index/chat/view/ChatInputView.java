package com.alribex.dawn.ui.index.chat.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The input bar under a chat: text with a send button, hold-to-talk, and the extend menu (album,
 * camera) given by initView. In a live course setRoles adds the speaker's message switch or the
 * audience's reward and question buttons.
 */
public class ChatInputView extends LinearLayout {
    private InputViewLisenter lisenter;
    private final LinearLayout inputRow;
    private final EditText editText;
    private final Button voiceButton;
    private final Button moreButton;
    private final Button rewardButton;
    private final Button problemButton;
    private final CheckBox bombBox;
    private final ChatExtendMenu extendMenu;

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inputRow = new LinearLayout(context);
        addView(inputRow);
        Button talkButton = button("语音");
        editText = new EditText(context);
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        voiceButton = button("按住 说话");
        voiceButton.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        voiceButton.setVisibility(GONE);
        moreButton = button("+");
        Button sendButton = button("发送");
        rewardButton = button("打赏");
        problemButton = button("提问");
        bombBox = new CheckBox(context);
        bombBox.setText("弹幕");
        inputRow.addView(bombBox);
        rewardButton.setVisibility(GONE);
        problemButton.setVisibility(GONE);
        bombBox.setVisibility(GONE);
        extendMenu = new ChatExtendMenu(context);
        extendMenu.setVisibility(GONE);
        addView(extendMenu);

        talkButton.setOnClickListener(v -> {
            boolean talk = voiceButton.getVisibility() != VISIBLE;
            voiceButton.setVisibility(talk ? VISIBLE : GONE);
            editText.setVisibility(talk ? GONE : VISIBLE);
        });
        voiceButton.setOnTouchListener((v, event) -> lisenter != null && lisenter.onPressToSpeakBtnTouch(v, event));
        moreButton.setOnClickListener(v -> extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
        sendButton.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (TextUtils.isEmpty(content.trim()) || lisenter == null) {
                return;
            }
            lisenter.onSendButtonClicked(content);
            editText.setText("");
        });
        rewardButton.setOnClickListener(v -> lisenter.msgReward());
        problemButton.setOnClickListener(v -> lisenter.msgProblem());
        bombBox.setOnCheckedChangeListener((v, checked) -> lisenter.msgBomb(checked));
    }

    private Button button(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        inputRow.addView(button);
        return button;
    }

    /**
     * names and icons (string and drawable resources) fill the extend menu: index 0 opens the album,
     * index 1 the camera. Without them the menu button is hidden.
     */
    public void initView(Activity activity, SmartRefreshLayout refreshLayout, int[] names, int[] icons, String chatNo, boolean showMenu, String chatType) {
        if (names == null || !showMenu) {
            moreButton.setVisibility(GONE);
            return;
        }
        for (int i = 0; i < names.length; i++) {
            extendMenu.registerMenuItem(names[i], icons[i], i, (itemId, view) -> {
                extendMenu.setVisibility(GONE);
                if (itemId == 0) {
                    lisenter.onAlbumItemClicked();
                } else {
                    lisenter.onCameraItemClicked();
                }
            });
        }
        extendMenu.init();
    }

    /**
     * Only a live course's 直播 tab (chatKind "2") has them: role "1" is the speaker (message switch), any other role
     * the audience (reward and question).
     */
    public void setRoles(String chatKind, String role) {
        boolean live = "2".equals(chatKind);
        inputRow.setVisibility(VISIBLE);
        bombBox.setVisibility(live && "1".equals(role) ? VISIBLE : GONE);
        rewardButton.setVisibility(live && !"1".equals(role) ? VISIBLE : GONE);
        problemButton.setVisibility(live && !"1".equals(role) ? VISIBLE : GONE);
    }

    public void goneButton() {
        inputRow.setVisibility(GONE);
        extendMenu.setVisibility(GONE);
    }

    public void setInputViewLisenter(InputViewLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Closes the extend menu; true when it was open. */
    public boolean interceptBackPress() {
        boolean open = extendMenu.getVisibility() == VISIBLE;
        extendMenu.setVisibility(GONE);
        return open;
    }

    public interface InputViewLisenter {
        void onAlbumItemClicked();

        void onCameraItemClicked();

        void onVideoCallItemClicked();

        void onAudioCallItemClicked();

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        boolean onEditTextLongClick();

        void onEditTextUp();

        void onLiveItemClicked();

        void onHongbaoItemClicked();

        void onGiftItemClicked();

        void onTransferItemClicked();

        void onEmojiClicked();

        void onSendButtonClicked(String content);

        void onCameraItemClicked(String url);

        void onPicClicked();

        void onLocationItemClicked();

        void msgBomb(boolean isOpen);

        void msgReward();

        void msgProblem();
    }
}
