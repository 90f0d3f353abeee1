/*
 * Keeps BraceletCardBean records per user, queried by userId and optionally narrowed by card
 * number or status, and upserts cards keyed on userId and no. Every method uses static fields that
 * init fills from the shared client's BoxStore, so init must run first or mBox is null.
 */
package com.fenretra.im_lib.box.bracelet_car;

import com.fenretra.im_lib.HheClient;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.List;

/**
 * 手环卡片
 */
public class BraceletCardDao {
    private static BoxStore boxStore;
    private static Box<BraceletCardBean> mBox;

    public static void init() {
        boxStore = HheClient.getInstance().getBoxStore();
        mBox = boxStore.boxFor(BraceletCardBean.class);
    }

    /**
     * No order is set, so rows come back in whatever order the query returns them; use findAllByNo
     * for ascending no.
     */
    public static List<BraceletCardBean> findAll(String userId) {
        Query<BraceletCardBean> query = mBox.query()
                .equal(BraceletCardBean_.userId, userId).build();
        return query.find();
    }

    /**
     * Returns the first match, or null when there is none; if several rows share userId and no,
     * the rest are ignored.
     */
    public static BraceletCardBean findBean(String userId, int no) {
        Query<BraceletCardBean> query = mBox.query()
                .equal(BraceletCardBean_.userId, userId)
                .equal(BraceletCardBean_.no, no).build();
        List<BraceletCardBean> mList = query.find();
        if (mList.size() > 0) {
            return mList.get(0);
        } else {
            return null;
        }
    }

    public static List<BraceletCardBean> findAllByNo(String userId) {
        Query<BraceletCardBean> query = mBox.query()
                .equal(BraceletCardBean_.userId, userId)
                .order(BraceletCardBean_.no).build();
        return query.find();
    }

    public static List<BraceletCardBean> findAllByNoStatus(String userId, String status) {
        Query<BraceletCardBean> query = mBox.query()
                .equal(BraceletCardBean_.userId, userId)
                .equal(BraceletCardBean_.status, status)
                .order(BraceletCardBean_.no).build();
        return query.find();
    }

    public static void insertOrUpdateCard(BraceletCardBean bean) {
        // The pair userId and no identifies a card. On a match, name and status are copied into
        // the stored row, which keeps its own id, and the passed bean's id stays unchanged.
        // Otherwise the bean is stored as new and receives its assigned id.
        BraceletCardBean existing = findBean(bean.getUserId(), bean.getNo());
        if (existing != null) {
            //已存在
            existing.setName(bean.getName());
            existing.setNo(bean.getNo());
            existing.setStatus(bean.getStatus());
            mBox.put(existing);
        } else {
            mBox.put(bean);
        }
    }

}
