/*
 * Keeps one WebSocket chat connection alive from a started Android service and routes server
 * frames to the rest of the app. onStartCommand runs ConnectWebSocket on a single-thread executor;
 * each run closes any earlier client, connects a new one, and on open logs in, rejoins a stored
 * live room and starts a 20-second heartbeat. Outgoing frames come into sendMsg from the heartbeat
 * or from the app-local ACTION_SEND_MSG broadcast, and are written on that executor. Incoming
 * frames become app broadcasts keyed by their code. Frames that JsonUtil.is200 accepts also pass
 * through MsgHandler to handleJsonMsg, which dispatches by cmd to video-call listeners, EventBus,
 * DAOs and HheClient listeners. Network changes, a closed socket found on send and an open that
 * does not report open all lead back to a reconnect.
 */
package com.fenretra.im_lib;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.fenretra.im_lib.box.chat_msg.ChatDawnMsgDao;
import com.fenretra.im_lib.box.chat_msg.ChatListMsg;
import com.fenretra.im_lib.box.chat_msg.ChatMsg;
import com.fenretra.im_lib.box.chat_msg.ChatMsgDao;
import com.fenretra.im_lib.box.message.Message;
import com.fenretra.im_lib.box.message.MessageDao;
import com.fenretra.im_lib.chat.ChatCacheListListener;
import com.fenretra.im_lib.chat.ChatCacheMsgListener;
import com.fenretra.im_lib.chat.ChatDestroyListener;
import com.fenretra.im_lib.chat.MessageListener;
import com.fenretra.im_lib.constant.UrlConst;
import com.fenretra.im_lib.entity.ChatInRoom;
import com.fenretra.im_lib.entity.ChatMsgEntity;
import com.fenretra.im_lib.entity.GetBonusMsg;
import com.fenretra.im_lib.entity.GetTransferMsg;
import com.fenretra.im_lib.entity.LiveLogoutMsg;
import com.fenretra.im_lib.entity.LivePlayMessage;
import com.fenretra.im_lib.entity.OrderMessage;
import com.fenretra.im_lib.entity.ReceiveTextMsg;
import com.fenretra.im_lib.utils.ChatMsgUtil;
import com.fenretra.im_lib.utils.ChatVideoInfoUtil;
import com.fenretra.im_lib.utils.JsonUtil;
import com.fenretra.im_lib.utils.LogUtil;
import com.fenretra.im_lib.utils.NetworkUtil;
import com.fenretra.im_lib.utils.ThreadUtil;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 类描述:    聊天服务，用来连接和维护聊天
 */
public class ChatImService extends Service implements NetStatusMonitor{
    private static final String TAG = "LogUtil";

    /**
     * Replaced on each ConnectWebSocket run and set to null in onDestroy. sendMsg and
     * initWebSocket read it, so it is expected to be assigned by a start before frames are sent.
     */
    private WebSocketClient webSocketClient;
    /**
     * what codes for MsgHandler: KEEP_HEART restarts the heartbeat chain, and WS_MSG carries a
     * received frame's text in obj.
     */
    private static final int KEEP_HEART = 1001;//保持心跳
    private static final int WS_MSG = 1002;//通道消息
    /**
     * Extra key and broadcast action for the service's receiver: a sender puts the JSON frame text
     * under SEND_MSG on an intent whose action is ACTION_SEND_MSG.
     */
    public static final String SEND_MSG = "socket_send_msg";
    public static final String ACTION_SEND_MSG = "action_send_msg";
    public static int room_no;//房间号

    /**
     * Heartbeat frame text, built once by initHeartJson in onCreate and sent unchanged on every
     * tick.
     */
    String jsonKeep;
    /**
     * Created once by initChatWebSocket and reused; each execution builds a fresh client.
     */
    ConnectWebSocket webSocketRunnable;

    /**
     * Room number taken from the last createRoom reply's data.room_no. It is static, so it can be
     * read without an instance and outlives a single service object.
     */
    private static String createRoomNo;
    /**
     * True from onCreate until the first onNetChange call, which this flag makes onNetChange
     * ignore.
     */
    private boolean isFrist;

    /**
     * Heartbeat period in milliseconds, used both as the first delay after KEEP_HEART and as the
     * delay for each re-post.
     */
    private int interval = 20*1000 ;//20s执行
    /**
     * Every KEEP_HEART message restarts the one chain of this runnable, which re-posts itself
     * every interval. Only handler.removeCallbacksAndMessages in onDestroy ends it.
     */
    Runnable keepRunnable = new Runnable() {
        @Override
        public void run() {
            // Goes through sendMsg, so a tick on a closed socket also takes the reconnect and
            // failure-listener path instead of writing.
            sendMsg(jsonKeep);
            Log.e(TAG, "run: " );

            handler.postDelayed(this, interval);
        }
    };

    private ExecutorService executorService;
    /**
     * Created when the service object is constructed, which Android does on the main thread, so
     * handleJsonMsg, reconnect requests and the heartbeat ticks all run there.
     */
    private Handler handler = new MsgHandler(this);

    public MessageListener messageListener;
    public ChatDestroyListener chatDestroyListener;
    /**
     * Set by a refusedRoom frame and cleared by createRoom; exitRoom reads it to pick the text
     * shown for the ended call.
     */
    private boolean isRefused=false;

    public static String getCreateRoomNo() {
        return createRoomNo;
    }

    public static void setCreateRoomNo(String createRoomNo) {
        ChatImService.createRoomNo = createRoomNo;
    }

    /**
     * 启动服务
     * @param context
     */
    public static void startChatService(Context context) {
        // Exceptions from startService, such as the platform refusing a start from the background,
        // are only printed.
        try {
            Intent intent = new Intent(context, ChatImService.class);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断服务是否运行
     * @return
     */
    public static boolean isServiceRunning(Context context) {
        // getRunningServices is capped here at 200 entries and, on newer Android versions, reports
        // only the caller's own services, which still includes this one.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> infos = manager.getRunningServices(200);
        // An empty list means not running; otherwise the loop stops at the first entry whose class
        // name equals this service's class name.
        if (infos.size() <= 0) return false;
        boolean isRunning=false;
        for (int i = 0; i < infos.size(); i++) {
            if(infos.get(i).service.getClassName().toString().equals(ChatImService.class.getName())){
                isRunning=true;
                break;
            }
        }
        return isRunning;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isFrist =true;
        // Only ACTION_SEND_MSG is registered, so the receiver never sees another action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SEND_MSG);
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // from this app reach sendMsg through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
        // The heartbeat text has to exist before the socket opens, because onOpen starts the tick
        // that sends jsonKeep.
        initHeartJson();//心跳
        initNetChangeReciver();
        LogUtil.e("chat   onCreate");
    }

    /**
     * Subscribes to connectivity broadcasts and passes this service as the monitor, so
     * NetBroadcastReceiver reports through onNetChange.
     */
    private void initNetChangeReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        // 注册广播接收 网络状态监听
        netBroadcastReceiver = new NetBroadcastReceiver();
        netBroadcastReceiver.setStatusMonitor(this);
        registerReceiver(netBroadcastReceiver, filter);
    }

    /**
     * 初始化心跳
     */
    private void initHeartJson() {
        // Frame with cmd home.index and empty data and ext; Gson turns the map into a JSON object
        // string.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "home.index");
        map.put("data", "");
        map.put("ext", "");
        jsonKeep = new Gson().toJson(map);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new single-thread executor is made on every start command. The connect runnable and
        // each sendMsg task go to whichever executor is current, so they run one after another on
        // its thread.
        executorService = ThreadUtil.newDynamicSingleThreadedExecutor();
        initChatWebSocket();
        // Returns the Service default start mode.
        return super.onStartCommand(intent,flags,startId);
    }

    public MessageListener getMessageListener() {
        return messageListener;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setChatDestroyListener(ChatDestroyListener chatDestroyListener) {
        this.chatDestroyListener = chatDestroyListener;
    }

    //初始化通道
    public void initChatWebSocket() {
        Log.e(TAG, "initChatWebSocket:  "+webSocketRunnable);
        // The same runnable is reused; executing it again closes the current client and opens a
        // new one, so each call is a full reconnect rather than a resume.
        if (webSocketRunnable == null) {
            webSocketRunnable = new ConnectWebSocket(this);
        }
        try {
            executorService.execute(webSocketRunnable);
        } catch (Exception e1) {
            // An executor already shut down in onDestroy rejects the task; that exception is only
            // logged.
            LogUtil.e("-------" + e1.getMessage());
            e1.printStackTrace();
        }
    }


    @Override
    public void onNetChange(int netMobile) {
        // The first callback after onCreate is dropped and connecting is left to onStartCommand.
        // Later callbacks with a non-zero status go to initWebSocket; a zero status does nothing.
        if(isFrist){
            isFrist =false;
            return;
        }
        //判断网络状态，0为无网络
        if (netMobile != 0) {
            Log.e(TAG, "onNetChange: " );
            initWebSocket();
        }
    }

    /**
     * Only an existing client that is not open is reopened, through the library's reconnect on the
     * same URI. A null client, before the first connect or after onDestroy, and an open one are
     * both left untouched.
     */
    public void initWebSocket(){
        if(webSocketClient!=null&&!webSocketClient.isOpen()){
            webSocketClient.reconnect();
        }
    }

    //登录
    public static void loginWS(ChatImService service) {
        // Without a token no login frame is sent, but onOpen still goes on to start the heartbeat.
        if (TextUtils.isEmpty(HheClient.getToken())) {
            return;
        }

        // Login payload holds the token, the device id and type "1", wrapped below in a user.login
        // command with an empty ext.
        ChatInRoom.DataBean dataBean = new ChatInRoom.DataBean();
        dataBean.setToken(HheClient.getToken());
        dataBean.setDevice_id(HheClient.getDeviceId());
        dataBean.setType("1");
        LogUtil.e("token: ***");

        ChatInRoom chatInRoom = new ChatInRoom("user.login", dataBean, "");
        String jsonString = new Gson().toJson(chatInRoom);

        // Queued on the executor like any other frame; when onOpen calls this on the socket
        // thread, the write itself happens later on the executor thread.
        service.sendMsg(jsonString);
    }

    /**
     * Static, so shared by every instance; sendMsg resets it to false after a frame is written on
     * an open socket.
     */
    public static boolean msgSending;
    //发送消息
    private void sendMsg(String msg) {
        Log.e(TAG, "sendMsg" );
        // Runs on the single-thread executor so the socket write stays off the caller's thread and
        // frames go out in submission order.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (webSocketClient.isOpen()) {
                        webSocketClient.send(msg);
                        if(msgSending){
                            msgSending=false;
                        }
                    } else {
                        // A reconnect is asked for only when the socket is CLOSED or CLOSING and a
                        // network is present; NOT_YET_CONNECTED skips it, so a connect in progress
                        // is not restarted. The request goes through the handler, which checks the
                        // network again before calling initChatWebSocket.
                        if ((webSocketClient.getReadyState()==ReadyState.CLOSED||
                            webSocketClient.getReadyState()==ReadyState.CLOSING)&&
                                NetworkUtil.isNetworkConnected(ChatImService.this)){
                            Log.e(TAG, "RECONNECT: " );
                            handler.sendEmptyMessage(RECONNECT);
                        }
                        // Offline or while the socket still connects, the frame is not sent either.
                        if(HheClient.getInstance().getChatCacheMsgFailureListener()!=null){
                            HheClient.getInstance().getChatCacheMsgFailureListener().
                                    onMessageFailure(msg);
                        }

                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });

    }

    private final static int RECONNECT = 1003;

    /**
     * Reaches the service through a weak reference rather than as an inner class, and dispatches
     * the three what codes on the handler's thread.
     */
    private static class MsgHandler extends Handler {

        WeakReference<ChatImService> weakReference;
        private MsgHandler(ChatImService service) {
            weakReference = new WeakReference<>(service);
        }
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ChatImService service = weakReference.get();
            switch (msg.what) {
                case KEEP_HEART://心跳保活执行操作
                    // The first heartbeat after an open goes out one interval later, for example
                    // 20 s after onOpen, not at once.
                    removeCallbacks(service.keepRunnable);
                    postDelayed(service.keepRunnable, service.interval);
                    break;
                case WS_MSG://通道消息执行操作
                    // obj is the raw frame text that onMessage placed; handleJsonMsg then runs
                    // here on the handler's thread.
                    String info = (String) msg.obj;
                    LogUtil.i("chatImService info: "+info);
                    service.handleJsonMsg(service, info);
                    break;
                case RECONNECT:
                    // Network is checked again because the request may have waited in the queue;
                    // without network the request is dropped, and nothing retries until a later
                    // send or network change.
                    if(NetworkUtil.isNetworkConnected(service)){
                        service.initChatWebSocket();
                    }
                    break;
            }
        }
    }

    /**
     * Broadcast action strings that other components can filter on; onMessage sends several of
     * them as intents carrying only the action or one extra.
     */
    public static String other_login = "other_login";
    public static String lahei = "lahei";
    public static String notQun = "notQun";
    public static String notFriend = "notFriend";
    public static String live_logout = "live_logout";
    public static String live_ban = "live_ban";
    public static String other_title = "other_title";
    public static String quitLogin = "quitLogin";
    public static String recallTimeOut = "time_out";
    public static String redTimeOut = "redTimeOut";
    public static String sendGiftToLive = "sendGiftToLive";
    public static String live_no_gold = "live_no_gold";
    public static String pk = "pk";

    /**
     * 通道监听类
     */
    static class ConnectWebSocket implements Runnable {
        /**
         * Weak reference to the service; every callback below reads it again with get().
         */
        WeakReference<ChatImService> weakReference;

        private ConnectWebSocket(ChatImService service) {
            weakReference = new WeakReference<>(service);
        }
        @Override
        public void run() {
            try {

                // The client this one replaces, as on a second start, is closed, not left open.
                if (weakReference.get().webSocketClient != null) {
                    weakReference.get().webSocketClient.close();
                }
                //Websocket连接地址
                weakReference.get().webSocketClient = new WebSocketClient(new URI(UrlConst.WS_SERVER)) {
                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        //通道打开
                        LogUtil.e("chat打开通道"+handshakedata.getHttpStatus());

                        // The open state is checked again inside onOpen. When it holds, login is
                        // queued before the live-room join call and the heartbeat start; otherwise
                        // the RECONNECT path takes over, which reconnects only when a network is
                        // present.
                        if (weakReference.get().webSocketClient.isOpen()) {
                            loginWS(weakReference.get());

                            if(!TextUtils.isEmpty(HheClient.getLiveRoomNo())){
                                HheClient.joinLiveRoom(HheClient.getLiveRoomNo());
                            }

                            //开启心跳
                            weakReference.get().handler.sendEmptyMessage(KEEP_HEART);
                        } else {
                            //通道未开启，重连
                            weakReference.get().handler.sendEmptyMessage(RECONNECT);
                        }

                    }

                    @Override
                    public void onMessage(String message) {
                        //接收消息
                        LogUtil.e("chat接收消息" + message);

                        // code is read as text and compared as text below. The parseInt result is
                        // discarded, but a non-numeric code throws NumberFormatException there, so
                        // such a frame reaches no branch and is not forwarded.
                        String code = JsonUtil.getStringByKey("code", message);
                        Integer.parseInt(code);
                        LogUtil.e("chat接收消息-----" + code);
                        //判断登录
                        if(TextUtils.equals(code,"2") ){
                            Intent intent = new Intent();
                            intent.setAction(other_login);
                            weakReference.get().sendBroadcast(intent);

                        }else if(TextUtils.equals(code,"4")){
                            // Code 4 is split by cmd: home.forcedLogout broadcasts other_title,
                            // home.liveLogout broadcasts live_logout with the parsed data's test
                            // text under "msg", and any other cmd sends nothing.
                            String cmd = JsonUtil.getSocketCmd(message);
                            //判断是否强制退出
                            if(cmd.equals("home.forcedLogout")){
                                Intent intent = new Intent();
                                intent.setAction(other_title);
                                weakReference.get().sendBroadcast(intent);
                            }else if(cmd.equals("home.liveLogout")){
                                LiveLogoutMsg liveLogoutMsg = new Gson().fromJson(message, LiveLogoutMsg.class);
                                Intent intent = new Intent();
                                intent.setAction(live_logout);
                                intent.putExtra("msg",liveLogoutMsg.getData().getTest());
                                weakReference.get().sendBroadcast(intent);
                            }

                        }else if(TextUtils.equals(code,"2011") ){//被群主拉黑
                            Intent intent = new Intent();
                            intent.setAction(notQun);
                            weakReference.get().sendBroadcast(intent);

                        }else if(TextUtils.equals(code,"2014") ){//被拉黑
                            Intent intent = new Intent();
                            intent.setAction(lahei);
                            weakReference.get().sendBroadcast(intent);

                        }else if(TextUtils.equals(code,"2015") ){//对方已不是你好友
                            Intent intent = new Intent();
                            intent.setAction(notFriend);
                            weakReference.get().sendBroadcast(intent);

                        }else if(TextUtils.equals(code,"3004")||TextUtils.equals(code,"3007")){//拒绝好友邀请,取消视频通话
                            // Refused invite or cancelled call: the frame's msg text goes to the
                            // third video-call listener with type "error", the same channel
                            // refusedRoom uses in handleJsonMsg.
                            String msg = JsonUtil.getStringByKey("msg", message);
                            ChatVideoInfoUtil.getInstance().getChatInfoChangeListener3().onChatInfoChangeReceived("error", msg);
                        }else if(TextUtils.equals(code,"1006")){ //退出登录
                            Intent intent = new Intent();
                            intent.setAction(quitLogin);
                            weakReference.get().sendBroadcast(intent);

                        }else if(TextUtils.equals(code,"2012") ){//撤回超时
                            Intent intent = new Intent();
                            intent.setAction(recallTimeOut);
                            weakReference.get().sendBroadcast(intent);

                        }else if(TextUtils.equals(code,"2007") ){
                            Intent intent = new Intent();
                            intent.setAction(redTimeOut);
                            weakReference.get().sendBroadcast(intent);

                        }else if(TextUtils.equals(code,"5")){
                            // Code 5 sends the integer data field as the "data" extra of a
                            // live_ban broadcast; code 6 sends the msg text as "msg" with
                            // sendGiftToLive.
                            int data = JsonUtil.getIntByKey("data", message);
                            Intent intent = new Intent();
                            intent.setAction(live_ban);
                            intent.putExtra("data",data);
                            weakReference.get().sendBroadcast(intent);
                        }else if(TextUtils.equals(code,"6")){
                            String msg = JsonUtil.getStringByKey("msg", message);
                            Intent intent = new Intent();
                            intent.setAction(sendGiftToLive);
                            intent.putExtra("msg",msg);
                            weakReference.get().sendBroadcast(intent);
                        }

                        //处理返回的数据
                        if (JsonUtil.is200(message)) {
                            weakReference.get().handler.obtainMessage(WS_MSG, message).sendToTarget();
                        }
                    }

                    // Close and error are only logged. Reopening comes from sendMsg finding the
                    // socket CLOSED or CLOSING, from onNetChange, or from a new start command.
                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        //通道关闭
                        LogUtil.e("chat通道关闭");
                    }

                    @Override
                    public void onError(Exception ex) {
                        LogUtil.e("chat连接错误");
                        //通道出错
                    }

                    @Override
                    public void onMessage(ByteBuffer bytes) {
                        // Binary frames are left to the library's default handling; only text
                        // frames are processed.
                        super.onMessage(bytes);
                    }

                };
                // connect starts the library's connection thread and returns at once; onOpen
                // reports the outcome later.
                weakReference.get().webSocketClient.connect();
                LogUtil.d(TAG, "websocket 建立连接");
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 转发和二次处理WebSocket返回结果
     *
     * @param info 结果
     */
    private void handleJsonMsg(ChatImService service, String info) {
        // cmd comes from JsonUtil.getSocketCmd. An empty cmd ends handling, and a cmd with no case
        // below is ignored.
        String cmd = JsonUtil.getSocketCmd(info);
        Log.i("123123","method: "+cmd);
        if (TextUtils.isEmpty(cmd)) {//判断命令
            return;
        }

        switch (cmd) {
            case "answer":
                LogUtil.i("进入answer："+info);
                // getString yields the data value's JSON text whether data is a nested object or a
                // string holding JSON, so JSONTokener re-parses both forms. Array data is skipped;
                // only object data reaches the first listener, with the cmd as its type.
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    String dataString = jsonObject.getString("data");
                    Object json = new JSONTokener(dataString).nextValue();
                    if (json instanceof JSONArray) {
                    } else if (json instanceof JSONObject) {
                        JSONObject reusultInfo = (JSONObject) json;
                        ChatVideoInfoUtil.getInstance().getChatInfoChangeListener().onChatInfoChangeReceived(cmd,reusultInfo.toString());
                    }
                } catch (Exception e) {
                    LogUtil.e("result Exception 609: " + e.getMessage());
                }
                break;
            case "ice_candidate":
                LogUtil.i("进入ice_candidate："+info);
                // Parsed the same way as answer; object data goes to the first listener with
                // ice_candidate as its type.
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    String dataString = jsonObject.getString("data");
                    Object json = new JSONTokener(dataString).nextValue();
                    if (json instanceof JSONArray) {
                    } else if (json instanceof JSONObject) {
                        JSONObject reusultInfo = (JSONObject) json;
                        ChatVideoInfoUtil.getInstance().getChatInfoChangeListener().onChatInfoChangeReceived(cmd,reusultInfo.toString());
                    }
                } catch (Exception e) {
                    LogUtil.e("result Exception 590: " + e.getMessage());
                }
                break;
            case "offer":
                LogUtil.i("进入offer："+info);
                // offer goes to the second listener under type "2". That listener also gets "0"
                // for createRoom and joinRoom, "1" for newJoinRoom, "3" for exitRoom and "5" for
                // changeRoom.
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    String dataString = jsonObject.getString("data");
                    Object json = new JSONTokener(dataString).nextValue();
                    if (json instanceof JSONArray) {
                    } else if (json instanceof JSONObject) {
                        JSONObject reusultInfo = (JSONObject) json;
                        ChatVideoInfoUtil.getInstance().getChatInfoChangeListener2().onChatInfoChangeReceived("2",reusultInfo.toString());
                    }
                } catch (Exception e) {
                    LogUtil.e("result Exception 571: " + e.getMessage());
                }
                break;
            case "changeRoom":
                LogUtil.i("视频转换语音: "+info);
                ChatVideoInfoUtil.getInstance().getChatInfoChangeListener2().onChatInfoChangeReceived("5","");
                break;
            case "exitRoom":
                //成功退出房间		接收方：创建者退出房间消息，被接收者退出房间消息
                LogUtil.i("退出房间成功-----"+info);
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    String dataString = jsonObject.getString("data");
                    Object json = new JSONTokener(dataString).nextValue();
                    if (json instanceof JSONArray) {
                        LogUtil.i("退出房间1");
                    } else if (json instanceof JSONObject) {
                        LogUtil.i("退出房间2");
                        String content;
                        // Example: refusedRoom followed by exitRoom reports the refused-call text;
                        // after a later createRoom resets the flag, exitRoom reports the
                        // call-ended text. Array data reports nothing.
                        if(isRefused){
                            content=getString(R.string.refused_to_accept_the_call);

                        }else{
                            content=getString(R.string.call_ended);
                        }
                        ChatVideoInfoUtil.getInstance().getChatInfoChangeListener2().onChatInfoChangeReceived("3",content);
                    }
                } catch (Exception e) {
                    LogUtil.e("result Exception 492: " + e.getMessage());
                }
                break;
            case "refusedRoom":
                isRefused=true;
                LogUtil.i("拒绝---------");
                ChatVideoInfoUtil.getInstance().getChatInfoChangeListener3().onChatInfoChangeReceived(
                        "error", getString(R.string.refused_to_accept_the_call));
                break;
            case "newJoinRoom":
                LogUtil.i("有新人加入房间通知返回参数： "+info);
                ChatVideoInfoUtil.getInstance().getChatInfoChangeListener2().onChatInfoChangeReceived("1",info);
                break;
            case "joinRoom":
                LogUtil.i("加入房间返回参数： "+info);
                ChatVideoInfoUtil.getInstance().getChatInfoChangeListener2().onChatInfoChangeReceived("0","joinRoom");
                break;
            case "createRoom":
                isRefused=false;
                LogUtil.i("创建房间成功-----"+info);
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    // data.room_no is stored before the listener is told, so the listener can
                    // already read getCreateRoomNo. A missing room_no throws and skips both steps.
                    String dataString = jsonObject.getJSONObject("data").getString("room_no");
                    setCreateRoomNo(dataString);
                    ChatVideoInfoUtil.getInstance().getChatInfoChangeListener2().onChatInfoChangeReceived("0","createRoom");
                } catch (Exception e) {
                    LogUtil.e("创建房间成功："+e.getMessage());
                }
                break;
            case "cancelRoom":
                LogUtil.i("取消视频聊天");
                break;
            case "invite":
                LogUtil.i("邀约人显示信息："+info);
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    // The invite's data.type becomes the listener type and the whole frame is
                    // passed as content; a frame without data or type is only logged.
                    String type = dataJson.getString("type");
                    ChatVideoInfoUtil.getInstance().getChatInfoChangeListener3().onChatInfoChangeReceived(type,info);
                } catch (Exception e) {
                    LogUtil.e("邀约人显示信息 Exception："+e.getMessage());
                }
                break;

            case "chat.sendChat": {
                // The frame's data is parsed only when at least one of the three listeners is set;
                // with none, the message is neither delivered nor cached.
                ChatCacheMsgListener msgListener = HheClient.getInstance().getMsgListener();
                ChatCacheMsgListener msgLiveListener = HheClient.getInstance().getMsgLiveListener();
                ChatCacheListListener msgListListener = HheClient.getInstance().getMsgListListener();
                if(msgListener!=null||msgLiveListener!=null||msgListListener!=null){
                    String data = JsonUtil.getStringByKey("data", info);
                    Gson gson = new Gson();

                    ChatMsg chatMsg = gson.fromJson(data, ChatMsg.class);
                    if(msgListener!=null){
                        msgListener.onMessageInsert(chatMsg,WS_MSG);
                    }

                    if(msgLiveListener!=null){
                        msgLiveListener.onMessageInsert(chatMsg,WS_MSG);
                    }

                    if(msgListListener!=null){
                        // The conversation-list listener gets a field-by-field copy tagged with
                        // the current user's uid, not the parsed ChatMsg itself.
                        ChatListMsg chatListMsg= new ChatListMsg();
                        chatListMsg.setUid(HheClient.getUID());
                        chatListMsg.setCreate_time(chatMsg.getCreate_time());
                        chatListMsg.setContent(chatMsg.getContent());
                        chatListMsg.setData(chatMsg.getData());
                        chatListMsg.setChat_id(chatMsg.getChat_id());
                        chatListMsg.setEven_user_id(chatMsg.getEven_user_id());
                        chatListMsg.setEvent_user_nickname(chatMsg.getEvent_user_nickname());
                        chatListMsg.setId(chatMsg.getId());
                        chatListMsg.setUser_nickname(chatMsg.getUser_nickname());
                        chatListMsg.setUser_id(chatMsg.getUser_id());
                        chatListMsg.setUser_avatar(chatMsg.getUser_avatar());
                        chatListMsg.setUri(chatMsg.getUri());
                        chatListMsg.setType(chatMsg.getType());
                        chatListMsg.setMsg_id(chatMsg.getMsg_id());
                        chatListMsg.setIs_cache(chatMsg.getIs_cache());
                        chatListMsg.setLive_msg_tab(chatMsg.getLive_msg_tab());
                        chatListMsg.setMic_undo(chatMsg.getMic_undo());
                        msgListListener.chatList(chatListMsg);
                    }

                    // Only is_cache "1" messages are stored. comMeg marks another user's message:
                    // user_id "7" with current uid "9" is stored as incoming, while a user_id
                    // equal to the uid is stored as the user's own.
                    if(chatMsg.getIs_cache().equals("1")){
                        chatMsg.setUid(HheClient.getUID());
                        if(!chatMsg.getUser_id().equals(HheClient.getUID())){
                            chatMsg.setComMeg(true);
                        }else{
                            chatMsg.setComMeg(false);
                        }
                        ChatDawnMsgDao.insertMsg(chatMsg);
                    }
                }
                break;
            }

            case "live.topLiveGoods":
            case "live.sendMsgToLive":
            case "live.sendGiftToLive":
            case "live.zan":
            case "live.pushRtmpStart":
            case "live.pushRtmpEnd":
            case "live.intoLive":
            case "live.quitLive":
            case "live.shutUp":
            case "live.kickOut":
            case "live.levelUp":

                // Every listed live command is posted the same way, with code 200 and the whole
                // frame text, so subscribers to LivePlayMessage do their own parsing.
                LivePlayMessage message = new LivePlayMessage();
                message.setCode(200);
                message.setContent(info);
                EventBus.getDefault().post(message);
                break;
            case "sendToChat":
                ChatMsgEntity entity = ChatMsgUtil.getChatMsg(info, false);

                // SYSTEM frames with bounState "1" update the stored message found by chat_no and
                // id, or insert the entity if there is none. Other SYSTEM frames, incoming
                // messages and GIFT are inserted. The user's own echoes only update the pending
                // message found by client message id and sender.
                if (entity.getType().equals("SYSTEM")) {
                    if (entity.getBounState().equals("1")) {//红包被抢完
                        ChatMsg chatMsg = ChatMsgDao.findMsgById(entity.getChat_no(), entity.getId());
                        if (chatMsg == null) {
                            ChatMsgDao.insertMsg(entity);
                        } else {
                            chatMsg.setStatus("1");
                            chatMsg.setBounState("1");
                            chatMsg.setContent(entity.getContnet());
                            // The update is saved without the listener call; insertMsgNotify
                            // follows only when HheClient has a message listener set.
                            ChatMsgDao.insertMsgNoListener(chatMsg);
                            if (HheClient.getInstance().getMsgListener() != null) {
                                ChatMsgDao.insertMsgNotify(chatMsg);
                            }
                        }
                    } else {
                        ChatMsgDao.insertMsg(entity);
                    }
                } else if (entity.isComMeg() || entity.getType().equals("GIFT")) {//对方信息或者积分赠送
                    ChatMsgDao.insertMsg(entity);
                } else {//自己发送的信息
                    ChatMsg chatMsg = ChatMsgDao.findMsgById(entity.getClentMsgId(), entity.getSender());
                    if (chatMsg != null) {
                        //去掉菊花
                        ChatMsgDao.updateMsgStatus(chatMsg, entity,WS_MSG);
                    }
                }

                break;
            case "logisticsOrder":
                sendMessage(info,300);
                break;
            case "orderLoc":
                sendMessage(info,200);
                break;
            case "getTransfer":
                // The stored message is looked up by chat_no and msg_id as a string. When found it
                // is marked status "1" and saved before the transfer record; when not found,
                // neither is written.
                GetTransferMsg transferMsg = new Gson().fromJson(info, GetTransferMsg.class);
                ChatMsg transferChatMsg = ChatMsgDao.findMsgById(transferMsg.getData().getChat_no(), String.valueOf(transferMsg.getData().getMsg_id()));
                if(transferChatMsg==null) break;
                transferChatMsg.setStatus("1");
                ChatMsgDao.insertMsg(transferChatMsg);
                ChatMsgDao.insertGetTransfer(transferMsg);
                break;
            case "getBonus": {
                GetBonusMsg getBonusMsg = new Gson().fromJson(info, GetBonusMsg.class);
                ChatMsg chatMsg = ChatMsgDao.findMsgById(getBonusMsg.getData().getChat_no(), String.valueOf(getBonusMsg.getData().getMsg_id()));
                // A missing stored message returns from handleJsonMsg, which here ends handling
                // the same way break would.
                if(chatMsg==null) return;
                if (String.valueOf(getBonusMsg.getData().getSender()).equals(HheClient.getUID())) {
                    chatMsg.setStatus("1");
                }
                // Status becomes "1" only when the bonus sender is the current user. bonus_status
                // becomes bounState: 1 saves with the listener call, any other value such as 0
                // saves through insertMsgNoListener, and the bonus record is written in both
                // cases.
                String boun_state = String.valueOf(getBonusMsg.getData().getBonus_status());
                chatMsg.setBounState(boun_state);
                if (boun_state.equals("1")) {
                    ChatMsgDao.insertMsg(chatMsg);
                } else {
                    ChatMsgDao.insertMsgNoListener(chatMsg);

                }

                ChatMsgDao.insertGetBonus(getBonusMsg);
                break;
            }
            case "System":
                LogUtil.i("系统消息：" + info);
                ChatMsgEntity systemEntity = ChatMsgUtil.getChatMsg(info, true);

                // With DB caching the entity goes to ChatMsgDao; without it, a non-null entity
                // goes directly to HheClient's message listener.
                if (HheClient.getInstance().isUseDbCache()) {
                    ChatMsgDao.insertMsg(systemEntity);
                } else {
                    if (systemEntity != null)
                        HheClient.getInstance().getMessageListener().onMessageReceived(systemEntity);
                }
                break;
            case "recall":
                // Recalls are handled only when DB caching is on. A registered recall listener
                // takes the whole recall; otherwise recall updates the stored records here.
                if(HheClient.getInstance().isUseDbCache()){
                    ReceiveTextMsg recallMsg = new Gson().fromJson(info, ReceiveTextMsg.class);
                    if(HheClient.getInstance().getChatRecallListener()!=null){
                        HheClient.getInstance().getChatRecallListener().onChatInfoRecallReceived(recallMsg);
                    }else{
                       recall(recallMsg);
                    }
                }

                break;
            case "intoChat":
                onResendMessage();
                break;
        }
    }

    /**
     * Wraps the raw frame and the given code in an OrderMessage on the default EventBus, so
     * subscribers tell order kinds apart by code: 300 for logisticsOrder, 200 for orderLoc.
     */
    private void sendMessage(String info, int code) {
        OrderMessage  orderMessage = new OrderMessage();
        orderMessage.setCode(code);
        orderMessage.setContent(info);
        EventBus.getDefault().post(orderMessage);
    }

    /**
     * Replaces the recalled message's content in the chat table, then in the conversation entry
     * for that chat only when the entry's last msg id matches. Example: recalling msg_id 42
     * rewrites the preview when the entry's last id is "42", leaves it when it is "43", and
     * returns early when it is null.
     */
    private void recall(ReceiveTextMsg entity){

        String msg_id = entity.getData().getMsg_id()+"";

        ChatMsgDao.updateInfo(Integer.valueOf(entity.getData().getChat_no()),msg_id,entity.getData().getContent());

        Message byChatNo = MessageDao.findByChatNo(entity.getData().getChat_no());
        if(byChatNo.getMsgId()==null) return;
        if(!TextUtils.isEmpty(byChatNo.getMsgId())&&byChatNo.getMsgId().equals(msg_id)){
            byChatNo.setContent(entity.getData().getContent());
            MessageDao.upMessage(byChatNo);
        }
    }

    /**
     * Walks the messages that ChatMsgDao.findSendChat returns. TEXT ones are sent again through
     * HheClient.sendDbJson; any other type gets status 1003 and is saved. A null list does
     * nothing.
     */
    public void onResendMessage(){
        List<ChatMsg> chatMsgList= ChatMsgDao.findSendChat();
        if(chatMsgList==null){
            return;
        }
        for (int i = 0; i < chatMsgList.size(); i++) {
            ChatMsg chatMsg = chatMsgList.get(i);

            if(chatMsg.getType().equals("TEXT")){
                HheClient.sendDbJson(chatMsg);
            }else{
                // 非文本消息标记为发送失败
                chatMsgList.get(i).setMsgStatus(1003);
                ChatMsgDao.upMsgStatus(chatMsg);
            }

        }
    }

    public WebSocketClient getWebSocketClient() {
        return webSocketClient;
    }

    /**
     * A client set here is the one the next ConnectWebSocket run closes before building its own.
     */
    public void setWebSocketClient(WebSocketClient webSocketClient) {
        this.webSocketClient = webSocketClient;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("service_onDestroy");
        // close starts the closing handshake, and closeConnection with 1000, the WebSocket
        // normal-closure code, ends the connection directly.
        if (webSocketClient != null) {
            webSocketClient.close();
            webSocketClient.closeConnection(1000, "foo");
        }
        if (handler != null) {
            // Removing all callbacks and messages stops the heartbeat chain and drops queued
            // frames and reconnect requests.
            handler.removeCallbacksAndMessages(null);
        }
        // Both receivers registered in onCreate are released here.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if(netBroadcastReceiver!=null){
            unregisterReceiver(netBroadcastReceiver);
        }
        if(chatDestroyListener!=null){
            chatDestroyListener.onDestroy();
        }
        if (executorService != null) {
            // shutdown lets tasks already queued run but accepts no new ones.
            executorService.shutdown();
        }
        webSocketClient = null;
    }

    /**
     * Created in initNetChangeReciver and unregistered in onDestroy.
     */
    NetBroadcastReceiver netBroadcastReceiver;

    /**
     * 发送消息广播
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are ignored; for ACTION_SEND_MSG the SEND_MSG string extra
            // is handed to sendMsg as the frame text.
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            String send = intent.getStringExtra(SEND_MSG);
            switch (action) {
                case ACTION_SEND_MSG:
                    sendMsg(send);
                    break;
            }
        }
    };

}
