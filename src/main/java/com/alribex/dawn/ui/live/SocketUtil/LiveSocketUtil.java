/*
 * Builds the JSON commands the live room sends and hands each one to sendMsg, which puts it in a
 * broadcast limited to this app's own package. Most commands share one envelope: the module
 * "live", a command name, the version "1.0", and a data bean that holds the current user's token
 * and the room. keepHeart uses a plain map with a different shape instead. topLiveGoods is the
 * only builder that leaves the token out of its data bean. Every method is static, so callers need
 * no instance and no call order.
 */
package com.alribex.dawn.ui.live.SocketUtil;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.live.socketEntity.KickUser;
import com.alribex.dawn.ui.live.socketEntity.LiveBan;
import com.alribex.dawn.ui.live.socketEntity.LiveGift;
import com.fenretra.im_lib.entity.LiveRoomJoin;
import com.alribex.dawn.ui.live.socketEntity.LiveSendMsg;
import com.alribex.dawn.ui.live.socketEntity.LiveZanBean;
import com.alribex.dawn.ui.live.socketEntity.TopLiveGoodsBean;

import java.util.HashMap;

public class LiveSocketUtil {
    /**
     * Module name put first in every envelope built below; keepHeart is the only method that does
     * not use it.
     */
    private final static String LIVE = "live";
    private final static String VERSION = "1.0";
    //broadcast the message to the socket service
    public static void  sendMsg(Context context, String msg){
        // The string is passed through unchanged as the "socket_send_msg" extra, so the receiver
        // gets exactly the JSON built by the caller.
        Intent intent = new Intent();
        intent.setAction("action_send_msg");
        // setPackage means only receivers in this app's own package get the broadcast, not other
        // apps listening for the same action.
        intent.setPackage(context.getPackageName());
        intent.putExtra("socket_send_msg", msg);
        context.sendBroadcast(intent);
    }
    //keep heart
    public static void keepHeart(Context context){
        // The heartbeat does not use the live envelope: it sends
        // {"cmd":"home.index","data":"","ext":""}, with empty strings for data and ext rather than
        // nulls.
        HashMap<String,Object> map = new HashMap<>();
        map.put("cmd","home.index");
        map.put("data","");
        map.put("ext","");
        sendMsg(context,new Gson().toJson(map));
    }
    //join room
    public static void joinRoom(Context context,int roomId){
        // The token is read from UserManager when the call is made, so a join sent after the user
        // changes carries the new token.
        LiveRoomJoin.DataBean dataBean = new LiveRoomJoin.DataBean(UserManager.getInstance().getUToken(),roomId);
        LiveRoomJoin liveRoomJoin = new LiveRoomJoin(LIVE,"intoLive",VERSION,dataBean);
        sendMsg(context,new Gson().toJson(liveRoomJoin));
    }

    //quit room
    public static void quitRoom(Context context,int roomId){
        // Quitting builds the same bean and envelope type as joining; only the command name
        // differs.
        LiveRoomJoin.DataBean dataBean = new LiveRoomJoin.DataBean(UserManager.getInstance().getUToken(),roomId);
        LiveRoomJoin liveRoomJoin = new LiveRoomJoin(LIVE,"quitLive",VERSION,dataBean);
        sendMsg(context,new Gson().toJson(liveRoomJoin));
    }

    //send comment
    public static void sendComment(Context context,int roomId, String comment){
        LiveSendMsg.DataBean dataBean = new LiveSendMsg.DataBean(UserManager.getInstance().getUToken(),roomId,comment);
        LiveSendMsg liveSendMsg = new LiveSendMsg(LIVE,"sendMsgToLive",VERSION,dataBean);
        sendMsg(context,new Gson().toJson(liveSendMsg));
    }
    //ban user
    public static void ban(Context context,int room_id, int user_id, int send_time, int type){
        // room_id, user_id, send_time and type go into the bean unchanged; this method does no
        // range checks on them.
        LiveBan.DataBean dataBean = new LiveBan.DataBean(UserManager.getInstance().getUToken(),room_id,user_id,send_time,type);
        LiveBan liveBan = new LiveBan(LIVE,"shutUp",VERSION,dataBean);
        sendMsg(context,new Gson().toJson(liveBan));
    }
    //kick out user
    public static void kickUser(Context context,int room_id, int user_id, int kick_time, int type){
        // The kick bean has the same layout as the ban bean, with kick_time in place of send_time.
        KickUser.DataBean dataBean = new KickUser.DataBean(UserManager.getInstance().getUToken(),room_id,user_id,kick_time,type);
        KickUser liveKickUser = new KickUser(LIVE,"kickOut",VERSION,dataBean);
        sendMsg(context,new Gson().toJson(liveKickUser));
    }
    //send gift
    public static void sendGift(Context context,int room_id,int gift_id){
        LiveGift.DataBean dataBean = new LiveGift.DataBean(UserManager.getInstance().getUToken(),room_id,gift_id);
        LiveGift liveGift = new LiveGift(LIVE,"sendGiftToLive",VERSION,dataBean);
        sendMsg(context,new Gson().toJson(liveGift));
    }

    //zan
    public static void zan(Context context,int room_id,int num){
        // num is sent as given, so one call can carry a batch of likes rather than a single one.
        LiveZanBean.DataBean dataBean = new LiveZanBean.DataBean(UserManager.getInstance().getUToken(),room_id,num);
        LiveZanBean liveZanBean = new LiveZanBean(LIVE,"zan",VERSION,dataBean);
        sendMsg(context,new Gson().toJson(liveZanBean));
    }

    //topLiveGoods
    public static void topLiveGoods(Context context,String goodsId,String type){
        // The type is "1" to pin and "2" to unpin; the bean takes the type first, then the goods id.
        TopLiveGoodsBean.DataBean dataBean = new TopLiveGoodsBean.DataBean(type,goodsId);
        // Unlike the other commands, this one carries no user token in its data bean.
        TopLiveGoodsBean topLiveGoodsBean = new TopLiveGoodsBean(LIVE,"topLiveGoods",VERSION,dataBean);
        sendMsg(context,new Gson().toJson(topLiveGoodsBean));
    }
}
