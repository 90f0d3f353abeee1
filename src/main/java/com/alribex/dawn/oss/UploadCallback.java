package com.alribex.dawn.oss;

/**
 * Both methods default to doing nothing, so subclasses override only what they need.
 */
public abstract class UploadCallback {

    public void onUploadFileSuccess(String name){

    }

    public void onUploadFileFail(String msg){

    }

}
