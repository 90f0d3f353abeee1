/*
 * Shows one chat conversation, identified by the chat number passed in the launching Intent, and
 * lets the user send text, images, voice clips and videos to it. On load, the presenter fetches
 * the server's message list; undoMessageList copies each entry into ChatDawnMsgDao and then
 * redraws the list from everything the DAO holds for this chat and user. Live messages arrive
 * through the HheClient listener that initMsg registers on every resume, and they are inserted at
 * index 0 of a reverse-layout RecyclerView, so the newest sits at the bottom. Media goes to OSS
 * through upFile first, and only the returned URL is sent as a message. The room is joined in
 * onResume and left in onPause and onDestroy, and onDestroy also clears the listener and posts a
 * ChatListEvent for this chat.
 */
package com.alribex.dawn.ui.index.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.entity.ChatListEvent;
import com.alribex.dawn.entity.ChatTimeEvent;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.chat.UndoMessageListHandle;
import com.alribex.dawn.mvp.chat.UndoMessageListPresenter;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.ui.index.chat.adapter.ChatCacheMsgAdapter;
import com.alribex.dawn.ui.index.chat.entity.ConstantUtil;
import com.alribex.dawn.ui.index.chat.entity.FileSizeUtil;
import com.alribex.dawn.ui.index.chat.entity.UnreadMsgEntity;
import com.alribex.dawn.ui.index.chat.view.ChatInputView;
import com.alribex.dawn.ui.index.chat.voice.VoiceRecorderView;
import com.alribex.dawn.ui.mine.shop_order.entity.PreConst;
import com.alribex.dawn.utils.AppInfo;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.utils.VideoRxFFmpegUtil;
import com.fenretra.im_lib.ChatImService;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.chat_msg.ChatDawnMsgDao;
import com.fenretra.im_lib.box.chat_msg.ChatMsg;
import com.fenretra.im_lib.http.HttpUtil;
import com.fenretra.im_lib.utils.LogUtil;
import com.fenretra.im_lib.utils.NetworkUtil;
import com.fenretra.im_lib.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseMvpActivity implements UndoMessageListHandle {

    /**
     * Besides naming the adapter instance, this tag is the key passed to HttpUtil.cancel in
     * onDestroy, so requests made under it are dropped when the screen closes.
     */
    private String TAG = "ChatActivity.class";
    private Context mContext = this;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.inputView)
    ChatInputView mInputView;
    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.voice_recorder)
    VoiceRecorderView voiceRecorderView;
    @InjectPresenter
    UndoMessageListPresenter mUndoMessageListPresenter;
    private ChatCacheMsgAdapter mAdapter;
    /**
     * Parallel to itemIconsSingle: index 0 is the album entry and index 1 the camera entry, so
     * both arrays must keep the same length and order when passed to the input view.
     */
    private static int[] itemNamesSingle = {R.string.attach_xiangce, R.string.attach_paishe};
    private static int[] itemIconsSingle = {R.drawable.album, R.drawable.camera};
    private String chatNo;
    private String userId;
    private String title;
    /**
     * Handed to the adapter unchanged; nothing in this class reassigns it.
     */
    private String chat_type = "1";
    /**
     * Request codes for the picture selector; onActivityResult switches on them only when the
     * result is RESULT_OK.
     */
    private final int REQUEST_PIC = 1005;
    private final int REQUEST_VIDEO = 1006;
    /**
     * Works as a queue of images still to upload: upFile removes the head after each successful
     * image send and then uploads the new head.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectListv = new ArrayList<>();
    private int start = 1;
    /**
     * Only outPath is used here: compression writes the compressed video path into it, and a
     * successful video upload deletes the file it names.
     */
    private String content, avatar,outPath;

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
        ImmersionBar.with(this)
                .titleBar(navigation)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
        // Asks for both storage permissions up front; the answer comes back to
        // onRequestPermissionsResult under request code 1.
        getPermissions();
        chatNo = getIntent().getStringExtra(PreConst.chat_no);
        title = getIntent().getStringExtra(PreConst.nickname);
        navigation.setTitle(title);

        // The input view receives the refresh layout, the two item arrays and the chat number; its
        // events come back through MyInputViewLisenter.
        mInputView.initView(this, mRefreshLayout, itemNamesSingle, itemIconsSingle, chatNo, true, "1");
        mInputView.setInputViewLisenter(new MyInputViewLisenter());
    }

    @Override
    protected void loadData() {
        initMatters();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("onResume");
        //消息监听
        initMsg();
        HheClient.initData(chatNo, false);
        // When a token exists but the IM service is not running, this branch only connects and
        // does not call inRoom; the room is joined directly only when the service already runs or
        // there is no token.
        if (UserManager.getInstance().hasToken()) {
            if (!ChatImService.isServiceRunning(mContext)) {
                //连接im
                HheClient.connectIMServer(UserManager.getInstance().getUserId());
            } else {
                inRoom();
            }
        } else {
            inRoom();
        }
    }

    public void inRoom() {
        HheClient.joinRoom(chatNo, false);
    }

    public void outRoom() {
        HheClient.outRoom(chatNo, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with joinRoom in onResume, so the client is in the room only while the screen is
        // in the foreground.
        outRoom();
    }

    /**
     * Entry point for other screens; the two extras it sets are the ones createView reads back.
     */
    public static void start(Context context, String chatNo, String nickname) {
        context.startActivity(
                new Intent(context, ChatActivity.class)
                        .putExtra(PreConst.chat_no, chatNo)
                        .putExtra(PreConst.nickname, nickname));
    }

    /**
     * The refresh listener and adapter must exist before getHistory runs, because undoMessageList
     * writes into both mAdapter and mRefreshLayout.
     */
    private void initMatters() {
        initRefresh();
        initRv();
        getHistory();
        ConstantUtil.setChatState(true);
    }

    private void initRefresh() {
        // Each pull reloads the whole list through getHistory; undoMessageList clears the adapter
        // before refilling it, so repeated pulls do not duplicate rows.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            start += 10;
            getHistory();
        });
        mRefreshLayout.setEnableRefresh(true);
    }

    private void initRv() {
        // Returning false lets the RecyclerView still handle the touch and scroll; the listener
        // only closes the keyboard and input panels as a side effect.
        rv.setOnTouchListener((v, event) -> {
            mInputView.hideSoftInput();
            mInputView.interceptBackPress();
            return false;
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // With reverse layout, position 0 is drawn at the bottom, which is why new messages go in
        // at index 0 and every scroll in this class targets position 0.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        rv.setLayoutManager(linearLayoutManager);
        mAdapter = new ChatCacheMsgAdapter(TAG, mContext, new ArrayList<>(), chat_type, userId, chatNo);
        rv.setAdapter(mAdapter);

        rv.setNestedScrollingEnabled(false);
        rv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // A smaller bottom means the list's visible area shrank, as when the keyboard
                // opens; the scroll is posted so it runs after the new layout pass, and the item
                // count check avoids scrolling an empty list.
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
            public void onPressToSpeakBtnTouch(String msgId) {
                // Pressing a voice item passes the chat number, the current user id and that
                // message's id to the DAO.
                ChatDawnMsgDao.updateNoreads(chatNo, UserManager.getInstance().getUserId(), msgId);
            }
        });
    }

    private void getHistory() {
        // chatNo must be a decimal integer string; a null or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        mUndoMessageListPresenter.undoMessageList(Integer.valueOf(chatNo));
    }

    private void initMsg() {
        HheClient.getInstance().setMsgListener((msg, code) -> {
            // Drops null messages and any whose live_msg_tab is not "0", so only ordinary chat
            // messages reach the list.
            if (msg == null || !msg.getLive_msg_tab().equals("0")) {
                return;
            }
            // Messages for other chats are ignored. comMeg is true when the sender differs from
            // the logged-in user, which marks a row as coming from the other side.
            if (chatNo.equals(msg.getChat_id())) {
                if (!msg.getUser_id().equals(UserManager.getInstance().getUserId())) {
                    msg.setComMeg(true);//对方
                } else {
                    msg.setComMeg(false);
                }
                // An empty list gets a plain add; otherwise the message is inserted at index 0,
                // the bottom row under the reverse layout.
                if (mAdapter.getDataList().size() > 0) {
                    mAdapter.addDatatofirst(msg, 0);
                } else {
                    mAdapter.addData(msg);
                }
                final ChatTimeEvent event = new ChatTimeEvent(100);
                event.setChatMsg(msg);
                EventBus.getDefault().post(event);
                scrollBottom();
            }
        });
    }

    /**
     * Jumps to position 0 after 200 ms, then checks again at 450 ms and jumps a second time only
     * if isSlideToBottom reports the list is not at the end of its scroll range.
     */
    private void scrollBottom() {
        rv.postDelayed(() -> {
            if (rv != null)
                rv.scrollToPosition(0);
        }, 200);
        rv.postDelayed(() -> {
            if (rv != null && !isSlideToBottom(rv))
                rv.scrollToPosition(0);
        }, 450);
    }

    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // True when the visible extent plus the offset reaches the full range, for example extent
        // 800 plus offset 1200 against range 2000 gives 2000 >= 2000.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    /**
     * Holds the messages read back from the DAO. It is cleared and then reassigned on each history
     * load.
     */
    List<ChatMsg> chatMsgEntity = new ArrayList<>();

    /**
     * Presenter callback for the server message list; it also stops the refresh spinner, so a
     * pull-to-refresh ends here on success.
     */
    @Override
    public void undoMessageList(List<UnreadMsgEntity> data) {
        mRefreshLayout.finishRefresh();
        ChatMsg chatMsg;
        chatMsgEntity.clear();
        mAdapter.getDataList().clear();
        for (int i = 0; i < data.size(); i++) {
            chatMsg = new ChatMsg();
            // Numeric ids and times are turned into strings with + "" because ChatMsg stores them
            // as text.
            chatMsg.setMsg_id(data.get(i).getMsg_id() + "");
            chatMsg.setChat_id(data.get(i).getChat_id() + "");
            chatMsg.setType(data.get(i).getType());
            chatMsg.setContent(data.get(i).getContent());
            chatMsg.setUri(data.get(i).getUri());
            chatMsg.setData(data.get(i).getData());
            chatMsg.setCreate_time(data.get(i).getCreate_time() + "");
            chatMsg.setUser_id(data.get(i).getUser_id() + "");
            chatMsg.setEven_user_id("");
            chatMsg.setUser_nickname(data.get(i).getUser_nickname());
            chatMsg.setUser_avatar(data.get(i).getUser_avatar());
            chatMsg.setEvent_user_nickname(data.get(i).getEvent_user_nickname());

            if (!UserManager.getInstance().getUserId().equals(data.get(i).getUser_id())) {
                chatMsg.setComMeg(true);//对方
            } else {
                chatMsg.setComMeg(false);
            }
            // Stamps the owner so the later findAllMsg call, filtered by chat number and this user
            // id, finds the row.
            chatMsg.setUid(UserManager.getInstance().getUserId());
            ChatDawnMsgDao.insertMsg(chatMsg);
        }
        // The list shown comes from the DAO rather than from data, so it also includes messages
        // stored earlier for this chat and user, not only this response.
        chatMsgEntity = ChatDawnMsgDao.findAllMsg(chatNo, UserManager.getInstance().getUserId());
        if (chatMsgEntity.size() > 0) {
            // Reversed before display; with the reverse layout, the last item the DAO returns ends
            // up at the bottom of the screen.
            Collections.reverse(chatMsgEntity);
            mAdapter.addData(chatMsgEntity);
            rv.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onLoadFail(String msg) {
        // The refresh spinner is stopped on failure too, so a failed pull does not leave it
        // running.
        mRefreshLayout.finishRefresh();
        // A message containing the account-suspended text sends the user to login and closes this
        // screen; any other failure is just shown as a toast.
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
            return;
        }
        HToastUtil.showShort(msg);
    }


    private void showSelectVideoPicDialog() {
        final String[] items = {getString(R.string.pic), getString(R.string.video)};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(mContext);
        // The which index follows the items array: 0 opens the image picker and 1 the video
        // picker.
        listDialog.setItems(items, (dialog, which) -> {
            switch (which) {
                case 0:
                    chooseImage();
                    break;
                case 1:
                    chooseVideo();
                    break;
            }
            dialog.dismiss();
        });
        listDialog.show();
    }

    //选择图片
    public void chooseImage() {
        // Allows one to five images in multi-select mode with compression on; onActivityResult
        // reads each item's getCompressPath.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(5)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .minimumCompressSize(100)
                .cropCompressQuality(10)
                .glideOverride(160, 160)
                .withAspectRatio(16, 9)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .forResult(REQUEST_PIC);
    }

    //选择视频
    public void chooseVideo() {
        // Single-select picker limited to one video of at most 10 seconds; the result comes back
        // as REQUEST_VIDEO.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewVideo(true)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .glideOverride(160, 160)
                .openClickSound(false)
                .videoMaxSecond(10)
                .forResult(REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PIC:
                    selectList.clear();
                    // The picker result replaces the queue; only the first item is uploaded here,
                    // and upFile chains the others one at a time.
                    selectList = PictureSelector.obtainMultipleResult(intent);
                    if (!NetworkUtil.isNetworkConnected(mContext)) {
                        HToastUtil.showShort(getString(R.string.net_err));
                        return;
                    }
                    // Type 5 marks an image for upFile.
                    upFile(selectList.get(0).getCompressPath(), 5, "", "");
                    break;
                case REQUEST_VIDEO:
                    selectListv = PictureSelector.obtainMultipleResult(intent);
                    String path = selectListv.get(0).getPath();
                    // A content URI is turned into a file path, because both the size check and
                    // FFmpeg need a real path.
                    if (path.contains("content://")) {
                        path = AppInfo.getRealPathFromUri(this, path);
                    }
                    DateUtils.stampToDate(selectListv.get(0).getDuration() + "");
                    if (!NetworkUtil.isNetworkConnected(mContext)) {
                        HToastUtil.showShort(R.string.net_err);
                        return;
                    }
                    // The size is measured in the unit chosen by argument 3 and compared with 100:
                    // a value of 150 goes through compression, while 80 is uploaded as is with
                    // type 7.
                    double fileSizeMb = FileSizeUtil.getFileOrFilesSize(path, 3);
                    if (fileSizeMb > 100) {
                        //文件过大时先压缩
                        RxFFmpegInvoke.getInstance().exit();//如果有正在压缩的，先结束它
                        compression(path, "VIDEO");
                    } else {
                        upFile(path, 7, "", "");
                    }
                    // Clearing the image queue stops any pending image chain, since upFile only
                    // schedules the next image while the list is non-empty.
                    selectList.clear();
                    break;
            }
        } else if (resultCode == 101) {//拍摄图片
            if (!NetworkUtil.isNetworkConnected(mContext)) {
                HToastUtil.showShort(R.string.net_err);
                return;
            }
            String path = intent.getStringExtra("path");
            upFile(path, 5, "", "");
        } else if (resultCode == 102) {//拍摄视频
            if (!NetworkUtil.isNetworkConnected(mContext)) {
                HToastUtil.showShort(R.string.net_err);
                return;
            }
            String path = intent.getStringExtra("path");
            upFile(path, 7, "", "");
        } else if (resultCode == 33) {
            finish();
        }

    }

    /**
     * @param path 文件路径
     * @param type 文件类型
     */
    private void compression(String path, String type) {
        // Reset first so that if an exception occurs before a path is built, a later video upload
        // does not delete a stale file.
        outPath = "";
        try {
            File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/hhe/dawn/videos");//压缩后路径
            if (!f.exists()) {
                f.mkdirs();
            }
            // The substring keeps the leading slash, so joining gives folder + "/name". A path
            // without any slash gives lastIndexOf -1, and substring(-1) throws, which the catch
            // below only logs.
            String name = path.substring(path.lastIndexOf("/"));
            outPath = f.getPath() + name;
            String[] commands = VideoRxFFmpegUtil.getCommand(path, outPath);
            RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(commands)
                    .subscribe(new RxFFmpegSubscriber() {
                        @Override
                        public void onFinish() {
                            // Only a finished compression leads to an upload; onError shows a
                            // toast, and a cancel or an exception sends nothing.
                            upFile(outPath, 7, "", "");
                        }

                        @Override
                        public void onProgress(int i, long l) {
                            System.out.println("onProgress" + i);
                        }

                        @Override
                        public void onError(String message) {
                            HToastUtil.showShort("视频压缩失败");
                            dismissLoadingProgress();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } catch (Exception e) {
            LogUtil.e("compression exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * @param files          文件路径
     * @param type           文件类型5：图片、6：录音、7：视频
     * @param content        消息内容
     * @param voiceTimeLenth 语音时长
     */
    private void upFile(final String files, int type, String content, String voiceTimeLenth) {
        // Each success callback moves to the UI thread before touching views or sending, because
        // the upload callback thread is not guaranteed to be the main one.
        OssUploadUtil.upLoadFile(files, type, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String res) {
                super.onUploadFileSuccess(res);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 5) {//图片
                            // The uploaded URL res travels as the message's uri field, and
                            // voiceTimeLenth is passed as the next argument.
                            HheClient.sendTextMsg(chatNo, "IMAGES", content, res, voiceTimeLenth, "", "", "0");
                            // Images go one at a time in selection order: the sent head is
                            // dropped, and the next is started 200 ms later only if any remain.
                            if (selectList.size() > 0) {
                                selectList.remove(0);
                            }
                            if (selectList.size() == 0) {
                                return;
                            }
                            // Created inside runOnUiThread, so this Handler posts back to the main
                            // looper.
                            new Handler().postDelayed(() -> upFile(selectList.get(0).getCompressPath(), 5, "", ""), 200);
                        } else if (type == 6) {//语音
                            HheClient.sendTextMsg(chatNo, "MIC", content, res, voiceTimeLenth, "", "", "0");
                        } else if (type == 7) {//视频
                            // Deletes the compressed copy once its upload has succeeded; for a
                            // video uploaded without compression, outPath holds whatever the last
                            // compression left there.
                            if (!TextUtils.isEmpty(outPath)) {
                                File f = new File(outPath);
                                if (f.exists()) {
                                    f.delete();
                                }
                            }
                            // For video, the slot that carries the voice length elsewhere holds a
                            // cover-image URL, built by appending an OSS video snapshot process
                            // query to the uploaded URL.
                            HheClient.sendTextMsg(chatNo, "VIDEO", content, res, res + "?x-oss-process=video/snapshot,t_500,f_jpg,m_fast,ar_auto", "", "", "0");
                        }
                    }
                });
            }

            @Override
            public void onUploadFileFail(String message) {
                super.onUploadFileFail(message);
                // Only a toast is shown on failure; for images, the remaining queue stops, because
                // the next upload is scheduled only on success.
                runOnUiThread(() -> {
                    if (type == 5) {//图片
                        HToastUtil.showShort("图片上传失败");
                    } else if (type == 6) {//语音
                        HToastUtil.showShort("语音上传失败");
                    } else if (type == 7) {//视频
                        HToastUtil.showShort("视频上传失败");
                    }
                });


            }
        });
    }

    /**
     * Bridges input view events to this screen. Only album, camera, press-to-speak and send do
     * anything; the other callbacks are left empty.
     */
    private class MyInputViewLisenter implements ChatInputView.InputViewLisenter {

        @Override
        public void onAlbumItemClicked() {//相册
            showSelectVideoPicDialog();
        }

        @Override
        public void onCameraItemClicked() {//拍摄
            // PreConst.both reaches the camera screen as its type extra, and only when all three
            // permissions are already granted.
            getPermissions(PreConst.both);
        }

        @Override
        public void onVideoCallItemClicked() {
        }

        @Override
        public void onAudioCallItemClicked() {
        }

        @Override
        public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
            // The recorder consumes the touch and calls back with the finished file path and its
            // length, which is uploaded as type 6 with the length sent as a string.
            return voiceRecorderView.onPressToSpeakBtnTouch(v, event, (voiceFilePath, voiceTimeLength) -> {
                if (!NetworkUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showShort(mContext, getString(R.string.net_err));
                    return;
                }
                upFile(voiceFilePath, 6, "", voiceTimeLength + "");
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
        public void onLiveItemClicked() {
        }

        @Override
        public void onHongbaoItemClicked() {
        }

        @Override
        public void onGiftItemClicked() {
        }

        @Override
        public void onTransferItemClicked() {
        }

        @Override
        public void onEmojiClicked() {
        }

        @Override
        public void onSendButtonClicked(String content) {
            // Text needs no upload, so it is sent straight away with empty uri and extra fields.
            HheClient.sendTextMsg(chatNo, "TEXT", content, "", "", "", "", "0");
        }

        @Override
        public void onCameraItemClicked(String url) {
        }

        @Override
        public void onPicClicked() {
        }


        @Override
        public void onLocationItemClicked() {
        }

        @Override
        public void msgBomb(boolean b) {

        }

        @Override
        public void msgReward() {

        }

        @Override
        public void msgProblem() {

        }
    }

    private void getPermissions() {
        // Runtime checks apply only from API 23; both storage permissions are requested together
        // if either is missing.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, PERMISSIONS_STORAGE[0])
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, PERMISSIONS_STORAGE[1])
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Called only from onRequestPermissionsResult, when the first storage permission has been
     * denied.
     */
    private void getAudioPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, GET_PERMISSION_RECORD_AUDIO);
            }
        }
    }

    private final int GET_PERMISSION_WRITE_EXTERNAL = 101;
    private final int GET_PERMISSION_RECORD_AUDIO = 102;
    private final int GET_PERMISSION_CAMERA = 103;
    /**
     * onRequestPermissionsResult tests for the literal 1, so this value and that check must stay
     * equal.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    private String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * All missing permissions are requested together in one request. The camera screen opens only when write
     * storage, audio and camera are all already granted; otherwise the user has to tap again after
     * granting.
     */
    private void getPermissions(String onlycamera) {
        if (Build.VERSION.SDK_INT >= 23) {
            // has becomes true as soon as any of the three permissions is missing, and missing
            // collects exactly those, so one request covers them all.
            boolean has = false;
            List<String> missing = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                has = true;
                missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                has = true;
                missing.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                has = true;
                missing.add(Manifest.permission.CAMERA);
            }
            if (!has) {
                // Request code 100; the camera screen's results are routed by resultCode in
                // onActivityResult, not by this code.
                startActivityForResult(new Intent(mContext, CameraActivity.class).putExtra(PreConst.type, onlycamera), 100);
            } else {
                ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), GET_PERMISSION_CAMERA);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request (code 1) is handled here: a denied first result,
        // READ_EXTERNAL_STORAGE, leads to the audio permission request, and other request codes
        // get only the super call.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    getAudioPermissions();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the room again even though onPause already did, so the client is out of it
        // whatever the lifecycle path.
        outRoom();
        HheClient.getInstance().setSub(false);
        // Posts the chat id so subscribers to ChatListEvent learn which conversation was closed.
        final ChatListEvent event = new ChatListEvent(100);
        event.setChatId(chatNo);
        EventBus.getDefault().post(event);
        // Removing the listener stops live messages from reaching this destroyed activity's
        // adapter, and the cancel drops HTTP requests still running under TAG.
        HheClient.getInstance().setMsgListener(null);
        HttpUtil.cancel(this.TAG);
    }

}
