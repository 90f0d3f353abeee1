/*
 * Reads and edits per-type search history rows stored through ObjectBox. Every method opens the
 * SearchHistory box from the BoxStore held by HheClient's singleton, so nothing is cached here.
 * getSearchList is the shared read: removeExist, the removeMoreN trims and clearType all act on
 * the list it returns. Called in the order removeExist, one removeMoreN, then insert, a new entry
 * replaces any row with the same text and keeps that type at the chosen size.
 */
package com.fenretra.im_lib.box.search;

import com.fenretra.im_lib.HheClient;

import io.objectbox.Box;

import java.util.List;

public class SearchDao {

    /**
     * @desc 按类型查询本地搜索记录，按 id 倒序
     * @params [type]
     * @return java.util.List<com.fenretra.im_lib.box.search.SearchHistory>
     */
    public static List<SearchHistory> getSearchList(String type) {
        Box<SearchHistory> box = HheClient.getInstance().getBoxStore().boxFor(SearchHistory.class);
        // ObjectBox hands out rising ids, so sorting by descending id puts the newest row at index
        // 0 and the oldest at the end; an unknown type gives an empty list.
        return   box.query().equal(SearchHistory_.type,type).orderDesc(SearchHistory_.id).build().find();
    }

    /**
     * @desc 重复数据删除
     * @params [content, type]
     * @return void
     */
    public static void removeExist(String content, String type) {
        Box<SearchHistory> box = HheClient.getInstance().getBoxStore().boxFor(SearchHistory.class);
        List<SearchHistory> list = getSearchList(type);
        for (int i = 0; i < list.size(); i++) {
            // Matching is exact and case-sensitive, and every row with that text is removed, not
            // just the first; the loop walks the fetched list, so removing from the box does not
            // shift its indexes.
            if (list.get(i).getContent().equals(content)) {
                box.remove(list.get(i));
            }
        }
    }

    /**
     * @desc 保持5条，已有5条时删除最早的一条
     * @params [type]
     * @return void
     */
    public static void removeMore5(String type) {
        Box<SearchHistory> box = HheClient.getInstance().getBoxStore().boxFor(SearchHistory.class);
        List<SearchHistory> list = getSearchList(type);
        // Trims only when the count is exactly five: with ids 14, 12, 9, 7, 3, index 4 is id 3,
        // the oldest, which leaves four rows before the next insert.
        if (list.size() == 5) {
            box.remove(list.get(4));
        }
    }

    /**
     * @desc 保持8条，已有8条时删除最早的一条
     * @params [type]
     * @return void
     */
    public static void removeMore8(String type) {
        Box<SearchHistory> box = HheClient.getInstance().getBoxStore().boxFor(SearchHistory.class);
        List<SearchHistory> list = getSearchList(type);
        if (list.size() == 8) {
            box.remove(list.get(7));
        }
    }
    /**
     * @desc 保持12条，已有12条时删除最早的一条
     * @params [type]
     * @return void
     */
    public static void removeMore12(String type) {
        Box<SearchHistory> box = HheClient.getInstance().getBoxStore().boxFor(SearchHistory.class);
        List<SearchHistory> list = getSearchList(type);
        if (list.size() == 12) {
            box.remove(list.get(11));
        }
    }

    /**
     * @desc 插入一条数据，并记录当前时间
     * @params [searchHistory]
     * @return void
     */
    public static void insert(SearchHistory searchHistory) {
        Box<SearchHistory> box = HheClient.getInstance().getBoxStore().boxFor(SearchHistory.class);
        // The time is stamped here and overwrites any value the caller set; an id of 0 makes put
        // add a new row.
        searchHistory.setTime(System.currentTimeMillis());
        box.put(searchHistory);
    }

    /**
     * Deletes every row of the given type in one remove call; rows of other types are untouched.
     */
    public static void clearType(String type) {
        Box<SearchHistory> box = HheClient.getInstance().getBoxStore().boxFor(SearchHistory.class);
        box.remove(getSearchList(type));
    }

    public static void deleteData(SearchHistory searchHistory) {
        Box<SearchHistory> box = HheClient.getInstance().getBoxStore().boxFor(SearchHistory.class);
        box.remove(searchHistory);
    }
}
