/*
 * Keeps the current user's blacklist in the Blacklist box, and every lookup is scoped by uid equal
 * to HheClient.getUID(). Records are never deleted: removeBlacklist clears showing, and findAll
 * returns only records whose showing is true. putData stores unseen entries as given, and for
 * entries already stored it refreshes the record and shows it again, using findByChatNo for each
 * lookup.
 */
package com.fenretra.im_lib.box.message;

import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.utils.LogUtil;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;

public class BlacklistDao {
    public static void removeBlacklist(Blacklist message){
        message.setShowing(false);
        getBox().put(message);
    }

    /**
     * Matches userId to the argument and uid to the current user, and returns the first hit. It
     * returns null when there is no match or when the query throws.
     */
    public static Blacklist findByChatNo(String chat_no) {
        LogUtil.e("uid"+HheClient.getUID());
        Blacklist blacklist=null;
        try {
            Query<Blacklist> query = getBox().query()
                    .equal(Blacklist_.userId, chat_no)
                    .equal(Blacklist_.uid, HheClient.getUID())
                    .build();
            List<Blacklist> notes;
            try {
                notes = query.find();
            } finally {
                query.close();
            }
            if (notes.size()>0){
                blacklist= notes.get(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return blacklist;
    }


    public static Box<Blacklist> getBox(){
        return HheClient.getInstance().getBoxStore().boxFor(Blacklist.class);
    }

    /** 判断数据库里是否已经有了相应的用户数据 */
    public static Integer putData(List<Blacklist> data){
        // Sorts each input by whether a record for its userId is already stored. Entries with no
        // stored record are put as given, and stored ones are replaced by their refreshed copies.
        // Two inputs with the same unstored userId both land in addMessages, since every lookup
        // runs before any put. Example: with A stored and B not, addMessages is [B], upMessages is
        // [A refreshed], i is 2, and the method returns 0, as it does in every case.
        List<Blacklist> addMessages=new ArrayList<>();
        List<Blacklist> upMessages=new ArrayList<>();

        for (int i=0;i<data.size();i++){
            if (hasConversation(data.get(i).getUserId())){
                addMessages.add(data.get(i));
            }else {
                upMessages.addAll(upNetMessage(data.get(i)));
            }
        }
        int i=0;
        if (addMessages.size()>0){
            i=1;
            LogUtil.e("addMessages"+addMessages.size());
            getBox().put(addMessages);
        }
        if (upMessages.size()>0){
            i=i+1;
            LogUtil.e("upMessages"+upMessages.size());
            getBox().put(upMessages);
        }

        LogUtil.e("i = "+i);
        return 0;
    }

    /**
     * Copies avatar and nickname onto the stored record and sets showing to true. With no stored
     * record it returns an empty list, so the caller's addAll adds nothing.
     */
    public static List<Blacklist> upNetMessage(Blacklist data) {
        Blacklist item=findByChatNo(data.getUserId());
        ArrayList<Blacklist> ups=new ArrayList<>();
        if (item != null) {
            item.setAvatar(data.getAvatar());
            item.setNickname(data.getNickname());
            item.setShowing(true);
            ups.add(item);
        }
        return ups;
    }

    /**
     * page is passed as the query offset, not a page number: page 2 skips two records and returns
     * up to the next 15.
     */
    public static List<Blacklist> findAll(int page) {
        return getBox().query()
                .equal(Blacklist_.uid, HheClient.getUID())
                .equal(Blacklist_.showing, true).build()
                .find(page, 15);
    }

    public static List<Blacklist> findAll() {
        return getBox().query()
                .equal(Blacklist_.uid, HheClient.getUID())
                .equal(Blacklist_.showing, true).build().find();
    }
    /**
     * Returns true when no record is stored, which putData treats as a new entry.
     */
    public static boolean hasConversation(String userId) {
        Blacklist search=findByChatNo(userId);
        if (search==null){
            return true;
        }else {
            return false;
        }
    }
}
