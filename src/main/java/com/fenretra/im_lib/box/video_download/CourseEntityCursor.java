/*
 * Writes a CourseEntity into an ObjectBox store through a native cursor handle. The static ints
 * cache each property id from CourseEntity_ when the class loads. put sends the fields in a fixed
 * series of collect calls: the first opens the record with PUT_FLAG_FIRST, the middle ones add
 * more fields, and the last, with PUT_FLAG_COMPLETE, closes the record and returns the store key.
 * The nested Factory is what CourseEntity_ gives the store so it can build this cursor for a
 * transaction.
 */
package com.fenretra.im_lib.box.video_download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CourseEntityCursor extends Cursor<CourseEntity> {
    private final static CourseEntity_.CourseEntityIdGetter ID_GETTER = CourseEntity_.__ID_GETTER;

    /**
     * These ids are read from CourseEntity_ once, when the class loads, and put tags each value
     * with them, so they decide which stored property receives each value.
     */
    private final static int __ID_userId = CourseEntity_.userId.id;
    private final static int __ID_courseId = CourseEntity_.courseId.id;
    private final static int __ID_title = CourseEntity_.title.id;
    private final static int __ID_cover = CourseEntity_.cover.id;
    private final static int __ID_size = CourseEntity_.size.id;
    private final static int __ID_watch = CourseEntity_.watch.id;
    private final static int __ID_total = CourseEntity_.total.id;
    private final static int __ID_arg0 = CourseEntity_.arg0.id;
    private final static int __ID_arg1 = CourseEntity_.arg1.id;
    private final static int __ID_arg2 = CourseEntity_.arg2.id;
    private final static int __ID_arg3 = CourseEntity_.arg3.id;
    private final static int __ID_arg4 = CourseEntity_.arg4.id;
    private final static int __ID_arg5 = CourseEntity_.arg5.id;

    public CourseEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CourseEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CourseEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @see io.objectbox.EntityInfo
     * @see io.objectbox.Cursor#put(Object)
     */
    @Override
    public final long put(CourseEntity entity) {
        // A null string gets slot id 0 instead of its property id, so that slot carries nothing
        // and the field is not written.
        String userId = entity.getUserId();
        int __id1 = userId != null ? __ID_userId : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String cover = entity.getCover();
        int __id4 = cover != null ? __ID_cover : 0;
        String size = entity.getSize();
        int __id5 = size != null ? __ID_size : 0;

        // Each collect400000 call holds four strings, so the twelve string fields take three calls
        // and the int courseId goes in the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, userId, __id3, title, __id4, cover, __id5,
                size);

        String watch = entity.getWatch();
        int __id6 = watch != null ? __ID_watch : 0;
        String total = entity.getTotal();
        int __id7 = total != null ? __ID_total : 0;
        String arg0 = entity.getArg0();
        int __id8 = arg0 != null ? __ID_arg0 : 0;
        String arg1 = entity.getArg1();
        int __id9 = arg1 != null ? __ID_arg1 : 0;
        collect400000(cursor, 0, 0, __id6, watch, __id7, total, __id8, arg0, __id9, arg1);
        String arg2 = entity.getArg2();
        int __id10 = arg2 != null ? __ID_arg2 : 0;
        String arg3 = entity.getArg3();
        int __id11 = arg3 != null ? __ID_arg3 : 0;
        String arg4 = entity.getArg4();
        int __id12 = arg4 != null ? __ID_arg4 : 0;
        String arg5 = entity.getArg5();
        int __id13 = arg5 != null ? __ID_arg5 : 0;
        collect400000(cursor, 0, 0, __id10, arg2, __id11, arg3, __id12, arg4, __id13, arg5);
        // The entity's current id is passed as the key, and ObjectBox assigns a new one when it is
        // 0. courseId fills the one numeric slot used here, and the other three pairs are zero,
        // with id 0 marking them empty.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_courseId,
                entity.getCourseId(), 0, 0, 0, 0, 0, 0);
        // The key returned by the completed put is written back, so a later put of the same object
        // updates this record instead of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Held by CourseEntity_.__CURSOR_FACTORY; the store calls createCursor with the open
     * transaction and native handle.
     */
    static final class Factory implements CursorFactory<CourseEntity> {
        @Override
        public Cursor<CourseEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CourseEntityCursor(tx, cursor, boxStore);
        }
    }
}
