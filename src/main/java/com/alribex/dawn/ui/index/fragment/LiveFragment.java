/*
 * Runs a live-room chat screen that shows paged history, live pushed messages and a side panel of
 * REWARD and QUIZ messages. History comes from the presenter into chatMessageHistorySocial and
 * goes into a reversed RecyclerView, where index 0 is the newest message at the bottom. Live
 * messages arrive through the HheClient live listener that initMsg attaches. Text is sent
 * directly, while voice is recorded, uploaded through OssUploadUtil and then sent as a MIC
 * message. The room is joined in onResume and left in onPause and onDestroy, and start and
 * msgChatList are shared between the history path and the live path.
 */
package com.alribex.dawn.ui.index.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.entity.LiveEvent;
import com.alribex.dawn.entity.LiveMsg;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.live.ChatMessageHistoryLivePresenter;
import com.alribex.dawn.mvp.live.ChatMessageHistorySocialHandle;
import com.alribex.dawn.mvp.live.ReadMicMessagePresenter;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.ui.index.ProblemMsgActivity;
import com.alribex.dawn.ui.index.RewardMsgActivity;
import com.alribex.dawn.ui.index.adapter.MsgXinAdapter;
import com.alribex.dawn.ui.index.chat.adapter.ChatCacheMsgAdapter;
import com.alribex.dawn.ui.index.chat.entity.ConstantUtil;
import com.alribex.dawn.ui.index.chat.view.ChatInputView;
import com.alribex.dawn.ui.index.chat.voice.VoiceRecorderView;
import com.alribex.dawn.ui.index.entity.LiveChatEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.view.TitleBarView;
import com.fenretra.im_lib.ChatImService;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.chat_msg.ChatMsg;
import com.fenretra.im_lib.http.HttpUtil;
import com.fenretra.im_lib.utils.LogUtil;
import com.fenretra.im_lib.utils.NetworkUtil;
import com.fenretra.im_lib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter callbacks: chatMessageHistorySocial receives a history page, and
 * onLoadFail receives a failed request.
 */
public class LiveFragment extends BaseMvpFragment implements ChatMessageHistorySocialHandle, SucceedHandle {
    /**
     * Passed to the message adapter as its tag, and used by HttpUtil.cancel in onDestroy to drop
     * pending requests.
     */
    private String TAG = "LiveFragment.class";
    @BindView(R.id.title_tb)
    TitleBarView mTitleBarView;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.inputView)
    ChatInputView mInputView;
    @BindView(R.id.voice_recorder)
    VoiceRecorderView voiceRecorderView;
    @BindView(R.id.msg_list)
    RecyclerView msgList;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @InjectPresenter
    ChatMessageHistoryLivePresenter mChatMessageHistoryLivePresenter;
    @InjectPresenter
    ReadMicMessagePresenter mReadMicMessagePresenter;
    private ChatCacheMsgAdapter mAdapter;
    private String userId;
    private String nickname;
    private ChatMsg chatMsg = null;//聊天类
    private ChatMsg chatListEntity = null;//聊天类
    private MsgXinAdapter msgXinAdapter;

    /**
     * Read once when the fragment is created, so later changes in UserManager are not seen. It is
     * the room id used to join, leave, send and filter incoming messages.
     */
    private String chatNo = UserManager.getInstance().getChatNo();
    /**
     * The value "1" hides the input buttons in initView and skips role setup.
     */
    private String liveState = UserManager.getInstance().getLivePayState();
    private String chat_type = "2";
    private String avatar, title, content;

    /**
     * Paging offset for history: each pull-to-refresh adds 10 before the request, and onLoadFail
     * takes the 10 back.
     */
    private int start = 0;
    private final int GET_PERMISSION_RECORD_AUDIO = 102;//语音录制权限
    private final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * getPermissions checks both entries by index 0 and 1 and requests them together.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};



    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initView safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTitleBarView.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        view.findViewById(R.id.navigation).setVisibility(View.GONE);

        title = "";
        avatar = UserManager.getInstance().getUser().getAvatar();
        // Requires arguments to have been set. This id is compared with the current user to decide
        // the input roles.
        userId = getArguments().getString("user_id");//获取聊天person
        nickname = getArguments().getString("user_name");
        mInputView.initView(getActivity(), mRefreshLayout, null, null, chatNo, false, "2");
        mInputView.setInputViewLisenter(new MyInputViewLisenter());

        // When liveState is "1", the buttons are hidden and no roles are assigned. Otherwise the
        // room owner (userId equals the logged-in user) gets the pair ("2","1") and everyone else
        // gets ("2","2").
        if (liveState.equals("1")) {
            mInputView.goneButton();
        } else {
            if (UserManager.getInstance().getUserId().equals(userId)) {
                mInputView.setRoles("2", "1");
            } else {
                mInputView.setRoles("2", "2");
            }
        }

        // Must run after the views and userId are ready, because it builds the adapter from userId
        // and chatNo.
        initMatters();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void succeed() {
    }

    /**
     * Code 100 hides the buttons and posts LiveEvent(200). Codes 200 and 102 reassign roles and
     * then post LiveEvent(100). The two checks are separate ifs on distinct codes, so a single
     * event runs at most one block.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrateEvent(LiveMsg event) {
        if (event.getCode() == 100) {
            mInputView.goneButton();
            EventBus.getDefault().post(new LiveEvent(200));
        }
        if (event.getCode() == 200 || event.getCode() == 102) {
            if (UserManager.getInstance().getUserId().equals(userId)) {

                // Only the owner sends the opening text message, and only for code 200, so code
                // 102 restores the owner's role without sending a greeting.
                if (event.getCode() == 200) {
                    //主讲人发送开场问候
                    HheClient.sendTextMsg(chatNo, "TEXT", "大家好，我是今天的主讲人" + UserManager.getInstance().getUser().getNickname() + "，很高兴带大家练习今天的课程，接下来如有讲的不清楚的地方，大家可多多提问。", "", "", "", "", "1");
                }
                mInputView.setRoles("2", "1");
            } else {
                mInputView.setRoles("2", "2");
            }
            EventBus.getDefault().post(new LiveEvent(100));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so the live listener is attached again whenever visibility
        // changes.
        initMsg();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPermissions();

        LogUtil.i("onResume");
        initMsg();
        // The room data is initialised before the connect or join decision below.
        HheClient.initData(chatNo, false);
        // With a token and no running IM service, it connects and does not join here. Otherwise it
        // joins once, and the in-room flag stops repeat joins until onPause clears the flag.
        if (UserManager.getInstance().hasToken() && !ChatImService.isServiceRunning(mContext)) {
            HheClient.connectIMServer(UserManager.getInstance().getUserId());
        } else {
            if (!UserManager.getInstance().isInRoomNo()) {
                inRoom();
                UserManager.getInstance().setInRoomNo(true);
            }
        }
    }

    /**
     * 进直播间
     */
    public void inRoom() {
        HheClient.joinRoom(chatNo, false);
    }

    /**
     * 出直播间
     */
    public void outRoom() {
        HheClient.outRoom(chatNo, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves the room on every pause and clears the in-room flag, so onResume joins it again.
        outRoom();
        UserManager.getInstance().setInRoomNo(false);

    }

    private void initMatters() {
        // The order matters: initRv creates mAdapter before getHistory, and the history callback
        // adds to mAdapter.
        initRefresh();
        initRv();
        getHistory();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ChatImService.lahei);
        filter.addAction(ChatImService.notFriend);
        filter.addAction(ChatImService.notQun);
        filter.addAction(ChatImService.quitLogin);
        filter.addAction(ChatImService.recallTimeOut);
        filter.addAction(ChatImService.redTimeOut);
        // Registered on the activity, and onDestroy unregisters it from the same activity.
        getActivity().registerReceiver(mReceiver, filter);
        ConstantUtil.setChatState(true);//设置聊天状态开启
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The offset grows before each request, so pulls ask for offsets 0, 10, 20 and so on.
            // For example, two pulls after the first load request offset 20.
            start += 10;
            getHistory();
        });
        mRefreshLayout.setEnableRefresh(true);
    }

    private void initRv() {
        // Returning false lets the touch still reach the list for scrolling after the keyboard and
        // input panel are dismissed.
        rv.setOnTouchListener((v, event) -> {
            mInputView.hideSoftInput();
            mInputView.interceptBackPress();

            return false;
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Reverse layout together with stackFromEnd puts position 0 at the bottom, so scrolling to
        // position 0 means scrolling to the newest message.
        manager.setReverseLayout(true);
        manager.setStackFromEnd(true);
        mAdapter = new ChatCacheMsgAdapter(TAG, mContext, new ArrayList<>(), chat_type, userId, chatNo);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        rv.setNestedScrollingEnabled(false);//关闭嵌套滑动

        rv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom edge means the list was squeezed, for example by the keyboard.
                // The scroll is posted so it runs after this layout pass has finished.
                if (bottom < oldBottom) {
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getItemCount() > 0) {
                                rv.smoothScrollToPosition(0);
                            }
                        }
                    });
                }
            }
        });

        mAdapter.setVoiceViewLisenter(new ChatCacheMsgAdapter.VoiceViewLisenter() {
            @Override
            public void onPressToSpeakBtnTouch(String url) {
                // Playing a voice message reports it as read for the current live id and audio
                // url.
                mReadMicMessagePresenter.readMicMessage(UserManager.getInstance().getLiveId(),url);
            }
        });
    }

    private void getHistory() {//获取历史消息
        // The result arrives in chatMessageHistorySocial on success or in onLoadFail on failure.
        mChatMessageHistoryLivePresenter.chatMessageHistoryLive(start, UserManager.getInstance().getLiveId());
    }

    private class MyInputViewLisenter implements ChatInputView.InputViewLisenter {

        @Override
        public void onSendButtonClicked(String content) {

            //发送文字
            HheClient.sendTextMsg(chatNo, "TEXT", content, "", "", "", "", "1");
        }

        @Override
        public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {

            // After recording, the steps are checked in order: network first, then the
            // RECORD_AUDIO permission, and only then upload as type 6 with the recorded duration.
            return voiceRecorderView.onPressToSpeakBtnTouch(v, event, (filePath, recordTime) -> {
                if (!NetworkUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showShort(mContext, getString(R.string.net_err));
                    return;
                }
                if (getAudioPermissions()) {
                    //上传至阿里云存储
                    upFile(filePath, 6, recordTime);

                } else {
                    HToastUtil.showShort("缺少对应的权限");
                }
            });
        }

        @Override
        public boolean onEditTextLongClick() {
            return false;
        }

        @Override
        public void onEditTextUp() {

        }

        @Override
        public void onEmojiClicked() {

        }

        @Override
        public void msgReward() {
            RewardMsgActivity.start(mContext, nickname, userId);
        }

        @Override
        public void msgProblem() {
            ProblemMsgActivity.start(mContext, nickname, userId);
        }

        @Override
        public void msgBomb(boolean isOpen) {
            // Shows or hides the side panel that holds msgList with the REWARD and QUIZ messages.
            if (isOpen) {
                llMsg.setVisibility(View.VISIBLE);
            } else {
                llMsg.setVisibility(View.GONE);
            }
        }


        @Override
        public void onAlbumItemClicked() {
        }

        @Override
        public void onCameraItemClicked() {
        }

        @Override
        public void onCameraItemClicked(String flie) {
        }


        @Override
        public void onLocationItemClicked() {
        }


        @Override
        public void onVideoCallItemClicked() {
        }

        @Override
        public void onAudioCallItemClicked() {
        }


        @Override
        public void onTransferItemClicked() {

        }


        @Override
        public void onHongbaoItemClicked() {

        }

        @Override
        public void onGiftItemClicked() {
        }

        @Override
        public void onLiveItemClicked() {

        }

        @Override
        public void onPicClicked() {
        }
    }

    /**
     * 接收消息广播（list推过来的消息）
     */
    private void initMsg() {
        // Setting the listener replaces any earlier one. This method runs on every resume and
        // visibility change, and onDestroy clears it with null.
        HheClient.getInstance().setMsgLiveListener((msg, index) -> {
            // Drops null messages and messages from other chats, and the next check drops messages
            // whose live tab is not "1".
            if (msg == null || !msg.getChat_id().equals(chatNo)) {
                return;
            }
            if (!msg.getLive_msg_tab().equals("1")) {
                return;
            }
            // Roles are set again on every accepted message, using the same owner test as
            // initView.
            if (UserManager.getInstance().getUserId().equals(userId)) {
                mInputView.setRoles("2", "1");
            } else {
                mInputView.setRoles("2", "2");
            }
            // comMeg marks a message as coming from someone else, and it is true when the sender
            // differs from the logged-in user.
            if (!msg.getUser_id().equals(UserManager.getInstance().getUserId())) {
                msg.setComMeg(true);
            } else {
                msg.setComMeg(false);
            }
            // Both branches leave the new message at index 0, which the reversed layout shows at
            // the bottom.
            if (mAdapter.getDataList().size() > 0) {
                mAdapter.addDatatofirst(msg, 0);
            } else {
                mAdapter.addData(msg);
            }

            if (msg.getType().equals("REWARD") || msg.getType().equals("QUIZ")) {//如果是悬赏和问答,list实时刷新
                // Before the first history callback runs initMsgRv, msgXinAdapter is null, so the
                // message is kept in msgChatList, which initMsgRv later hands to the new adapter.
                if (msgXinAdapter != null) {
                    msgXinAdapter.addData(msg);
                } else {
                    msgChatList.add(msg);
                }
            }
            scrollBottom();
        });
    }

    private void scrollBottom() {
        // Jumps to the newest message twice, at 200 ms and 450 ms. The second jump happens only if
        // the list is not already at the end, which covers layout changes after the first jump.
        rv.postDelayed(() -> {
            if (rv != null) {
                rv.scrollToPosition(0);
            }
        }, 200);
        rv.postDelayed(() -> {
            if (rv != null && !isSlideToBottom(rv)) {
                rv.scrollToPosition(0);
            }
        }, 450);
    }

    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // The view counts as at the end when visible extent plus offset reaches the full range.
        // For example, an extent of 800 and an offset of 1200 against a range of 2000 gives 2000 ≥
        // 2000, which is true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    /**
     * android 6.0运行时权限申请
     */

    private void getPermissions() {
        // The request is only made on API 23 and above, and only if either storage permission is
        // missing. The result is not handled in this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), PERMISSIONS_STORAGE[0]) != PackageManager.PERMISSION_GRANTED
                    ||
                    ContextCompat.checkSelfPermission(getContext(), PERMISSIONS_STORAGE[1]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        }
    }

    private boolean getAudioPermissions() {
        boolean isPermission = true;
        // Below API 23 the result stays true, because permissions are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                isPermission = false;
            } else {
                isPermission = true;
            }
        }
        return isPermission;
    }

    /**
     * 上传文件
     */
    private void upFile(String filePath, int type, int voiceTimeLength) {
        // Each outcome is posted to the main looper, so the send and the failure toast run on the
        // UI thread whichever thread calls the callback.
        OssUploadUtil.upLoadFile(filePath, type, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String url) {
                super.onUploadFileSuccess(url);
                //语音语音发送消息
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Sends an empty-content MIC message that carries the uploaded url and the
                        // duration as a string. For example, a recordTime of 5 becomes "5".
                        HheClient.sendTextMsg(chatNo, "MIC", "", url, String.valueOf(voiceTimeLength), "", "", "1");
                    }
                });
            }

            @Override
            public void onUploadFileFail(String errorMsg) {
                super.onUploadFileFail(errorMsg);
                new Handler(Looper.getMainLooper()).post(() -> {
                    HToastUtil.showShort("语音上传失败");
                });
            }
        });
    }

    /**
     * 初始化消息列表
     */
    private void initMsgRv() {
        // A new adapter is built on every history callback over the same msgChatList, so the panel
        // shows every REWARD and QUIZ message collected so far.
        msgXinAdapter = new MsgXinAdapter(getContext(), msgChatList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setStackFromEnd(true);
        msgList.setLayoutManager(manager);
        msgList.setAdapter(msgXinAdapter);
    }

    /**
     * Scratch list for one history page, cleared at the start of each callback and then passed to
     * mAdapter.addData.
     */
    List<ChatMsg> chatMsgEntity = new ArrayList<>();
    /**
     * Shared between history loading and the live listener, and it accumulates for the life of the
     * fragment.
     */
    List<ChatMsg> msgChatList = new ArrayList<>();

    @Override
    public void chatMessageHistorySocial(List<LiveChatEntity> list) {
        // Ends the refresh spinner first, whatever the page contains.
        mRefreshLayout.finishRefresh();
        chatMsgEntity.clear();
        for (int i = 0; i < list.size(); i++) {
            ChatMsg chatMsg = new ChatMsg();
            chatMsg.setMsg_id(list.get(i).getId() + "");
            chatMsg.setChat_id(list.get(i).getChatId() + "");
            chatMsg.setType(list.get(i).getType());
            chatMsg.setContent(list.get(i).getContent());
            chatMsg.setUri(list.get(i).getUri());
            chatMsg.setData(list.get(i).getData());
            chatMsg.setCreate_time(list.get(i).getCreateTime() + "");
            chatMsg.setUser_id(list.get(i).getUserId() + "");
            chatMsg.setEven_user_id(list.get(i).getEventUserId() + "");
            chatMsg.setUser_nickname(list.get(i).getNickname());
            chatMsg.setUser_avatar(list.get(i).getAvatar());
            chatMsg.setEvent_user_nickname(list.get(i).getEventNickname());
            chatMsg.setMic_undo(list.get(i).getMicUndo() + "");
            // The numeric user id is turned into a string before comparing, so a message from the
            // logged-in user gets comMeg false.
            if (!UserManager.getInstance().getUserId().equals(list.get(i).getUserId() + "")) {
                chatMsg.setComMeg(true);
            } else {
                chatMsg.setComMeg(false);
            }
            chatMsgEntity.add(chatMsg);
            if (chatMsg.getType().equals("REWARD") || chatMsg.getType().equals("QUIZ")) {//如果是悬赏和问答,list实时刷新
                msgChatList.add(chatMsg);
            }
        }
        // Empty pages add nothing. The jump to the newest message happens only for the first page
        // (start 0), so loading older pages does not jump the view.
        if (list.size() > 0) {
            mAdapter.addData(chatMsgEntity);
            if (start == 0) {
                rv.smoothScrollToPosition(0);
            }
        }
        // Runs even for an empty page, so the side panel adapter exists after the first response.
        initMsgRv();
    }

    @Override
    public void onLoadFail(String errorMsg) {
        // The offset is rolled back only when a pull was in progress. For example, a failed pull
        // at 20 returns start to 10, and the next pull asks for 20 again.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            start -= 10;
        }
        mRefreshLayout.finishRefresh();
        // If the error text contains the banned-account phrase, a toast is shown, the app
        // navigates to login and the hosting activity is closed. Any other error is just shown as
        // a toast.
        if (errorMsg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(getActivity());
            getActivity().finish();
        } else {
            HToastUtil.showShort(errorMsg);
        }
    }

    /**
     * Turns each registered IM service action into a string-resource toast. Actions with no
     * matching branch show nothing.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, ChatImService.lahei)) {
                HToastUtil.showShort(getString(R.string.you_not_send_a_message));
            } else if (TextUtils.equals(action, ChatImService.notFriend)) {
                HToastUtil.showShort(getString(R.string.not_a_friends_please_add));
            } else if (TextUtils.equals(action, ChatImService.quitLogin)) {
                HToastUtil.showShort(getString(R.string.please_login_again));
            } else if (TextUtils.equals(action, ChatImService.recallTimeOut)) {
                HToastUtil.showShort(getString(R.string.message_recall_time_out));
            } else if (TextUtils.equals(action, ChatImService.redTimeOut)) {
                HToastUtil.showShort(getString(R.string.red_envelope_has_expired));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown undoes the setup in initView and initMsg: it unregisters EventBus, leaves the
        // room, unregisters the activity receiver, clears the HheClient listeners and cancels HTTP
        // requests tagged with TAG.
        EventBus.getDefault().unregister(this);
        outRoom();
        HheClient.getInstance().setSub(false);
        getActivity().unregisterReceiver(mReceiver);
        HheClient.getInstance().setMsgLiveListener(null);
        HheClient.getInstance().setChatRecallListener(null);
        HheClient.getInstance().setChatCacheMsgFailureListener(null);
        HheClient.getInstance().setVoiceFailureListener(null);
        HttpUtil.cancel(TAG);
    }
}
