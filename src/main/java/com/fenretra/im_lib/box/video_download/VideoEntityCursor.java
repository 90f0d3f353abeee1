/*
 * Writes a VideoEntity into an ObjectBox store through a native cursor handle. Property ids are
 * cached from VideoEntity_ when the class loads. put sends the fields in four collect calls: the
 * first opens the record with PUT_FLAG_FIRST, and two more add eight strings. The last, with
 * PUT_FLAG_COMPLETE, adds the remaining string, the numeric fields and both booleans, then returns
 * the store key, which is written back into the entity. The nested Factory is what VideoEntity_
 * gives the store to create this cursor for each transaction.
 */
package com.fenretra.im_lib.box.video_download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class VideoEntityCursor extends Cursor<VideoEntity> {
    /**
     * This is the same getter instance that VideoEntity_ returns from getIdGetter; it reads the
     * key from the entity.
     */
    private final static VideoEntity_.VideoEntityIdGetter ID_GETTER = VideoEntity_.__ID_GETTER;

    private final static int __ID_userId = VideoEntity_.userId.id;
    private final static int __ID_courseId = VideoEntity_.courseId.id;
    private final static int __ID_videoId = VideoEntity_.videoId.id;
    private final static int __ID_title = VideoEntity_.title.id;
    private final static int __ID_video = VideoEntity_.video.id;
    private final static int __ID_cover = VideoEntity_.cover.id;
    private final static int __ID_status = VideoEntity_.status.id;
    private final static int __ID_watchSize = VideoEntity_.watchSize.id;
    private final static int __ID_length = VideoEntity_.length.id;
    private final static int __ID_finished = VideoEntity_.finished.id;
    private final static int __ID_isStop = VideoEntity_.isStop.id;
    private final static int __ID_isDownLoading = VideoEntity_.isDownLoading.id;
    private final static int __ID_arg0 = VideoEntity_.arg0.id;
    private final static int __ID_arg1 = VideoEntity_.arg1.id;
    private final static int __ID_arg2 = VideoEntity_.arg2.id;
    private final static int __ID_arg3 = VideoEntity_.arg3.id;
    private final static int __ID_arg4 = VideoEntity_.arg4.id;
    private final static int __ID_arg5 = VideoEntity_.arg5.id;

    public VideoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @see io.objectbox.EntityInfo
     * @see io.objectbox.Cursor#put(Object)
     */
    @Override
    public final long put(VideoEntity entity) {
        String userId = entity.getUserId();
        // A null string gets slot id 0, so its slot carries nothing and that field is not written.
        int __id1 = userId != null ? __ID_userId : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;
        String video = entity.getVideo();
        int __id6 = video != null ? __ID_video : 0;
        String cover = entity.getCover();
        int __id7 = cover != null ? __ID_cover : 0;

        // Each collect400000 call holds four strings, so twelve of the thirteen strings go in
        // three calls and arg5 is carried by the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, userId, __id4, title, __id6, video, __id7,
                cover);

        String status = entity.getStatus();
        int __id8 = status != null ? __ID_status : 0;
        String watchSize = entity.getWatchSize();
        int __id9 = watchSize != null ? __ID_watchSize : 0;
        String length = entity.getLength();
        int __id10 = length != null ? __ID_length : 0;
        String finished = entity.getFinished();
        int __id11 = finished != null ? __ID_finished : 0;
        collect400000(cursor, 0, 0, __id8, status, __id9, watchSize, __id10, length, __id11, finished);
        String arg1 = entity.getArg1();
        int __id14 = arg1 != null ? __ID_arg1 : 0;
        String arg2 = entity.getArg2();
        int __id15 = arg2 != null ? __ID_arg2 : 0;
        String arg3 = entity.getArg3();
        int __id16 = arg3 != null ? __ID_arg3 : 0;
        String arg4 = entity.getArg4();
        int __id17 = arg4 != null ? __ID_arg4 : 0;
        collect400000(cursor, 0, 0, __id14, arg1, __id15, arg2, __id16, arg3, __id17, arg4);
        String arg5 = entity.getArg5();
        int __id18 = arg5 != null ? __ID_arg5 : 0;
        // arg5 fills the first of four object slots, and the other three are empty with id 0.
        // arg0, courseId and videoId follow as numbers, and isStop and isDownLoading are sent as 1
        // or 0. The trailing zero pairs mark unused slots. The entity's current id is the key, and
        // it is 0 for a record not yet stored.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id18, arg5, 0, null, 0, null,
                0, null, __ID_arg0, entity.getArg0(), __ID_courseId, entity.getCourseId(), __ID_videoId,
                entity.getVideoId(), __ID_isStop, entity.isStop() ? 1 : 0, __ID_isDownLoading,
                entity.isDownLoading() ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned key back lets a later put of this object update the same record,
        // which VideoDao relies on when it puts back records it has found.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Held by VideoEntity_.__CURSOR_FACTORY; the store calls createCursor with the open
     * transaction and native handle.
     */
    static final class Factory implements CursorFactory<VideoEntity> {
        @Override
        public Cursor<VideoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VideoEntityCursor(tx, cursor, boxStore);
        }
    }
}
