/*
 * Shows a live room's chat. It loads paged history through the injected presenter, adds live
 * socket messages for the current chat number, and sends typed text through HheClient. Room
 * membership follows the lifecycle: onResume either starts the IM connection or joins the room,
 * guarded by a flag in UserManager, and onPause leaves the room and clears that flag. The list
 * uses a reversed layout, so index 0 is the newest message at the bottom, and every scroll to the
 * bottom targets position 0. EventBus LiveMsg events switch input roles and are answered with
 * LiveEvent posts. onDestroy detaches the shared client's listeners.
 */
package com.alribex.dawn.ui.index.fragment;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.entity.LiveEvent;
import com.alribex.dawn.entity.LiveMsg;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.live.ChatMessageHistorySocialHandle;
import com.alribex.dawn.mvp.live.ChatMessageHistorySocialPresenter;
import com.alribex.dawn.ui.index.chat.adapter.ChatCacheMsgAdapter;
import com.alribex.dawn.ui.index.chat.view.ChatInputView;
import com.alribex.dawn.ui.index.chat.voice.VoiceRecorderView;
import com.alribex.dawn.ui.index.entity.LiveChatEntity;
import com.alribex.dawn.view.TitleBarView;
import com.fenretra.im_lib.ChatImService;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.chat_msg.ChatMsg;
import com.fenretra.im_lib.http.HttpUtil;
import com.fenretra.im_lib.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间聊天
 * */
public class LiveChatFragment extends BaseMvpFragment implements ChatMessageHistorySocialHandle {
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
    private String TAG = "LiveChatFragment.class";
    private ChatMsg chatMsg = null;
    private String title;
    private String avatar;
    private String content;
    private String userId;
    private ChatMsg chatListEntity = null;
    @InjectPresenter
    ChatMessageHistorySocialPresenter mChatMessageHistorySocialPresenter;
    private ChatCacheMsgAdapter mAdapter;
    /**
     * Read once when the fragment is built, so a chat number that changes later in UserManager is
     * not seen by this instance.
     */
    private String chatNo = UserManager.getInstance().getChatNo();
    private String liveState=UserManager.getInstance().getLivePayState();
    /**
     * Passed to the adapter as its chat type. The same literal "2" is also passed to the input
     * view and sent with each text message.
     */
    private String chat_type="2";

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // The shared activity_chat layout has a title bar, a divider and a navigation area, and
        // this embedded chat hides all three.
        mTitleBarView.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        view.findViewById(R.id.navigation).setVisibility(View.GONE);
        title="";
        avatar= UserManager.getInstance().getUser().getAvatar();
        userId=UserManager.getInstance().getUserId();
        mInputView.initView(getActivity(),mRefreshLayout,null,null,chatNo,false,"2");
        mInputView.setInputViewLisenter(new MyInputViewLisenter());
        mInputView.setRoles("3","2");
        initMatters();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Installs the socket message listener again each time visibility toggles, whether the
     * fragment is being hidden or shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        initMsg();
    }
    /**
     * Code 100 is answered with LiveEvent(200). Codes 200 and 102 reset the roles and are answered
     * with LiveEvent(100), and only 200 also sends a greeting that names the current user as the
     * speaker. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrateEvent(LiveMsg msg) {
        if (msg.getCode()==100){
        EventBus.getDefault().post(new LiveEvent(200));
        }else if (msg.getCode()==200||msg.getCode()==102){
            mInputView.setRoles("3","2");
            if (msg.getCode()==200){
                HheClient.sendTextMsg(chatNo, "TEXT", "大家好，我是今天的主讲人"+
                                UserManager.getInstance().getUser().getNickname() + "，很高兴带大家练习今天的课程，接下来如有讲的不清楚的地方，大家可多多提问。",
                        "", "", "", "","2");
            }
            EventBus.getDefault().post(new LiveEvent(100));
        }
    }

    /**
     * Only text sending is handled. Every other callback is empty, and the two boolean callbacks
     * return false.
     */
    private class MyInputViewLisenter implements ChatInputView.InputViewLisenter {
        @Override
        public boolean onEditTextLongClick() {
            return false;
        }

        @Override
        public void msgReward() {

        }

        @Override
        public void msgProblem() {

        }

        @Override
        public void msgBomb(boolean is_bomb) {

        }

        @Override
        public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
            return false;
        }

        @Override
        public void onTransferItemClicked() {

        }

        @Override
        public void onEmojiClicked() {

        }

        @Override
        public void onAlbumItemClicked() {

        }

        @Override
        public void onCameraItemClicked() {

        }

        @Override
        public void onCameraItemClicked(String is_bomb) {

        }

        @Override
        public void onAudioCallItemClicked() {

        }

        @Override
        public void onVideoCallItemClicked() {

        }

        @Override
        public void onLiveItemClicked() {

        }

        @Override
        public void onHongbaoItemClicked() {

        }

        @Override
        public void onGiftItemClicked() {

        }

        @Override
        public void onLocationItemClicked() {

        }

        @Override
        public void onEditTextUp() {

        }

        @Override
        public void onSendButtonClicked(String content) {
            // Sends to chatNo with the same trailing arguments as the greeting in onFiltrateEvent.
            // The message is not added to the adapter here.
            HheClient.sendTextMsg(chatNo, "TEXT", content,"", "", "", "","2");
        }

        @Override
        public void onPicClicked() {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("onResume");
        initMsg();
        // With a token but no running IM service, only the connection is started and the room is
        // not joined on this resume. In every other case, including when there is no token, the
        // room is joined unless the UserManager flag says it already is.
        if (UserManager.getInstance().hasToken() && !ChatImService.isServiceRunning(mContext)) {
            HheClient.connectIMServer(userId);
        } else {
            if (!UserManager.getInstance().isInRoomNo()){
                inRoom();
                // The flag is set after joining so the other tab's resume skips joinRoom. onPause
                // leaves the room and clears it.
                UserManager.getInstance().setInRoomNo(true);
            }
        }
    }

    /**
     * 进入房间
     */
    public void inRoom(){
        HheClient.joinRoom(chatNo, false);
    }
    /**
     * 退出房间
     */
    public void outRoom(){
        HheClient.outRoom(chatNo, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving on every pause pairs with the join in onResume, and clearing the flag lets the
        // next resume join again.
        outRoom();
        UserManager.getInstance().setInRoomNo(false);
    }

    /**
     * The refresh layout and the adapter must exist before getHistory runs, because its callback
     * finishes the refresh and adds to the adapter.
     */
    private void initMatters() {
        initRefresh();
        initRv();
        getHistory();
    }
    /**
     * History offset. The initial load uses 0 and each pull-to-refresh adds 10 before fetching, so
     * requests go 0, 10, 20 and so on. A failed refresh steps it back by 10.
     */
    private int start=0;

    /**
     * Pull-to-refresh loads older history. The offset moves forward before the request, and
     * onLoadFail moves it back.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            start += 10;
            getHistory();
        });
        mRefreshLayout.setEnableRefresh(true);
    }

    private void initRv() {
        // Returning false lets the RecyclerView still get the touch for scrolling, while the
        // keyboard and the function panel are dismissed.
        rv.setOnTouchListener((view, motionEvent) -> {
            //触屏列表，隐藏键盘
            mInputView.hideSoftInput();
            //隐藏键盘的时候隐藏功能项
            mInputView.interceptBackPress();
            return false;
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Reverse layout with stack-from-end puts adapter position 0 at the bottom of the screen.
        manager.setReverseLayout(true);
        manager.setStackFromEnd(true);
        mAdapter = new ChatCacheMsgAdapter(TAG,mContext, new ArrayList<>(),chat_type,userId,chatNo);

        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        rv.setNestedScrollingEnabled(false);

        rv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // When the bottom edge moves up, for example from 1800 to 1100, the scroll is
                // posted so it runs after this layout pass, and the newest item stays in view.
                if (bottom < oldBottom) {

                    //触发scroll监听的onScrolled方法，用于聊天消息列表定位到底部
                    rv.post(new Runnable() {
                        @Override
                        public void run() {

                            // Skips scrolling when the list is empty.
                            if (mAdapter.getItemCount() > 0) {
                                rv.smoothScrollToPosition(0);
                            }
                        }
                    });
                }
            }
        });
    }

    //获取直播间历史信息
    private void getHistory() {
        // Sends the current offset and the live id from UserManager. Results come back through
        // chatMessageHistorySocial or onLoadFail.
        mChatMessageHistorySocialPresenter.chatMessageHistorySocial(start, UserManager.getInstance().getLiveId());
    }


    /**
     * 获取后端socket返回的消息
     */
    private void initMsg() {
        // The listener is set from the UI thread, and each call to initMsg sets it again on the
        // shared client.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HheClient.getInstance().setMsgListener((msg, diffTime) -> {
                    if (msg != null) {
                        //如果聊天号与收到的chatId相匹配则进行处理
                        if (null != msg && msg.getChat_id().equals(chatNo)) {
                            if (msg.getLive_msg_tab().equals("2")) {
                                mInputView.setRoles("3","2");
                                // comMeg marks messages from other users. The same rule is applied
                                // to history in chatMessageHistorySocial.
                                if (!msg.getUser_id().equals(userId)){
                                    msg.setComMeg(true);
                                } else {
                                    msg.setComMeg(false);
                                }
                                // A non-empty list gets the message at index 0, which is the
                                // bottom in the reversed layout. An empty list uses addData
                                // instead.
                                if (mAdapter.getDataList().size() > 0) {
                                    mAdapter.addDatatofirst(msg, 0);
                                }else {
                                    mAdapter.addData(msg);
                                }
                                scrollBottom();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Makes two delayed attempts. At 200 ms it always jumps to position 0, and at 450 ms it jumps
     * again only if isSlideToBottom says the list is not at the end. The null checks cover the
     * view being unbound before a delay fires.
     */
    private void scrollBottom() {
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
    /**
     * 判断聊天消息列表是否自动定位到最后一条消息
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        // True when the visible extent plus the scroll offset reaches the full range, for example
        // 800 + 1200 >= 2000. A null view counts as not at the end.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()) return true;
        return false;
    }

    /**
     * Buffer for one history page, cleared at the start of every callback.
     */
    List<ChatMsg> chatMsgEntity = new ArrayList<>();
    @Override
    public void chatMessageHistorySocial(List<LiveChatEntity> entity) {
        mRefreshLayout.finishRefresh();
        chatMsgEntity.clear();
        for (int i=0;i<entity.size();i++) {
            ChatMsg chatMsg = new ChatMsg();
            chatMsg.setMsg_id(entity.get(i).getMsgId() + "");
            chatMsg.setChat_id(entity.get(i).getChatId() + "");
            chatMsg.setType(entity.get(i).getType());
            chatMsg.setContent(entity.get(i).getContent());
            chatMsg.setUri(entity.get(i).getUri());
            chatMsg.setData(entity.get(i).getData());
            chatMsg.setCreate_time(entity.get(i).getCreateTime() + "");
            chatMsg.setUser_id(entity.get(i).getUserId() + "");
            chatMsg.setEven_user_id(entity.get(i).getEventUserId() + "");
            chatMsg.setUser_nickname(entity.get(i).getNickname());
            chatMsg.setUser_avatar(entity.get(i).getAvatar());
            chatMsg.setEvent_user_nickname(entity.get(i).getEventNickname());
            if (!userId.equals(entity.get(i).getUserId() + "")) {
                chatMsg.setComMeg(true);
            } else {
                chatMsg.setComMeg(false);
            }
            chatMsgEntity.add(chatMsg);
        }
        if (entity.size()>0){
            mAdapter.addData(chatMsgEntity);
            if (start==0){
                rv.smoothScrollToPosition(0);
            }
        }
    }


    /**
     * Moves the offset back so the next pull asks for the same page again. For example, a failed
     * request at 20 leaves start at 10, and the next pull asks for 20 again. The guard keeps the
     * offset from going below 0.
     */
    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
        mRefreshLayout.finishRefresh();
        if (start > 0) {
            start -= 10;
        }
    }

    /**
     * Unregisters from EventBus and leaves the room. It then clears the subscription flag and the
     * message, recall, cache-failure and voice-failure listeners on the shared client, and cancels
     * HTTP requests tagged with TAG.
     */
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        outRoom();
        HheClient.getInstance().setSub(false);
        HheClient.getInstance().setMsgListener(null);
        HheClient.getInstance().setChatRecallListener(null);
        HheClient.getInstance().setChatCacheMsgFailureListener(null);
        HheClient.getInstance().setVoiceFailureListener(null);
        HttpUtil.cancel(TAG);

    }


}
