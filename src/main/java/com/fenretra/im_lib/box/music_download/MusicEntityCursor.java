/*
 * Writes a MusicEntity into the ObjectBox store within one transaction. put hands the properties
 * to the native cursor in three calls: the first flagged PUT_FLAG_FIRST, a middle one with no
 * flag, and the last flagged PUT_FLAG_COMPLETE, which carries the object id and returns the id
 * stored. Property ids come from MusicEntity_, whose Factory field is how the store gets new
 * cursors of this type.
 */
package com.fenretra.im_lib.box.music_download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MusicEntityCursor extends Cursor<MusicEntity> {
    private static final MusicEntity_.MusicEntityIdGetter ID_GETTER = MusicEntity_.__ID_GETTER;



    /**
     * Property ids read from MusicEntity_; each value below is tagged with one of them, so they
     * follow that class, where musicId's id is 14.
     */
    private final static int __ID_musicId = MusicEntity_.musicId.id;
    private final static int __ID_userId = MusicEntity_.userId.id;
    private final static int __ID_groupId = MusicEntity_.groupId.id;
    private final static int __ID_name = MusicEntity_.name.id;
    private final static int __ID_singer = MusicEntity_.singer.id;
    private final static int __ID_createTime = MusicEntity_.createTime.id;
    private final static int __ID_url = MusicEntity_.url.id;
    private final static int __ID_musicTime = MusicEntity_.musicTime.id;
    private final static int __ID_arg0 = MusicEntity_.arg0.id;
    private final static int __ID_arg1 = MusicEntity_.arg1.id;
    private final static int __ID_arg2 = MusicEntity_.arg2.id;
    private final static int __ID_arg3 = MusicEntity_.arg3.id;
    private final static int __ID_arg4 = MusicEntity_.arg4.id;

    /**
     * Passing MusicEntity_.__INSTANCE gives the base cursor this entity's metadata.
     */
    public MusicEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MusicEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MusicEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 分批写入属性，值为 null 的字符串以属性 id 0 跳过；最后一批写入后返回对象 id。
     */
    @SuppressWarnings("unused")
    @Override
    public final long put(MusicEntity entity) {
        String userId = entity.getUserId();
        int __id3 = userId != null ? __ID_userId : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;
        String singer = entity.getSinger();
        int __id5 = singer != null ? __ID_singer : 0;
        String createTime = entity.getCreateTime();
        int __id6 = createTime != null ? __ID_createTime : 0;

        // First batch: the four strings userId, name, singer and createTime.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, userId, __id4, name, __id5, singer, __id6, createTime);

        String url = entity.getUrl();
        int __id7 = url != null ? __ID_url : 0;
        String musicTime = entity.getMusicTime();
        int __id8 = musicTime != null ? __ID_musicTime : 0;
        String arg0 = entity.getArg0();
        int __id9 = arg0 != null ? __ID_arg0 : 0;
        String arg1 = entity.getArg1();
        int __id10 = arg1 != null ? __ID_arg1 : 0;

        // Middle batch with flag 0, part of the same put: url, musicTime, arg0 and arg1.
        collect400000(cursor, 0, 0, __id7, url, __id8, musicTime, __id9, arg0, __id10, arg1);

        String arg2 = entity.getArg2();
        int __id11 = arg2 != null ? __ID_arg2 : 0;
        String arg3 = entity.getArg3();
        int __id12 = arg3 != null ? __ID_arg3 : 0;
        String arg4 = entity.getArg4();
        int __id13 = arg4 != null ? __ID_arg4 : 0;

        // Last batch: arg2 to arg4, an unused string slot with id 0, then musicId and groupId in
        // two integer slots, with zeros filling the rest; entity.getId() picks the row, and the id
        // stored is returned.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id11, arg2, __id12, arg3, __id13, arg4, 0, null,__ID_musicId,entity.getMusicId(),__ID_groupId,entity.getGroupId(),
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0.0D);
        // Writing the id back lets a later put of this same object update its row.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<MusicEntity> {
        @Override
        public Cursor<MusicEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new MusicEntityCursor(tx, cursorHandle, boxStore);
        }
    }
}
