package com.fenretra.im_lib.box.search;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored by ObjectBox. The cursor and SearchHistory_ classes read and write these fields, so
 * renaming or retyping one must be matched in both.
 */
@Entity
public class SearchHistory {
    @Id
    private long id;
    private String content;
    private long time;
    private String type;

    public SearchHistory() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
