/*
 * Reads and writes cached chat messages in the ObjectBox store, and most queries are scoped to the
 * current user's uid from HheClient. init must run once to bind the static box from HheClient's
 * BoxStore before any static method is used, because every query and put goes through that box.
 * Inserts and status updates notify the single shared CacheMsgListener when one is set. updateAll
 * merges a fetched batch on the disk executor, skipping messages already cached by msg_id. It then
 * posts the chat's full cached list to the main thread through the callback.
 */
package com.fenretra.im_lib.box;

import com.fenretra.im_lib.AppExecutors;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.chat.CacheMsgListener;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.List;

public class MsgDao {
    private static Box<MsgCacheEntity> box;
    private static BoxStore boxStore;


    private static MsgDao instance;

    private static CacheMsgListener cacheMsgListener;

    /**
     * An instance method that fills static fields, so calling it on any MsgDao instance prepares
     * the box for all static methods.
     */
    public void init(){
        boxStore = HheClient.getInstance().getBoxStore();
        box = boxStore.boxFor(MsgCacheEntity.class);

    }

    /**
     * Selects this user's TEXT messages with status 1001, oldest first by timestamp. Each one is
     * sent again by chat number and content without writing to the database, so the rows keep
     * their stored status here.
     */
    public static void resendMsg() {

        Query<MsgCacheEntity> query = box.query()
                .equal(MsgCacheEntity_.uid, HheClient.getUID())
                .equal(MsgCacheEntity_.type, "TEXT")
                .equal(MsgCacheEntity_.status, 1001L)
                .order(MsgCacheEntity_.timestamp).build();

        List<MsgCacheEntity> list = query.find();
        if (list.size() > 0) {
            for (MsgCacheEntity entity : list) {
                HheClient.sendTextMsgWithoutDb(entity.getChat_no() + "", entity.getContent());
            }
        }

    }
    public static void resendSingleMsg(long msg_id) {

        Query<MsgCacheEntity> query = box.query()
                .equal(MsgCacheEntity_.uid, HheClient.getUID())
                .equal(MsgCacheEntity_.type, "TEXT")
                .equal(MsgCacheEntity_.status, 1001L)
                .order(MsgCacheEntity_.timestamp).build();

        List<MsgCacheEntity> list = query.find();

    }

    /**
     * chat_no is stored as an int, so Integer.valueOf converts the string, and a non-numeric value
     * throws NumberFormatException. Results come newest first.
     */
    public static List<MsgCacheEntity> findAll(String chat_no){
        Query<MsgCacheEntity> query = box.query()
                .equal(MsgCacheEntity_.uid, HheClient.getUID())
                .equal(MsgCacheEntity_.chat_no, Integer.valueOf(chat_no))

                .orderDesc(MsgCacheEntity_.timestamp).build();

        return query.find();
    }
    //插入单条消息
    public static long insertMsg(MsgCacheEntity entity){
        box.put(entity);
        if (cacheMsgListener != null) {
            cacheMsgListener.onMessageChange(entity);
        }
        return entity.getClient_msg_id();
    }
    //插入消息集合
    public static void insertMsgList(List<MsgCacheEntity> list){
        box.put(list);
    }

    //更新消息状态
    public static void updateMsgStatus(MsgCacheEntity entity, int status){
        entity.setStatus(status);
        Query<MsgCacheEntity> query = box.query()
                .equal(MsgCacheEntity_.client_msg_id,entity.getClient_msg_id())
                .build();
        List<MsgCacheEntity> list = query.find();
        if (list.size() > 0) {
            box.put(entity);
            if (cacheMsgListener != null) {
                cacheMsgListener.onMessageChange(entity);
            }

        }
    }

    public CacheMsgListener getCacheMsgListener() {
        return cacheMsgListener;
    }

    /**
     * Writes a static field, so the listener set through one instance is the one that insertMsg
     * and updateMsgStatus notify.
     */
    public void setCacheMsgListener(CacheMsgListener chatMsgListener) {
        cacheMsgListener = chatMsgListener;
    }
    /**
     * The work runs on the diskIO executor, so this method returns before anything is stored. A
     * null or empty list stores nothing and never calls back.
     */
    public static synchronized void updateAll(final List<MsgCacheEntity> list, final String chatNo, final DbCallback<MsgCacheEntity> callback){

        final AppExecutors executors = HheClient.getInstance().getmAppExecutors();
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {

                if (list != null && list.size() >= 1) {
                    List<MsgCacheEntity> cachedMsgs = MsgDao.findAll(chatNo);
                    // With no cached rows for the chat, the whole batch is stored in one put;
                    // otherwise each message is checked by msg_id. Example: cached ids {a} and
                    // incoming {a, b} store only b.
                    if (cachedMsgs.size() == 0) {
                        box.put(list);
                    } else {
                        for (MsgCacheEntity msg : list) {
                            String msgId = msg.getMsg_id();
                            MsgCacheEntity result = MsgDao.findMsgById(Integer.valueOf(chatNo),msgId);
                            if (result == null) box.put(msg);
                        }
                    }
                    executors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // The callback receives every cached message of the chat, newest
                            // first, not just the ones added.
                            callback.finish(findAll(chatNo));
                        }
                    });

                }
            }
        });
    }

    /**
     * When several rows share a msg_id in the chat, the newest by timestamp is returned.
     */
    public static MsgCacheEntity findMsgById(int chatNo,String msgId){

        Query<MsgCacheEntity> query = box.query().equal(MsgCacheEntity_.uid, HheClient.getUID())
                .equal(MsgCacheEntity_.chat_no, chatNo)
                .equal(MsgCacheEntity_.msg_id,msgId)
                .orderDesc(MsgCacheEntity_.timestamp).build();
        List<MsgCacheEntity> list = query.find();
        if(list.size() > 0){
            return  list.get(0);
        }else {
            return  null;
        }
    }
    /**
     * Also filters by the current uid, so a key that belongs to another user's row yields null.
     */
    public static MsgCacheEntity findMsgById(long client_msg_id){

        Query<MsgCacheEntity> query = box.query().equal(MsgCacheEntity_.uid, HheClient.getUID())
                .equal(MsgCacheEntity_.client_msg_id, client_msg_id)
                .build();
        List<MsgCacheEntity> list = query.find();
        if(list.size() > 0){
            return  list.get(0);
        }else {
            return  null;
        }
    }

}
