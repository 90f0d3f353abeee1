/*
 * Plays a live stream for a viewer and runs the room's overlay around it: chat, gifts, likes,
 * follows, featured goods and the end-of-live panel. initView reads the RoomInfoBean passed by
 * start, creates the AliVc player on the SurfaceView and starts playback, and loadData then asks
 * presenters for room info, coin balance and a tip text, whose answers come back through the
 * Handle callbacks this class implements. Room socket traffic arrives as LivePlayMessage events on
 * EventBus and is re-posted to LiveHandler, which maps each "cmd" to one handler method. The
 * shared field type tells getRoomInfo which kind of refresh a reply belongs to, and a horizontal
 * swipe hides or restores the whole overlay.
 */
package com.alribex.dawn.ui.live;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.app.GlideOptions;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.chat.CreateChatHandle;
import com.alribex.dawn.mvp.chat.CreateChatPresenter;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.good_detail.GoodAddCartHandle;
import com.alribex.dawn.mvp.good_detail.GoodAddPresenter;
import com.alribex.dawn.mvp.good_detail.GoodSkuHandle;
import com.alribex.dawn.mvp.good_detail.GoodSkuPresenter;
import com.alribex.dawn.mvp.live_new.GetGiftListHandle;
import com.alribex.dawn.mvp.live_new.GetGiftListPresenter;
import com.alribex.dawn.mvp.live_new.GetLiveEndHandle;
import com.alribex.dawn.mvp.live_new.GetLiveEndPresenter;
import com.alribex.dawn.mvp.live_new.GetLiveMsgHandle;
import com.alribex.dawn.mvp.live_new.GetLiveMsgPresenter;
import com.alribex.dawn.mvp.live_new.GetLiveProfitHandle;
import com.alribex.dawn.mvp.live_new.GetLiveProfitPresenter;
import com.alribex.dawn.mvp.live_new.GetMoneyGoldHandle;
import com.alribex.dawn.mvp.live_new.GetMoneyGoldPresenter;
import com.alribex.dawn.mvp.live_new.GetRoomInfoHandle;
import com.alribex.dawn.mvp.live_new.GetRoomInfoPresenter;
import com.alribex.dawn.mvp.live_new.GetUserInfoHandle;
import com.alribex.dawn.mvp.live_new.GetUserInfoPresenter;
import com.alribex.dawn.mvp.live_new.UserFollowPresenter;
import com.alribex.dawn.ui.index.chat.ChatActivity;
import com.alribex.dawn.ui.index.chat.entity.CreateChat;
import com.alribex.dawn.ui.live.SocketUtil.LiveSocketUtil;
import com.alribex.dawn.ui.live.adapter.LiveRoomMember;
import com.alribex.dawn.ui.live.adapter.MsgXinAdapter;
import com.alribex.dawn.ui.live.adapter.RoomMemberAdapter;
import com.alribex.dawn.ui.live.anim.AnimationUtils;
import com.alribex.dawn.ui.live.anim.CustomPoPupAnim;
import com.alribex.dawn.ui.live.anim.GiftAnmManager;
import com.alribex.dawn.ui.live.dialog.BanInfoDialog;
import com.alribex.dawn.ui.live.dialog.ContributionDialog;
import com.alribex.dawn.ui.live.dialog.ForeverDialog;
import com.alribex.dawn.ui.live.dialog.NoBalanceDialog;
import com.alribex.dawn.ui.live.dialog.ShareDialog;
import com.alribex.dawn.ui.live.dialog.SpecialEffectDialog;
import com.alribex.dawn.ui.live.entity.AddCartEvent;
import com.alribex.dawn.ui.live.listener.AttentionListener;
import com.alribex.dawn.ui.live.entity.AppearanceBean;
import com.alribex.dawn.ui.live.entity.ChatMessages;
import com.alribex.dawn.ui.live.entity.GiftMode;
import com.alribex.dawn.ui.live.entity.LiveEndBean;
import com.alribex.dawn.ui.live.entity.LiveProfitBean;
import com.alribex.dawn.ui.live.entity.RewardBean;
import com.alribex.dawn.ui.live.entity.RewardEvent;
import com.alribex.dawn.ui.live.entity.RoomInfoBean;
import com.alribex.dawn.ui.live.entity.RoomMemberInfoBean;
import com.alribex.dawn.ui.live.popwindow.AudienceMorePopup;
import com.alribex.dawn.ui.live.socketEntity.ReceiveBan;
import com.alribex.dawn.ui.live.socketEntity.ReceiveGiftMsg;
import com.alribex.dawn.ui.live.socketEntity.ReceiveJoinRoom;
import com.alribex.dawn.ui.live.socketEntity.ReceiveKick;
import com.alribex.dawn.ui.live.socketEntity.ReceiveLevelUp;
import com.alribex.dawn.ui.live.socketEntity.ReceiveLiveMsg;
import com.alribex.dawn.ui.live.socketEntity.ReceiveStartLive;
import com.alribex.dawn.ui.live.socketEntity.ReceiveTopGoodMsg;
import com.alribex.dawn.ui.live.socketEntity.ReceiveZanBan;
import com.alribex.dawn.ui.live.view.AudienceWindow;
import com.alribex.dawn.ui.live.view.LScrollView;
import com.alribex.dawn.ui.live.view.RecommendAudienceWindow;
import com.alribex.dawn.ui.live.view.ReportWindow;
import com.alribex.dawn.ui.live.view.RewardPopupWindow;
import com.alribex.dawn.ui.mine.wallet.bean.WalletMessage;
import com.alribex.dawn.ui.shopping.dialog.BuyXinDialog;
import com.alribex.dawn.ui.shopping.entity.CodeMessage;
import com.alribex.dawn.ui.shopping.entity.GuiGeBean;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.GlideBlurformation;
import com.alribex.dawn.utils.KeyBoard;
import com.alribex.dawn.utils.LogUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.utils.NetWatchdog;
import com.fenretra.im_lib.ChatImService;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.chat_msg.ChatDawnMsgDao;
import com.fenretra.im_lib.box.chat_msg.ChatListMsg;
import com.fenretra.im_lib.constant.Constant;
import com.fenretra.im_lib.entity.LivePlayMessage;
import com.fenretra.im_lib.utils.PreferenceUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;
import com.yan.bsrgift.BSRGiftLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
 * Each presenter request is answered through the matching interface method here, for example
 * getRoomInfoPresenter.getRoomInfo ends in getRoomInfo and userFollowPresenter ends in succeedStr;
 * onLoadFail is the shared failure path.
 */
public class LivePlayActivity extends BaseMvpActivity implements GetUserInfoHandle, GetRoomInfoHandle,
        GetGiftListHandle, GetMoneyGoldHandle, GetLiveEndHandle, GoodSkuHandle, GoodAddCartHandle, SucceedStringHandle,
        CreateChatHandle, GetLiveMsgHandle, GetLiveProfitHandle {

    String TAG = LivePlayActivity.class.getSimpleName();

    /**
     * Each presenter's result comes back through the Handle callback of the same name implemented
     * below, so a request here and its callback always travel as a pair.
     */
    @InjectPresenter
    GetUserInfoPresenter getUserInfoPresenter;

    @InjectPresenter
    UserFollowPresenter userFollowPresenter;

    @InjectPresenter
    GetRoomInfoPresenter getRoomInfoPresenter;

    @InjectPresenter
    GetLiveProfitPresenter getLiveProfitPresenter;

    @InjectPresenter
    GetGiftListPresenter getGiftListPresenter;

    @InjectPresenter
    GetMoneyGoldPresenter getMoneyGoldPresenter;

    @InjectPresenter
    GetLiveEndPresenter getLiveEndPresenter;

    @InjectPresenter
    CreateChatPresenter createChatPresenter;

    @InjectPresenter
    GetLiveMsgPresenter getLiveMsgPresenter;

    @InjectPresenter
    GoodSkuPresenter skuPresenter;

    @InjectPresenter
    GoodAddPresenter goodAddPresenter;

    /**
     * Render target of mPlayer; initView and onConfigurationChanged size it to the real display
     * size so the stream fills the screen.
     */
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;

    private Context context = this;


    @BindView(R.id.msg_list)
    RecyclerView msgList;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.audiences)
    TextView audiences;
    @BindView(R.id.btn_end_attention)
    Button btnEndAttention;
    @BindView(R.id.bottom_bottons)
    LinearLayout bottomBottons;
    @BindView(R.id.tv_subtitles)
    TextView tvSubtitles;
    @BindView(R.id.headicon)
    CircleImageView headicon;
    @BindView(R.id.tv_follow)
    TextView ivFollow;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;

    @BindView(R.id.gift_layout)
    BSRGiftLayout giftLayout;
    @BindView(R.id.cv_good)
    CircleImageView cvGood;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_bt_gift)
    ImageButton imgBtGift;
    @BindView(R.id.ll_subtitles)
    LinearLayout llSubtitles;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.ll_upgrade)
    LinearLayout llUpgrade;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.gift_ll)
    LinearLayout giftLl;
    @BindView(R.id.comment_et)
    EditText commentEt;
    @BindView(R.id.comment_send)
    TextView commentSend;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;
    @BindView(R.id.test)
    LScrollView test;
    @BindView(R.id.iv_pause_bg)
    ImageView ivPauseBg;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.fl_live_end)
    RelativeLayout flLiveEnd;
    @BindView(R.id.iv_end_av)
    CircleImageView ivEndAv;
    @BindView(R.id.tv_end_name)
    TextView tvEndName;
    @BindView(R.id.tv_end_sign)
    TextView tvEndSign;
    @BindView(R.id.tv_end_shichang)
    TextView tvEndShichang;
    @BindView(R.id.tv_end_person)
    TextView tvEndPerson;
    @BindView(R.id.tv_end_msg)
    TextView tvEndMsg;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_contribution)
    TextView tvContribution;
    @BindView(R.id.image_good)
    ImageButton imageGood;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.card_good)
    CardView cardGood;
    @BindView(R.id.tv_bang_num)
    TextView tvBangNum;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;


    /**
     * Kept as a field so getLiveEnd can close a pending exit confirmation when the live ends.
     */
    AlertDialog exitDialog;

    private AliVcMediaPlayer mPlayer;//播放器

    /**
     * Text from getLiveMsg; LiveHandler message 500 turns it into the first chat row.
     */
    private String liveTip;

    /**
     * Starts as the room's main_rtmp address from the intent; startLive replaces it when the
     * anchor starts pushing again, and start() always plays whatever value it holds.
     */
    private String mUrl = null;//播放地址

    /**
     * Replaced by every getRoomInfo reply, and topLiveGood writes the currently explained goods
     * into it, so iv_cart always reads the latest goods.
     */
    private RoomInfoBean roomInfo;

    private RoomMemberAdapter adapter;

    private LiveEndBean liveEndBean;

    private String aName;
    private String aAvatar;

    /**
     * Backing list of msgXinAdapter; rows are only appended in this class, then
     * scrollMyListViewToBottom refreshes the adapter.
     */
    private List<ChatMessages> addedListItems;//消息列表

    private MsgXinAdapter msgXinAdapter;

    /**
     * isFirst and upgradeIsFirst gate the lazy creation of the two banner animators;
     * startAnimation and upgradeStartAnimation are raised by each animator's listener and tell the
     * next incoming message to start its animator again.
     */
    private boolean isFirst = true;
    private boolean upgradeIsFirst = true;
    private boolean startAnimation = false;
    private boolean upgradeStartAnimation = false;
    private AnimationUtils animationUtils;
    private AnimationUtils upgradeAnimationUtils;

    /**
     * Avatar strip shown in rv; rebuilt from scratch by the first getRoomInfo reply and by every
     * getLiveProfit reply.
     */
    private List<LiveRoomMember> liveRoomMembers = new ArrayList<>();

    private String anchorId;//主播id
    private String room_no;//房间号
    private String room_id;//房间id
    private String goodsId;//商品id
    private String room_cover;//房间封面
    /**
     * Watcher count shown in audiences, refreshed from every type "1" or "2" room info reply.
     */
    private int audiencesNums = 0; //观众数

    /**
     * Natural width of llSubtitles measured in initData; both banner animators use it with
     * screenWidth to compute their travel.
     */
    private int width; //弹幕宽度
    private int screenWidth;//屏幕宽度

    private BuyXinDialog buyDialog;

    /**
     * Counts comment messages received from the socket while this screen is open; getLiveEnd shows
     * it on the end panel.
     */
    private int commentNum = 0;//评论数

    /**
     * Likes tapped locally and not yet reported; message 401 sends the running total, and zan
     * resets it once the server echoes this user's own like.
     */
    private int zanNum = 0;//点赞数

    private NetWatchdog netWatchdog;

    /**
     * Views of the profile window whose follow button was pressed; succeedStr updates them, and
     * when it is still null the follow came from the anchor buttons on the main screen.
     */
    private TextView tvFollow = null;
    /**
     * User the last follow request was for; succeedStr compares it with anchorId to decide whether
     * the anchor's follow buttons must change too.
     */
    private String followUserId;

    /**
     * Follow state of the anchor as a string, where "0" means not followed; setAttention maps it
     * to button visibility.
     */
    private String isLike;

    private TextView tvFans = null;

    /**
     * Tells getRoomInfo why the request was made: "1" is the first load from loadData, "2" a
     * refresh after someone joined or left, "3" a check on resume whether the room has closed; it
     * keeps its last value until changed.
     */
    private String type = "1";

    /**
     * what value of socket messages posted to LiveHandler, used by the LivePlayMessage subscriber.
     */
    private static final int LIVE_ROOM_MSG = 291;

    /**
     * True until the first onResume, so the resume that follows creation does not issue a type "3"
     * room check on top of loadData's request.
     */
    private boolean isGetRoomInfo = true;//第一次进来不执行

    private Handler handler;

    /**
     * Latest known coin balance as text, updated by getMoneyGold and by the gift popup; doSelect
     * compares it with a gift's price.
     */
    private String currentBalance;
    /**
     * Cached gift list from getGift; the RewardEvent subscriber reuses it instead of fetching
     * again.
     */
    private List<GiftMode> giftMode;

    private GiftControl giftControl;
    private GiftAnmManager giftAnmManager;
    private ExecutorService executorService;
    /**
     * Ids of users kicked during this session, appended by removeUser.
     */
    private List<String> kickList;//被踢用户id
    private AudienceMorePopup liveMorePopup;
    ShareDialog shareDialog;
    private Tencent mTencent;

    BanInfoDialog banInfoDialog;
    ForeverDialog foreverDialog;
    NoBalanceDialog noBalanceDialog;
    ContributionDialog contributionDialog;
    SpecialEffectDialog specialEffectDialog;
    private ReportWindow reportWindow;
    private RewardPopupWindow rewardPopupWindow;
    private AudienceWindow audienceWindow;
    private RecommendAudienceWindow recommendAudienceWindow;
    /**
     * isExpand is true while the goods card is expanded rather than shrunk to cvGood; isExplain is
     * true while a goods item is being explained; showAnim animates the card only when both hold.
     */
    private boolean isExpand = true;
    private boolean isExplain;

    /**
     * Callbacks of the gift popup: choosing a gift, going to top up, and opening the level screen.
     */
    private RewardPopupWindow.ClickListenerInterface clickListenerInterface = new RewardPopupWindow.ClickListenerInterface() {
        @Override
        public void doSelect(RewardBean rewardBean, String balance) {
            // No gift selected: a toast is shown and nothing is sent.
            if (rewardBean == null) {
                HToastUtil.showShort(R.string.liwu_kong);
                return;
            }

            // An empty balance from the popup keeps the previously known value; if none is known
            // either, the tap is silently ignored.
            if (!TextUtils.isEmpty(balance)) {
                currentBalance = balance;
            }

            if (TextUtils.isEmpty(currentBalance)) {
                return;
            }
            // Example: balance "100" and price "30.5" give 69.5, so the gift is sent; a price
            // equal to the balance gives 0 and is still sent; any negative result opens the
            // no-balance dialog instead. room_no and the gift id must be numeric strings or
            // parseInt throws.
            double balanceSub = sub(Double.valueOf(currentBalance), Double.parseDouble(rewardBean.getPrice()));
            if (balanceSub >= 0) {//德币大于等于0
                LiveSocketUtil.sendGift(LivePlayActivity.this, Integer.parseInt(room_no), Integer.parseInt(rewardBean.getGiftId()));
            } else {
                showNoBalanceDialog();
            }
        }

        // Stores the balance, closes the popup and opens the top-up screen; the balance is
        // refreshed again when a WalletMessage event arrives.
        @Override
        public void doAdd(String balance) {
            currentBalance = balance;
            rewardPopupWindow.dismiss();
            NavigationUtils.topUp(context);
        }

        // Request code 101 is checked in onActivityResult, which opens the special effect dialog
        // when the level screen returns result 101.
        @Override
        public void showEffect() {
            Intent intent = new Intent(LivePlayActivity.this, MyLevelActivity.class);
            startActivityForResult(intent, 101);
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_play;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    /**
     * Marks the app as showing a live room, sets up the immersive status bar, and registers for
     * EventBus before initView so socket, cart and wallet events are received from the start; the
     * registration check prevents a second register.
     */
    @Override
    protected void createView() {
        DawnApp.getInstance().setLive(true);
        ImmersionBar.with(this)
                .statusBarView(topView).keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the keyboard closes the comment input bar is swapped back for the
                        // bottom button row, undoing what tv_comment did.
                        if (!isPopup && keyboardHeight == 0) {
                            bottomBottons.setVisibility(View.VISIBLE);
                            bottom_layout.setVisibility(View.GONE);
                        }
                    }
                })
                .init();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Uses room_no, which initView sets from the intent, so it relies on initView having run
     * first; these three replies land in getRoomInfo (type "1"), getMoneyGold and getLiveMsg.
     */
    @Override
    protected void loadData() {
        getRoomInfoPresenter.getRoomInfo(room_no);
        getMoneyGoldPresenter.getMoneyGold();
        getLiveMsgPresenter.getLiveMsg();
    }

    /**
     * Shared failure path of all presenters: hides the loading progress and shows the server
     * message.
     */
    @Override
    public void onLoadFail(String message) {
        dismissLoadingProgress();
        HToastUtil.showShort(message);
    }

    /**
     * Entry point for opening a room; the RoomInfoBean travels as a Serializable extra under
     * "info", which initView reads back.
     */
    public static void start(Context context, RoomInfoBean roomInfoBean) {
        Intent starter = new Intent(context, LivePlayActivity.class);
        starter.putExtra("info", roomInfoBean);
        context.startActivity(starter);
    }

    private boolean isPause;

    /**
     * Sets up the whole screen from the intent's room info, then the player, network watcher,
     * broadcast receiver, lists, popups and full-screen sizing, in that order.
     */
    public void initView() {
        // Created first because the player, socket and network callbacks set up below all post to
        // handler.
        handler = new LiveHandler();
        // The "info" extra is required; every field below is read from it, so opening this screen
        // without it fails here.
        roomInfo = (RoomInfoBean) getIntent().getSerializableExtra("info");
        mUrl = roomInfo.getMain_rtmp();
        LogUtil.e("url" + mUrl);
        room_cover = roomInfo.getRoom_img();

        room_no = roomInfo.getRoom_no();
        room_id = roomInfo.getId();
        aName = roomInfo.getNickname();
        aAvatar = roomInfo.getAvatar();
        anchorId = String.valueOf(roomInfo.getUser_id());

        audiencesNums = roomInfo.getWatch();
        audiences.setText(audiencesNums + getString(R.string.people_watching));

        // Blurred room cover shown behind the video until the first frame arrives, when
        // onFrameInfoListener hides it.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .apply(GlideOptions.bitmapTransform(new GlideBlurformation(this, 1)));
        Glide.with(this)
                .load("http://cdn.liveapp.example/" + room_cover)
                .apply(options)
                .into(ivPauseBg);

        nickname.setText(aName);

        ImageLoader.loadImageError(context, "http://cdn.liveapp.example/" + aAvatar, R.drawable.def_avatar, headicon);
        // is_like is read as text so setAttention can compare it with "0".
        isLike = String.valueOf(roomInfo.getIs_like());
        setAttention();

        // Rooms of type "2" hide the goods button; other rooms show the goods card if the room
        // already has a titled goods item. getType must not be null here.
        if (roomInfo.getType().equals("2")) {
            imageGood.setVisibility(View.GONE);
        } else {
            initGood();
        }
        tvContribution.setText("房间号: " + roomInfo.getRoom_no());
        // Initial rank count; getLiveProfit overwrites it after gifts.
        tvBangNum.setText("" + roomInfo.getRank_list());

        // The surface may be created after the player, so the player is handed the surface in
        // surfaceCreated and told about every size change; keep-screen-on is also set on the
        // holder.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                holder.setKeepScreenOn(true);
                Log.e(TAG, "AlivcPlayer onSurfaceCreated." + String.valueOf(mPlayer));
                if (null != mPlayer) {
                    mPlayer.setVideoSurface(surfaceView.getHolder().getSurface());
                }
                Log.e(TAG, "AlivcPlayeron SurfaceCreated over.");
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.e(TAG, "onSurfaceChanged is valid ? " + holder.getSurface().isValid());
                if (null != mPlayer) {
                    mPlayer.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.e(TAG, "onSurfaceDestroy.");
            }
        });


        // Creates mPlayer; this must come before the network listener and setVideoScalingMode
        // below, which both use it.
        initVodPlayer(1);
        netWatchdog = new NetWatchdog(this);
        // On a switch between Wi-Fi and mobile data the socket heartbeat is restarted and the
        // stream is stopped and prepared again; a disconnect alone does nothing.
        netWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiTo4G() {
                LiveSocketUtil.keepHeart(context);
                replay();
            }

            @Override
            public void on4GToWifi() {
                LiveSocketUtil.keepHeart(context);
                replay();
            }

            @Override
            public void onNetDisconnected() {
            }
        });
        netWatchdog.startWatch();
        mPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        // Sets the buffer limit and starts playback of mUrl with sound on.
        startPlay();


        // Keeps the screen awake for the whole activity, in addition to the surface holder
        // setting.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // Whenever the system bars become visible again, onWindowFocusChanged(true) is called as
        // if focus had just returned.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) { // 非全屏

                            onWindowFocusChanged(true);
                        }

                    }
                });

        // IM service broadcasts for bans, lack of coins and gift-send results are handled in
        // mReceiver; the receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ChatImService.live_ban);
        filter.addAction(ChatImService.notFriend);
        filter.addAction(ChatImService.live_no_gold);
        filter.addAction(ChatImService.sendGiftToLive);
        registerReceiver(mReceiver, filter);


        initData();
        initPop();


        // Uses the real display size, including system bar areas, so the swipe container and the
        // video cover the full screen.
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

        RelativeLayout.LayoutParams surfaceParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        surfaceParams.height = sheight;
        surfaceParams.width = swidth;
        surfaceView.setLayoutParams(surfaceParams);

    }


    /**
     * Creates the thread pool and kick list, measures the banner, and wires the chat list, gift
     * display and avatar strip with their click handlers.
     */
    private void initData() {
        executorService = Executors.newCachedThreadPool();
        kickList = new ArrayList<>();

        // An UNSPECIFIED measure spec lets llSubtitles report its natural width, which becomes
        // width for the banner animators.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        llSubtitles.measure(widthSpec, heightSpec);
        width = llSubtitles.getMeasuredWidth();
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        //礼物列表
        giftAnmManager = new GiftAnmManager(giftLayout, this);
        // Gift combo display is drawn into giftLl; giftAnmManager plays the separate full-screen
        // gift animations in giftLayout.
        giftControl = new GiftControl(this);
        giftControl.setGiftLayout(false, giftLl, 4);

        addedListItems = new ArrayList<>();
        msgXinAdapter = new MsgXinAdapter(this, addedListItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        msgList.setLayoutManager(layoutManager);
        msgList.setAdapter(msgXinAdapter);
        // Tapping a chat row opens a new profile window for that user; its follow button records
        // the views and follows the user, and the window is filled later by getUserInfo. An empty
        // user id creates the window but sends no request, and parseInt requires a numeric id.
        msgXinAdapter.setOnClickListener(userId -> {
            audienceWindow = new AudienceWindow(this, rv);
            audienceWindow.addAttentionListener(new AttentionListener() {
                @Override
                public void attention(TextView tvFollow, TextView tvFans) {
                    LivePlayActivity.this.tvFollow = tvFollow;
                    LivePlayActivity.this.tvFans = tvFans;
                    followUserId = userId;
                    userFollowPresenter.userFollow(Integer.parseInt(userId));
                }
            });
            if (!TextUtils.isEmpty(userId)) {
                getUserInfoPresenter.getUserInfo(roomInfo.getId(), userId);
            }
        });

        adapter = new RoomMemberAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        // Same profile flow as the chat list, started from an avatar in the top strip.
        adapter.setListener(userId -> {
            audienceWindow = new AudienceWindow(this, rv);
            audienceWindow.addAttentionListener(new AttentionListener() {
                @Override
                public void attention(TextView tvFollow, TextView tvFans) {
                    LivePlayActivity.this.tvFollow = tvFollow;
                    LivePlayActivity.this.tvFans = tvFans;
                    followUserId = userId;
                    userFollowPresenter.userFollow(Integer.parseInt(userId));
                }
            });
            if (!TextUtils.isEmpty(userId)) {
                getUserInfoPresenter.getUserInfo(roomInfo.getId(), userId);
            }
        });
    }

    /**
     * Reacts to IM service broadcasts: a ban shows its remaining time, lack of coins closes the
     * room, and a gift-send broadcast shows a toast.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, ChatImService.live_ban)) {
                // The ban duration arrives in seconds under "data"; -1 means a permanent ban, any
                // other value, including the default 0, is formatted by DateUtils.secondToTime.
                int time = intent.getIntExtra("data", 0);
                if (time == -1) {
                    showForeverDialog();
                } else {
                    showBanInfoDialog(DateUtils.secondToTime(time));
                }
            } else if (TextUtils.equals(action, ChatImService.live_no_gold)) {
                HToastUtil.showShort(R.string.live_no_gold);
                finish();
            } else if (TextUtils.equals(action, ChatImService.sendGiftToLive)) {
                HToastUtil.showShort("礼物已下架");
            }


        }
    };



    /**
     * Single click handler for every clickable control in the overlay, chosen by view id.
     */
    @OnClick({R.id.btn_end_attention, R.id.tv_follow, R.id.iv_expand, R.id.card_good, R.id.iv_close,
            R.id.iv_end_close, R.id.img_more, R.id.tv_comment, R.id.img_bt_gift, R.id.cv_good,
            R.id.headicon, R.id.tv_go_bang, R.id.comment_send, R.id.rl, R.id.image_good,
            R.id.img_love, R.id.tv_bang_num, R.id.iv_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bang_num:
                //贡献榜
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                    showContributionDialog();
                }
                break;
            // Both anchor follow buttons follow the anchor; with tvFollow unset, succeedStr then
            // marks the anchor as followed.
            case R.id.btn_end_attention:
            case R.id.tv_follow:
                followUserId = anchorId;
                userFollowPresenter.userFollow(Integer.parseInt(followUserId));
                break;
            case R.id.iv_cart:
                // Posts an AddCartEvent that this activity receives itself in onMessageEvent,
                // which requests the sku and ends in getSku showing the buy dialog; the room must
                // have a goods item here.
                RoomInfoBean.GoodsIdArrBean bean = roomInfo.getGoods_id_arr();
                String id = String.valueOf(bean.getId());
                String cover = "http://cdn.liveapp.example/" + bean.getCover();
                String min_amount = bean.getMin_amount();
                String title = bean.getTitle();
                EventBus.getDefault().post(new AddCartEvent(id, cover, min_amount, title));
                break;
            case R.id.tv_go_bang:
                RankActivity.start(context, room_id, false);
                break;
            // Shrinks the goods card to the round cvGood thumbnail; cv_good below expands it
            // again, and isExpand records which one is shown.
            case R.id.iv_expand:
                isExpand = false;
                cardGood.setVisibility(View.GONE);
                cvGood.setVisibility(View.VISIBLE);
                break;
            case R.id.cv_good:
                isExpand = true;
                cardGood.setVisibility(View.VISIBLE);
                cvGood.setVisibility(View.GONE);
                break;
            case R.id.img_bt_gift:
                // The bottom row stays hidden while the gift popup is open; getGift shows the
                // popup and its dismiss listener restores the row.
                bottomBottons.setVisibility(View.INVISIBLE);
                getGiftListPresenter.getGiftList();//获取礼物
                break;
            case R.id.iv_end_close:
                finish();
                break;
            case R.id.iv_close:
                exitLive();
                break;
            case R.id.comment_send:
                // The trimmed text only decides whether the comment is empty; the text sent to the
                // socket is the untrimmed input.
                String message = commentEt.getText().toString().trim();
                if (!TextUtils.isEmpty(message)) {
                    LiveSocketUtil.sendComment(this, Integer.parseInt(room_no), commentEt.getText().toString());
                    commentEt.setText("");
                } else {
                    HToastUtil.showShort(R.string.kong);
                }
                break;
            case R.id.tv_comment:
                // Swaps the button row for the comment input bar and opens the keyboard; the
                // keyboard listener in createView swaps them back when it closes.
                bottomBottons.setVisibility(View.INVISIBLE);
                bottom_layout.setVisibility(View.VISIBLE);
                commentEt.setFocusable(true);
                commentEt.setFocusableInTouchMode(true);
                commentEt.requestFocus();
                commentEt.findFocus();
                showKeyboard(this, commentEt);
                break;
            //点赞
            case R.id.img_love:
                // The counter is raised at once on screen. Each tap cancels the pending message
                // 401 and posts it again 10000 ms later, so five taps in a burst send one like
                // report carrying zanNum 5, ten seconds after the last tap.
                if (TextUtils.isEmpty(tvZanNum.getText().toString())) {
                    tvZanNum.setVisibility(View.VISIBLE);
                }
                int num = TextUtils.isEmpty(tvZanNum.getText().toString()) ? 0 :
                        Integer.parseInt(tvZanNum.getText().toString());
                tvZanNum.setText("" + (num + 1));
                handler.removeMessages(401);
                handler.sendEmptyMessageDelayed(401, 10000);
                zanNum++;
                break;
            //头像
            case R.id.headicon:
                // Opens the anchor's profile window; following from it targets anchorId.
                audienceWindow = new AudienceWindow(this, rv);
                audienceWindow.addAttentionListener(new AttentionListener() {
                    @Override
                    public void attention(TextView tvFollow, TextView tvFans) {
                        LivePlayActivity.this.tvFollow = tvFollow;
                        LivePlayActivity.this.tvFans = tvFans;
                        followUserId = anchorId;
                        userFollowPresenter.userFollow(Integer.parseInt(followUserId));
                    }
                });
                getUserInfoPresenter.getUserInfo(roomInfo.getId(), anchorId);
                break;
            //购物车
            case R.id.image_good:
                // Opens the recommended goods window for this room and anchor.
                recommendAudienceWindow = new RecommendAudienceWindow(rv, this, room_no, anchorId);
                break;
            case R.id.rl:
                // Tapping the background closes the comment input and keyboard, but only while the
                // overlay is shown.
                if (!isclear) {
                    bottomBottons.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.GONE);
                    KeyBoard.hideSoftIfShowing(this);
                }

                break;
            //更多
            case R.id.img_more:
                // The more popup reports "1" for share; any other choice opens the report window
                // for this room.
                liveMorePopup.showEverywhere(view, type -> {
                    if (type.equals("1")) {//分享
                        showShareDialog();
                    } else {//举报
                        reportWindow = new ReportWindow(rv, this, room_id);
                    }
                });
                break;
        }
    }

    /**
     * Wires the profile window's contact button to create a private chat with the shown user; the
     * reply arrives in createChat.
     */
    private void setPwListener(int user_id) {
        audienceWindow.setPwListener(new AudienceWindow.PwListener() {
            @Override
            public void contact() {
                createChatPresenter.createChat("2", String.valueOf(user_id));
            }

            @Override
            public void report() {
            }
        });
    }

    @Override
    public void getLiveMsg(String content) {
        // Handed to the handler so the tip row is added through the same path as socket messages.
        liveTip = content;
        handler.sendEmptyMessage(500);
    }

    /**
     * Ensures the tip row from getLiveMsg is added at most once even if message 500 is handled
     * again.
     */
    private boolean isOne = true;

    /**
     * Fills the profile window created by the click that sent this request, unless it is already
     * showing, and binds its contact button to the shown user.
     */
    @Override
    public void getUserInfo(RoomMemberInfoBean memberInfoBean) {
        if (!audienceWindow.isShowing()) {
            audienceWindow.init(memberInfoBean);
        }
        setPwListener(memberInfoBean.getId());
    }

    /**
     * Reply to a follow toggle: "0" means the user is now unfollowed, anything else means
     * followed. Example: fans "12" with reply "1" shows "13". When the shown fan count is already
     * 0 on an unfollow, the method returns before the toast and before updating the anchor state.
     */
    @Override
    public void succeedStr(String msg) {
        if (tvFollow != null) {
            if (msg.equals("0")) {
                tvFollow.setText(getString(R.string.attention));
                tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_live_attention));
                if (tvFans != null) {
                    int currentFans = Integer.parseInt(tvFans.getText().toString());
                    if (currentFans == 0) {
                        return;
                    }
                    tvFans.setText(String.valueOf((--currentFans)));
                }
                HToastUtil.showShort(R.string.quxiaoguanzhu);
            } else {
                tvFollow.setText(getString(R.string.followed));
                tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_live_attentioned));
                if (tvFans != null) {
                    int currentFans = Integer.parseInt(tvFans.getText().toString());
                    tvFans.setText(String.valueOf((++currentFans)));
                }
                HToastUtil.showShort(R.string.guanzhu);
            }
            // If the toggled user is the anchor, the anchor's own follow buttons are brought in
            // line with the reply.
            if (anchorId.equals(followUserId)) {
                this.isLike = msg;
                setAttention();
            }
        } else {
            // No profile window was involved, so the reply is treated as a successful follow of
            // the anchor.
            isLike = "1";
            setAttention();
            HToastUtil.showShort(R.string.guanzhu);
        }
    }

    /**
     * Records the new private chat in the local chat list with no unread messages and empty
     * content, then opens it.
     */
    @Override
    public void createChat(CreateChat createChat) {
        ChatListMsg chatListMsg = new ChatListMsg();
        chatListMsg.setUser_avatar(createChat.getPrivate_avatar());
        chatListMsg.setUser_nickname(createChat.getPrivate_nickname());
        chatListMsg.setChat_id(createChat.getChat_id());
        chatListMsg.setNoreads(0);
        chatListMsg.setContent("");
        chatListMsg.setUid(UserManager.getInstance().getUserId());
        ChatDawnMsgDao.insertChatList(chatListMsg);

        ChatActivity.start(this, createChat.getChat_id(), createChat.getPrivate_nickname());
    }

    /**
     * Not followed ("0") shows both follow buttons and hides the anchor's signature on the end
     * panel; followed hides the top button, keeps the end button's space, and shows the signature.
     */
    private void setAttention() {
        ivFollow.setVisibility(TextUtils.equals("0", isLike) ? View.VISIBLE : View.GONE);
        btnEndAttention.setVisibility(TextUtils.equals("0", isLike) ? View.VISIBLE : View.INVISIBLE);
        tvEndSign.setVisibility(TextUtils.equals("0", isLike) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(roomInfo.getSign())) {
            tvEndSign.setText(roomInfo.getSign());
        }
    }

    /**
     * The reply replaces roomInfo, then type picks the work: "3" asks for the end data only if the
     * room status is 0, "2" refreshes the watcher count, and "1" joins the socket room and fills
     * likes and the avatar strip.
     */
    @Override
    public void getRoomInfo(RoomInfoBean roomInfoBean) {
        roomInfo = roomInfoBean;

        if (type.equals("3")) {//关闭
            if (roomInfoBean.getStatus() == 0) {
                getLiveEndPresenter.getLiveEnd(room_no);
            }
        } else if (type.equals("2")) {//下推
            audiencesNums = roomInfo.getWatch();
            audiences.setText(audiencesNums + getString(R.string.people_watching));
        } else {//第一次获取
            // Joining the socket room happens only on the first load, since later replies always
            // carry type "2" or "3".
            LiveSocketUtil.joinRoom(this, Integer.parseInt(room_no));//第一次执行
            audiencesNums = roomInfo.getWatch();
            audiences.setText(audiencesNums + getString(R.string.people_watching));

            int heart = roomInfo.getHeart();
            // A like total of 0 hides the counter; img_love shows it again on the first local tap.
            if (heart == 0) {
                tvZanNum.setVisibility(View.GONE);
            } else {
                tvZanNum.setText("" + heart);
                tvZanNum.setVisibility(View.VISIBLE);
            }


            //获取成员信息
            liveRoomMembers = new ArrayList<>();
            List<RoomInfoBean.LiveUserBean> live_user = roomInfoBean.getLive_user();
            for (int i = 0; i < live_user.size(); i++) {
                liveRoomMembers.add(new LiveRoomMember(live_user.get(i).getFrom_user_id() + "",
                        live_user.get(i).getAvatar()));
            }
            adapter.setList(liveRoomMembers);
        }


    }

    /**
     * Triggered by message 400 after gifts; refreshes the rank count and rebuilds the avatar strip
     * from the profit list.
     */
    @Override
    public void getLiveProfit(LiveProfitBean profitBean) {
        tvBangNum.setText("" + profitBean.getRank_list());
        //获取成员信息
        liveRoomMembers = new ArrayList<>();
        List<LiveProfitBean.ListBean> live_profit = profitBean.getLive_profit();
        for (int i = 0; i < live_profit.size(); i++) {
            liveRoomMembers.add(new LiveRoomMember(live_profit.get(i).getFrom_user_id() + "",
                    live_profit.get(i).getAvatar()));
        }
        adapter.setList(liveRoomMembers);
    }

    /**
     * Caches the list and shows the gift popup anchored on the gift button, unless a popup is
     * already open, in which case only the cache is updated.
     */
    @Override
    public void getGift(List<GiftMode> giftModes) {
        this.giftMode = giftModes;
        if (rewardPopupWindow != null && rewardPopupWindow.isShowing()) {
            return;
        }
        rewardPopupWindow = new RewardPopupWindow(this, this.giftMode);
        rewardPopupWindow.showPopupWindow(imgBtGift);
        rewardPopupWindow.setClicklistener(clickListenerInterface);
        rewardPopupWindow.setOnDismissListener(() -> {
            //关闭礼物框后恢复展示
            msgList.setVisibility(View.VISIBLE);
            bottomBottons.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Stores the balance as text, pushes it into an open gift popup and saves it through
     * UserManager.
     */
    @Override
    public void getMoneyGold(int money) {
        currentBalance = String.valueOf(money);
        if (rewardPopupWindow != null && !TextUtils.isEmpty(currentBalance)) {
            rewardPopupWindow.setBalance(currentBalance);
        }
        UserManager.getInstance().saveDeMoney(currentBalance);
    }

    /**
     * Closes every popup and dialog this screen may have open, then shows the end panel with
     * viewers, anchor avatar, name and the local comment count; message 1000 fills in the
     * duration.
     */
    @Override
    public void getLiveEnd(LiveEndBean endBean) {


        if (rewardPopupWindow != null) {
            rewardPopupWindow.setFocusable(true);
            if (rewardPopupWindow.isShowing()) {
                rewardPopupWindow.dismiss();
            }
        }

        if (recommendAudienceWindow != null) {
            recommendAudienceWindow.setFocus();
            if (recommendAudienceWindow.isShowing()) {
                recommendAudienceWindow.dismiss();
            }
        }

        if (buyDialog != null && buyDialog.isShow()) {
            buyDialog.dismiss();
        }

        if (audienceWindow != null) {
            audienceWindow.setFocus();
            if (audienceWindow.isShowing()) {
                audienceWindow.dismiss();
            }
        }

        if (contributionDialog != null && contributionDialog.isShow()) {
            contributionDialog.dismiss();
        }
        if (specialEffectDialog != null && specialEffectDialog.isShow()) {
            specialEffectDialog.dismiss();
        }

        if (reportWindow != null) {
            reportWindow.setFocus();
            if (reportWindow.isShowing()) {
                reportWindow.dismiss();
            }
        }

        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }


        // liveMorePopup is created in initView through initPop, so it is not null-checked here.
        if (liveMorePopup.isShowing()) {
            liveMorePopup.dismiss();
        }

        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        flLiveEnd.setVisibility(View.VISIBLE);

        liveEndBean = endBean;
        tvEndPerson.setText("" + liveEndBean.getNum());

        ImageLoader.loadImageError(context, "http://cdn.liveapp.example/" + aAvatar, R.drawable.def_avatar,
                ivEndAv);

        tvEndName.setText(aName);
        tvEndMsg.setText("" + commentNum);

        handler.sendEmptyMessage(1000);
    }

    /**
     * Opens the buy dialog once, preset with the first spec's cover and price; buyDialog is
     * created by the AddCartEvent subscriber before the request, and the spec list must not be
     * empty.
     */
    @Override
    public void getSku(GuiGeBean guiGeBean) {
        if (!buyDialog.isShow() && !isDestroyed()) {
            buyDialog.show(getSupportFragmentManager(), "buyDialog");
            buyDialog.setData(guiGeBean, guiGeBean.getList().get(0).getCover(), guiGeBean.getList().get(0).getPrice(),
                    "", 1, "1", goodsId, anchorId);
        }
    }

    @Override
    public void addCart(String msg) {
        HToastUtil.showShort(msg);
    }

    /**
     * Runs socket messages and the timed tasks posted by this activity: 500 adds the tip row, 1000
     * shows the live duration, 400 refreshes gift profit, 401 sends pending likes.
     */
    class LiveHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LIVE_ROOM_MSG:
                    // Two steps: the "cmd" string is mapped to a number, then the number picks a
                    // handler; an unknown cmd leaves -1 and is ignored, and bad JSON or a missing
                    // "cmd" is only printed.
                    String messageData = msg.obj.toString();
                    int socketType = -1;
                    try {
                        JSONObject jsonObject = new JSONObject(messageData);
                        String cmd = jsonObject.getString("cmd");
                        LogUtil.e("cmd:" + cmd);
                        switch (cmd) {
                            case "live.intoLive":
                                socketType = 0;
                                break;
                            case "live.quitLive":
                                socketType = 1;
                                break;
                            case "live.sendMsgToLive":
                                socketType = 2;
                                break;
                            case "live.shutUp":
                                socketType = 3;
                                break;
                            case "live.kickOut":
                                socketType = 4;
                                break;
                            case "live.sendGiftToLive":
                                socketType = 5;
                                break;
                            case "live.pushRtmpEnd":
                                socketType = 6;
                                break;
                            case "live.pushRtmpStart":
                                socketType = 7;
                                break;
                            case "live.zan":
                                socketType = 8;
                                break;
                            case "live.levelUp":
                                socketType = 9;
                                break;
                            case "live.topLiveGoods":
                                socketType = 10;
                                break;
                        }

                        switch (socketType) {
                            //进入房间
                            case 0:
                                joinRoom(messageData);
                                break;
                            //退出房间
                            case 1:
                                outRoom(messageData);
                                break;
                            //直播弹幕
                            case 2:
                                showCommentMsg(messageData);
                                break;
                            //禁言弹幕
                            case 3:
                                noSend(messageData);
                                break;
                            //踢出直播间
                            case 4:
                                removeUser(messageData);
                                break;
                            //房间礼物
                            case 5:
                                giftSocket(messageData);
                                break;
                            //关闭直播间
                            case 6:
                                // The anchor stopped pushing, so the end data is requested and
                                // getLiveEnd shows the end panel.
                                getLiveEndPresenter.getLiveEnd(room_no);
                                break;
                            //直播开始
                            case 7:
                                startLive(messageData);
                                break;
                            //点赞
                            case 8:
                                zan(messageData);
                                break;
                            //升级
                            case 9:
                                showLevelUp(messageData);
                                break;
                            //讲解商品
                            case 10:
                                topLiveGood(messageData);
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 500:
                    ChatMessages chatMessageOne = new ChatMessages("0",
                            "", liveTip, "");
                    // isOne lets the tip row be appended only once, but the list is scrolled every
                    // time.
                    if (isOne) {
                        addedListItems.add(chatMessageOne);
                        isOne = false;

                    }
                    scrollMyListViewToBottom();
                    break;

                case 1000:
                    // liveEndBean is set in getLiveEnd just before this message is sent; the time
                    // is in seconds.
                    tvEndShichang.setText(DateUtils.secondToTime(liveEndBean.getTime()));
                    break;
                case 400:
                    getLiveProfitPresenter.getLiveProfit(room_id);
                    break;
                case 401:
                    // Reports the accumulated local like count; zanNum is not cleared here, only
                    // when the server's zan echo names this user.
                    LiveSocketUtil.zan(LivePlayActivity.this, Integer.parseInt(room_no), zanNum);
                    break;
            }

        }
    }


    // 服务器币 - 抽币
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Saves the current room number in preferences (cleared in onDestroy), reconnects the IM
     * service if the user is logged in and it is not running, and from the second resume on checks
     * with type "3" whether the room closed while away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        PreferenceUtil.setPrefString(this, Constant.room_no, room_no);
        if (UserManager.getInstance().hasToken() && !ChatImService.isServiceRunning(this)) {
            HheClient.connectIMServer(UserManager.getInstance().getUserId());
        }
        if (!isGetRoomInfo) {
            type = "3";
            getRoomInfoPresenter.getRoomInfo(room_no);
        }
        isGetRoomInfo = false;
    }


    /**
     * isPause makes the CodeMessage subscriber ignore cart confirmations while this screen is not
     * in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }


    /**
     * Clears the stored room number and live flag, leaves the socket room, stops and destroys the
     * player, and drops queued handler messages so a pending 400 or 401 cannot run after
     * destruction; room_no must still be numeric for quitRoom.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferenceUtil.setPrefString(this, Constant.room_no, "");
        DawnApp.getInstance().setLive(false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //退出房间
        LiveSocketUtil.quitRoom(this, Integer.parseInt(room_no));
        closeKeyboard();
        stop();
        destroy_2();
        netWatchdog.stopWatch();
        handler.removeCallbacksAndMessages(null);
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
        if (giftControl != null) {
            giftControl.cleanAll();
        }
        unregisterReceiver(mReceiver);
    }

    /**
     * Buffer duration has to be set before replay prepares the stream.
     */
    private void startPlay() {
        setMaxBufferDuration();
        replay();
        mPlayer.setMuteMode(false);
    }

    /**
     * A negative duration leaves the player's default in place.
     */
    private void setMaxBufferDuration() {
        int duration = 0;
        try {
            duration = Integer.valueOf("8000");
        } catch (Exception e) {
        }
        if (duration < 0) {
            return;
        }
        if (null != mPlayer) {
            mPlayer.setMaxBufferDuration(duration);
        }
    }

    /**
     * The player listeners hold the activity through a WeakReference, so the player's hold on a
     * listener does not keep a destroyed activity reachable.
     */
    private static class MyStoppedListener implements MediaPlayer.MediaPlayerStoppedListener {
        private WeakReference<LivePlayActivity> activityWeakReference;

        public MyStoppedListener(LivePlayActivity activity) {
            activityWeakReference = new WeakReference<LivePlayActivity>(activity);
        }

        @Override
        public void onStopped() {
            LivePlayActivity activity = activityWeakReference.get();
        }

    }

    private static class MyPreparedListener implements MediaPlayer.MediaPlayerPreparedListener {
        private WeakReference<LivePlayActivity> activityWeakReference;

        public MyPreparedListener(LivePlayActivity activity) {
            activityWeakReference = new WeakReference<LivePlayActivity>(activity);
        }

        @Override
        public void onPrepared() {
            LivePlayActivity activity = activityWeakReference.get();
        }
    }

    /**
     * Forwards frame info to the activity only while the activity is still reachable.
     */
    private static class MyFrameInfoListener implements MediaPlayer.MediaPlayerFrameInfoListener {
        private WeakReference<LivePlayActivity> activityWeakReference;

        public MyFrameInfoListener(LivePlayActivity activity) {
            activityWeakReference = new WeakReference<LivePlayActivity>(activity);
        }

        @Override
        public void onFrameInfoListener() {
            LivePlayActivity activity = activityWeakReference.get();
            if (null != activity) {
                activity.onFrameInfoListener();
            }
        }
    }

    /**
     * Reads the player's debug timings and logs the stream search and open times against the
     * player creation time, truncated to whole seconds; its visible effect is hiding the blurred
     * cover once video frames arrive.
     */
    private void onFrameInfoListener() {
        Map<String, String> debugInfo = mPlayer.getAllDebugInfo();
        long createPts = 0;
        if (debugInfo.get("create_player") != null) {
            String time = debugInfo.get("create_player");
            double createSeconds = Double.parseDouble(time);
            createPts = (long) createSeconds;


        }
        if (debugInfo.get("open-url") != null) {
            String time = debugInfo.get("open-url");
        }
        if (debugInfo.get("find-stream") != null) {
            String time = debugInfo.get("find-stream");
            Log.d(TAG + "lfj0914", "find-Stream time =" + time + " , createpts = " + createPts);
        }
        if (debugInfo.get("open-stream") != null) {
            String time = debugInfo.get("open-stream");
            Log.d(TAG + "lfj0914", "open-Stream time =" + time + " , createpts = " + createPts);
        }
        //有画面后隐藏封面背景
        if (ivPauseBg != null) {
            ivPauseBg.setVisibility(View.GONE);
        }
    }


    /**
     * Only type 1 creates a player, wiring the prepared, frame info and stopped listeners and
     * crop-to-fill scaling; native logging is turned off either way when a player exists.
     */
    private void initVodPlayer(int type) {
        if (type == 1) {
            mPlayer = new AliVcMediaPlayer(this, surfaceView);
            mPlayer.setPreparedListener(new MyPreparedListener(this));
            mPlayer.setFrameInfoListener(new MyFrameInfoListener(this));
            mPlayer.setStoppedListener(new MyStoppedListener(this));
            mPlayer.disableNativeLog();
            mPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        }
        if (null != mPlayer) {
            mPlayer.disableNativeLog();
        }
    }

    /**
     * Prepares and plays the current mUrl; every player wrapper below does nothing when mPlayer is
     * null.
     */
    private void start() {
        if (null != mPlayer) {
            mPlayer.prepareAndPlay(mUrl);
        }
    }

    private void pause() {
        if (null != mPlayer) {
            mPlayer.pause();
        }
    }

    private void stop() {
        if (null != mPlayer) {
            mPlayer.stop();
        }
    }

    private void resume() {
        if (null != mPlayer) {
            mPlayer.play();
        }
    }

    /**
     * Stops before destroying so playback ends before the player's resources are released.
     */
    private void destroy_2() {
        if (null != mPlayer) {
            mPlayer.stop();
            mPlayer.destroy();

        }
    }

    /**
     * Stop then prepare again, which reloads mUrl; used for the first start, network switches and
     * a new push from the anchor.
     */
    private void replay() {
        stop();
        start();
    }

    //重新播放
    private void replayOne() {
        if (null != mPlayer) {
            mPlayer.stop();
            mPlayer.prepareAndPlay(mUrl);
        }
    }

    /**
     * A viewer joined: the watcher count is refreshed with type "2", a join row of type "1" is
     * added to chat, and the nickname with its level icon is queued on the entrance banner.
     */
    private void joinRoom(String messageData) {
        Gson gson = new Gson();
        ReceiveJoinRoom joinRoom = gson.fromJson(messageData, ReceiveJoinRoom.class);
        ReceiveJoinRoom.DataBean data = joinRoom.getData();
        type = "2";
        getRoomInfoPresenter.getRoomInfo(room_no);
        ChatMessages chatMessage = new ChatMessages("1", data.getNickname(),
                "", data.getUser_id() + "");

        addedListItems.add(chatMessage);
        scrollMyListViewToBottom();

        // The first join creates the banner animator and starts it; later joins only queue data
        // and restart it when the animator's listener has raised startAnimation.
        if (isFirst) {
            animationUtils = new AnimationUtils(llSubtitles, width, screenWidth, tvSubtitles, ivLevel, LivePlayActivity.this);
            animationUtils.startAnimation();
            isFirst = false;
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

    /**
     * A viewer left: same payload shape as a join, a refresh with type "2" and a chat row of type
     * "2", without a banner.
     */
    private void outRoom(String messageData) {

        Gson gson = new Gson();
        ReceiveJoinRoom joinRoom = gson.fromJson(messageData, ReceiveJoinRoom.class);
        ReceiveJoinRoom.DataBean data = joinRoom.getData();
        type = "2";
        getRoomInfoPresenter.getRoomInfo(room_no);
        ChatMessages chatMessage = new ChatMessages("2", data.getNickname(),
                "", data.getUser_id() + "");
        addedListItems.add(chatMessage);
        scrollMyListViewToBottom();

    }

    /**
     * Chat rows from the anchor get type "-2" and everyone else "-1", so the adapter can style the
     * anchor's lines; each one raises commentNum.
     */
    private void showCommentMsg(String messageData) {

        Gson gson = new Gson();
        ReceiveLiveMsg receiveLiveMsg = gson.fromJson(messageData, ReceiveLiveMsg.class);
        ReceiveLiveMsg.DataBean dataBean = receiveLiveMsg.getData();
        ChatMessages chatMessage;
        if (anchorId.equals(dataBean.getUser_id() + "")) {
            chatMessage = new ChatMessages("-2", dataBean.getNickname(),
                    dataBean.getContent(), dataBean.getUser_id() + "");
        } else {
            chatMessage = new ChatMessages("-1", dataBean.getNickname(),
                    dataBean.getContent(), dataBean.getUser_id() + "");
        }
        addedListItems.add(chatMessage);
        scrollMyListViewToBottom();
        commentNum++;
    }

    /**
     * A mute notice becomes a system row of type "3" carrying the server's message text.
     */
    private void noSend(String messageData) {
        Gson gson = new Gson();
        ReceiveBan receiveBan = gson.fromJson(messageData, ReceiveBan.class);
        ReceiveBan.DataBean dataBean = receiveBan.getData();
        ChatMessages chatMessage = new ChatMessages("3", "",
                receiveBan.getMsg(), dataBean.getUser_id() + "");
        addedListItems.add(chatMessage);
        scrollMyListViewToBottom();
    }

    /**
     * The kicked user is recorded and announced; if it is the current user, a toast is shown and
     * the screen closes.
     */
    private void removeUser(String messageData) {
        Gson gson = new Gson();
        ReceiveKick receiveKick = gson.fromJson(messageData, ReceiveKick.class);
        ReceiveKick.DataBean data = receiveKick.getData();
        String id = data.getUser_id() + "";
        kickList.add(id);
        ChatMessages chatMessage = new ChatMessages("3", "",
                receiveKick.getMsg(), id);
        addedListItems.add(chatMessage);
        scrollMyListViewToBottom();
        if (id.equals(UserManager.getInstance().getUserId())) {//被踢
            HToastUtil.showShort(R.string.yibeitichu);
            finish();
        }

    }

    /**
     * Shows a received gift: the sender's own gift refreshes the balance, the rank refresh is
     * debounced to 8000 ms after the last gift, and a single-hit GiftModel goes to the combo
     * display.
     */
    private void giftSocket(String messageData) {
        Gson gson = new Gson();
        ReceiveGiftMsg receiveGiftMsg = gson.fromJson(messageData, ReceiveGiftMsg.class);
        ReceiveGiftMsg.DataBean dataBean = receiveGiftMsg.getData();
        String userId = String.valueOf(dataBean.getUser_id());
        String name = dataBean.getNickname();
        String giftId = String.valueOf(dataBean.getGift_id());
        String gift = dataBean.getTitle();
        String img = dataBean.getImg2();
        String avatar = dataBean.getAvatar();
        if (TextUtils.equals(userId, UserManager.getInstance().getUserId())) {
            //设置余额
            getMoneyGoldPresenter.getMoneyGold();
        }
        // Removing and reposting 400 means a burst of gifts causes one getLiveProfit call, 8000 ms
        // after the last gift.
        handler.removeMessages(400);
        handler.sendEmptyMessageDelayed(400, 8000);
        GiftModel model = new GiftModel();
        model.setGiftId(giftId)
                .setGiftName(getString(R.string.presentation) + gift)
                .setGiftCount(0)
                .setGiftPic("http://cdn.liveapp.example/" + img) // 礼物图标
                .setSendUserId(userId)
                .setSendUserName(name)
                .setSendUserPic("http://cdn.liveapp.example/" + avatar) // 发送礼物者头像
                .setSendGiftTime(System.currentTimeMillis()) // 送礼物时间
                .setCurrentStart(true)
                .setVolleyNums(1);
        model.setHitCombo(1);

        giftControl.loadGift(model, true);
        // The end listener is set again for every gift and only logs the sender's current count.
        giftControl.setEndGiftCountListener((giftCount, sendUserId, sendUserName) -> {
            int curGiftCountByUserId = giftControl.getCurGiftCountByUserId(sendUserId + "", userId);
            Log.e(TAG, "dismiss: " + curGiftCountByUserId);
            Log.e(TAG, "dismiss: " + sendUserId);
        });

        // Gift ids "13" and "24" also play one of the two full-screen animations of
        // giftAnmManager; other ids use only the combo display.
        if (giftId.equals("13")) {//大豪车
            giftAnmManager.showCarOne();
        } else if (giftId.equals("24")) {//超级豪车
            giftAnmManager.showCarTwo();
        }
    }

    /**
     * Type "1" makes the sent goods the explained item: it replaces roomInfo's goods, so iv_cart
     * buys it, and shows the card expanded; any other type ends the explanation and hides both
     * card and thumbnail. goods_id must be numeric.
     */
    private void topLiveGood(String messageData) {
        Gson gson = new Gson();
        ReceiveTopGoodMsg topGoodMsg = gson.fromJson(messageData, ReceiveTopGoodMsg.class);
        ReceiveTopGoodMsg.DataBean data = topGoodMsg.getData();
        if (data.getType().equals("1")) {//商品讲解
            RoomInfoBean.GoodsIdArrBean goods_id_arr = new RoomInfoBean.GoodsIdArrBean();
            goods_id_arr.setId(Integer.parseInt(data.getGoods_id()));
            goods_id_arr.setCover(data.getCover());
            goods_id_arr.setTitle(data.getTitle());
            goods_id_arr.setMin_amount(data.getMin_amount());
            goods_id_arr.setMax_amount(data.getMax_amount());
            roomInfo.setGoods_id_arr(goods_id_arr);
            isExplain = true;
            isExpand = true;
            RoomInfoBean.GoodsIdArrBean goodsBean = roomInfo.getGoods_id_arr();

            cardGood.setVisibility(View.VISIBLE);
            cvGood.setVisibility(View.GONE);
            ImageLoader.loadImage(context, "http://cdn.liveapp.example/" + goodsBean.getCover(),
                    ivGood);
            tvGoodName.setText(goodsBean.getTitle());
            tvPrice.setText('\u00A5' + "" + goodsBean.getMin_amount());
            ImageLoader.loadImage(context, "http://cdn.liveapp.example/" + goodsBean.getCover(),
                    cvGood);
        } else {
            isExpand = false;
            isExplain = false;
            cardGood.setVisibility(View.GONE);
            cvGood.setVisibility(View.GONE);
        }


    }

    /**
     * A level-up uses its own banner queue on llUpgrade with no level icon, following the same
     * lazy start and restart steps as joinRoom.
     */
    private void showLevelUp(String messageData) {
        Gson gson = new Gson();
        ReceiveLevelUp receiveLevelUp = gson.fromJson(messageData, ReceiveLevelUp.class);
        ReceiveLevelUp.DataBean data = receiveLevelUp.getData();

        if (upgradeIsFirst) {
            upgradeAnimationUtils = new AnimationUtils(llUpgrade, width, screenWidth, tvUpgrade, null, LivePlayActivity.this);
            upgradeAnimationUtils.startAnimation();
            upgradeIsFirst = false;
        }


        upgradeAnimationUtils.addData(new AppearanceBean(String.format(getString(R.string.level_up),
                data.getNickname(), data.getLevel()), null));
        upgradeAnimationUtils.setAnimationListener(() -> {
            upgradeStartAnimation = true;
        });
        if (upgradeStartAnimation) {
            upgradeAnimationUtils.startAnimation();
            upgradeStartAnimation = false;
        }


    }

    /**
     * Shows the server's like total; when the echo is for this user, the local pending count is
     * cleared.
     */
    private void zan(String messageData) {
        Gson gson = new Gson();
        ReceiveZanBan receiveZanBan = gson.fromJson(messageData, ReceiveZanBan.class);
        ReceiveZanBan.DataBean data = receiveZanBan.getData();
        int heart = data.getHeart();
        tvZanNum.setVisibility(View.VISIBLE);
        tvZanNum.setText("" + heart);
        if (data.getUser_id().equals(UserManager.getInstance().getUserId())) {
            zanNum = 0;
        }
    }

    /**
     * The received push address becomes a play address by replacing each "push" with "play", e.g.
     * "live/push/abc" becomes "live/play/abc"; playback restarts on it and the end panel is
     * hidden.
     */
    private void startLive(String messageData) {
        Gson gson = new Gson();
        ReceiveStartLive receiveStartLive = gson.fromJson(messageData, ReceiveStartLive.class);
        String url = receiveStartLive.getData().replace("push", "play");
        mUrl = url;
        replay();
        flLiveEnd.setVisibility(View.GONE);
    }

    /**
     * Posted to the view queue so it runs after the current pass; the list scrolls to the last row
     * and the adapter is then refreshed so newly appended rows appear.
     */
    private void scrollMyListViewToBottom() {
        if (msgList == null) {
            return;
        }
        msgList.post(() -> {
            // Select the last row so it will scroll into view...
            msgList.smoothScrollToPosition(msgXinAdapter.getItemCount() - 1);
            msgXinAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Flag 1 is InputMethodManager.SHOW_IMPLICIT; any exception from the system service is
     * swallowed.
     */
    public void showKeyboard(Context context, View view) {
        try {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 1);
            }
        } catch (Exception e) {
        }

    }

    InputMethodManager imm;

    /**
     * Opens the gift popup when another component posts a RewardEvent, closing the contribution
     * dialog first; without a cached gift list it shows a loading toast and fetches the list, and
     * getGift then opens the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSomethingElse(RewardEvent rewardEvent) {
        if (contributionDialog != null && contributionDialog.isShow()) {
            contributionDialog.dismiss();
        }
        bottomBottons.setVisibility(View.INVISIBLE);
        if (giftMode == null) {
            HToastUtil.showShort(R.string.liwu_jiazai);
            getGiftListPresenter.getGiftList();
            return;
        }
        rewardPopupWindow = new RewardPopupWindow(this, giftMode);
        rewardPopupWindow.showPopupWindow(imgBtGift);
        rewardPopupWindow.setClicklistener(clickListenerInterface);
        rewardPopupWindow.setOnDismissListener(() -> {
            //关闭礼物框后恢复展示
            msgList.setVisibility(View.VISIBLE);
            bottomBottons.setVisibility(View.VISIBLE);
        });
    }

    /**
     * 101 is the level screen, which opens the special effect dialog on result 101; 188 is the
     * picture picker, whose first image, compressed path preferred, goes to the open report
     * window.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == 101) {
                showSpecialEffectDialog();
            }
        } else if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            LocalMedia localMedia = selectList.get(0);
            if (localMedia.isCompressed()) {
                picUri = localMedia.getCompressPath();
            } else {
                picUri = localMedia.getRealPath();
            }

            if (picUri != null) {
                if (reportWindow != null) {
                    reportWindow.setPic(picUri);
                }
            }
        }
    }

    /**
     * Only code 200 socket messages are forwarded; the content string is parsed later by
     * LiveHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSomethingElse(LivePlayMessage livePlayMessage) {
        if (livePlayMessage.getCode() == 200) {
            Message message = new Message();
            message.obj = livePlayMessage.getContent();
            message.what = LIVE_ROOM_MSG;
            handler.sendMessage(message);

        }
    }


    //退出
    private void exitLive() {
        exitDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.istuichu))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                })
                .setPositiveButton(getString(R.string.pull_out), (dialog, which) -> {
                    finish();
                }).create();
        exitDialog.show();
    }


    /**
     * Creates the buy dialog on first use and remembers the goods id, which getSku and the later
     * add-to-cart request both need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddCartEvent event) {
        if (buyDialog == null) {
            buyDialog = new BuyXinDialog();
        }
        goodsId = event.getGoods_id();
        skuPresenter.getSku(goodsId);
    }

    /**
     * A successful spec choice from the buy dialog adds the goods to the cart with the chosen spec
     * and amount, crediting the anchor; ignored while this screen is paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeMessage codeMessage) {
        if (codeMessage.getCode() == 200 && !isPause) {
            goodAddPresenter.goodAddCart(goodsId, codeMessage.getDataText(), codeMessage.getNum(), anchorId);
        }
    }

    /**
     * Any wallet change refreshes the balance through getMoneyGold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletMessage message) {
        //设置余额
        getMoneyGoldPresenter.getMoneyGold();

    }

    /**
     * sheight and swidth hold the real display size; minMove is the horizontal distance in pixels
     * a swipe must exceed to hide or restore the overlay.
     */
    int sheight;
    int swidth;
    WindowManager wm;
    float minMove = 120.00f;      //最小距离
    int orientation = 1;


    /**
     * True while the overlay is slid off screen; rl taps and clearScreen both consult it.
     */
    boolean isclear = false;
    /**
     * Slides each overlay group out toward its nearest edge, or back in when isShow is true; the
     * goods card takes part only while it is expanded and explaining.
     */
    public void showAnim(boolean isShow) {
        CustomPoPupAnim.showAnim(rv, "right", isShow);
        CustomPoPupAnim.showAnim(tvBangNum, "right", isShow);
        CustomPoPupAnim.showAnim(llTop, "top", isShow);
        CustomPoPupAnim.showAnim(llTopRight, "top", isShow);
        CustomPoPupAnim.showAnim(bottomBottons, "bottom", isShow);
        CustomPoPupAnim.showAnim(msgList, "left", isShow);
        CustomPoPupAnim.showAnim(tvContribution, "left", isShow);
        CustomPoPupAnim.showAnim(giftLl, "left", isShow);
        if(isExpand && isExplain){
            CustomPoPupAnim.showAnim(cardGood, "left", isShow);
        }


    }

    /**
     * X positions of the last touch down and up, compared in clearScreen.
     */
    float startX;
    float endX;


    /**
     * A down event records its X and hides the keyboard when the touch falls outside the focused
     * EditText, then dispatches normally; an up event records its X and runs clearScreen before
     * normal dispatch, so the swipe check never consumes the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            //点击edittext之外的地方软键盘自动消失
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);  // 必不可少，否则所有的组件都不会有touch事件了

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //清屏
            endX = event.getX();
            clearScreen();
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 点击edittext之外的地方软键盘自动消失
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 用户的滑动操作
     */
    private void clearScreen() {
        if (((endX - startX) > minMove) & !isclear) {
            showAnim(false);
            isclear=true;
        } else if (((startX - endX) > minMove) & isclear) {
            showAnim(true);
            isclear=false;
        }
    }

    /**
     * Rereads the real display size and resizes the swipe container and video to it; both
     * orientations do the same work and differ only in the recorded orientation, and the chat is
     * scrolled to its last row again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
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
            //竖屏
            orientation = Configuration.ORIENTATION_PORTRAIT;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) test.getLayoutParams();
            params.height = sheight;
            params.width = swidth;
            test.setLayoutParams(params);
            RelativeLayout.LayoutParams surfaceParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
            surfaceParams.height = sheight;
            surfaceParams.width = swidth;
            surfaceView.setLayoutParams(surfaceParams);
            scrollMyListViewToBottom();

        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) test.getLayoutParams();
            params.height = sheight;
            params.width = swidth;
            test.setLayoutParams(params);
            RelativeLayout.LayoutParams surfaceParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
            surfaceParams.height = sheight;
            surfaceParams.width = swidth;
            surfaceView.setLayoutParams(surfaceParams);
            scrollMyListViewToBottom();
        }
    }

    /**
     * 关闭键盘
     */
    private void closeKeyboard() {
        if (((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Builds the more popup once; getLiveEnd relies on it existing.
     */
    private void initPop() {
        liveMorePopup = AudienceMorePopup.create(this).apply();
    }

    /**
     * The share dialog is created once and reused; choices "1" and "2" share to WeChat, other
     * choices show a toast.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
        shareDialog.setDialogListener(new ShareDialog.OnDialogListener() {
            @Override
            public void onConfirm(String status) {
                if (status.equals("1") || status.equals("2")) {
                    shareWechat(status);
                } else {
                    HToastUtil.showShort("开发中");
                }
            }
        });
    }

    /**
     * A new contribution dialog is created on each open, replacing the field getLiveEnd and the
     * RewardEvent subscriber check.
     */
    private void showContributionDialog() {
        contributionDialog = new ContributionDialog(room_id, false);
        if (!contributionDialog.isAdded()) {
            contributionDialog.show(getSupportFragmentManager(), "contributionDialog");
        }
        contributionDialog.setDialogListener(() -> {
        });
    }

    private void showSpecialEffectDialog() {
        specialEffectDialog = new SpecialEffectDialog();
        if (!specialEffectDialog.isAdded()) {
            specialEffectDialog.show(getSupportFragmentManager(), "specialEffectDialog");
        }
    }

    String picUri;

    /**
     * The goods card is shown only when the room has a goods item with a non-empty title;
     * isExplain records that for showAnim.
     */
    private void initGood() {

        if (roomInfo.getGoods_id_arr() != null && !TextUtils.isEmpty(roomInfo.getGoods_id_arr().getTitle())) {
            isExplain = true;
            RoomInfoBean.GoodsIdArrBean goodsBean = roomInfo.getGoods_id_arr();
            cardGood.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, "http://cdn.liveapp.example/" + goodsBean.getCover(),
                    ivGood);
            tvGoodName.setText(goodsBean.getTitle());
            tvPrice.setText('\u00A5' + "" + goodsBean.getMin_amount());
            ImageLoader.loadImage(context, "http://cdn.liveapp.example/" + goodsBean.getCover(),
                    cvGood);
        } else {
            isExplain = false;
        }
    }


    /**
     * The no-balance dialog is created once and shown only if not already visible.
     */
    public void showNoBalanceDialog() {
        if (noBalanceDialog == null) {
            noBalanceDialog = new NoBalanceDialog(this);
        }
        if (!noBalanceDialog.isShowing()) {
            noBalanceDialog.show();
        }
    }

    /**
     * A new ban dialog is built for each ban broadcast with the formatted remaining time.
     */
    public void showBanInfoDialog(String time) {
        banInfoDialog = new BanInfoDialog(this, "2",
                time);
        banInfoDialog.show();
    }

    public void showForeverDialog() {
        foreverDialog = new ForeverDialog(this);
        foreverDialog.show();
    }

    /**
     * Builds the share request off the main thread: the app icon is scaled to 150 by 150, the
     * source bitmap recycled, the result encoded as PNG into thumbData, and scene "1" targets a
     * chat session while any other value targets the timeline.
     */
    private void shareWechat(String sceneId) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "http://api.liveapp.example//live/roomLive?room_no=" + room_no;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = getString(R.string.app_name);
                msg.description = "您的好友邀请您观看直播";
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.dawn_icon);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                thumb.recycle();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                thumbBmp.recycle();
                byte[] bitmapBytes = baos.toByteArray();
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                msg.thumbData = bitmapBytes;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                if (sceneId.equals("1")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                DawnApp.mWxApi.sendReq(req);
            }
        }).start();
    }

    /**
     * Transaction ids are the type followed by the current time in milliseconds, or the time alone
     * when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
