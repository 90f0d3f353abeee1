/*
 * Runs help as a chat screen: it loads a list of questions with answers from getHelpMsgPresenter
 * and answers typed messages locally from that list. When the data loads, getHelMsgSuccess stores
 * the list and posts a system message that carries it. Each sent text is added to the list view,
 * and showAnswer then posts the answer to the first question it matches, or the system message
 * again when none match. The chat input view supplies the send and voice actions.
 */
package com.alribex.dawn.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.mvp.help_msg.getHelpMsgHandle;
import com.alribex.dawn.mvp.help_msg.getHelpMsgPresenter;
import com.alribex.dawn.ui.index.chat.view.ChatInputView;
import com.alribex.dawn.ui.index.chat.voice.VoiceRecorderView;
import com.alribex.dawn.ui.mine.setting.adapter.HelpAdapter;
import com.alribex.dawn.ui.mine.setting.entity.HelpMsg;
import com.alribex.dawn.ui.mine.setting.entity.QuestionEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.fenretra.im_lib.utils.NetWorkUtils;
import com.fenretra.im_lib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 帮助
 */
public class HelpActivity extends BaseMvpActivity implements getHelpMsgHandle {
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.voice_recorder)
    VoiceRecorderView voiceRecorderView;
    @BindView(R.id.inputView)
    ChatInputView mInputView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @InjectPresenter
    getHelpMsgPresenter mGetHelpMsgPresenter;

    private Context mContext = this;
    private String chatNo = "001";
    private HelpAdapter adapter;
    /**
     * Set together with mQuestionEntity when the help data arrives; while it is null, sent
     * messages get no reply.
     */
    private List<QuestionEntity.DataBean> helpList;
    private QuestionEntity mQuestionEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this).titleBar(navigation).init();
        navigation.setTitle("帮助");
        mInputView.initView(this, mRefreshLayout, null, null, chatNo, false, "2");
        mInputView.setInputViewLisenter(new MyInputViewLisenter());
        mInputView.setRoles("3", "2");
    }

    @Override
    protected void loadData() {
        initRvMsg();
        // The adapter must exist before the request is made, because the success callback adds to
        // it.
        mGetHelpMsgPresenter.getHelpMsg("2");
    }

    private void initRvMsg() {
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list hides the soft keyboard and calls interceptBackPress on
                // the input view. Returning false leaves the touch to the RecyclerView, so
                // scrolling still works.
                mInputView.hideSoftInput();
                mInputView.interceptBackPress();
                return false;
            }
        });
        adapter = new HelpAdapter(mContext, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // With reverse layout, position 0 is the lowest item, so scrolling to position 0 brings
        // the bottom of the conversation into view.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        rv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int
                    oldRight, int oldBottom) {
                // When the list's bottom edge moves up, for example because the window shrinks, a
                // scroll to position 0 is posted 100 ms later so the lowest message stays visible.
                if (bottom < oldBottom) {
                    rv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rv.scrollToPosition(0);
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * Only sending text and the press-to-speak button do anything here. The other input callbacks
     * are empty, and onEditTextLongClick reports the long click as unhandled.
     */
    private class MyInputViewLisenter implements ChatInputView.InputViewLisenter {

        @Override
        public void onSendButtonClicked(String content) {
            // Without a network connection, the text is neither shown nor answered.
            if (!NetWorkUtils.isNetworkConnected(HelpActivity.this)) {
                ToastUtil.showShort(HelpActivity.this, getString(R.string.net_err));
                return;
            }
            // User texts pass false as the third argument, while the replies built in showAnswer
            // and getHelMsgSuccess pass true.
            HelpMsg txtMessage = new HelpMsg("TEXT", content, false);
            adapter.addFristData(txtMessage);
            showAnswer(content);
        }

        @Override
        public void onCameraItemClicked() {

        }

        @Override
        public void onAlbumItemClicked() {

        }

        @Override
        public void onVideoCallItemClicked() {

        }

        @Override
        public void onAudioCallItemClicked() {

        }

        @Override
        public void onGiftItemClicked() {

        }

        @Override
        public void onHongbaoItemClicked() {

        }

        @Override
        public void onLocationItemClicked() {

        }

        @Override
        public void msgBomb(boolean checked) {

        }

        @Override
        public boolean onEditTextLongClick() {
            return false;
        }

        @Override
        public void onEditTextUp() {

        }

        @Override
        public void onPicClicked() {

        }

        @Override
        public void onCameraItemClicked(String isCamera) {

        }

        @Override
        public void msgProblem() {

        }

        @Override
        public void msgReward() {

        }

        @Override
        public void onEmojiClicked() {

        }

        @Override
        public void onTransferItemClicked() {

        }

        @Override
        public void onLiveItemClicked() {

        }

        @Override
        public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
            // Touch handling is passed to the voice recorder view, whose return value decides
            // whether the touch is consumed; the completion callback does nothing with the
            // recorded file.
            return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new VoiceRecorderView.EaseVoiceRecorderCallback() {
                @Override
                public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                }
            });
        }
    }

    private void showAnswer(String input) {
        // Replies only after the help list has loaded; before that, a sent message stays
        // unanswered.
        if (helpList != null) {
            boolean isHave = false;
            for (int i = 0; i < helpList.size(); i++) {
                String question = helpList.get(i).getQuestion();
                if (input.contains(question.substring(0, question.length() - 1))) {
                    isHave = true;
                    HelpMsg txtMessage = new HelpMsg("TEXT", helpList.get(i).getAnswer(), true);
                    adapter.addFristData(txtMessage);
                    break;
                }
            }
            if (!isHave) {
                // When nothing matches, the message from the loaded entity and the full question
                // list are posted again.
                HelpMsg txtMessage = new HelpMsg("SYSTEM", mQuestionEntity.getMsg(), true, helpList);
                adapter.addFristData(txtMessage);
            }
        }
    }


    @Override
    public void onLoadFail(String msg) {
        // A message containing the "account suspended" phrase sends the user to login and closes
        // this screen, while any other message is only shown as a toast; msg must be non-null.
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        } else {
            HToastUtil.showShort(msg);
        }
    }

    @Override
    public void getHelMsgSuccess(QuestionEntity data) {
        // Both fields are replaced on each successful load; if the entity's list is null, later
        // messages get no reply.
        mQuestionEntity = data;
        helpList = data.getList();
        HelpMsg txtMessage = new HelpMsg("SYSTEM", data.getMsg(), true, helpList);
        adapter.addFristData(txtMessage);
    }
}
