/*
 * Stores and queries the conversation list entries (Message rows) in an ObjectBox Box, each scoped
 * to the current user through the uid property and HheClient.getUID(). Rows are found by chatno,
 * by userId or by list filters, then changed and written back with put; since each lookup fetches
 * the stored row, writes keep the stored entity's id and update it rather than inserting. Deleting
 * a conversation usually hides it by setting showing to false and keeps the row, while remove(int)
 * and remove() delete rows. Sync code feeds server lists through putData, which inserts unknown
 * chats and merges known ones through upNetMessage.
 */
package com.fenretra.im_lib.box.message;

import android.text.TextUtils;

import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.chat_msg.ChatMsgDao;
import com.fenretra.im_lib.utils.LogUtil;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MessageDao {


    /**
     * 按置顶时间、再按创建时间倒序排序
     */
    private static Comparator<Message> sendTimeCompartor = new Comparator<Message>() {
        @Override
        public int compare(Message o1, Message o2) {
            // Top time is parsed as a long, and an empty value counts as 0, so unpinned rows sort
            // after any pinned row; a non-empty value must be a decimal number or Long.valueOf
            // throws.
            Long topTime1 = TextUtils.isEmpty(o1.getTopTime()) ? 0 : Long
                    .valueOf(o1.getTopTime());
            Long topTime2 = TextUtils.isEmpty(o2.getTopTime()) ? 0 : Long
                    .valueOf(o2
                            .getTopTime());
            // Larger top time comes first: o1 "200" against o2 "100" gives diffTime 100, so the
            // method returns -1 and o1 sorts ahead.
            Long diffTime = topTime1 - topTime2;
            if (diffTime < 0) {
                return 1;
            } else if (diffTime > 0) {
                return -1;
            }

            // Only rows with equal top times reach this point; create time is parsed as an int,
            // with empty treated as 0.
            int left = TextUtils.isEmpty(o1.getCreateTime()) ? 0 : Integer
                    .valueOf(o1.getCreateTime());
            int right = TextUtils.isEmpty(o2.getCreateTime()) ? 0 : Integer
                    .valueOf(o2
                            .getCreateTime());

            // right minus left makes newer rows sort first: left 5, right 9 gives 4, so o1 sorts
            // after o2.
            int difference = right - left;

            if (difference > 0) {
                return 1;
            } else if (difference < 0) {
                return -1;
            }
            return 0;
        }
    };

    /**
     * 本地数据删除
     */
    public static void removeMessage(Message message) {

        // showing is cleared before the put, so the row stays stored but drops out of every query
        // here that filters on showing.
        message.setShowing(false);
        // Passes the chat number to ChatMsgDao; chatno must parse as an int or Integer.parseInt
        // throws before the hidden state is saved.
        MessageDao.remove(message);
        // Writing the same object back updates the existing row, keeping its unread count, pin
        // time and other settings for when the chat shows again.
        getBox().put(message);
    }

    public static void remove(Message mLocalMessage) {

        // Only the chat number is handed on; this method does not change the Message row itself.
        ChatMsgDao.remove(Integer.parseInt(mLocalMessage.getChatno()));
    }


    public static void remove() {
        // Box.removeAll has no uid filter, so it deletes rows of every user on the device.
        getBox().removeAll();
    }


    /**
     * 本地数据删除
     */
    public static void removeMessage(String userId) {
        // findByUserId matches only rows whose platformId is empty, so rows tied to a platform are
        // never hidden through this path.
        Message message = findByUserId(userId);
        if (message != null) {
            message.setShowing(false);
            remove(message);
            getBox().put(message);
        }
    }

    public static void upNoreads(Message message) {
        // "0" is the value getNoread skips when summing unread counts.
        message.setNoreads("0");
        getBox().put(message);
    }

    public static void upNoreads(Message message, String noReads) {
        message.setNoreads(noReads);
        getBox().put(message);
    }

    public static void upMessageTop(Message message, String topTime) {

        message.setTopTime(topTime);
        getBox().put(message);
    }

    public static void upMessageDisturb(Message message, boolean isDisturb) {
        message.setDisturb(isDisturb);
        getBox().put(message);
    }

    public static void upMessageAutoAudio(Message message, boolean isAuto) {
        message.setAutoAudio(isAuto);
        getBox().put(message);
    }

    public static void putMessage(Message message) {
        // Insert-only: if a row with this chatno already exists for the current user, the incoming
        // message is dropped rather than merged.
        if (findByChatNo(message.getChatno()) == null) {
            getBox().put(message);
        }
    }

    public static void upMessage(Message message) {

        // Upsert: with no stored row the incoming object is inserted whole; otherwise its fields
        // are copied onto the stored row so the stored id and settings such as bgImage and topTime
        // are kept.
        Message mLocalMessage = findByChatNo(message.getChatno());
        if (mLocalMessage == null) {
            getBox().put(message);
        } else {
            // An empty incoming title keeps the stored one, while content, msgId, createTime and
            // platformId below are always overwritten, even with empty values.
            if (!TextUtils.isEmpty(message.getTitle())) {
                mLocalMessage.setTitle(message.getTitle());
            }

            LogUtil.e(message.getContent());
            mLocalMessage.setContent(message.getContent());
            mLocalMessage.setShowing(true);
            mLocalMessage.setMsgId(message.getMsgId());
            mLocalMessage.setCreateTime(message.getCreateTime());
            mLocalMessage.setPlatformId(message.getPlatformId());
            // Cover is copied only when non-empty and the chat type is not "2"; when cover is
            // non-empty, getChatType must not be null or equals throws.
            if (!TextUtils.isEmpty(message.getCover())
                    && !message.getChatType().equals("2")) {
                mLocalMessage.setCover(message.getCover());
            }


            // Unlike title and cover, arg2 is cleared to "" when the incoming value is empty.
            if (!TextUtils.isEmpty(message.getArg2())) {
                mLocalMessage.setArg2(message.getArg2());
            } else {
                mLocalMessage.setArg2("");
            }
            // The unread count is taken as is from the incoming message, replacing any local
            // count.
            mLocalMessage.setNoreads(
                    message.getNoreads());
            if (!TextUtils.isEmpty(message.getUserId())) {
                mLocalMessage.setUserId(message.getUserId());
            }

            mLocalMessage.setIsFriend(message.getIsFriend());
            // The stored row is written, so the incoming object's own id is never used in this
            // branch.
            getBox().put(mLocalMessage);
        }
    }

    public static void findByInfo(Message mLocalMessage) {

        // A new row is inserted with platformId forced to "", which makes it visible to findAll,
        // getNoread and findByUserId; an existing row is left untouched.
        if (findByChatNo(mLocalMessage.getChatno()) == null) {
            mLocalMessage.setPlatformId("");
            getBox().put(mLocalMessage);
        }
    }


    public static int getNoread() {
        List<Message> mList = findAll();
        int count = 0;
        for (int i = 0; i < mList.size(); i++) {

            // Rows come from findAll, so only visible chat-list rows with empty platformId count;
            // noreads must be non-null and numeric, e.g. "3", "0" and "2" sum to 5.
            if (mList.get(i).isShowing() && !mList.get(i).getNoreads().equals("0")) {
                count += Integer.parseInt(mList.get(i).getNoreads());
            }
        }


        return count;
    }

    public static Message findByChatNo(String chatNo) {
        Message mLocalMessage = null;


        try {
            // Returns the first match only; any exception, including a null box, is printed and
            // yields null, so callers see "not found".
            List<Message> mLocalMessages = getBox().query().
                    equal(Message_.chatno, chatNo).
                    equal(Message_.uid, HheClient.getUID()).
                    build().find();
            if (mLocalMessages.size() > 0) {
                mLocalMessage = mLocalMessages.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return mLocalMessage;
    }

    public static Message findByChatNo(String chatNo, String msgId) {
        Message mLocalMessage = null;


        try {
            List<Message> mLocalMessages = getBox().query().
                    equal(Message_.chatno, chatNo).
                    equal(Message_.msgId, msgId).
                    equal(Message_.uid, HheClient.getUID()).
                    build().find();
            if (mLocalMessages.size() > 0) {
                mLocalMessage = mLocalMessages.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return mLocalMessage;
    }

    public static Message findByUserId(String useId) {
        Message mLocalMessage = null;


        try {
            // platformId must equal "" here, so only rows without a platform are matched by user
            // id.
            List<Message> mLocalMessages = getBox().query().
                    equal(Message_.userId, useId).
                    equal(Message_.platformId, "").
                    equal(Message_.uid, HheClient.getUID()).
                    build().find();
            if (mLocalMessages.size() > 0) {
                mLocalMessage = mLocalMessages.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return mLocalMessage;
    }

    public static Box<Message> getBox() {
        Box<Message> mLocalMessageBox = null;
        try {
            // A box handle is fetched from the client's BoxStore on every call; if that throws,
            // null is returned and the caller's query or put then fails.
            mLocalMessageBox = HheClient.getInstance().getBoxStore().boxFor(Message.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mLocalMessageBox;
    }

    public static void setBackground(String chatNo, String bgImage) {
        Message mLocalMessage = findByChatNo(chatNo);
        if (mLocalMessage != null) {
            mLocalMessage.setBgImage(bgImage);
            getBox().put(mLocalMessage);
        }
    }

    public static Integer putData(List<Message> mMessageList, String platformId) {
        List<Message> putList = new ArrayList<>();
        List<Message> upNetList = new ArrayList<>();


        for (int i = 0; i < mMessageList.size(); i++) {
            // hasConversation returns true when no stored row exists, so unknown chats go to
            // putList and are inserted unchanged.
            if (hasConversation(mMessageList.get(i).getChatno())) {
                putList.add(mMessageList.get(i));
            } else {
                if (TextUtils.isEmpty(platformId)) {
                    // With no platformId given, the chat number is passed in its place; either way
                    // upNetMessage looks up the stored row by the message's chatno.
                    upNetList.addAll(upNetMessage(mMessageList.get(i), mMessageList.get(i).getChatno()));
                } else {
                    upNetList.addAll(upNetMessage(mMessageList.get(i), platformId));
                }

            }
        }


        if (putList.size() > 0) {
            // New rows and merged rows are written in two batch puts rather than one put per
            // message.
            getBox().put(putList);
        }


        if (upNetList.size() > 0) {
            MessageDao.getBox().put(upNetList);
        }

        // Always returns 0, whatever was written.
        return 0;
    }


    public static List<Message> upNetMessage(Message message, String platformId) {
        // Returns a list holding the stored row, changed or not, or an empty list when no stored
        // row exists, so putData can addAll the result directly.
        Message mMessage = findByChatNo(message.getChatno());
        ArrayList<Message> mMessageArrayList = new ArrayList<>();

        if (mMessage != null) {

            // A null stored title is turned into "" so the equals check below cannot throw on it;
            // stored createTime, cover, msgId and chatType have no such guard and must be
            // non-null.
            if (mMessage.getTitle() == null) {
                mMessage.setTitle("");
            }

            // The merge runs only if at least one of these five fields differs; otherwise the
            // stored row is returned unchanged, and putData still writes it back.
            if (!mMessage.getCreateTime().equals(message.getCreateTime())
                    || !mMessage.getTitle().equals(message.getTitle())
                    || !mMessage.getCover().equals(message.getCover())
                    || !mMessage.getMsgId().equals(message.getMsgId())
                    || !mMessage.getChatType().equals(message.getChatType())) {
                mMessage.setContent(message.getContent());
                if (!TextUtils.isEmpty(message.getTitle())) {
                    mMessage.setTitle(message.getTitle());
                }

                if (!TextUtils.isEmpty(message.getCover())) {
                    mMessage.setCover(message.getCover());
                }
                mMessage.setShowing(true);

                mMessage.setCreateTime(message.getCreateTime());

                // msgId is copied after this check, which compares the stored one with the incoming.
                if (!TextUtils.isEmpty(mMessage.getNoreads()) && !mMessage.getNoreads().equals("0")
                        || TextUtils.isEmpty(message.getNoreads())
                        || mMessage.getMsgId().equals(message.getMsgId())) {
                    // The local count wins when it is non-zero, when the incoming count is empty,
                    // or when the latest msgId did not change; stored "0", incoming "4" and msgId
                    // "a" to "b" gives "4", but stored "2" stays "2".
                    mMessage.setNoreads(mMessage.getNoreads());
                } else {
                    mMessage.setNoreads(message.getNoreads());
                }

                mMessage.setMsgId(message.getMsgId());

                mMessage.setChatType(message.getChatType());
                mMessage.setLevel(message.getLevel());
                if (!TextUtils.isEmpty(message.getUserId())) {
                    mMessage.setUserId(message.getUserId());
                }
            }


            // The stored row is added even when nothing differed, so putData writes back every
            // known chat it received.
            mMessageArrayList.add(mMessage);


        }

        return mMessageArrayList;

    }


    public static List<Message> findAllByType(String chatType, String platformId, String keyword) {

        List<Message> mLocalMessages = null;
        // Type "3" lists non-friend rows of chat type "1"; any other type lists friend rows of
        // exactly that chat type. chatType must be non-null.
        if (chatType.equals("3")) {


            // All four queries share the user, "chatList", visible and platformId filters; a
            // non-empty keyword only adds a title substring match.
            if (TextUtils.isEmpty(keyword)) {
                mLocalMessages =
                        getBox().query().
                                equal(Message_.uid, HheClient.getUID()).
                                equal(Message_.arg0, "chatList").
                                equal(Message_.showing, true).
                                equal(Message_.isFriend, "0").
                                equal(Message_.chatType, "1").
                                equal(Message_.platformId, platformId).
                                sort(sendTimeCompartor).
                                build().
                                find();
            } else {

                // Results are sorted in memory by the comparator, pinned rows first by top time,
                // then newest create time.
                mLocalMessages =
                        getBox().query().
                                equal(Message_.uid, HheClient.getUID()).
                                equal(Message_.arg0, "chatList").
                                equal(Message_.showing, true).
                                equal(Message_.isFriend, "0").
                                equal(Message_.chatType, "1").
                                equal(Message_.platformId, platformId).
                                contains(Message_.title, keyword).
                                sort(sendTimeCompartor).
                                build().
                                find();
            }


        } else {

            // Here isFriend must be "1", and chatType is matched exactly as passed.
            if (TextUtils.isEmpty(keyword)) {

                mLocalMessages =
                        getBox().query().
                                equal(Message_.uid, HheClient.getUID()).
                                equal(Message_.arg0, "chatList").
                                equal(Message_.showing, true).
                                equal(Message_.isFriend, "1").
                                equal(Message_.chatType, chatType).
                                equal(Message_.platformId, platformId).
                                sort(sendTimeCompartor).
                                build().
                                find();
            } else {
                mLocalMessages =
                        getBox().query().
                                equal(Message_.uid, HheClient.getUID()).
                                equal(Message_.arg0, "chatList").
                                equal(Message_.showing, true).
                                equal(Message_.isFriend, "1").
                                equal(Message_.chatType, chatType).
                                equal(Message_.platformId, platformId).
                                contains(Message_.title, keyword).
                                sort(sendTimeCompartor).
                                build().
                                find();
            }


        }

        // The null check guarantees callers always get a list, empty when nothing matched.
        return mLocalMessages == null ? new ArrayList() : mLocalMessages;
    }

    public static List<Message> findAll() {
        List<Message> mLocalMessages = null;

        try {
            // Lists only visible "chatList" rows with empty platformId for the current user,
            // newest createTime first; any exception is printed and null is returned.
            mLocalMessages =
                    getBox().query().
                            equal(Message_.uid, HheClient.getUID()).
                            equal(Message_.arg0, "chatList").
                            equal(Message_.showing, true).
                            equal(Message_.platformId, "").
                            orderDesc(Message_.createTime).build().find();

        } catch (Exception e) {
            e.printStackTrace();


        }


        return mLocalMessages;
    }


    public static List<Message> findShoppingChatAll(String arg0) {
        // Unlike findAll, the arg0 value is chosen by the caller and platformId is not filtered.
        return getBox().query().
                        equal(Message_.uid, HheClient.getUID()).
                        equal(Message_.arg0, arg0).
                        equal(Message_.showing, true).
                        orderDesc(Message_.createTime).build().find();
    }

    public static List<Message> findAll(int page) {
        // Box query find(offset, limit) takes page as the number of rows to skip, so callers pass
        // 0, 15, 30 and so on to get pages of up to 15 rows; arg0 and platformId are not filtered
        // here.
        return getBox().query().
                        equal(Message_.uid, HheClient.getUID()).
                        equal(Message_.showing, true).
                        orderDesc(Message_.createTime).build().find(page, 15L);
    }


    public static void notifyIsFriend(String platformId, String isFriend) {
        // The platformId argument is matched against chatno, not against the platformId property.
        Message mLocalMessage = findByChatNo(platformId);
        if (mLocalMessage != null) {
            mLocalMessage.setIsFriend(isFriend);
            getBox().put(mLocalMessage);
        }
    }

    public static boolean hasConversation(String id) {
        // True means no row with this chat number exists for the current user.
        Message mLocalMessage = findByChatNo(id);
        if (mLocalMessage == null) {
            return true;
        } else {

            return false;
        }
    }


    public static void remove(int chatno) {
        // Deletes rows outright instead of hiding them; the int is turned into the string form
        // stored in chatno, e.g. 42 becomes "42".
        List<Message> mLocalMessages = getBox().query().
                equal(Message_.uid, HheClient.getUID()).
                equal(Message_.chatno, chatno + "").
                build().find();

        if (mLocalMessages.size() > 0) {
            // Skipping the call when nothing matched avoids an empty remove.
            getBox().remove(mLocalMessages);
        }
    }

}
