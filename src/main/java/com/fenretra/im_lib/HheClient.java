/*
 * Acts as the Android entry point for an instant-messaging client library. init stores the
 * Application and reads an app key and secret from manifest meta-data. It then starts the chat
 * service when a uid is already stored and opens an ObjectBox store with several DAOs. User
 * identity values (uid, token, account, avatar, name, device id, chat number, shop flag) live in
 * preferences through PreferenceUtil, accessed with the static app field, so init must run before
 * any of the static getters or setters. Message methods either delegate to MsgTransfer or build a
 * SendChatMsg (controller, method, version, data) and pass it to sendWithoutDb. The isSub flag
 * plus platformId reroute several of these builds to Contro_SubChat.
 */
package com.fenretra.im_lib;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.fenretra.im_lib.box.CloundDao;
import com.fenretra.im_lib.box.MsgCacheEntity;
import com.fenretra.im_lib.box.MsgDao;
import com.fenretra.im_lib.box.MyObjectBox;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListDao;
import com.fenretra.im_lib.box.bracelet_car.BraceletCardDao;
import com.fenretra.im_lib.box.chat_msg.ChatDawnMsgDao;
import com.fenretra.im_lib.box.chat_msg.ChatMsg;
import com.fenretra.im_lib.box.chat_msg.ChatMsgDao;
import com.fenretra.im_lib.box.motion_detail.MotionDao;
import com.fenretra.im_lib.box.music_download.MusicDao;
import com.fenretra.im_lib.box.sign_in.SignInDao;
import com.fenretra.im_lib.box.video_download.VideoDao;
import com.fenretra.im_lib.chat.CacheMsgListener;
import com.fenretra.im_lib.chat.ChatCacheListListener;
import com.fenretra.im_lib.chat.ChatCacheMsgFailureListener;
import com.fenretra.im_lib.chat.ChatCacheMsgListener;
import com.fenretra.im_lib.chat.ChatRecallListener;
import com.fenretra.im_lib.chat.ConversListener;
import com.fenretra.im_lib.chat.EmojiEditListener;
import com.fenretra.im_lib.chat.EmojiObjectListener;
import com.fenretra.im_lib.chat.MediaFileManager;
import com.fenretra.im_lib.chat.MessageListener;
import com.fenretra.im_lib.chat.MsgTransfer;
import com.fenretra.im_lib.chat.VoiceFailureListener;
import com.fenretra.im_lib.constant.Constant;
import com.fenretra.im_lib.entity.ChatInRoom;
import com.fenretra.im_lib.entity.SendChatMsg;
import com.fenretra.im_lib.utils.ChatMsgUtil;
import com.fenretra.im_lib.utils.LogUtil;
import com.fenretra.im_lib.utils.PreferenceUtil;

import io.objectbox.BoxStore;

/**
 * Lazily created singleton. Per-instance state covers keys, flags, the executor, the box store and
 * listener slots, while the Application and the cached uid are static and shared by every static
 * helper.
 */
public class HheClient {
    /**
     * Filled by setAppKey from manifest meta-data; stays null when the bundle is absent or the
     * package lookup fails.
     */
    private String appKey;
    private String appSecret;

    /**
     * Reset to false by every init call. When true, picture, GIF, red-envelope claim, transfer
     * claim and recall requests are sent through Contro_SubChat with platformId attached.
     */
    public boolean isSub;
    /**
     * Only written by setPlatformId and only copied into outgoing data when isSub is true.
     */
    private String platformId;

    public String getPlatformId() {
        return platformId;
    }

    //是否使用数据库存储数据
    private boolean useDbCache;
    /**
     * Created anew in each init call, so getmAppExecutors returns null before init.
     */
    private AppExecutors mAppExecutors;
    //单例
    private static volatile HheClient hheClient = null;
    /**
     * Set by init and used by every preference read or write and every MsgTransfer.getInstance
     * call in this class.
     */
    public static Application app;
    //用户uid
    private static String uid;
    //消息监听
    MessageListener messageListener;
    //会话列表监听
    ConversListener conversListener;
    //消息发送失败监听
    ChatCacheMsgFailureListener chatCacheMsgFailureListener;
    //消息语音监听
    VoiceFailureListener voiceFailureListener;
    //消息撤回监听
    ChatRecallListener chatRecallListener;
    //消息缓存监听
    ChatCacheMsgListener msgListener;
    /**
     * A second ChatCacheMsgListener slot kept apart from msgListener; it is written only through
     * setMsgLiveListener.
     */
    ChatCacheMsgListener msgLiveListener;
    //消息列表缓存监听
    ChatCacheListListener msgListListener;
    //Emoji发送数据监听
    EmojiEditListener mEmojiEdit;
    //Emoji发送数据监听
    EmojiObjectListener mObjectListener;
    /**
     * Created only when useDbCache is true; otherwise it stays null and setCacheMsgListener
     * silently ignores listeners.
     */
    private MsgDao msgDao;
    private BoxStore boxStore;

    /**
     * Persists the current conversation number and shop flag to preferences, so app must already
     * be set.
     */
    public static void initData(String chatNo, boolean isShop) {
        setChatNo(chatNo);
        setIsShop(isShop);
    }

    /**
     * Persists the token, avatar and name in that order; each setter writes through the static
     * app.
     */
    public static void initData(String token, String userAvatar, String userName) {
        setToken(token);
        setUserAvatar(userAvatar);
        setUserName(userName);
    }

    /**
     * Order matters here. app is assigned before setAppKey and getUID because both read through
     * it, and startMsgService does nothing while no uid is stored. initBox runs last, after
     * useDbCache is set, because it decides whether msgDao exists. isSub is forced back to false,
     * so setSub must be called after init.
     */
    public void init(Application application, boolean isUseDbSave) {
        useDbCache = isUseDbSave;
        mAppExecutors = new AppExecutors();
        app = application;
        setAppKey();
        //获取用户uid
        isSub = false;
        uid = getUID();
        startMsgService(uid);
        //初始化数据库
        initBox(application);
    }

    /**
     * The eight DAO init calls run whatever useDbCache says. Only MsgDao depends on the flag.
     */
    private void initBox(Application application) {
        boxStore = MyObjectBox.builder().androidContext(application).build();
        CloundDao.init();
        VideoDao.init();
        MusicDao.init();
        BluetoothListDao.init();
        ChatDawnMsgDao.init();
        BraceletCardDao.init();
        MotionDao.init();
        SignInDao.init();
        // Returning here leaves msgDao null for the lifetime of this init.
        if (!useDbCache)
            return;
        msgDao = new MsgDao();
        msgDao.init();
    }

    public AppExecutors getmAppExecutors() {
        return mAppExecutors;
    }

    /**
     * Asks the package manager for this app's own ApplicationInfo with GET_META_DATA so that
     * metaData is populated. Bundle.getString returns null for a missing key, and
     * NameNotFoundException is only printed, leaving the previous values.
     */
    private void setAppKey() {
        try {
            ApplicationInfo appInfo = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                appKey = bundle.getString("HHE_APP_KEY");
                appSecret = bundle.getString("HHE_APP_SECRET");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    //单例
    public static HheClient getInstance() {
        if (hheClient == null) {
            synchronized (HheClient.class) {
                if (hheClient == null) {
                    hheClient = new HheClient();
                }
            }
        }
        return hheClient;
    }

    /**
     * 用户H会员ID
     *
     * @return UID
     */
    public static String getUID() {
        // Reads the stored uid with an empty-string default. The unbraced if guards only the log
        // line, so the error is logged only when no uid is stored.
        if (TextUtils.isEmpty(PreferenceUtil.getPrefString(app, Constant.UID, "")))
        LogUtil.e("getUID" + PreferenceUtil.getPrefString(app, Constant.UID, ""));
        return PreferenceUtil.getPrefString(app, Constant.UID, "");
    }

    /**
     * 设置登录账号
     *
     * @param account 用户账号
     */
    public static void setAccount(String account) {
        PreferenceUtil.setPrefString(app, Constant.Account, account);
    }

    /**
     * 获取登录账号
     *
     * @return 获取登录账号
     */
    public static String getAccount() {
        return PreferenceUtil.getPrefString(app, Constant.Account, "");
    }

    /**
     * 设置用户头像
     *
     * @param userAvatar 用户头像
     */
    public static void setUserAvatar(String userAvatar) {
        PreferenceUtil.setPrefString(app, Constant.avatar, userAvatar);
    }

    /**
     * 获取用户头像
     *
     * @return 获取用户头像
     */
    public static String getUserAvatar() {
        return PreferenceUtil.getPrefString(app, Constant.avatar, "");
    }

    /**
     * 设置昵称
     *
     * @param userName 用户昵称
     */
    public static void setUserName(String userName) {
        PreferenceUtil.setPrefString(app, Constant.Username, userName);
    }

    /**
     * 获取用户昵称
     *
     * @return 获取用户昵称
     */
    public static String getUserName() {
        return PreferenceUtil.getPrefString(app, Constant.Username, "");
    }

    /**
     * 设置设备ID
     *
     * @param deviceId 设备ID
     */
    public static void setDeviceId(String deviceId) {
        PreferenceUtil.setPrefString(app, Constant.DeviceID, deviceId);
    }

    /**
     * 获取设备ID
     *
     * @return 获取设备ID
     */
    public static String getDeviceId() {
        // Unlike most getters here the default is null, not the empty string; getToken does the
        // same. loginWS and logoutIMServer pass these values on.
        return PreferenceUtil.getPrefString(app, Constant.DeviceID, null);
    }

    /**
     * 设置token
     *
     * @param token Token
     */
    public static void setToken(String token) {
        PreferenceUtil.setPrefString(app, Constant.Token, token);
    }

    /**
     * 获取Token
     *
     * @return 获取Token
     */
    public static String getToken() {
        return PreferenceUtil.getPrefString(app, Constant.Token, null);
    }

    /**
     * 设置UID
     *
     * @param uid UID
     */
    public static void setUid(String uid) {
        // Writes preferences first and then the static cache. The raw builders read the cache,
        // while receiveRedEnvelopMsgDb and receiveTransferMsgDb read preferences through getUID,
        // so both agree after this call.
        PreferenceUtil.setPrefString(app, Constant.UID, uid);
        HheClient.uid = uid;
        // As in getUID, only the log line is conditional; it fires only for an empty uid.
        if (TextUtils.isEmpty(uid))
        LogUtil.e("setUid" + uid);
    }

    /**
     * 设置会话ID
     *
     * @param chatNo 会话ID
     */
    public static void setChatNo(String chatNo) {
        PreferenceUtil.setPrefString(app, Constant.CHAT_NO, chatNo);
    }

    /**
     * 获取会话ID
     *
     * @return 获取会话ID
     */
    public static String getChatNo() {
        return PreferenceUtil.getPrefString(app, Constant.CHAT_NO, "");
    }

    /**
     * 获取直播间号
     *
     * @return 获取直播间号
     */
    public static String getLiveRoomNo() {
        // Reads the room_no preference; no method of this class writes that key.
        return PreferenceUtil.getPrefString(app, Constant.room_no, "");
    }

    /**
     * 设置是否为街区会话
     *
     * @param isShop 是否为街区会话
     */
    public static void setIsShop(boolean isShop) {
        PreferenceUtil.setPrefBoolean(app, Constant.is_shop, isShop);
    }

    /**
     * 获取是否为街区会话
     *
     * @return 获取是否为街区会话
     */
    public static boolean getIsShop() {
        return PreferenceUtil.getPrefBoolean(app, Constant.is_shop, false);
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public static void login() {
        MsgTransfer.getInstance(app).sendLoginCmd();
    }

    public static void joinRoom(String chatNo, boolean isShop) {
        MsgTransfer.getInstance(app).sendJoinRoomCmd(chatNo, isShop);
    }

    public static void outRoom(String chatNo, boolean isShop) {
        LogUtil.i("退出聊天室");
        MsgTransfer.getInstance(app).sendOutRoomCmd(chatNo, isShop);
    }

    /**
     * roomNo must be a decimal integer string, since Integer.parseInt throws on anything else.
     */
    public static void joinLiveRoom(String roomNo) {
        MsgTransfer.getInstance(app).joinRoom(Integer.parseInt(roomNo));
    }

    public static void sendTextMsgDb(String chatNo, String msg, String chatType, String receiver) {
        MsgTransfer.getInstance(app).sendTextMsg(chatNo, msg, chatType, receiver);
    }

    /**
     * Builds a local chat.undo envelope from the chat number and message id with an empty third
     * argument and hands it to MsgTransfer. Unlike the four-argument receiveRecall, no SendChatMsg
     * request is built here.
     */
    public static void receiveRecall(String chatNo, String msgId) {
        ChatInRoom.DataBean dataBean = new ChatInRoom.DataBean();
        dataBean.setChat_no(chatNo);
        dataBean.setMsg_id(msgId);
        ChatInRoom info = new ChatInRoom("chat.undo", dataBean, "");
        MsgTransfer.getInstance(app).receiveRecall(info);
    }

    public static void sendTextMsg(String chatNo, String msg, String chatType, String user_name, String user_avatar, String chatId, String clientMsgId, String platformId) {
        MsgTransfer.getInstance(app).sendTextMsg(chatNo, msg, chatType, user_name, user_avatar, chatId, clientMsgId, platformId);
    }

    public static void sendTextMsgWithoutDb(String chatNo, String msg) {
        MsgTransfer.getInstance(app).sendTextMsgWithoutDb(chatNo, msg);
    }

    public static void sendWithoutDb(SendChatMsg info) {
        MsgTransfer.getInstance(app).sendWithoutDb(info);
    }

    public static ChatMsg sendOssPicMsgDb(String chatNo, String imgUrl, String chatType, String user_name, String user_avatar) {
        return MsgTransfer.getInstance(app).sendOssPicMsgDb(chatNo, imgUrl, chatType, user_name, user_avatar);
    }

    /**
     * chatType doubles as the receiver. For example, with isSub false and chatType "5", the
     * message goes to Contro_Shop with receiver "5", while an empty chatType goes to Contro_Chat.
     * When isSub is true, both cases go to Contro_SubChat with platformId and no receiver.
     */
    public static void sendOssPicMsg(String chatNo, String imgUrl, String chatType, String extras) {
        SendChatMsg.DataBean data = new SendChatMsg.DataBean();
        // uid and chatNo are parsed as integers, so either one being non-numeric throws before
        // anything is sent.
        data.setSender(Integer.valueOf(uid));
        data.setChatNo(Integer.valueOf(chatNo));
        data.setType("IMAGES");
        data.setContent(imgUrl);
        SendChatMsg info;
        // extras must hold the JSON of an Extras object, since Gson parses
        // it. Malformed JSON throws, and empty or null skips extra.
        if (!TextUtils.isEmpty(extras)) {
            data.setExtra(new Gson().fromJson(extras, SendChatMsg.DataBean.Extras.class));
        }
        if (!getInstance().isSub) {
            if (!TextUtils.isEmpty(chatType)) {
                data.setReceiver(chatType);
                info = new SendChatMsg(Constant.Contro_Shop, Constant.Method_chat, Constant.VERSION_CODE, data);
            } else {
                info = new SendChatMsg(Constant.Contro_Chat, Constant.Method_chat, Constant.VERSION_CODE, data);
            }
        } else {
            data.setPlatformId(getInstance().getPlatformId());
            info = new SendChatMsg(Constant.Contro_SubChat, Constant.Method_chat, Constant.VERSION_CODE, data);
        }
        sendWithoutDb(info);
    }

    public static void sendGifImgMsgDb(String chatNo, String imgUrl, String chatType, String chatId, String extras) {
        MsgTransfer.getInstance(app).sendGifImgMsgDb(chatNo, imgUrl, chatType, chatId, extras);
    }

    /**
     * Routing matches sendOssPicMsg with the test written the other way round. An empty chatType
     * means Contro_Chat, a non-empty one means Contro_Shop with that receiver, and isSub overrides
     * both. The type is EMOIMAGE, and extras is parsed as Extras JSON when non-empty.
     */
    public static void sendGifImgMsg(String chatNo, String imgUrl, String chatType, String extras) {
        SendChatMsg.DataBean data = new SendChatMsg.DataBean();
        data.setSender(Integer.valueOf(uid));
        data.setChatNo(Integer.valueOf(chatNo));
        data.setType("EMOIMAGE");
        data.setContent(imgUrl);
        SendChatMsg info;
        if (!TextUtils.isEmpty(extras)) {
            data.setExtra(new Gson().fromJson(extras, SendChatMsg.DataBean.Extras.class));
        }
        if (!getInstance().isSub) {
            if (TextUtils.isEmpty(chatType)) {
                info = new SendChatMsg(Constant.Contro_Chat, Constant.Method_chat, Constant.VERSION_CODE, data);
            } else {
                data.setReceiver(chatType);
                info = new SendChatMsg(Constant.Contro_Shop, Constant.Method_chat, Constant.VERSION_CODE, data);

            }
        } else {
            data.setPlatformId(getInstance().getPlatformId());
            info = new SendChatMsg(Constant.Contro_SubChat, Constant.Method_chat, Constant.VERSION_CODE, data);

        }
        sendWithoutDb(info);
    }

    public static ChatMsg sendOssLocationMsgDb(String chatNo, String lat, String lng, String location, String imgUrl,String msgType, String chatType, boolean isShop) {
        return MsgTransfer.getInstance(app).sendOssLocationMsgDb(chatNo, lat, lng, location, imgUrl, msgType, chatType, isShop);
    }

    /**
     * The message is inserted through ChatMsgDao, without notifying listeners, before MsgTransfer
     * sends it, so the local row exists before the send starts.
     */
    public static void sendDbJson(ChatMsg info){
        ChatMsgDao.insertMsgNoListener(info);
        MsgTransfer.getInstance(app).sendDbJson(info);
    }

    /**
     * Content joins three values with commas. For example, lat "31.2", lng "121.5" and location
     * "Park" become "31.2,121.5,Park", and a location that itself contains commas adds further
     * parts. imgUrl goes into thumb. Routing is always Contro_Chat, whatever isSub says.
     */
    public static void sendOssLocationMsg(String chatNo, String lat, String lng, String location, String imgUrl) {
        SendChatMsg.DataBean data = new SendChatMsg.DataBean();
        data.setSender(Integer.valueOf(uid));
        data.setChatNo(Integer.valueOf(chatNo));
        data.setType("LOCATION");
        data.setContent(lat + "," + lng + "," + location);
        data.setChatNo(Integer.valueOf(chatNo));
        data.setThumb(imgUrl);
        SendChatMsg info = new SendChatMsg(Constant.Contro_Chat, Constant.Method_chat, Constant.VERSION_CODE, data);
        sendWithoutDb(info);
    }

    public static ChatMsg sendOssVoiceMsgDb(String chatNo, String voiceUrl, String seconds, String chatType, String user_name) {
        return MsgTransfer.getInstance(app).sendOssVoiceMsgDb(chatNo, voiceUrl, seconds, chatType, user_name);
    }

    /**
     * The seconds string is stored in the mins field, and routing is always Contro_Chat.
     */
    public static void sendOssVoiceMsg(String chatNo, String voiceUrl, String seconds) {
        SendChatMsg.DataBean data = new SendChatMsg.DataBean();
        data.setSender(Integer.valueOf(uid));
        data.setChatNo(Integer.valueOf(chatNo));
        data.setType("MIC");
        data.setMins(seconds);
        data.setContent(voiceUrl);
        SendChatMsg info = new SendChatMsg(Constant.Contro_Chat, Constant.Method_chat, Constant.VERSION_CODE, data);
        sendWithoutDb(info);
    }

    public static ChatMsg sendOssVideoMsgDb(String chatNo, String videoUrl, String thumb, String seconds, String chatType, String user_name, String user_avatar) {
        return MsgTransfer.getInstance(app).sendOssVideoMsgDb(chatNo, videoUrl, thumb, seconds, chatType, user_name, user_avatar);
    }

    /**
     * The ChatMsg is prepared with status 1001, and date is set as whole seconds:
     * currentTimeMillis divided by 1000, so 5,432 ms becomes "5". Nothing is written locally until
     * MediaFileManager.upload, called with type "2", reports back.
     */
    public static void sendVideoMsgDb(String chatNo, String videoPath, String videoTime, String chatType, final String receiver) {
        final ChatMsg chatMsg = new ChatMsg();
        chatMsg.setUid(getUID());
        chatMsg.setSender(getUID());
        chatMsg.setChat_no(Integer.parseInt(chatNo));
        chatMsg.setReceiver(receiver);
        chatMsg.setType("VIDEO");
        chatMsg.setMins(videoTime);
        chatMsg.setMsgStatus(1001);
        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000L));
        chatMsg.setChat_type(chatType);
        MediaFileManager.upload(videoPath, "2", new MediaFileManager.UploadCallback() {
            @Override
            public void success(String filePath, String result) {
                chatMsg.setContent(filePath);
                chatMsg.setThumb(result);
                long chatId = ChatMsgDao.insertMsg(chatMsg);
                chatMsg.setId(chatId);
                MsgTransfer.getInstance(app).sendDbJson(chatMsg);
            }

            @Override
            public void fail() {
                chatMsg.setMsgStatus(1003);
                ChatMsgDao.insertMsg(chatMsg);
            }
        });
    }

    /**
     * The chatId argument is parsed as Extras JSON, not as a number, and malformed JSON throws
     * before the upload starts. The message is built and sent only inside the success callback,
     * after content and thumb are known.
     */
    public static void sendVideoMsg(String chatNo, String filepath, String mins, String chatId) {
        final SendChatMsg.DataBean data = new SendChatMsg.DataBean();
        data.setSender(Integer.valueOf(uid));
        data.setChatNo(Integer.valueOf(chatNo));
        data.setMins(mins);
        data.setType("VIDEO");
        if (!TextUtils.isEmpty(chatId)) {
            data.setExtra(new Gson().fromJson(chatId, SendChatMsg.DataBean.Extras.class));
        }
        MediaFileManager.upload(filepath, "2", new MediaFileManager.UploadCallback() {
            @Override
            public void success(String filePath, String result) {
                data.setContent(filePath);
                data.setThumb(result);
                SendChatMsg info = new SendChatMsg(Constant.Contro_Chat, Constant.Method_chat, Constant.VERSION_CODE, data);
                sendWithoutDb(info);
            }

            @Override
            public void fail() {
            }
        });
    }

    /**
     * Takes an already uploaded video URL and thumb, so no upload happens. As in sendVideoMsg, the
     * chatId argument carries Extras JSON.
     */
    public static void sendOssVideoMsg(String chatNo, String videoUrl, String thumb, String seconds, String chatId) {
        SendChatMsg.DataBean data = new SendChatMsg.DataBean();
        data.setSender(Integer.valueOf(uid));
        data.setChatNo(Integer.valueOf(chatNo));
        data.setMins(seconds);
        data.setType("VIDEO");
        data.setContent(videoUrl);
        data.setThumb(thumb);
        if (!TextUtils.isEmpty(chatId)) {
            data.setExtra(new Gson().fromJson(chatId, SendChatMsg.DataBean.Extras.class));
        }
        SendChatMsg info = new SendChatMsg(Constant.Contro_Chat, Constant.Method_chat, Constant.VERSION_CODE, data);
        sendWithoutDb(info);
    }

    public static void sendShareDbMsg(String chatNo, String thumb, String content, String title, String chatType, String user_name) {
        MsgTransfer.getInstance(app).sendShareDbMsg(chatNo, thumb, content, title, chatType, user_name);
    }

    public static void sendInterviewDbMsg(String chatNo, String position_id, String desc, String company_name, String hh, String date_str, String address, String receiver, String user_avatar) {
        MsgTransfer.getInstance(app).sendInterviewDbMsg(chatNo, position_id, desc, company_name, hh, date_str, address, receiver, user_avatar);
    }

    /**
     * die becomes the envelope count, and envelopeType "1" maps to 1 while any other value maps to
     * 2. For example, ("1", "3", "2.5") gives type 1, num 3 and money 2.5. A null envelopeType
     * throws at equals, and non-numeric die or singleAmount throws while parsing.
     */
    public static void sendRedEnvelops(String chatNo, String type, String envelopeType, String die, String singleAmount) {
        int num = Integer.valueOf(die);
        SendChatMsg.DataBean data = new SendChatMsg.DataBean();
        data.setSender(Integer.valueOf(uid));
        data.setChatNo(Integer.valueOf(chatNo));
        data.setType("ENVELOPE");
        data.setContent(type);
        data.setNum(num);
        if (envelopeType.equals("1")) {
            data.setEnvelopeType(1);
        } else {
            data.setEnvelopeType(2);
        }
        data.setMoney(Double.valueOf(singleAmount));
        SendChatMsg info = new SendChatMsg(Constant.Contro_Chat, Constant.Method_chat, Constant.VERSION_CODE, data);
        sendWithoutDb(info);
    }

    public static void sendRedEnvelopsDbMsg(String chatNo, String type, String username, String envelopeType, String die, String singleAmount) {
        MsgTransfer.getInstance(app).sendRedEnvelopsDb(chatNo, type, username, envelopeType, die, singleAmount);
    }

    public static void sendTransferDbMsg(String chatNo, String username, String money) {
        MsgTransfer.getInstance(app).sendTransferDb(chatNo, username, money);
    }

    /**
     * The uid parameter hides the static field, so the sender is the id passed in, not the
     * logged-in user. No chat number is set, and routing is always Contro_Chat.
     */
    public static void receiveRedEnvelop(String uid, String msgId) {
        int sender = Integer.valueOf(uid);
        SendChatMsg.DataBean data = new SendChatMsg.DataBean();
        data.setMsg_id(msgId);
        data.setSender(sender);
        SendChatMsg info = new SendChatMsg(Constant.Contro_Chat, Constant.Method_getBonus, Constant.VERSION_CODE, data);
        sendWithoutDb(info);
    }

    /**
     * The sender comes from preferences through getUID, and chatId must be numeric because it
     * becomes chatNo. clientMsgId travels with the request, and isSub selects Contro_SubChat with
     * platformId.
     */
    public static void receiveRedEnvelopMsgDb(long clientMsgId, String msgId, String chatId) {
        int sender = Integer.valueOf(getUID());
        SendChatMsg.DataBean data = new SendChatMsg.DataBean();
        data.setMsg_id(msgId);
        data.setSender(sender);
        data.setClientMsgId(clientMsgId);
        data.setChatNo(Integer.parseInt(chatId));
        SendChatMsg info;
        if (!getInstance().isSub) {
            info = new SendChatMsg(Constant.Contro_Chat, Constant.Method_getBonus, Constant.VERSION_CODE, data);
        } else {
            data.setPlatformId(getInstance().getPlatformId());
            info = new SendChatMsg(Constant.Contro_SubChat, Constant.Method_getBonus, Constant.VERSION_CODE, data);

        }
        sendWithoutDb(info);
    }

    /**
     * Same shape as receiveRedEnvelopMsgDb, plus money parsed with Double.parseDouble and the
     * getTransfer method. A non-numeric money string throws before sending.
     */
    public static void receiveTransferMsgDb(long clientMsgId, String msgId, String chatId, String money) {
        int sender = Integer.valueOf(getUID());
        SendChatMsg.DataBean data = new SendChatMsg.DataBean();
        data.setMsg_id(msgId);
        data.setSender(sender);
        data.setClientMsgId(clientMsgId);
        data.setChatNo(Integer.parseInt(chatId));
        data.setMoney(Double.parseDouble(money));
        SendChatMsg info;
        if (!getInstance().isSub) {
            info = new SendChatMsg(Constant.Contro_Chat, Constant.Method_getTransfer, Constant.VERSION_CODE, data);
        } else {
            data.setPlatformId(getInstance().getPlatformId());
            info = new SendChatMsg(Constant.Contro_SubChat, Constant.Method_getTransfer, Constant.VERSION_CODE, data);

        }
        sendWithoutDb(info);
    }

    /**
     * No sender is set and the count is fixed at 1. Only the chat number and gift id come from the
     * caller.
     */
    public static void sendGift(int chatId, int gift_id) {
        SendChatMsg.DataBean data = new SendChatMsg.DataBean();
        data.setChatNo(chatId);
        data.setNum(1);
        data.setGift_id(gift_id);
        data.setType("GIFT");
        SendChatMsg info = new SendChatMsg(Constant.Contro_Chat, Constant.Method_chat, Constant.VERSION_CODE, data);
        sendWithoutDb(info);
    }

    /**
     * Unlike the two-argument receiveRecall, this one sends a recall request to the server. The
     * sender is parsed from the uid parameter, and the isSub() getter chooses Contro_SubChat with
     * platformId; chatType is not used.
     */
    public static void receiveRecall(String uid, int chatId, String msgID, String chatType) {
        int sender = Integer.valueOf(uid);
        SendChatMsg.DataBean data = new SendChatMsg.DataBean();
        data.setMsg_id(msgID);
        data.setChatNo(chatId);
        data.setSender(sender);
        SendChatMsg info;
        if (!getInstance().isSub()){
            info = new SendChatMsg(Constant.Contro_Chat, Constant.Method_recall, Constant.VERSION_CODE, data);
        } else {
            data.setPlatformId(getInstance().getPlatformId());
            info = new SendChatMsg(Constant.Contro_SubChat, Constant.Method_recall, Constant.VERSION_CODE, data);
        }
        sendWithoutDb(info);
    }

    /**
     * All the room signalling methods from here on go to Contro_Rtc and never consult isSub. Only
     * this one uses the four-argument DataBean constructor.
     */
    public static void createChatRoom(int senderId, String callerName, int roomNo, String callerAvatar) {
        SendChatMsg.DataBean bean = new SendChatMsg.DataBean(senderId, callerName, roomNo, callerAvatar);
        SendChatMsg info = new SendChatMsg(Constant.Contro_Rtc, Constant.Method_createRoom, Constant.VERSION_CODE, bean);
        sendWithoutDb(info);
    }

    public static void refuseChatRoom(int senderId, int roomNo) {
        SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
        bean.setSender(senderId);
        bean.setRoom_no(roomNo);
        SendChatMsg info = new SendChatMsg(Constant.Contro_Rtc, Constant.Method_refusedRoom, Constant.VERSION_CODE, bean);
        sendWithoutDb(info);
    }

    public static void cancelChatRoom(int senderId, int roomNo) {
        SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
        bean.setSender(senderId);
        bean.setRoom_no(roomNo);
        SendChatMsg info = new SendChatMsg(Constant.Contro_Rtc, Constant.Method_cancelRoom, Constant.VERSION_CODE, bean);
        sendWithoutDb(info);
    }

    public static void joinChatRoom(int senderId, int roomNo, String callerAvatar) {
        SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
        bean.setSender(senderId);
        bean.setRoom_no(roomNo);
        // The caller avatar travels in the type field of the bean.
        bean.setType(callerAvatar);
        SendChatMsg info = new SendChatMsg(Constant.Contro_Rtc, Constant.Method_joinRoom, Constant.VERSION_CODE, bean);
        sendWithoutDb(info);
    }

    public static void exitChatRoom(int senderId, int roomNo) {
        SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
        bean.setSender(senderId);
        bean.setRoom_no(roomNo);
        SendChatMsg info = new SendChatMsg(Constant.Contro_Rtc, Constant.Method_exitRoom, Constant.VERSION_CODE, bean);
        sendWithoutDb(info);
    }

    /**
     * The candidate payload is stored as an Object, so its shape is whatever the caller passes.
     */
    public static void iceCandidateChatRoom(int senderId, int roomNo, Object payload) {
        SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
        bean.setSender(senderId);
        bean.setRoom_no(roomNo);
        bean.setCandidate(payload);
        SendChatMsg info = new SendChatMsg(Constant.Contro_Rtc, Constant.Method_ice_candidate, Constant.VERSION_CODE, bean);
        sendWithoutDb(info);
    }

    public static void sendofferChatRoom(int senderId, int roomNo, Object payload) {
        SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
        bean.setSender(senderId);
        bean.setRoom_no(roomNo);
        bean.setSdp(payload);
        SendChatMsg info = new SendChatMsg(Constant.Contro_Rtc, Constant.Method_offer, Constant.VERSION_CODE, bean);
        sendWithoutDb(info);
    }

    public static void sendAnswerChatRoom(int senderId, int roomNo, Object payload) {
        SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
        bean.setSender(senderId);
        bean.setRoom_no(roomNo);
        bean.setSdp(payload);
        SendChatMsg info = new SendChatMsg(Constant.Contro_Rtc, Constant.Method_answer, Constant.VERSION_CODE, bean);
        sendWithoutDb(info);
    }

    /**
     * The room change payload string is carried in the type field.
     */
    public static void sendChangeRoomChatRoom(int senderId, int roomNo, String payload) {
        SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
        bean.setSender(senderId);
        bean.setRoom_no(roomNo);
        bean.setType(payload);
        SendChatMsg info = new SendChatMsg(Constant.Contro_Rtc, Constant.Method_changeRoom, Constant.VERSION_CODE, bean);
        sendWithoutDb(info);
    }

    /**
     * Returns null when caching is off. Otherwise it converts the bean through changeData, adds
     * the sender from the cached uid and the resource path, inserts the entity and reads it back
     * by the new id, so callers get the stored form.
     */
    private static MsgCacheEntity addMsgToDb(SendChatMsg.DataBean bean, String resUrl) {
        if (getInstance().isUseDbCache()) {
            MsgCacheEntity cacheEntity = changeData(bean);
            cacheEntity.setSenderId(Integer.valueOf(uid));
            cacheEntity.setFilePath(resUrl);
            long idInsert = MsgDao.insertMsg(cacheEntity);
            return MsgDao.findMsgById(idInsert);
        }
        return null;
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * setUid runs first so that the uid is persisted and cached before the service is started. An
     * empty uid is still stored, but no service starts.
     */
    public static void connectIMServer(String uid) {
        setUid(uid);
        startMsgService(uid);
    }

    /**
     * Starts the service only for a non-empty uid and only when it is not already running, so
     * repeated calls do not start it twice.
     */
    private static void startMsgService(String uid) {
        if (!TextUtils.isEmpty(uid)) {
            if (!ChatImService.isServiceRunning(app)) {
                ChatImService.startChatService(app);
                Log.e("start", "onDestroy: ");
            }
        }
    }

    /**
     * Sends a user.login frame with token, device id and type "1" as JSON. Gson by default omits
     * null fields, so a missing token or device id drops out of the frame.
     */
    public static void loginWS() {
        ChatInRoom.DataBean databean = new ChatInRoom.DataBean();
        databean.setToken(getToken());
        databean.setDevice_id(getDeviceId());
        databean.setType("1");
        ChatInRoom in = new ChatInRoom("user.login", databean, "");
        String jsonString = new Gson().toJson(in);
        MsgTransfer.getInstance(app).sendMsg(jsonString);
    }

    /**
     * Clears only the stored account; the token and uid stay in preferences. The user.exit frame
     * is handed to MsgTransfer before MqttManager.release and the service stop.
     */
    public static void logoutIMServer() {
        setAccount("");
        ChatInRoom.DataBean databean = new ChatInRoom.DataBean();
        databean.setToken(getToken());
        ChatInRoom in = new ChatInRoom("user.exit", databean, "");
        String jsonString = new Gson().toJson(in);
        MsgTransfer.getInstance(app).sendMsg(jsonString);
        MqttManager.release();
        Intent intent = new Intent(app, ChatImService.class);
        app.stopService(intent);
    }

    /**
     * Changing this flag after init neither creates nor drops msgDao; it only changes what
     * addMsgToDb does.
     */
    public boolean isUseDbCache() {
        return useDbCache;
    }

    public void setUseDbCache(boolean useDbCache) {
        this.useDbCache = useDbCache;
    }

    private static MsgCacheEntity changeData(SendChatMsg.DataBean bean) {
        return ChatMsgUtil.getCacheMsg(bean);
    }

    public MessageListener getMessageListener() {
        return messageListener;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public ConversListener getConversListener() {
        return conversListener;
    }

    public void setConversListener(ConversListener conversListener) {
        // Null is ignored here, unlike the other listener setters, so an existing conversation
        // listener cannot be cleared by passing null.
        if (conversListener == null)
            return;
        this.conversListener = conversListener;
    }

    public ChatCacheMsgFailureListener getChatCacheMsgFailureListener() {
        return chatCacheMsgFailureListener;
    }

    public void setChatCacheMsgFailureListener(ChatCacheMsgFailureListener chatCacheMsgFailureListener) {
        this.chatCacheMsgFailureListener = chatCacheMsgFailureListener;
    }

    public VoiceFailureListener getVoiceFailureListener() {
        return voiceFailureListener;
    }

    public void setVoiceFailureListener(VoiceFailureListener voiceFailureListener) {
        this.voiceFailureListener = voiceFailureListener;
    }

    public ChatRecallListener getChatRecallListener() {
        return chatRecallListener;
    }

    public void setChatRecallListener(ChatRecallListener chatRecallListener) {
        this.chatRecallListener = chatRecallListener;
    }

    public ChatCacheMsgListener getMsgListener() {
        return msgListener;
    }

    public void setMsgListener(ChatCacheMsgListener msgListener) {
        this.msgListener = msgListener;
    }

    public ChatCacheMsgListener getMsgLiveListener() {
        return msgLiveListener;
    }

    public void setMsgLiveListener(ChatCacheMsgListener msgListener) {
        this.msgLiveListener = msgListener;
    }

    public ChatCacheListListener getMsgListListener() {
        return msgListListener;
    }

    public void setMsgListListener(ChatCacheListListener msgListListener) {
        this.msgListListener = msgListListener;
    }

    public EmojiEditListener getEmojiEditListener() {
        return mEmojiEdit;
    }


    public void setEmojiEditListener(EmojiEditListener listener) {
        this.mEmojiEdit = listener;
    }

    public EmojiObjectListener getObjectListener() {
        return mObjectListener;
    }

    public void setObjectListener(EmojiObjectListener listener) {
        this.mObjectListener = listener;
    }

    /**
     * Has no effect before init or when database caching is off, because msgDao is null in both
     * cases.
     */
    public void setCacheMsgListener(CacheMsgListener listener) {
        if (listener == null || msgDao == null)
            return;
        msgDao.setCacheMsgListener(listener);
    }

    /**
     * init resets this flag, so set it after init for sub-platform routing, together with
     * setPlatformId.
     */
    public void setSub(boolean sub) {
        isSub = sub;
    }

    public boolean isSub() {
        return isSub;
    }

    /**
     * Used only when isSub is true. Without it, sub-platform requests carry a null platformId.
     */
    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
