/*
 * Reads and updates Conversation rows in ObjectBox, with every query limited to the uid from
 * HheClient.getUID(). init() must be called on an instance before the static methods, since it
 * sets the shared box. Rows are hidden by clearing showing rather than removed. Changes reach
 * callers through the dbCallback field, a live subscription from addDataListener, or updateAll's
 * callback on the main thread.
 */
package com.fenretra.im_lib.box;

import android.text.TextUtils;

import com.fenretra.im_lib.AppExecutors;
import com.fenretra.im_lib.HheClient;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.query.Query;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.List;

public class ConversationDao {

    private static Box<Conversation> box;
    private static BoxStore boxStore;
    public static DbCallback dbCallback;
    /**
     * Holds the single subscription from addDataListener, so a later call can cancel it before
     * subscribing again.
     */
    private static final DataSubscriptionList subscriptions = new DataSubscriptionList();

    public void init() {
        boxStore = HheClient.getInstance().getBoxStore();
        box = boxStore.boxFor(Conversation.class);
    }


    /**
     * Returns the first row for this chatNo and the current uid. It returns null when there is
     * none or when the query throws.
     */
    public static Conversation findByChatNo(int chatNo) {
        Conversation result = null;
        try {
            List<Conversation> list = box.query().equal(Conversation_.chatNo, chatNo).equal(Conversation_.uid, HheClient.getUID()).build().find();
            if (list.size() > 0) {
                result = list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    public static List<Conversation> findAll() {
        // Hidden rows are left out, and the newest updateTime comes first.
        return box.query().equal(Conversation_.uid, HheClient.getUID()).equal(Conversation_.showing, true).orderDesc(Conversation_.updateTime).build().find();
    }

    /**
     * The query also covers hidden rows and fixes the uid when it is built, so after a user change
     * this must be called again. Observers run on the Android main thread.
     */
    public static void addDataListener(final DbCallback dbCallback) {
        Query<Conversation> mQuery = box.query().equal(Conversation_.uid, HheClient.getUID()).build();
        subscriptions.cancel();
        mQuery.subscribe(subscriptions).on(AndroidScheduler.mainThread()).observer(new DataObserver<List<Conversation>>() {
            @Override
            public void onData(List<Conversation> conversations) {
                dbCallback.finish(conversations);
            }
        });
    }

    /**
     * The row stays stored with showing false and unread 0, so findAll stops listing it. The chat
     * must exist for the current uid.
     */
    public static void delete(int chatNo) {
        Conversation msgCacheEntity = findByChatNo(chatNo);
        msgCacheEntity.setShowing(false);
        msgCacheEntity.setUnread(0);
        box.put(msgCacheEntity);
    }

    public static void update(int chatNo, int count) {
        Conversation msgCacheEntity = findByChatNo(chatNo);
        if (msgCacheEntity == null) return;
        msgCacheEntity.setUnread(count);
        // A positive count on a hidden row saves it, shows it and pushes findAll() to dbCallback
        // if set. Any other count is saved as is.
        if (count > 0 && !msgCacheEntity.isShowing()) {
            msgCacheEntity.setShowing(true);
            box.put(msgCacheEntity);
            if(dbCallback!=null)
            dbCallback.finish(findAll());
        }else {
            box.put(msgCacheEntity);
        }
    }

    /**
     * Runs on the disk executor, and a null or empty list returns without calling callback. For an
     * existing chatNo, title and content are overwritten. unread is copied only when the incoming
     * value is above 0, which also shows the row: local 3 with incoming 0 stays 3, and incoming 5
     * becomes 5. Rows for new chatNo values are stored as given.
     */
    public static synchronized void updateAll(final List<Conversation> list, final DbCallback callback) {
        final AppExecutors mAppExecutors = HheClient.getInstance().getmAppExecutors();
        mAppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (list == null || list.size() < 1) {
                    return;
                }
                List<Conversation> localList = findAll();
                // With no local rows for the current user, the incoming list is stored as given,
                // with no merging.
                if (box.query().equal(Conversation_.uid, HheClient.getUID()).build().count() == 0) {
                    box.put(list);
                } else {
                    for (Conversation conversation : list) {
                        Conversation tempConversation = findByChatNo(conversation.getChatNo());
                        if (tempConversation != null) {
                            if (!TextUtils.equals(tempConversation.getTitle(), conversation.getTitle())) {
                                tempConversation.setTitle(conversation.getTitle());
                            }
                            if (!TextUtils.equals(tempConversation.getContent(), conversation.getContent())) {
                                tempConversation.setContent(conversation.getContent());
                            }
                            if (conversation.getUnread() > 0) {
                                tempConversation.setUnread(conversation.getUnread());
                                tempConversation.setShowing(true);
                            }
                            box.put(tempConversation);
                        }else {
                            box.put(conversation);
                        }


                    }
                }
                // callback must not be null. It receives findAll() on the main thread.
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.finish(findAll());
                    }
                });
            }
        });


    }
    /**
     * Counts one more unread message: unread 2 becomes 3, updateTime becomes the current time in
     * seconds, and the row is shown. The chat must exist, and the saved row is read again for the
     * return value.
     */
    public static Conversation update(int chatNo, String content) {
        Conversation msgCacheEntity = findByChatNo(chatNo);
        int count = msgCacheEntity.getUnread();
        count++;
        msgCacheEntity.setUpdateTime(System.currentTimeMillis() / 1000);
        msgCacheEntity.setUnread(count);
        msgCacheEntity.setShowing(true);
        msgCacheEntity.setContent(content);
        box.put(msgCacheEntity);
        return findByChatNo(chatNo);
    }

    public static boolean hasConversation(int chatNo) {
        Conversation msgCacheEntity = findByChatNo(chatNo);
        return msgCacheEntity != null;
    }

    public static void setDbCallback(DbCallback dbCallback) {
        ConversationDao.dbCallback = dbCallback;
    }

}
