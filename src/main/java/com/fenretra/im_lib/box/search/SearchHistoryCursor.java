/*
 * Writes SearchHistory objects into ObjectBox: SearchHistory_ exposes the Factory below, ObjectBox
 * uses it to build a cursor for each transaction, and put maps the object's fields to stored
 * property ids.
 */
package com.fenretra.im_lib.box.search;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SearchHistoryCursor extends Cursor<SearchHistory> {
    private static final SearchHistory_.SearchHistoryIdGetter ID_GETTER = SearchHistory_.__ID_GETTER;

    /**
     * Property ids are read once from SearchHistory_, so they follow the ids declared there.
     */
    private static final int __ID_content = SearchHistory_.content.id;
    private static final int __ID_time = SearchHistory_.time.id;
    private static final int __ID_type = SearchHistory_.type.id;
    
    static final class Factory implements CursorFactory<SearchHistory> {
        @Override
        public Cursor<SearchHistory> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new SearchHistoryCursor(tx, cursor, boxStoreForEntities);
        }
    }

    public SearchHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHistory_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SearchHistory entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SearchHistory entity) {
        String content = entity.getContent();
        // A null string gets id 0, which tells collect to skip it, so the stored property stays
        // null.
        int __id1 = content != null ? __ID_content : 0;
        String type = entity.getType();
        int __id2 = type != null ? __ID_type : 0;

        // Flag 3 joins the start and finish flags, so the whole object goes in one call; a key of
        // 0 makes ObjectBox assign a new id, which is then written back onto the entity.
        long __id = collect313311(cursor, entity.getId(), 3,
                __id1, content, __id2, type,
                0, null, 0, null, __ID_time, entity.getTime(),
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0);
        entity.setId(__id);
        return __id;
    }
}
