package com.alribex.dawn.ui.mine.cache.entity;

import java.io.Serializable;

/**
 * A video being cached, as its download broadcast carries it: id, name, cover, size and progress in
 * bytes, and its download state ("2" downloading).
 */
public class FileCacheEntity implements Serializable {
    private int id;
    private String name;
    private String cover;
    private String size;
    private String progress;
    private String downloadState;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setDownloadState(String downloadState) {
        this.downloadState = downloadState;
    }
}
