/*
 * Runs the anchor side of a live broadcast: an AlivcLivePusher shows the camera on a SurfaceView
 * and, after a three-second on-screen countdown, pushes the stream to the room's RTMP address.
 * Room events (joins, exits, comments, bans, kicks, gifts, level-ups) arrive as EventBus messages;
 * they are sent to LivePushHandler and then to one private method each, which update the chat
 * list, the audience count and the entrance or gift animations. Presenter results come back
 * through the handle methods this activity implements, and several of those requests are started
 * by delayed handler messages. Fields such as isStartLive, isGetEnd, pendingPush, kickList and
 * addedListItems are shared between the handler, the click handlers and the presenter callbacks.
 * getLayoutId reads the intent extras before createView and initView build the pusher. Ending the
 * live destroys the pusher, then fetches and shows a summary.
 */
package com.alribex.dawn.ui.live;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;
import com.alivc.live.detect.TaoFaceFilter;
import com.alivc.live.filter.TaoBeautyFilter;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePushStats;
import com.alivc.live.pusher.AlivcLivePushStatsInfo;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.SurfaceStatus;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.chat.CreateChatHandle;
import com.alribex.dawn.mvp.chat.CreateChatPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.live_new.GetLiveEndHandle;
import com.alribex.dawn.mvp.live_new.GetLiveEndPresenter;
import com.alribex.dawn.mvp.live_new.GetLiveMsgHandle;
import com.alribex.dawn.mvp.live_new.GetLiveMsgPresenter;
import com.alribex.dawn.mvp.live_new.GetLiveProfitHandle;
import com.alribex.dawn.mvp.live_new.GetLiveProfitPresenter;
import com.alribex.dawn.mvp.live_new.GetRoomInfoHandle;
import com.alribex.dawn.mvp.live_new.GetRoomInfoPresenter;
import com.alribex.dawn.mvp.live_new.GetUserInfoHandle;
import com.alribex.dawn.mvp.live_new.GetUserInfoPresenter;
import com.alribex.dawn.mvp.live_new.UserFollowPresenter;
import com.alribex.dawn.mvp.report.ReportPresenter;
import com.alribex.dawn.ui.index.chat.ChatActivity;
import com.alribex.dawn.ui.index.chat.entity.CreateChat;
import com.alribex.dawn.ui.live.SocketUtil.LiveSocketUtil;
import com.alribex.dawn.ui.live.adapter.LiveRoomMember;
import com.alribex.dawn.ui.live.adapter.MsgXinAdapter;
import com.alribex.dawn.ui.live.adapter.RoomMemberAdapter;
import com.alribex.dawn.ui.live.anim.AnimationUtils;
import com.alribex.dawn.ui.live.anim.CustomPoPupAnim;
import com.alribex.dawn.ui.live.anim.GiftAnmManager;
import com.alribex.dawn.ui.live.dialog.BanLiveDialog;
import com.alribex.dawn.ui.live.dialog.ContributionDialog;
import com.alribex.dawn.ui.live.dialog.KickOutListDialog;
import com.alribex.dawn.ui.live.dialog.ShareDialog;
import com.alribex.dawn.ui.live.entity.AppearanceBean;
import com.alribex.dawn.ui.live.entity.BeautyEvent;
import com.alribex.dawn.ui.live.entity.ChatMessages;
import com.alribex.dawn.ui.live.entity.LiveEndBean;
import com.alribex.dawn.ui.live.entity.LiveProfitBean;
import com.alribex.dawn.ui.live.entity.RoomInfoBean;
import com.alribex.dawn.ui.live.entity.RoomMemberInfoBean;
import com.alribex.dawn.ui.live.entity.StartLiveBean;
import com.alribex.dawn.ui.live.popwindow.LiveMorePopup;
import com.alribex.dawn.ui.live.popwindow.SellIncomePopup;
import com.alribex.dawn.ui.live.socketEntity.ReceiveBan;
import com.alribex.dawn.ui.live.socketEntity.ReceiveGiftMsg;
import com.alribex.dawn.ui.live.socketEntity.ReceiveJoinRoom;
import com.alribex.dawn.ui.live.socketEntity.ReceiveKick;
import com.alribex.dawn.ui.live.socketEntity.ReceiveLevelUp;
import com.alribex.dawn.ui.live.socketEntity.ReceiveLiveMsg;
import com.alribex.dawn.ui.live.view.BanWindow;
import com.alribex.dawn.ui.live.view.BeautyWindow;
import com.alribex.dawn.ui.live.view.LScrollView;
import com.alribex.dawn.ui.live.view.ManageWindow;
import com.alribex.dawn.ui.live.view.RecommendWindow;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.KeyBoard;
import com.alribex.dawn.utils.LogUtil;
import com.alribex.dawn.utils.NetWatchdog;
import com.fenretra.im_lib.ChatImService;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.chat_msg.ChatDawnMsgDao;
import com.fenretra.im_lib.box.chat_msg.ChatListMsg;
import com.fenretra.im_lib.entity.LivePlayMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;
import com.yan.bsrgift.BSRGiftLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.dync.giftlibrary.widget.GiftControl;
import org.dync.giftlibrary.widget.GiftModel;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The handle interfaces provide the result methods below (getUserInfo, succeed, getRoomInfo,
 * succeedStr, createChat, getLiveEnd, getLiveMsg, getLiveProfit). Each is paired with the injected
 * presenter of the matching name, and most of them only update views or the shared lists.
 */
public class LivePushActivity extends BaseMvpActivity implements GetUserInfoHandle, SucceedHandle, GetRoomInfoHandle,
        SucceedStringHandle, CreateChatHandle, GetLiveEndHandle, GetLiveMsgHandle, GetLiveProfitHandle {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.preview_view)
    SurfaceView mPreviewView;
    @BindView(R.id.countdown_txtv)
    TextView mCountDownTxtv;
    @BindView(R.id.tv_subtitles)
    TextView tvSubtitles;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.iv_level)
    ImageView ivLevel;

    @InjectPresenter
    GetUserInfoPresenter getUserInfoPresenter;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.audiences)
    TextView audiences;
    @BindView(R.id.headicon)
    CircleImageView headIcon;
    @BindView(R.id.tv_contribution)
    TextView tvContribution;
    @BindView(R.id.bottom_bottons)
    LinearLayout bottomBottons;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_bang_num)
    TextView tvBangNum;
    @BindView(R.id.gift_layout)
    BSRGiftLayout giftLayout;
    @BindView(R.id.gift_ll)
    LinearLayout giftLl;
    @BindView(R.id.iv_good_sell)
    ImageView ivGoodSell;
    @BindView(R.id.img_bt_beauty)
    ImageButton imgBtBeauty;
    @BindView(R.id.comment_et)
    EditText comment_et;
    @BindView(R.id.msg_list)
    RecyclerView msgList;
    @BindView(R.id.rl_live_start)
    RelativeLayout rlLiveStart;

    @InjectPresenter
    CreateChatPresenter createChatPresenter;

    @BindView(R.id.iv_end_av)
    CircleImageView ivEndAv;
    @BindView(R.id.tv_end_name)
    TextView tvEndName;
    @BindView(R.id.tv_end_sign)
    TextView tvEndSign;
    @BindView(R.id.tv_end_person)
    TextView tvEndPerson;
    @BindView(R.id.tv_end_msg)
    TextView tvEndMsg;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_end_shichang)
    TextView tvEndShichang;
    @BindView(R.id.fl_live_end)
    RelativeLayout flLiveEnd;
    @BindView(R.id.ll_subtitles)
    LinearLayout llSubtitles;
    @BindView(R.id.ll_upgrade)
    LinearLayout llUpgrade;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;
    @BindView(R.id.test)
    LScrollView test;
    @BindView(R.id.image_good)
    ImageButton imageGood;
    @BindView(R.id.top_view)
    View topView;

    String TAG = "LivePushActivity";
    private Context context = this;
    private AlivcLivePusher mAlivcLivePusher = null;
    /**
     * Tracks the preview SurfaceHolder's lifecycle. Only the change from UNINITED starts the
     * preview, so later surface recreations do not start it a second time.
     */
    private SurfaceStatus mSurfaceStatus = SurfaceStatus.UNINITED;
    private String mPushUrl = null;
    /**
     * Chooses between startPreviewAysnc and startPreview when the surface is first created.
     */
    private boolean mAsync = false;
    AlivcLivePushStatsInfo alivcLivePushStatsInfo = null;
    /**
     * Both values come from intent extras. getAuthString signs the push URL only when both are
     * non-empty, and otherwise returns mPushUrl unchanged.
     */
    private String mAuthTime = "";
    private String mPrivacyKey = "";
    private static final String AUTH_TIME = "auth_time";
    private AlivcLivePushConfig mAlivcLivePushConfig = null;
    /**
     * room_no is parsed as an int for every socket call (ban, kick, comment) and is also passed to
     * the room-info and live-end requests. room_id is the string form of the bean id, used for
     * user info, profit and the contribution dialog.
     */
    private String room_no, room_id;
    private StartLiveBean startLiveBean;
    private UiHandler uiHandler;
    private ExecutorService executorService;
    private Runnable numRunable;
    /**
     * Handler 'what' value for room socket messages forwarded from the EventBus subscriber.
     */
    private static final int LIVE_ROOM_MSG = 0x123;
    public static final int MSG_UPDATE_COUNTDOWN = 1;
    /**
     * The countdown runnable counts down from COUNTDOWN_START_INDEX to COUNTDOWN_END_INDEX and
     * sleeps COUNTDOWN_DELAY milliseconds before each step, so the user sees 3, 2 and 1, about one
     * second apart.
     */
    public static final int COUNTDOWN_END_INDEX = 1;
    public static final int COUNTDOWN_DELAY = 1000;//1s
    public static final int COUNTDOWN_START_INDEX = 3;
    private AlivcPreviewOrientationEnum orientationEnum;
    /**
     * String user ids of viewers kicked during this session. kicking refuses to kick an id that is
     * already here, and joinRoom removes an id when that user joins again.
     */
    private List<String> kickList;
    /**
     * The same list instance is handed to MsgXinAdapter, so adding to it and then calling
     * scrollMyListViewToBottom is what puts a new row on screen.
     */
    private List<ChatMessages> addedListItems;
    private MsgXinAdapter msgXinAdapter;
    private RoomMemberAdapter adapter;
    private List<LiveRoomMember> liveRoomMembers;
    /**
     * Viewer count shown as "N people watching". getRoomInfo sets it from the server; joins and
     * exits then adjust it locally.
     */
    private int audiencesNums;

    /**
     * True before the push has started and again after the anchor confirms ending. While it is
     * true, back and close finish at once, and the more menu does nothing.
     */
    private boolean isStartLive = true;
    private boolean isNetDisconnected = false;
    /**
     * Loop guard for the countdown runnable. onDestroy clears it so any remaining steps stop
     * sending countdown messages.
     */
    private boolean isSend = true;
    private String type;
    /**
     * On the first join the entrance AnimationUtils is created and started. Later joins only queue
     * data onto it.
     */
    private boolean isFrist = true;
    private boolean upgradeIsFirst = true;
    private AnimationUtils animationUtils;
    private AnimationUtils upgradeAnimationUtils;
    /**
     * Set by the animation listener. The next join restarts the entrance animation only when this
     * is true, then clears it.
     */
    private boolean startAnimation = false;
    private boolean upgradeStartAnimation = false;
    /**
     * width is the natural width of the subtitle strip, measured before layout. screenWidth is the
     * display width. Both are passed to AnimationUtils for the entrance and level-up animations.
     */
    private int width, screenWidth;
    private GiftAnmManager giftAnmManager;
    private GiftControl giftControl;
    /**
     * Follow button and fans text from the ManageWindow whose follow action is in flight.
     * succeedStr updates them and then clears them.
     */
    private TextView tvFollow = null;
    private TextView tvFans = null;
    /**
     * Counts comments received during this session. It is shown as the message total on the
     * end-of-live summary.
     */
    private int commentNum;
    private String liveTip;
    /**
     * When true, a countdown digit is hidden at once instead of being animated.
     */
    protected boolean isShutDownCountdown = false;
    private int num;
    private NetWatchdog netWatchdog;
    InputMethodManager imm;
    /**
     * Set to 1 for portrait and 2 for landscape in onConfigurationChanged.
     */
    int orientation = 1;
    /**
     * Ensures the live tip from getLiveMsg is added to the chat list only once, even if message
     * 500 arrives again.
     */
    private boolean isOne = true;
    ContributionDialog contributionDialog;
    private LiveMorePopup liveMorePopup;

    @InjectPresenter
    GetRoomInfoPresenter getRoomInfoPresenter;

    @InjectPresenter
    UserFollowPresenter userFollowPresenter;

    @InjectPresenter
    GetLiveEndPresenter getLiveEndPresenter;

    @InjectPresenter
    GetLiveMsgPresenter getLiveMsgPresenter;

    @InjectPresenter
    GetLiveProfitPresenter getLiveProfitPresenter;

    @InjectPresenter
    ReportPresenter mReportPresenter;
    private LiveEndBean liveEndBean;
    private SellIncomePopup sellIncomePopup;

    /**
     * Bound to the main looper so the countdown runnable, which runs on an executor thread, can
     * update the countdown TextView safely on the UI thread.
     */
    private class UiHandler extends Handler {
        public UiHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_COUNTDOWN) {
                handleUpdateCountdown(msg.arg1);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reads the intent extras and requests the screen orientation before returning the layout.
     * mPushUrl read here is replaced later by the room bean's push_rtmp in initStartLive. If the
     * orientation extra is missing, it defaults to the portrait ordinal.
     */
    @Override
    protected int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mPushUrl = getIntent().getStringExtra("url_key");
        mAsync = getIntent().getBooleanExtra("async_key", false);
        // A local that shadows the orientation field. It is only used to choose the requested
        // screen orientation.
        int orientation = getIntent().getIntExtra("orientation_key", AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.ordinal());
        mAuthTime = getIntent().getStringExtra("auth_time");
        mPrivacyKey = getIntent().getStringExtra("privacy_key");
        startLiveBean = (StartLiveBean) getIntent().getSerializableExtra("data");
        setOrientation(orientation);
        return R.layout.activity_live_push;
    }

    /**
     * Marks the app as live for other components. Sets a keyboard listener that restores the
     * bottom buttons and hides the comment bar once the keyboard has fully closed (not popped up
     * and height 0).
     */
    @Override
    protected void createView() {
        DawnApp.getInstance().setLive(true);
        ImmersionBar.with(this).statusBarView(topView).keyboardEnable(true).setOnKeyboardListener((isPopup, keyboardHeight) -> {
            if (isPopup == false && keyboardHeight == 0) {
                bottomBottons.setVisibility(View.VISIBLE);
                bottom_layout.setVisibility(View.GONE);
            }
        }).init();
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void loadData() {
        getLiveMsgPresenter.getLiveMsg();
    }

    /**
     * Builds the pusher and attaches the surface callback, custom filters and listeners. Then it
     * starts network watching, sets up the popup and data, and sizes the preview to the full
     * physical screen. The surface callback is added before init, and the preview itself starts
     * only when surfaceCreated fires.
     */
    public void initView() {
        handler = new LivePushHandler();
        mAlivcLivePushConfig = (AlivcLivePushConfig) getIntent().getSerializableExtra("AlivcLivePushConfig");
        mAlivcLivePusher = new AlivcLivePusher();
        mPreviewView.getHolder().addCallback(mCallback);
        // If init fails, a toast is shown, but the listeners are still attached to the same pusher
        // instance.
        try {
            mAlivcLivePusher.init(getApplicationContext(), mAlivcLivePushConfig);
        } catch (IllegalArgumentException | IllegalStateException e) {
            HToastUtil.showShort("初始化失败");
            e.printStackTrace();
        }
        mAlivcLivePusher.setCustomDetect(mPushCustomDetect);
        mAlivcLivePusher.setCustomFilter(mPushCustomFilter);
        mAlivcLivePusher.setLivePushInfoListener(mPushInfoListener);
        mAlivcLivePusher.setLivePushErrorListener(mPushErrorListener);
        mAlivcLivePusher.setLivePushNetworkListener(mPushNetworkListener);
        netWatchdog = new NetWatchdog(this);
        // Each network switch clears the disconnected flag and refreshes the room socket
        // heartbeat. The toast about an unstable network is shown only when switching to mobile
        // data after a disconnect, and only once the push has started.
        netWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiTo4G() {
                if (isNetDisconnected) {
                    if (!isStartLive) {
                        HToastUtil.showShort(R.string.the_network_unstable_live_tip);
                    }
                    isNetDisconnected = false;
                }
                LiveSocketUtil.keepHeart(context);
            }

            @Override
            public void on4GToWifi() {
                if (isNetDisconnected) {
                    isNetDisconnected = false;
                }
                LiveSocketUtil.keepHeart(context);
            }

            @Override
            public void onNetDisconnected() {
                HToastUtil.showShort(R.string.the_network_diconnect_live_tip);
                isNetDisconnected = true;
            }
        });
        netWatchdog.startWatch();
        imgBtBeauty.setSelected(true);
        initPop();
        initData();
        // getRealSize returns the full display size, including system bar areas. The scroll
        // overlay and the preview are both stretched to it so the camera fills the whole screen.
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
            swidth = point.x;
            sheight = point.y;
        } else {
            swidth = wm.getDefaultDisplay().getWidth();
            sheight = wm.getDefaultDisplay().getHeight();
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) test.getLayoutParams();
        params.height = sheight;
        params.width = swidth;
        test.setLayoutParams(params);
        //修改预览大小位置
        RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) mPreviewView.getLayoutParams();
        previewParams.height = sheight;
        previewParams.width = swidth;
        mPreviewView.setLayoutParams(previewParams);
        // A live_logout broadcast from the IM service means the live was stopped by the server.
        // mReceiver shows the ban dialog and closes the activity three seconds later.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ChatImService.live_logout);
        registerReceiver(mReceiver, filter);
    }

    private void initData() {
        // A cached pool is used only to run the countdown runnable, which sleeps on its own
        // thread.
        executorService = Executors.newCachedThreadPool();
        // Measuring with UNSPECIFIED specs gives the subtitle strip its natural width before any
        // layout pass. The entrance animations need that width.
        llSubtitles.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        width = llSubtitles.getMeasuredWidth();
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();


        addedListItems = new ArrayList<>();
        msgXinAdapter = new MsgXinAdapter(LivePushActivity.this, addedListItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        msgList.setLayoutManager(layoutManager);
        msgList.setAdapter(msgXinAdapter);
        // Tapping a chat row opens a ManageWindow for that user before the user-info request is
        // sent, so getUserInfo has a window to fill. The follow listener saves the window's views
        // and then requests a follow or unfollow for that id.
        msgXinAdapter.setOnClickListener((userid) -> {
            audienceWindow = new ManageWindow(LivePushActivity.this, rv);
            audienceWindow.addAttentionListener((attentionBtn, fansText) -> {
                tvFollow = attentionBtn;
                tvFans = fansText;
                userFollowPresenter.userFollow(Integer.parseInt(userid));
            });
            if (!TextUtils.isEmpty(userid)) {
                getUserInfoPresenter.getUserInfo(room_id, userid);
            }
        });


        // Horizontal strip of member avatars. Tapping one opens the same ManageWindow flow as
        // tapping a chat row.
        adapter = new RoomMemberAdapter(LivePushActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayout.HORIZONTAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        adapter.setListener((userid) -> {
            audienceWindow = new ManageWindow(LivePushActivity.this, rv);
            audienceWindow.addAttentionListener((attentionBtn, fansText) -> {
                tvFollow = attentionBtn;
                tvFans = fansText;
                userFollowPresenter.userFollow(Integer.parseInt(userid));
            });
            if (!TextUtils.isEmpty(userid)) {
                getUserInfoPresenter.getUserInfo(room_id, userid);
            }
        });
        ImageLoader.loadImageError(this, "http://oss.example/" + UserManager.getInstance().getUser().getAvatar(), R.drawable.def_avatar, headIcon);
        kickList = new ArrayList<>();

        giftAnmManager = new GiftAnmManager(giftLayout, LivePushActivity.this);
        giftControl = new GiftControl(this);
        giftControl.setGiftLayout(false, giftLl, 4);
        // initStartLive starts the countdown runnable before uiHandler is assigned below. This
        // works because the runnable sleeps one second before its first sendMessage.
        initStartLive();

        // When the system bars become visible again, the window-focus handling is run again as if
        // focus had just returned.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener((visibility -> {
            if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                onWindowFocusChanged(true);
            }
        }));
        uiHandler = new UiHandler(getMainLooper());
    }



    /**
     * One specific error string, the class name of UndeclaredThrowableException, gets a fixed
     * message asking the user to restart the app. Any other error is shown as-is.
     */
    @Override
    public void onLoadFail(String error) {
        dismissLoadingProgress();
        if ("java.lang.reflect.UndeclaredThrowableException".equals(error)) {
            HToastUtil.showShort("当前网络不稳定,请退出重启应用再次开播");
        } else {
            HToastUtil.showShort(error);
        }
    }

    private void initStartLive() {
        // Type "2" hides the goods recommendation button.
        if (startLiveBean.getType().equals("2")) {
            imageGood.setVisibility(View.GONE);
        }
        room_no = startLiveBean.getRoom_no();
        room_id = startLiveBean.getId() + "";
        // From here on, the push URL is the room's push_rtmp, not the url extra.
        mPushUrl = startLiveBean.getPush_rtmp();
        nickname.setText(UserManager.getInstance().getUser().getNickname());
        tvContribution.setText("房间号: " + startLiveBean.getRoom_no());
        msgList.setVisibility(View.VISIBLE);
        // Timeline: the runnable sleeps 1s, then shows 3; sleeps again, shows 2; sleeps again,
        // shows 1 at about 3s. Message 103 is due at 4000 ms, after the last digit's one-second
        // animation, and starts the push.
        numRunable = () -> {
            for (int i = COUNTDOWN_START_INDEX; i >= COUNTDOWN_END_INDEX; i--) {
                if (!isSend) {
                    break;
                }
                try {
                    Thread.sleep(COUNTDOWN_DELAY);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message message = Message.obtain();
                message.what = MSG_UPDATE_COUNTDOWN;
                message.arg1 = i;
                uiHandler.sendMessage(message);
            }
        };
        executorService.execute(numRunable);
        handler.sendEmptyMessageDelayed(103, 4000);
    }

    /**
     * Keeps the tip text and lets message 500 insert it on the handler's thread.
     */
    @Override
    public void getLiveMsg(String msg) {
        liveTip = msg;
        handler.sendEmptyMessage(500);
    }

    /**
     * The window is filled only while it is not already showing, so a late reply does not redraw
     * an open window. The action listener is set for the returned id in either case.
     */
    @Override
    public void getUserInfo(RoomMemberInfoBean data) {
        if (!audienceWindow.isShowing()) {
            audienceWindow.init(data);
        }
        setPopListener(data.getId());
    }

    /**
     * Ban and kick share one pattern. Type "1" sends the permanent form (flag 0, delay 0). Any
     * other type opens a BanWindow and sends the timed form (flag 1) with the delay the user
     * confirms.
     */
    private void setPopListener(int userid) {
        audienceWindow.setPwListener(new ManageWindow.PwListener() {
            @Override
            public void report(RoomMemberInfoBean bean) {

            }

            @Override
            public void bannedClick(int type) {
                if (TextUtils.equals(String.valueOf(type), "1")) { //永久禁言
                    LiveSocketUtil.ban(LivePushActivity.this, Integer.parseInt(room_no), userid, 0, 0);
                } else { //限时禁言
                    new BanWindow(rv, LivePushActivity.this).setConfirmListener((delay) -> {
                        LiveSocketUtil.ban(LivePushActivity.this, Integer.parseInt(room_no), userid, 1, delay);
                    });
                }
            }

            @Override
            public void contact() {

            }

            @Override
            public void kicking(int type) {

                // Scans every kicked id. A match blocks the kick with a toast, so the same user is
                // not kicked twice before rejoining.
                boolean isKicking = true;
                if (kickList.size() > 0) {
                    for (int i = 0; i < kickList.size(); i++) {
                        if (kickList.get(i).equals(String.valueOf(userid))) {
                            isKicking = false;
                        }
                    }
                }
                if (!isKicking) {
                    HToastUtil.showShort(R.string.yitita);
                    return;
                }
                if (TextUtils.equals(String.valueOf(type), "1")) { //永久踢人
                    LiveSocketUtil.kickUser(LivePushActivity.this, Integer.parseInt(room_no), userid, 0, 0);
                } else { // 踢人
                    new BanWindow(rv, LivePushActivity.this).setConfirmListener((delay) -> {
                        LiveSocketUtil.kickUser(LivePushActivity.this, Integer.parseInt(room_no), userid, 1, delay);
                    });
                }
            }
        });
    }

    @Override
    public void succeed() {
        dismissLoadingProgress();
        HToastUtil.showShort("举报成功");

    }

    /**
     * "0" means the user is no longer followed. The fans text is parsed as an int and decreased,
     * but never below 0. Any other value means followed, and the count goes up by one. For
     * example, fans "12" becomes "11" on "0" and "13" otherwise. Returning early at 0 skips the
     * toast and leaves tvFollow and tvFans set.
     */
    @Override
    public void succeedStr(String str) {
        if (tvFollow != null) {
            if (str.equals("0")) {
                tvFollow.setText(getString(R.string.attention));
                tvFollow.setTextColor(getResources().getColor(R.color.colorTxt9293));
                if (tvFans != null) {
                    int fans = Integer.parseInt(tvFans.getText().toString());
                    if (fans == 0) {
                        return;
                    }
                    tvFans.setText(String.valueOf(--fans));
                }
                HToastUtil.showShort(R.string.quxiaoguanzhu);
            } else {
                tvFollow.setText(getString(R.string.followed));
                tvFollow.setTextColor(getResources().getColor(R.color.colorTxt99));
                if (tvFans != null) {
                    int fans = Integer.parseInt(tvFans.getText().toString()) + 1;
                    tvFans.setText(String.valueOf(fans));
                }
                HToastUtil.showShort(R.string.guanzhu);
            }
        }
        // Cleared so a later follow result cannot change views from a window that has been closed.
        tvFollow = null;
        tvFans = null;
    }

    /**
     * Requested after the push starts (message 101). Replaces the local viewer count with the
     * server's watch count and rebuilds the avatar strip from live_user.
     */
    @Override
    public void getRoomInfo(RoomInfoBean data) {
        tvBangNum.setVisibility(View.VISIBLE);
        tvBangNum.setText("" + data.getRank_list());
        audiencesNums = data.getWatch();
        audiences.setText(audiencesNums + getString(R.string.people_watching));
        liveRoomMembers = new ArrayList<>();
        List<RoomInfoBean.LiveUserBean> user = data.getLive_user();
        for (int i = 0; i < user.size(); i++) {
            liveRoomMembers.add(new LiveRoomMember(user.get(i).getFrom_user_id() + "", user.get(i).getAvatar()));
        }
        adapter.setList(liveRoomMembers);
    }

    /**
     * Requested eight seconds after the last gift (message 400). Refreshes the rank text and
     * rebuilds the avatar strip from the profit list, in the order the server gives it.
     */
    @Override
    public void getLiveProfit(LiveProfitBean data) {
        tvBangNum.setText("" + data.getRank_list());
        liveRoomMembers = new ArrayList<>();
        List<LiveProfitBean.ListBean> user = data.getLive_profit();
        for (int i = 0; i < user.size(); i++) {
            liveRoomMembers.add(new LiveRoomMember(user.get(i).getFrom_user_id() + "", user.get(i).getAvatar()));
        }
        adapter.setList(liveRoomMembers);
    }

    /**
     * Saves a local chat-list row (no unread messages, empty content, creation time in Unix
     * seconds) before opening ChatActivity, so the conversation is already in the stored list.
     */
    @Override
    public void createChat(CreateChat data) {
        ChatListMsg chatListMsg = new ChatListMsg();
        chatListMsg.setUser_avatar(data.getPrivate_avatar());
        chatListMsg.setUser_nickname(data.getPrivate_nickname());
        chatListMsg.setChat_id(data.getChat_id());
        chatListMsg.setCreate_time(String.valueOf(System.currentTimeMillis() / 1000));
        chatListMsg.setNoreads(0);
        chatListMsg.setContent("");
        chatListMsg.setUid(UserManager.getInstance().getUserId());
        ChatDawnMsgDao.insertChatList(chatListMsg);
        ChatActivity.start(this, data.getChat_id(), data.getPrivate_nickname());
    }

    /**
     * Created on the main thread in initView, so every case runs on the UI thread. Codes: 103
     * start push, 101 room info, 105 finish, LIVE_ROOM_MSG socket event, 400 profit refresh, 500
     * live tip, 1000 show live duration, 102 fetch end summary.
     */
    class LivePushHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 103:
                    // The push is not started while the pusher is paused, which is the state
                    // onPause leaves it in when the activity goes to the background during the
                    // countdown; onResume then starts it.
                    if (mAlivcLivePusher != null) {
                        if (mAlivcLivePusher.getCurrentStatus() != AlivcLivePushStats.PAUSED) {
                            mAlivcLivePusher.startPush(mPushUrl);
                        } else {
                            pendingPush = true;
                        }
                    }
                    break;
                case 101:
                    // Sets the type field. The int type declared in the LIVE_ROOM_MSG case is a
                    // separate local.
                    type = "1";
                    getRoomInfoPresenter.getRoomInfo(room_no);
                    break;
                case 105:
                    finish();
                    break;
                case LIVE_ROOM_MSG:
                    // Works in two steps: the JSON "cmd" string is mapped to an int, and the int
                    // chooses the handler method. Commands not listed stay at -1 and are dropped.
                    // A payload without "cmd", or one that is not JSON, throws JSONException,
                    // which is logged.
                    String messageData = msg.obj.toString();
                    try {
                        JSONObject jsonObject = new JSONObject(messageData);
                        String cmd = jsonObject.getString("cmd");
                        LogUtil.e("cmd:" + cmd);
                        int type = -1;
                        switch (cmd) {
                            case "live.quitLive": //退出房间
                                type = 1;
                                break;
                            case "live.sendMsgToLive": //评论
                                type = 2;
                                break;
                            case "live.shutUp": //禁言
                                type = 3;
                                break;
                            case "live.kickOut": //踢人
                                type = 4;
                                break;
                            case "live.sendGiftToLive": //礼物
                                type = 5;
                                break;
                            case "live.levelUp": //用户升级消息
                                type = 6;
                                break;
                            case "live.intoLive": //加入房间
                                type = 0;
                                break;
                        }
                        switch (type) {
                            case 0: //加入房间
                                joinRoom(messageData);
                                break;
                            case 1: //退出房间
                                outRoom(messageData);
                                break;
                            case 2: //评论
                                showCommentMsg(messageData);
                                break;
                            case 3: //禁言
                                noSend(messageData);
                                break;
                            case 4: //踢人
                                removeUser(messageData);
                                break;
                            case 5: //送礼
                                giftSocket(messageData);
                                break;
                            case 6: //升级
                                showLevelUp(messageData);
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 400:
                    getLiveProfitPresenter.getLiveProfit(room_id);
                    break;
                case 500:
                    // Type "0" with empty name and user id marks a system tip row.
                    ChatMessages chatMessages = new ChatMessages("0", "", liveTip, "");
                    if (isOne) {
                        addedListItems.add(chatMessages);
                        isOne = false;
                    }
                    scrollMyListViewToBottom();
                    break;
                case 1000:
                    // liveEndBean is set by getLiveEnd just before it sends this message, so it is
                    // non-null here.
                    tvEndShichang.setText(DateUtils.secondToTime(liveEndBean.getTime()));
                    break;
                case 102:
                    // Setting isGetEnd first makes getLiveEnd show the full-screen summary instead
                    // of the sales popup.
                    isGetEnd = true;
                    getLiveEndPresenter.getLiveEnd(room_no);
                    break;
            }
        }
    }

    /**
     * Chooses what getLiveEnd shows: true gives the end-of-live summary (after closing), false
     * gives the sales income popup (goods-sell button).
     */
    private boolean isGetEnd = false;
    /**
     * Set when message 103 arrives while the pusher is paused. onResume clears it and sends 103
     * again.
     */
    private boolean pendingPush = false;

    /**
     * 加入房间 show入场动画
     */
    private void joinRoom(String joinInfo) {
        // Counts the viewer, removes them from kickList so they can be kicked again, adds a join
        // row of type "1", and queues their nickname and live icon for the entrance banner.
        ReceiveJoinRoom receiveJoinRoom = new Gson().fromJson(joinInfo, ReceiveJoinRoom.class);
        ReceiveJoinRoom.DataBean data = receiveJoinRoom.getData();//参数
        audiencesNums++;
        audiences.setText(audiencesNums + getString(R.string.people_watching));
        if (kickList.size() > 0) {
            for (int i = 0; i < kickList.size(); i++) {
                if (kickList.get(i).equals(data.getUser_id() + "")) {
                    kickList.remove(i);
                }
            }
        }
        ChatMessages chatMessages = new ChatMessages("1", data.getNickname(), "", data.getUser_id() + "");
        addedListItems.add(chatMessages);
        scrollMyListViewToBottom();
        if (isFrist) {
            //初始化动画 传入控件 传入控件宽度 屏幕宽度 文本内容
            animationUtils = new AnimationUtils(llSubtitles, width, screenWidth, tvSubtitles, ivLevel, LivePushActivity.this);
            animationUtils.startAnimation();
            isFrist = false;
        }
        animationUtils.addData(new AppearanceBean(data.getNickname(), data.getLive_icon()));
        animationUtils.setAnimationListener(() -> {
            startAnimation = true;
        });
        if (startAnimation) {
            animationUtils.startAnimation();
            startAnimation = false;
        }
    }

    /***
     * 退出房间
     * */
    private void outRoom(String outInfo) {
        ReceiveJoinRoom receiveOutRoom = new Gson().fromJson(outInfo, ReceiveJoinRoom.class);
        ReceiveJoinRoom.DataBean data = receiveOutRoom.getData();
        // Never lets the count go below zero, for example when an exit arrives for a viewer
        // counted before getRoomInfo reset the total.
        if (audiencesNums > 0) {
            audiencesNums--;
        }
        audiences.setText(audiencesNums + getString(R.string.people_watching));
        ChatMessages chatMessages = new ChatMessages("2", data.getNickname(), "", data.getUser_id() + "");
        addedListItems.add(chatMessages);
        scrollMyListViewToBottom();
    }

    /**
     * 直播 评论接到消息
     */
    private void showCommentMsg(String giftMsg) {
        ReceiveLiveMsg receiveLiveMsg = new Gson().fromJson(giftMsg, ReceiveLiveMsg.class);
        com.alribex.dawn.ui.live.socketEntity.ReceiveLiveMsg.DataBean data = receiveLiveMsg.getData();
        ChatMessages chatMessages;
        // Comments from the logged-in user get type "-2" and other users' comments get "-1", so
        // the adapter can tell them apart.
        if (UserManager.getInstance().getUserId().equals(data.getUser_id() + "")) {
            chatMessages = new ChatMessages("-2", data.getNickname(), data.getContent(), data.getUser_id() + "");
        } else {
            chatMessages = new ChatMessages("-1", data.getNickname(), data.getContent(), data.getUser_id() + "");
        }
        addedListItems.add(chatMessages);
        scrollMyListViewToBottom();
        commentNum++;
    }

    /***
     * 直播 禁言接到消息
     * */
    private void noSend(String noSend) {
        // Ban notices use row type "3" and the server's msg text. The kick handler below uses the
        // same row type.
        ReceiveBan receiveBan = new Gson().fromJson(noSend, ReceiveBan.class);
        com.alribex.dawn.ui.live.socketEntity.ReceiveBan.DataBean data = receiveBan.getData();
        ChatMessages chatMessages = new ChatMessages("3", "", receiveBan.getMsg(), data.getUser_id() + "");
        addedListItems.add(chatMessages);
        scrollMyListViewToBottom();
    }

    /**
     * 直播 踢人
     */
    private void removeUser(String kickOut) {
        ReceiveKick receiveKick = new Gson().fromJson(kickOut, ReceiveKick.class);
        com.alribex.dawn.ui.live.socketEntity.ReceiveKick.DataBean data = receiveKick.getData();
        // Recording the id here is what makes kicking refuse the same user until joinRoom removes
        // it.
        kickList.add(data.getUser_id() + "");
        ChatMessages chatMessages = new ChatMessages("3", "", receiveKick.getMsg(), data.getUser_id() + "");
        addedListItems.add(chatMessages);
        scrollMyListViewToBottom();
    }

    /***
     *  直播 礼物接到消息
     * */
    private void giftSocket(String giftSocket) {
        ReceiveGiftMsg receiveGiftMsg = new Gson().fromJson(giftSocket, ReceiveGiftMsg.class);
        com.alribex.dawn.ui.live.socketEntity.ReceiveGiftMsg.DataBean data = receiveGiftMsg.getData();
        String id = data.getUser_id() + "";
        String name = data.getNickname();
        String gift_Id = data.getGift_id() + "";
        String title = data.getTitle();
        String img_big = data.getImg2();
        String touxiang = data.getAvatar();
        // Debounces the profit refresh. Each gift cancels the pending 400 and schedules a new one
        // 8000 ms later. For example, gifts at 0s, 3s and 5s cause a single refresh at 13s.
        handler.removeMessages(400);
        handler.sendEmptyMessageDelayed(400, 8000);
        final GiftModel giftModel = new GiftModel();
        // Each socket gift is loaded as its own single-count model (count 0, combo 1, volley 1),
        // with relative image paths turned into full URLs.
        giftModel.setGiftId(gift_Id).setGiftName(getString(R.string.presentation) + title).setGiftCount(0)
                .setGiftPic("http://oss.example/" + img_big)
                .setSendUserId(id).setSendUserName(name).setSendUserPic("http://oss.example/" + touxiang).setSendGiftTime(System.currentTimeMillis()).
                setCurrentStart(true).setVolleyNums(1);
        giftModel.setHitCombo(1);
        giftControl.loadGift(giftModel, true);
        // The listener is set again on every gift. It captures this gift's sender id.
        giftControl.setEndGiftCountListener((currrentNums, giftModel1, animationModel) -> giftControl.getCurGiftCountByUserId(giftModel1 + "", id));
        // Two particular gift ids also play the GiftAnmManager car animations on top of the normal
        // gift banner.
        if (gift_Id.equals("13")) {
            giftAnmManager.showCarOne();
        } else if (gift_Id.equals("24")) {
            giftAnmManager.showCarTwo();
        }
    }

    /**
     * 直播用户升级通知
     */
    private void showLevelUp(String level) {
        // Works like joinRoom but on the upgrade strip: created and started on the first level-up,
        // then fed formatted "nickname reached level" text and restarted only when its listener
        // has set upgradeStartAnimation.
        ReceiveLevelUp receiveLevelUp = new Gson().fromJson(level, ReceiveLevelUp.class);
        ReceiveLevelUp.DataBean data = receiveLevelUp.getData();
        //初始化动画 传入控件 传入控件宽度 屏幕宽度 文本内容
        if (upgradeIsFirst) {
            upgradeAnimationUtils = new AnimationUtils(llUpgrade, width, screenWidth, tvUpgrade, null, LivePushActivity.this);
            upgradeAnimationUtils.startAnimation();
            upgradeIsFirst = false;
        }
        upgradeAnimationUtils.addData(new AppearanceBean(String.format(getString(R.string.level_up), data.getNickname(), data.getLevel()), null));
        upgradeAnimationUtils.setAnimationListener(() -> {
            upgradeStartAnimation = true;
        });
        if (upgradeStartAnimation) {
            upgradeAnimationUtils.startAnimation();
            upgradeStartAnimation = false;
        }
    }

    /**
     * With isGetEnd set, fills the end-of-live panel with the anchor's avatar, name, signature
     * (only if non-empty), viewer count, session comment count, goods sold and income. The
     * duration is then set through message 1000. Otherwise, the data is shown in the sales income
     * popup anchored to the sell button.
     */
    @Override
    public void getLiveEnd(LiveEndBean data) {
        if (isGetEnd) {
            dismissLoadingProgress();
            flLiveEnd.setVisibility(View.VISIBLE);
            liveEndBean = data;
            ImageLoader.loadImageError(context, "http://oss.example/" + UserManager.getInstance().getUser().getAvatar(), R.drawable.def_avatar, ivEndAv);
            tvEndName.setText(UserManager.getInstance().getUser().getNickname());
            String sign = UserManager.getInstance().getUser().getSign();
            if (!TextUtils.isEmpty(sign)) {
                tvEndSign.setText(sign);
            }
            tvEndPerson.setText(liveEndBean.getNum() + "");
            tvEndMsg.setText(commentNum + "");
            tvSale.setText(data.getGoods_num() + "");
            tvIncome.setText(data.getMoney() + "");
            handler.sendEmptyMessage(1000);
        } else {
            sellIncomePopup = SellIncomePopup.create(LivePushActivity.this, data).apply();
            sellIncomePopup.showEverywhere(ivGoodSell);
        }
    }

    private LivePushHandler handler;
    /**
     * surfaceChanged and surfaceDestroyed only record the state. Only surfaceCreated acts on it.
     */
    SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Only the first creation starts the preview. A surface recreated later is only marked
            // RECREATED. Errors from starting the preview are logged and shown as a toast.
            if (mSurfaceStatus == SurfaceStatus.UNINITED) {
                mSurfaceStatus = SurfaceStatus.CREATED;
                if (mAlivcLivePusher != null) {
                    try {
                        if (mAsync) {
                            mAlivcLivePusher.startPreviewAysnc(mPreviewView);

                        } else {
                            mAlivcLivePusher.startPreview(mPreviewView);
                        }
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        HToastUtil.showShort("初始化失败");
                        e.printStackTrace();
                    }
                }
            } else if (mSurfaceStatus == SurfaceStatus.DESTROYED) {
                mSurfaceStatus = SurfaceStatus.RECREATED;
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            mSurfaceStatus = SurfaceStatus.CHANGED;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            mSurfaceStatus = SurfaceStatus.DESTROYED;
        }
    };

    /**
     * 直播收到禁播
     */
    public void showBanLiveDialog(String logout) {
        if (banLiveDialog == null) {
            banLiveDialog = new BanLiveDialog(this, logout);
        }
        if (!banLiveDialog.isShowing()) {
            banLiveDialog.show();
        }
        banLiveDialog.setOnCancelListener((DialogInterface dialog) -> {
            finish();
        });
    }

    /**
     * A new dialog is created on each call, with room_id and true passed to it.
     */
    private void showContributionDialog() {
        contributionDialog = new ContributionDialog(room_id, true);
        if (!contributionDialog.isAdded()) {
            contributionDialog.show(getSupportFragmentManager(), "contributionDialog");
        }
    }

    /**
     * 更新倒计时
     */
    public void handleUpdateCountdown(int count) {
        if (mCountDownTxtv != null) {
            mCountDownTxtv.setVisibility(View.VISIBLE);
            mCountDownTxtv.setText(String.format("%d", count));
            ScaleAnimation large = new ScaleAnimation(1,
                    0,
                    1,
                    0,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);
            large.setDuration(COUNTDOWN_DELAY);
            large.setFillAfter(false);
            large.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mCountDownTxtv.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // When the countdown has been shut down, the digit is hidden at once instead of being
            // animated.
            if (!isShutDownCountdown) {
                mCountDownTxtv.startAnimation(large);
            } else {
                mCountDownTxtv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 滚动至底部
     */
    private void scrollMyListViewToBottom() {
        if (msgList == null) {
            return;
        }

        msgList.post(() -> {
            msgList.smoothScrollToPosition(msgXinAdapter.getItemCount() - 1);
            msgXinAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Maps the preview enum's ordinal to a requested activity orientation. Values that are none of
     * the three leave the current request unchanged.
     */
    private void setOrientation(int orientation) {
        if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.ordinal()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.ordinal()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.ordinal()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    AlivcLivePushInfoListener mPushInfoListener = new AlivcLivePushInfoListener() {
        @Override
        public void onPreviewStarted(AlivcLivePusher pusher) {

        }

        @Override
        public void onPreviewStoped(AlivcLivePusher pusher) {

        }

        // The first moment the anchor is really live. Clearing isStartLive enables the end-live
        // confirm dialog and the more menu, and message 101 loads the room info.
        @Override
        public void onPushStarted(AlivcLivePusher pusher) {
            LogUtil.e("onPushStarted");
            isStartLive = false;
            handler.sendEmptyMessage(101);
        }

        @Override
        public void onFirstFramePreviewed(AlivcLivePusher pusher) {
            LogUtil.d(TAG, LivePushActivity.this.getString(R.string.first_frame));
        }

        @Override
        public void onPushPauesed(AlivcLivePusher pusher) {

        }

        @Override
        public void onPushResumed(AlivcLivePusher pusher) {

        }

        // Any stop reported by the SDK is shown as the unstable-network toast.
        @Override
        public void onPushStoped(AlivcLivePusher pusher) {
            LogUtil.e("onPushStoped");
            HToastUtil.showShort(R.string.the_network_unstable_live_tip);
        }

        @Override
        public void onFirstAVFramePushed(AlivcLivePusher pusher) {

        }

        @Override
        public void onPushRestarted(AlivcLivePusher pusher) {
            LogUtil.d(TAG, LivePushActivity.this.getString(R.string.restart_success));
        }

        @Override
        public void onDropFrame(AlivcLivePusher pusher, int countBef, int countAft) {
            LogUtil.d(TAG, LivePushActivity.this.getString(R.string.drop_frame) + ", 丢帧前：" + countBef + ", 丢帧后：" + countAft);
        }

        @Override
        public void onAdjustBitRate(AlivcLivePusher pusher, int curBr, int targetBr) {
            LogUtil.d(TAG, LivePushActivity.this.getString(R.string.adjust_bitrate) + ", 当前码率：" + curBr + "Kps, 目标码率：" + targetBr + "Kps");
        }

        @Override
        public void onAdjustFps(AlivcLivePusher pusher, int curFps, int targetFps) {
            LogUtil.d(TAG, LivePushActivity.this.getString(R.string.adjust_fps) + ", 当前帧率：" + curFps + ", 目标帧率：" + targetFps);
        }
    };

    /**
     * Packs everything into one Bundle. The keys must match what getLayoutId and initView read.
     * The push config and the StartLiveBean travel as Serializable extras and are read back by
     * casting.
     */
    public static void startActivity(Context context, AlivcLivePushConfig alivcLivePushConfig, String url, boolean async,
                                     boolean audioOnly, boolean videoOnly, AlivcPreviewOrientationEnum orientation, int cameraId, boolean isFlash,
                                     String authTime,
                                     String privacyKey,
                                     boolean isMixExtFilter,
                                     boolean isMixMainFilter, StartLiveBean data) {
        Intent intent = new Intent(context, LivePushActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("AlivcLivePushConfig", alivcLivePushConfig);
        bundle.putString(URL_KEY, url);
        bundle.putBoolean(ASYNC_KEY, async);
        bundle.putBoolean(AUDIO_ONLY_KEY, audioOnly);
        bundle.putBoolean(VIDEO_ONLY_KEY, videoOnly);
        bundle.putInt(ORIENTATION_KEY, orientation.ordinal());
        bundle.putInt(CAMERA_ID, cameraId);
        bundle.putBoolean(FLASH_ON, isFlash);
        bundle.putString(AUTH_TIME, authTime);
        bundle.putString(PRIVACY_KEY, privacyKey);
        bundle.putBoolean(MIX_EXTERN, isMixExtFilter);
        bundle.putBoolean(MIX_MAIN, isMixMainFilter);
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private static final String ASYNC_KEY = "async_key";
    private static final String AUDIO_ONLY_KEY = "audio_only_key";
    private static final String VIDEO_ONLY_KEY = "video_only_key";
    private static final String ORIENTATION_KEY = "orientation_key";
    private static final String CAMERA_ID = "camera_id";
    private static final String URL_KEY = "url_key";
    private static final String FLASH_ON = "flash_on";
    private static final String PRIVACY_KEY = "privacy_key";
    private static final String MIX_EXTERN = "mix_extern";
    private static final String MIX_MAIN = "mix_main";

    /**
     * SDK errors are only logged. The push is not stopped or retried here.
     */
    AlivcLivePushErrorListener mPushErrorListener = new AlivcLivePushErrorListener() {
        @Override
        public void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error) {
            LogUtil.d(TAG, LivePushActivity.this.getString(R.string.system_error) + error.toString());
        }

        @Override
        public void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error) {
            if (error != null) {
                LogUtil.d(TAG, LivePushActivity.this.getString(R.string.sdk_error) + error.toString());
            }
        }
    };

    AlivcLivePushNetworkListener mPushNetworkListener = new AlivcLivePushNetworkListener() {
        @Override
        public void onNetworkPoor(AlivcLivePusher pusher) {
        }

        @Override
        public void onNetworkRecovery(AlivcLivePusher pusher) {
            LogUtil.d(TAG, LivePushActivity.this.getString(R.string.network_recovery));
        }

        @Override
        public void onReconnectStart(AlivcLivePusher pusher) {
        }

        @Override
        public void onReconnectFail(AlivcLivePusher pusher) {
        }

        @Override
        public void onReconnectSucceed(AlivcLivePusher pusher) {
            LogUtil.d(TAG, LivePushActivity.this.getString(R.string.reconnect_success));
        }

        @Override
        public void onConnectFail(AlivcLivePusher pusher) {
        }

        @Override
        public void onSendDataTimeout(AlivcLivePusher pusher) {
        }

        // The SDK asks for a new URL when the signed one expires. It receives a URL signed again
        // from the current time.
        @Override
        public String onPushURLAuthenticationOverdue(AlivcLivePusher pusher) {
            return getAuthString(mAuthTime);
        }

        @Override
        public void onSendMessage(AlivcLivePusher pusher) {

        }

        @Override
        public void onConnectionLost(AlivcLivePusher pusher) {

        }

        @Override
        public void onPacketsLost(AlivcLivePusher pusher) {
        }
    };

    /**
     * Signs the push URL only when both the time extra and the privacy key are non-empty. now is
     * (current milliseconds + the time value) divided by 1000. For example, 5,000,000 ms and
     * "3000" give 8000. The string "path-now-0-0-key" is MD5-hashed, and "?auth_key=now-0-0-hash"
     * is appended to mPushUrl.
     */
    private String getAuthString(String time) {
        String finalUrl = mPushUrl;
        if (time.isEmpty() || mPrivacyKey.isEmpty()) {
            return finalUrl;
        }
        int authDuration = Integer.valueOf(time);
        int authInterval = 0;
        long now = (System.currentTimeMillis() + authDuration) / 1000;
        String uri = getUri(finalUrl);
        // 字符串拼接
        String signText = String.format("%1$s-%2$d-%3$d-%4$d-%5$s", uri, now, authInterval, 0, mPrivacyKey);
        // md5转换
        String md5String = getMD5(signText);
        // 密钥拼接
        finalUrl += String.format("?auth_key=%1$d-%2$d-%3$d-%4$s", now, authInterval, 0, md5String);
        return finalUrl;
    }

    /**
     * Resumes the pusher, then replays a push start that was held back while paused. Also
     * reconnects the IM server for a logged-in user whose chat service is not running, since room
     * messages come through that service.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.resume();
            } catch (IllegalStateException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (pendingPush && handler != null) {
                pendingPush = false;
                handler.sendEmptyMessage(103);
            }
        }
        if (UserManager.getInstance().hasToken() && !ChatImService.isServiceRunning(this)) {
            HheClient.connectIMServer(UserManager.getInstance().getUserId());
        }
    }

    /**
     * Pausing here is what lets message 103 detect PAUSED and defer the push start until onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Teardown order: stop counting as live, unregister EventBus, destroy the pusher, then drop
     * the view and SDK references. Next, close the keyboard, stop the countdown loop and the
     * network watcher, and clear gift animations and the executor. Last, remove all pending
     * handler messages so a delayed 103, 105, 400 or 102 cannot fire after destruction, and
     * unregister the receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DawnApp.getInstance().setLive(false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.destroy();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
        mPreviewView = null;
        mAlivcLivePushConfig = null;
        mAlivcLivePusher = null;
        alivcLivePushStatsInfo = null;
        closeKeyboard();
        isSend = false;
        netWatchdog.stopWatch();
        if (giftControl != null) {
            giftControl.cleanAll();
        }
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
        handler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacks(numRunable);
        unregisterReceiver(mReceiver);
    }

    /**
     * md5
     */
    private String getMD5(String string) {
        String resultString;
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(2 * bytes.length);
            for (byte b : bytes) {
                int i = b & 0xff;
                if (i < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            resultString = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return resultString;
    }

    private String getUri(String url) {
        String uri = url.substring("rtmp://".length());
        if (uri.isEmpty()) {
            return "";
        }
        return uri.substring(uri.indexOf("/"));
    }

    //其中context为activity，带有输入框的硬件控件
    public void showKeyboard(final Context context, final View view) {
        try {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides the keyboard only when an input method is active and a focused view with a window
     * token exists.
     */
    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * Only code 200 messages are forwarded. Their content string becomes the obj of a
     * LIVE_ROOM_MSG, so all room events are parsed in one place on the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSomethingElse(LivePlayMessage livePlayMessage) {
        LogUtil.e(TAG + livePlayMessage.getContent());
        if (livePlayMessage.getCode() == 200) {
            Message message = new Message();
            message.obj = livePlayMessage.getContent();
            message.what = LIVE_ROOM_MSG;
            handler.sendMessage(message);
        }
    }

    /**
     * Events from the beauty window: type -1 means the window closed and brings the bottom buttons
     * back, and types 1 to 7 pass the value to the matching pusher beauty setter. Once the pusher
     * has been destroyed and set to null, all events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSomethingElse(BeautyEvent beautyEvent) {
        if (mAlivcLivePusher == null) return;
        int value = beautyEvent.getValue();
        switch (beautyEvent.getType()) {
            case -1: //控制弹窗关闭
                bottomBottons.setVisibility(View.VISIBLE);
                break;
            case 1: //大眼
                mAlivcLivePusher.setBeautyBigEye(value);
                break;
            case 2: //瘦脸
                mAlivcLivePusher.setBeautySlimFace(value);
                break;
            case 3: //短脸
                mAlivcLivePusher.setBeautyShortenFace(value);
                break;
            case 4: //红润
                mAlivcLivePusher.setBeautyRuddy(value);
                break;
            case 5: //美白
                mAlivcLivePusher.setBeautyWhite(value);
                break;
            case 6: //磨皮
                mAlivcLivePusher.setBeautyBuffing(value);
                break;
            case 7: //腮红
                mAlivcLivePusher.setBeautyCheekPink(value);
                break;
        }
    }

    /**
     * While live, back asks for confirmation instead of leaving.
     */
    @Override
    public void onBackPressedSupport() {
        if (!isStartLive) {
            closeLive();
        } else {
            finish();
        }
    }

    /**
     * 确认结束直播
     */
    private void closeLive() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.end_of_play));
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        });
        builder.setPositiveButton(getString(R.string.come_to_an_end), (dialog, which) -> {
            if (mAlivcLivePusher != null) {
                try {
                    mAlivcLivePusher.destroy();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            mAlivcLivePusher = null;
            isStartLive = true;
            showProgressDialog();
            handler.sendEmptyMessageDelayed(102, 2000);
        });
        builder.create().show();
    }

    BanLiveDialog banLiveDialog;

    @OnClick({R.id.iv_close, R.id.tv_bang_num, R.id.iv_end_close, R.id.image_bt_camera_switch,
            R.id.img_bt_beauty, R.id.img_more, R.id.tv_comment, R.id.rl, R.id.tv_go_bang, R.id.image_good, R.id.comment_send,
            R.id.iv_good_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_more:
                // Option "1" shares the room, and any other option opens the kicked-users list.
                if (isStartLive) {
                    return;
                }
                liveMorePopup.showEverywhere(view, type -> {
                    if (type.equals("1")) {
                        showShareDialog();
                    } else {
                        showKickOutListDialog();
                    }
                });
                break;
            case R.id.tv_bang_num:
                // The fast double-click check keeps two contribution dialogs from stacking.
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                    showContributionDialog();
                }
                break;
            case R.id.iv_end_close:
                finish();
                break;
            case R.id.iv_close:
                if (!isStartLive) {
                    closeLive();
                } else {
                    finish();
                }
                break;
            case R.id.image_bt_camera_switch: //切换摄像头
                switchCamera();
                break;
            case R.id.tv_go_bang:
                //跳转排行 直播
                RankActivity.start(context, room_id, true);
                break;
            case R.id.img_bt_beauty:
                bottomBottons.setVisibility(View.INVISIBLE);
                new BeautyWindow(view, this);
                break;
            case R.id.tv_comment:
                bottomBottons.setVisibility(View.INVISIBLE);
                // Swaps the buttons for the comment bar, then gives the EditText focus before
                // asking for the keyboard, because showSoftInput needs a focused view.
                bottom_layout.setVisibility(View.VISIBLE);
                comment_et.setFocusable(true);
                comment_et.setFocusableInTouchMode(true);
                comment_et.requestFocus();
                comment_et.findFocus();
                showKeyboard(this, comment_et);
                break;
            case R.id.comment_send:
                // An all-whitespace comment is rejected, but a valid one is sent untrimmed. The
                // field is cleared after sending.
                if (!TextUtils.isEmpty(comment_et.getText().toString().trim())) {
                    LiveSocketUtil.sendComment(LivePushActivity.this, Integer.parseInt(room_no), comment_et.getText().toString());
                    comment_et.setText("");

                } else {
                    HToastUtil.showShort(R.string.kong);
                }

                break;
            case R.id.rl:
                // Tapping the background closes the comment bar, but only while the overlays are
                // shown (not swiped away).
                if (!isclear) {
                    bottomBottons.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.GONE);
                    KeyBoard.hideSoftIfShowing(this);
                }
                break;
            case R.id.image_good:
                new RecommendWindow(rv, this,room_no);
                break;
            case R.id.iv_good_sell:
                // Clearing isGetEnd sends the live-end data to the sales income popup instead of
                // the summary panel.
                isGetEnd = false;
                getLiveEndPresenter.getLiveEnd(room_no);
                break;
        }
    }

    /**
     * Slides each overlay group toward its own screen edge: avatars and rank to the right, the
     * header to the top, the buttons to the bottom, chat, room number and gifts to the left. The
     * clear flag is passed to CustomPoPupAnim and sets the direction.
     */
    public void showAnim(boolean clear) {
        CustomPoPupAnim.showAnim(rv, "right", clear);
        CustomPoPupAnim.showAnim(tvBangNum, "right", clear);
        CustomPoPupAnim.showAnim(ll1, "top", clear);
        CustomPoPupAnim.showAnim(bottomBottons, "bottom", clear);
        CustomPoPupAnim.showAnim(msgList, "left", clear);
        CustomPoPupAnim.showAnim(tvContribution, "left", clear);
        CustomPoPupAnim.showAnim(giftLl, "left", clear);
    }

    float startX;
    float endX;

    /**
     * On ACTION_DOWN, records the start x, hides the keyboard for a tap outside the focused
     * EditText, and dispatches normally. On ACTION_UP, records the end x and checks for a swipe
     * before dispatching. All other actions go to the window, then to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);

        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            endX = ev.getX();
            clearScreen();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch with the focused EditText's bounds in window coordinates. The comparisons
     * are strict, so a tap exactly on an edge counts as outside and hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right =
                    left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() >
                    top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 焦点不是EditText时忽略
        return false;
    }

    boolean isclear = false;

    /**
     * A horizontal swipe longer than minMove pixels toggles the overlays. For example, start 100
     * and end 300 is a 200 px swipe right, which hides them if they are shown. Start 400 and end
     * 200 is a swipe left, which brings them back if they are hidden. A 100 px swipe does nothing.
     */
    private void clearScreen() {
        if ((endX - startX > minMove) & !isclear) {
            showAnim(false);
            isclear = true;
        } else if ((startX - endX > minMove) & isclear) {
            showAnim(true);
            isclear = false;
        }
    }

    /**
     * Threshold in pixels, compared with the x distance between ACTION_DOWN and ACTION_UP.
     */
    float minMove = 120f;//最小滑动距离

    /**
     * Measures the real screen size again, stretches the preview and the scroll overlay to it, and
     * records 1 or 2 in orientation. The display rotation then chooses the preview orientation:
     * Surface.ROTATION_270 (3) is home-left, ROTATION_90 (1) is home-right, anything else is
     * portrait. Last, the pusher is rebuilt for that orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.e("onConfigurationChanged");
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
            swidth = point.x;
            sheight = point.y;
        } else {
            swidth = wm.getDefaultDisplay().getWidth();
            sheight = wm.getDefaultDisplay().getHeight();
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = 1;
            RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) mPreviewView.getLayoutParams();
            previewParams.height = sheight;
            previewParams.width = swidth;
            mPreviewView.setLayoutParams(previewParams);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) test.getLayoutParams();
            params.height = sheight;
            params.width = swidth;
            test.setLayoutParams(params);
        } else {
            orientation = 2;
            RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) mPreviewView.getLayoutParams();
            previewParams.height = sheight;
            previewParams.width = swidth;
            mPreviewView.setLayoutParams(previewParams);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) test.getLayoutParams();
            params.height = sheight;
            params.width = swidth;
            test.setLayoutParams(params);
        }

        // 根据屏幕旋转方向选择预览方向
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case 3:
                orientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT;
                break;
            case 1:
                orientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT;
                break;
            default:
                orientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
                break;
        }
        changePush();
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false; //不支持浅色状态栏
    }

    /**
     * Replaces the pusher with a new one for the new orientation. It sets up the same listeners
     * and filters, starts the preview directly (mSurfaceStatus is no longer UNINITED, so
     * surfaceCreated would not start it), and resumes pushing asynchronously to a freshly signed
     * URL. Nothing happens once the pusher is null after ending.
     */
    private void changePush() {
        if (mAlivcLivePusher != null) {
            mAlivcLivePusher.destroy();
            mAlivcLivePusher = new AlivcLivePusher();
            mAlivcLivePushConfig.setPreviewOrientation(orientationEnum);
            mPreviewView.getHolder().addCallback(mCallback);
            try {
                mAlivcLivePusher.init(getApplicationContext(), mAlivcLivePushConfig);
            } catch (IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            }
            mAlivcLivePusher.setCustomDetect(mPushCustomDetect);
            mAlivcLivePusher.setCustomFilter(mPushCustomFilter);
            mAlivcLivePusher.setLivePushInfoListener(mPushInfoListener);
            mAlivcLivePusher.setLivePushErrorListener(mPushErrorListener);
            mAlivcLivePusher.setLivePushNetworkListener(mPushNetworkListener);
            mAlivcLivePusher.startPreview(mPreviewView);
            mAlivcLivePusher.startPushAysnc(getAuthString(mAuthTime));
        }
    }

    /**
     * Built once and reused for every press of the more button.
     */
    private void initPop() {
        liveMorePopup = LiveMorePopup.create(LivePushActivity.this).apply();
    }

    /**
     * Created and released by the SDK through the custom detect and filter callbacks below, not by
     * the activity's lifecycle.
     */
    TaoFaceFilter taoFaceFilter;
    TaoBeautyFilter taoBeautyFilter;
    WindowManager wm;
    int swidth, sheight;
    /**
     * 人脸检测回调
     */
    AlivcLivePushCustomDetect mPushCustomDetect = new AlivcLivePushCustomDetect() {
        @Override
        public void customDetectCreate() {
            taoFaceFilter = new TaoFaceFilter(getApplicationContext());
            taoFaceFilter.customDetectCreate();
        }

        // Returns 0 when no face filter has been created.
        @Override
        public long customDetectProcess(long faceData, int width, int height, int format, int textureId, long extra) {
            if (taoFaceFilter != null) {
                return taoFaceFilter.customDetectProcess(faceData, width, height, format, textureId, extra);
            }
            return 0;
        }

        @Override
        public void customDetectDestroy() {
            if (taoFaceFilter != null) {
                taoFaceFilter.customDetectDestroy();
            }
        }
    };

    /**
     * 美颜滤镜回调
     */
    AlivcLivePushCustomFilter mPushCustomFilter = new AlivcLivePushCustomFilter() {
        @Override
        public void customFilterCreate() {
            taoBeautyFilter = new TaoBeautyFilter();
            taoBeautyFilter.customFilterCreate();
        }

        @Override
        public void customFilterUpdateParam(float lightnessLevel, float dustnessLevel, float smoothnessLevel, float whitenessLevel, float ruddinessLevel, float cheekpinkLeve, float shortenFaceLevel) {
            if (taoBeautyFilter != null) {
                taoBeautyFilter.customFilterUpdateParam(lightnessLevel, dustnessLevel, smoothnessLevel, whitenessLevel, ruddinessLevel, cheekpinkLeve, shortenFaceLevel);
            }
        }

        @Override
        public void customFilterSwitch(boolean enabled) {
            if (taoBeautyFilter != null) {
                taoBeautyFilter.customFilterSwitch(enabled);
            }
        }

        /**
         * 没有滤镜时返回传入的纹理id
         */
        @Override
        public int customFilterProcess(int textureId, int textureWidth, int textureHeight, long extra) {
            if (taoBeautyFilter != null) {
                return taoBeautyFilter.customFilterProcess(textureId, textureWidth, textureHeight, extra);
            } else {
                return textureId;
            }
        }

        @Override
        public void customFilterDestroy() {
            if (taoBeautyFilter != null) {
                taoBeautyFilter.customFilterDestroy();
            }
            // Clearing the reference makes later process calls return the input texture unchanged.
            taoBeautyFilter = null;
        }
    };

    /**
     * 切换摄像头
     */
    private void switchCamera() {
        if (mAlivcLivePusher != null) {
            mAlivcLivePusher.switchCamera();
        }
    }

    private ManageWindow audienceWindow;

    /**
     * Handles only the live_logout action: shows the ban message, then message 105 closes the
     * activity after three seconds whether or not the dialog is dismissed.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), ChatImService.live_logout)) {
                showBanLiveDialog(intent.getStringExtra("msg"));
                handler.sendEmptyMessageDelayed(105, 3000);
            }
        }

    };

    /**
     * The dialog is created once, but its listener is replaced on each call. Types "1" and "2"
     * share to WeChat, and any other type shows a placeholder toast.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(LivePushActivity.this);
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
        shareDialog.setDialogListener(new ShareDialog.OnDialogListener() {
            @Override
            public void onConfirm(String type) {
                if (type.equals("1") || type.equals("2")) {
                    shareWechat(type);
                } else {
                    HToastUtil.showShort("开发中");
                }
            }
        });
    }

    /**
     * A new dialog for room_no on each call. The isAdded check stops a duplicate from being shown.
     */
    private void showKickOutListDialog() {
        kickOutListDialog = new KickOutListDialog(room_no);
        if (!kickOutListDialog.isAdded()) {
            kickOutListDialog.show(getSupportFragmentManager(), "kickOutListDialog");
        }
    }

    ShareDialog shareDialog;
    KickOutListDialog kickOutListDialog;

    /**
     * Runs on a new thread because decoding, scaling and compressing the icon are slow. The shared
     * page links to the room by room_no. The thumbnail is the app icon scaled to 150 by 150 and
     * PNG-encoded. Scene "1" sends to a chat session, and any other value posts to the timeline.
     */
    private void shareWechat(String sceneType) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "http://api.example//live/roomLive?room_no=" + room_no;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = getString(R.string.app_name);
                msg.description = "您的好友邀请您观看直播";
                //设置缩略图
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.dawn_icon);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                // The original bitmap is recycled right after scaling, and the scaled one right
                // after compression, since only the PNG bytes are needed.
                thumb.recycle();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                thumbBmp.recycle();
                byte[] bytes = baos.toByteArray();
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                msg.thumbData = bytes;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                if (sceneType.equals("1")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                DawnApp.mWxApi.sendReq(req);
            }
        }).start();
    }

    /**
     * Makes a transaction id from the type and the current milliseconds, for example "webpage"
     * followed by the millisecond count, so each share request gets its own id. A null type gives
     * the milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
