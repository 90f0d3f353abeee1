package com.fenretra.im_lib.http;

import com.lzy.okgo.request.base.Request;

import java.io.File;

/**
 * 下载回调: the file is saved as fileName in folder. HttpUtil.download calls these on the main thread:
 * onConnect, onProgress as bytes arrive, then onSuccess or onFailure, then onFinish.
 */
public abstract class DownloadCallback {
    final String folder;
    final String fileName;

    public DownloadCallback(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    protected void onConnect(Request request) {
    }

    /**
     * @param percent the share received so far, 0 to 1
     * @param speed   bytes a second
     */
    protected void onProgress(long total, long transferredBytes, float percent, long speed) {
    }

    protected void onSuccess(File target, String newSign) {
    }

    protected void onFailure(String msg, Exception ex) {
    }

    protected void onFinish(File outputFile, Exception e) {
    }
}
