/*
 * Keeps LikeApply records in their box, scoped by auser_id equal to HheClient.getUID() and keyed
 * by user_id. Records are hidden by clearing showing rather than deleted, and findAll returns the
 * showing records ordered by index. putData merges a list into the box: entries with no stored
 * match are put as given, and matches are refreshed by upNetMessage, whose status rules decide
 * whether each record is shown.
 */
package com.fenretra.im_lib.box.message;

import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.utils.LogUtil;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;

public class LikeApplyDao {

    /**
     * Hides the record by clearing showing and saving it; the record stays in the box.
     */
    public static void removeMessage(LikeApply message){
        message.setShowing(false);
        getBox().put(message);
    }
    /**
     * Like the overload above, but also stores the given status in the same put.
     */
    public static void removeMessage(LikeApply message,String status){
        message.setShowing(false);
        message.setStatus(status);
        getBox().put(message);
    }


    public static void upMessage(LikeApply message){
        getBox().put(message);
    }


    /**
     * Matches user_id to the argument and auser_id to the current user, and returns the first hit.
     * It returns null when there is no match or when the query throws.
     */
    public static LikeApply findByChatNo(String chat_no) {
        LogUtil.e("uid"+HheClient.getUID());
        LikeApply likeApply=null;
        try {
            Query<LikeApply> query = getBox().query()
                    .equal(LikeApply_.user_id, chat_no)
                    .equal(LikeApply_.auser_id, HheClient.getUID())
                    .build();
            List<LikeApply> notes = query.find();
            query.close();
            if (notes.size()>0){
                likeApply= notes.get(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return likeApply;
    }


    public static Box<LikeApply> getBox(){
        return HheClient.getInstance().getBoxStore().boxFor(LikeApply.class);
    }

    /** 判断数据库里是否已经有了相应的用户数据 */
    public static Integer putData(List<LikeApply> data){
        List<LikeApply> addMessages=new ArrayList<>();
        List<LikeApply> upMessages=new ArrayList<>();
        //数据为空时，将已展示的记录状态全部置为"2"
        if (data.size() == 0) {
            // Only records with showing true are touched, since findAll filters on it, and each
            // one is saved with its own put. With an empty list the loop below does nothing.
            List<LikeApply> buddies=findAll();
            if (buddies.size()>0){
                for (LikeApply item:buddies){
                    item.setStatus("2");
                    getBox().put(item);
                }
            }

        }
        for (int i = 0; i<data.size(); i++){
            LogUtil.e("user_id = "+data.get(i).getUser_id());
            LogUtil.e("auser_id = "+data.get(i).getAuser_id());
            // hasConversation returns true when nothing is stored yet, so this branch collects new
            // entries.
            if (hasConversation(data.get(i).getUser_id())){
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
        LogUtil.e("==============================================\n");
        // Returns 0 in every case; the counter i is only logged.
        return 0;
    }

    public static List<LikeApply> upNetMessage(LikeApply data) {
        LikeApply item=findByChatNo(data.getUser_id());
        ArrayList<LikeApply> ups=new ArrayList<>();
        if (item != null) {
            item.setAvatar(data.getAvatar());
            item.setLabel(data.getLabel());
            item.setLevel(data.getLevel());
            item.setNickname(data.getNickname());
            item.setRemark(data.getRemark());
            item.setStatus(data.getStatus());

            // Status decides visibility: 3 or 4 hides the record, 2 leaves showing as it was, and
            // any other value shows it. Example: a hidden record that arrives with status 1
            // becomes visible again.
            if (data.getStatus().equals("3")
                    ||data.getStatus().equals("4")){
                item.setShowing(false);
            } else if(!data.getStatus().equals("2")){
                item.setShowing(true);
            }
            item.setIndex(data.getIndex());
            ups.add(item);
        }
        return ups;
    }

    /**
     * page is the query offset, not a page number: page 2 skips two records and returns up to the
     * next 15, in ascending index order.
     */
    public static List<LikeApply> findAll(int page) {
        return getBox().query()
                .equal(LikeApply_.auser_id, HheClient.getUID())
                .equal(LikeApply_.showing, true)
                .order(LikeApply_.index)
                .build()
                .find(page, 15);
    }

    public static List<LikeApply> findAll() {
        return getBox().query()
                .equal(LikeApply_.auser_id, HheClient.getUID())
                .equal(LikeApply_.showing, true)
                .order(LikeApply_.index)
                .build()
                .find();
    }
    public static boolean hasConversation(String userId) {
        LikeApply search=findByChatNo(userId);
        if (search==null){
            return true;
        }else {
            return false;
        }
    }
}
