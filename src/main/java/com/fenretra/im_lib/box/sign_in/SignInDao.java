/*
 * Keeps one SignInEntity record in ObjectBox behind static methods that share a box cached by
 * init. Until init runs, deleteAll and insertData do nothing and findAll returns a fresh object,
 * so early calls return quietly instead of throwing.
 */
package com.fenretra.im_lib.box.sign_in;

import com.fenretra.im_lib.HheClient;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class SignInDao {
    private static Box<SignInEntity> mBox;
    private static BoxStore boxStore;

    public static void init() {
        boxStore = HheClient.getInstance().getBoxStore();
        mBox = boxStore.boxFor(SignInEntity.class);
    }


    /**
     * @desc 删除所有数据
     * @params []
     * @return void
     */
    public static void deleteAll() {
        if (mBox == null) return;
        mBox.removeAll();
    }

    /**
     * @desc 插入一条数据
     * @params [signInEntity]
     * @return void
     */
    public static void insertData(SignInEntity signInEntity) {
        if (mBox == null) return;
        mBox.put(signInEntity);
    }


    /**
     * @desc 查询第一条数据，没有时返回新对象
     * @params []
     * @return com.fenretra.im_lib.box.sign_in.SignInEntity
     */
    public static SignInEntity findAll() {
        if (mBox == null) return new SignInEntity();
        List<SignInEntity> all = mBox.query()
                .build()
                .find();
        // Only the first result is used; with none, a new object with id 0 comes back, and passing
        // that to insertData adds a row rather than updating one.
        if (all.size() > 0) {
            return all.get(0);
        } else {
            return new SignInEntity();
        }
    }

}
