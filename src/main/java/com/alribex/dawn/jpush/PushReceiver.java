/*
 * Receives JPush broadcasts and turns them into in-app events, local notifications or screen
 * launches. Registration is only logged. A custom message goes to processCustomMessage. An arrived
 * notification posts CommonMsg events on the default EventBus. An opened notification is parsed
 * into a PushBean whose type picks the screen to start.
 */
package com.alribex.dawn.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.entity.CommonMsg;
import com.alribex.dawn.ui.index.chat.ChatActivity;
import com.alribex.dawn.ui.index.chat.entity.PushBean;
import com.alribex.dawn.ui.index.chat.utils.NotificationUtil;
import com.alribex.dawn.ui.live.AnchorApplicationActivity;
import com.alribex.dawn.ui.live.ApplyForUnsealingActivity;
import com.alribex.dawn.ui.live.StartLiveActivity;
import com.alribex.dawn.ui.mine.shop_order.entity.PreConst;
import com.fenretra.im_lib.utils.JsonUtil;
import com.fenretra.im_lib.utils.LogUtil;
import com.fenretra.im_lib.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理极光推送的注册、自定义消息、通知到达与通知点击。
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";
    /**
     * Sentinel meaning there is no current chat partner; processCustomMessage compares sender ids
     * against cuurUserId.
     */
    public static final int ID = -1;
    /**
     * Command values from JsonUtil.getSocketCmd. Only CHAT_GROUP and CHAT_SINGLE have cases, so
     * any other command leaves the title null and shows no notification.
     */
    private static final String CHAT_SHOP = "from9f";
    private static final String CHAT_SINGLE = "from9r";
    private static final String CHAT_GROUP = "from9g";
    private static final String ADD_FRIEND = "addfriend";
    private static final String VIDEO_TALK = "inviteVideo";

    private static int mNotificationNum;
    private NotificationManager nm;

    public static int cuurUserId = ID;//表示当前聊天对象的ID,主要用于避免在当前聊天页接收到该消息时发出通知
    public static int cuurGroupId = ID;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is fetched lazily and cached on this receiver instance.
        if (null == nm) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // extra holds the JSON payload that the later branches parse; msg is only logged.
        Bundle bundle = intent.getExtras();
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        LogUtil.i("extra: " + extra + "----msg: " + msg);
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtil.d(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtil.d(TAG, "接受到推送下来的自定义消息");
            ToastUtil.showShort(context,"接受到推送下来的自定义消息");
            processCustomMessage(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtil.d(TAG, "接受到推送下来的通知");
            ToastUtil.showShort(context,"接受到推送下来的通知");

            // Code 10 carries the chat number, title and type read from the payload, and code 17
            // follows with no data. Both go to EventBus subscribers of CommonMsg.
            CommonMsg commonMsg = new CommonMsg(10);
            commonMsg.setChatNo(JsonUtil.getStringByKey("chat_no",extra));
            commonMsg.setTitle(JsonUtil.getStringByKey("chat_title",extra));
            commonMsg.setChatType(JsonUtil.getStringByKey("chat_type",extra));
            EventBus.getDefault().post(commonMsg);
            EventBus.getDefault().post(new CommonMsg(17));

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Tapping one notification clears all of this app's JPush notifications.
            JPushInterface.clearAllNotifications(context);
            LogUtils.e("哈哈", extra);

            PushBean pushBean = JSON.parseObject(extra, PushBean.class);

            // When parsing yields null, nothing is opened.
            if (pushBean == null) {
                return;
            }
            // The whole push bundle is copied onto the target. NEW_TASK is needed because a
            // receiver Context is not an Activity. CLEAR_TOP drops screens above an existing
            // instance of the target.
            Intent targetIntent = new Intent();
            targetIntent.putExtras(bundle);
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Type picks the target. 1 and 2 open order and after-sale details with their numbers.
            // 3, 6, 7 and any unknown type open the message center, 4 the member center, and 8 a
            // web page for the notice id.
            if (pushBean.type == 1) {//订单通知
                screen(context, targetIntent, "mine.activity.OrderDetailActivity");
                targetIntent.putExtra("order_no",pushBean.order_no);
            } else if (pushBean.type == 2) {//售后通知
                screen(context, targetIntent, "mine.activity.AfterSaleDetailActivity");
                targetIntent.putExtra("order_no", pushBean.order_no);
                targetIntent.putExtra("order_id", pushBean.order_id);
                targetIntent.putExtra("sh_no", pushBean.sh_no);
            } else if (pushBean.type == 3) {
                screen(context, targetIntent, "home.activity.MessageCenterActivity");

            } else if (pushBean.type == 4) {//会员信息
                screen(context, targetIntent, "mine.activity.MemberCenterActivity");

            } else if (pushBean.type == 5) {//直播相关状态
                // For type 5 the status string picks the live screen, and the old instance is
                // finished first so the new one gets this status. A status other than 2, 3 or 4
                // sets no component.
                if (TextUtils.equals("2", pushBean.status)) {
                    ActivityUtils.finishActivity(StartLiveActivity.class);
                    targetIntent.setClass(context, StartLiveActivity.class);
                    targetIntent.putExtra("status", pushBean.status);

                } else if (TextUtils.equals("3", pushBean.status)) {
                    ActivityUtils.finishActivity(AnchorApplicationActivity.class);
                    targetIntent.setClass(context, AnchorApplicationActivity.class);

                } else if (TextUtils.equals("4", pushBean.status)) {
                    ActivityUtils.finishActivity(ApplyForUnsealingActivity.class);
                    targetIntent.setClass(context, ApplyForUnsealingActivity.class);

                }
            } else if (pushBean.type == 6) {
                screen(context, targetIntent, "home.activity.MessageCenterActivity");

            } else if (pushBean.type == 7) {
                screen(context, targetIntent, "home.activity.MessageCenterActivity");

            } else if (pushBean.type == 8) {//通知
                screen(context, targetIntent, "home.activity.WebViewActivity");
                targetIntent.putExtra("title", "通知详情");
                targetIntent.putExtra("url", "http://api.app.example//Home/seeNotice?id=" + pushBean.id);

            } else {
                screen(context, targetIntent, "home.activity.MessageCenterActivity");
            }
            // The type 5 branch can leave the intent with no target; in that case nothing is
            // started.
            if (targetIntent.getComponent() != null) {
                context.startActivity(targetIntent);
            }
        } else {
            LogUtil.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Screens of other parts, by class name until they join the build: finishes an open one
     * first, so the screen is opened again with this push's extras.
     */
    private static void screen(Context context, Intent intent, String className) {
        // Matches by full class name, so every open instance of that screen is finished, not only
        // the top one.
        for (android.app.Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass().getName().equals("com.alribex.dawn." + className)) {
                activity.finish();
            }
        }
        // The app package prefix is added here and in the match above, so callers pass names
        // relative to it, e.g. home.activity.WebViewActivity.
        intent.setClassName(context, "com.alribex.dawn." + className);
    }

    /**
     * Picks title and content by the payload's command and shows a local notification. For single
     * chats the intent opens ChatActivity; for group chats it stays empty. Nothing is shown when
     * the command is null, when title or content is empty, or when the sender is the current chat
     * partner.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LogUtil.d(TAG, "message:   " + message);
        //获取到消息的指令
        String socketCmd = JsonUtil.getSocketCmd(message);

        if (socketCmd == null)
            return;

        Intent intent = new Intent();
        String title = null, content = null;
        switch (socketCmd) {
            case CHAT_GROUP:
                title = JsonUtil.getStringByKey("title",message);
                // Group content is prefixed with the sender name: username A and content hi give
                // A:hi.
                content = JsonUtil.getStringByKey("username",message)+":"+getNtfMsgByType(context, message);
                break;
            case CHAT_SINGLE:
                LogUtil.i("有消息发送过来了----");
                intent.setClass(DawnApp.getInstance(),ChatActivity.class);
                title = JsonUtil.getStringByKey("title",message);
                content = getNtfMsgByType(context, message);
                // user_id must parse as an int; a missing or non-numeric value makes
                // Integer.valueOf throw before any notification is built.
                int id = Integer.valueOf(JsonUtil.getStringByKey("user_id", message));
                intent.putExtra("aid",JsonUtil.getStringByKey("user_id", message));
                intent.putExtra("aavatar",JsonUtil.getStringByKey("avatar",message));
                intent.putExtra("aname",JsonUtil.getStringByKey("title", message));
                // ChatActivity opens the chat by these keys.
                intent.putExtra(PreConst.chat_no, JsonUtil.getStringByKey("chat_no", message));
                intent.putExtra(PreConst.nickname, JsonUtil.getStringByKey("title", message));
                //当前正与该用户聊天时不发通知
                if(cuurUserId == id)
                    return;
                break;
        }
        // This check covers both empty JSON fields and commands with no case, whose title stays
        // null.
        if(TextUtils.isEmpty(title)||TextUtils.isEmpty(content))
            return;
        showNotification(title, content,intent);
    }
    private void showNotification(String title, String content, Intent intent) {
        NotificationUtil.showNotification(title,content,intent);
    }


    /**
     * Returns the payload's content field for every message type.
     */
    private String getNtfMsgByType(Context context, String message) {
        return JsonUtil.getStringByKey("content",message);
    }

}
