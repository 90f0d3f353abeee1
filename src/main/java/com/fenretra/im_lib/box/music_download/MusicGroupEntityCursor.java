/*
 * Writes a MusicGroupEntity into the ObjectBox store within one transaction. put passes the
 * properties in three native calls, flagged PUT_FLAG_FIRST, then 0, then PUT_FLAG_COMPLETE; only
 * the last takes the object id and returns the id stored. Property ids come from
 * MusicGroupEntity_, and Factory gives the store a new cursor per transaction.
 */
package com.fenretra.im_lib.box.music_download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MusicGroupEntityCursor extends Cursor<MusicGroupEntity> {
    private static final MusicGroupEntity_.MusicGroupEntityIdGetter ID_GETTER = MusicGroupEntity_.__ID_GETTER;



    /**
     * Property ids from MusicGroupEntity_; musicGroupId's is 14 and num's is 7, and the last batch
     * tags those two values with them.
     */
    private final static int __ID_musicGroupId = MusicGroupEntity_.musicGroupId.id;
    private final static int __ID_userId = MusicGroupEntity_.userId.id;
    private final static int __ID_name = MusicGroupEntity_.name.id;
    private final static int __ID_cover = MusicGroupEntity_.cover.id;
    private final static int __ID_total = MusicGroupEntity_.total.id;
    private final static int __ID_createTime = MusicGroupEntity_.createTime.id;
    private final static int __ID_num = MusicGroupEntity_.num.id;
    private final static int __ID_state = MusicGroupEntity_.state.id;
    private final static int __ID_arg0 = MusicGroupEntity_.arg0.id;
    private final static int __ID_arg1 = MusicGroupEntity_.arg1.id;
    private final static int __ID_arg2 = MusicGroupEntity_.arg2.id;
    private final static int __ID_arg3 = MusicGroupEntity_.arg3.id;
    private final static int __ID_arg4 = MusicGroupEntity_.arg4.id;

    /**
     * Passing MusicGroupEntity_.__INSTANCE gives the base cursor this entity's metadata.
     */
    public MusicGroupEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MusicGroupEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MusicGroupEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 分批写入属性，值为 null 的字符串以属性 id 0 跳过；最后一批写入后返回对象 id。
     */
    @SuppressWarnings("unused")
    @Override
    public final long put(MusicGroupEntity entity) {
        String userId = entity.getUserId();
        int __id2 = userId != null ? __ID_userId : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String cover = entity.getCover();
        int __id4 = cover != null ? __ID_cover : 0;
        String total = entity.getTotal();
        int __id5 = total != null ? __ID_total : 0;

        // First batch: userId, name, cover and total, where total is a String.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, userId, __id3, name, __id4, cover, __id5, total);

        String createTime = entity.getCreateTime();
        int __id6 = createTime != null ? __ID_createTime : 0;
        String state = entity.getState();
        int __id8 = state != null ? __ID_state : 0;
        String arg0 = entity.getArg0();
        int __id9 = arg0 != null ? __ID_arg0 : 0;
        String arg1 = entity.getArg1();
        int __id10 = arg1 != null ? __ID_arg1 : 0;

        // Middle batch with flag 0: createTime, state, arg0 and arg1; num is an int and goes in
        // the last batch, so no __id7 is set here.
        collect400000(cursor, 0, 0, __id6, createTime, __id8, state, __id9, arg0, __id10, arg1);

        String arg2 = entity.getArg2();
        int __id11 = arg2 != null ? __ID_arg2 : 0;
        String arg3 = entity.getArg3();
        int __id12 = arg3 != null ? __ID_arg3 : 0;
        String arg4 = entity.getArg4();
        int __id13 = arg4 != null ? __ID_arg4 : 0;

        // Last batch: arg2 to arg4, an unused string slot, then musicGroupId and num in two
        // integer slots with zeros filling the rest; entity.getId() selects the row, and an id of
        // 0 stores a new one.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id11, arg2, __id12, arg3, __id13, arg4, 0, null,__ID_musicGroupId,entity.getMusicGroupId(),__ID_num,entity.getNum(),
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0.0D);
        // The stored id goes back into the entity, so MusicDao's later puts of the same loaded
        // object update its row instead of adding one.
        entity.setId(id);
        return id;
    }

    /**
     * Referenced by MusicGroupEntity_.__CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<MusicGroupEntity> {
        @Override
        public Cursor<MusicGroupEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new MusicGroupEntityCursor(tx, cursorHandle, boxStore);
        }
    }
}
