package com.alribex.dawn.download;

/**
 * A finished download: fileName is the path of the file saved on this device.
 */
public class DownloadInfo {
    private final String fileName;

    public DownloadInfo(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
