package com.alribex.dawn.ui.mine.cache.entity;

import java.io.Serializable;

/**
 * One row of the cache screens: a stored course, or one of its videos (stored or still downloading; the
 * download broadcast "action.download" carries one as "entity").
 */
public class FileCacheEntity implements Serializable {
    /** the course id (course list) or the video id (video list) */
    private int id;
    private String name;
    /** a local file for a stored course or video, else a URL */
    private String cover;
    /** the video file */
    private String path;
    /** bytes: the stored size, or the video's full length while it downloads */
    private String size;
    /** bytes downloaded so far */
    private String progress;
    /** "N个视频" */
    private String total;
    /** "N个已观看", or "0" */
    private String watched;
    /** "1" ticked for deleting, "0" not */
    private String status;
    /** "1" not watched, "2" part watched, else watched to the end */
    private String watchState;
    /** how far it was watched */
    private String watchProgress;
    /** "1" stored (a row read from the store), "2" downloading, else waiting */
    private String downloadState = "1";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getWatched() {
        return watched;
    }

    public void setWatched(String watched) {
        this.watched = watched;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWatchState() {
        return watchState;
    }

    public void setWatchState(String watchState) {
        this.watchState = watchState;
    }

    public String getWatchProgress() {
        return watchProgress;
    }

    public void setWatchProgress(String watchProgress) {
        this.watchProgress = watchProgress;
    }

    public String getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(String downloadState) {
        this.downloadState = downloadState;
    }
}
