package com.alribex.dawn.download;

/**
 * Progress of one download: bytes so far, total bytes (0 while unknown) and the file it is written to.
 */
public class DownloadInfo {
    private final String url;
    private final String fileName;
    private long total;
    private long progress;

    public DownloadInfo(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    /** The full path of the file on disk. */
    public String getFileName() {
        return fileName;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
