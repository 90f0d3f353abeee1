/*
 * Application entry point that keeps a static reference to itself and initializes the utility,
 * image-loading and picture-selector libraries at startup. It also serves as the picture
 * selector's app hook by supplying its engine and context.
 */
package com.sellano.common_sdk.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.crash.PictureSelectorCrashUtils;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.pictureselector.PictureSelectorEngineImp;

/**
 * @description BaseApplication
 */

public class BaseApp extends Application implements IApp {
    /**
     * Set in onCreate, so calling getContext before that throws NullPointerException.
     */
    private static Context application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Utils.init(this);
        ImageLoader.init();
        PictureAppMaster.getInstance().setApp(this);
        PictureSelectorCrashUtils.init(new PictureSelectorCrashUtils.CrashAppListener() {
            @Override
            public void onFinishApp(Thread thread, Throwable ex) {

            }
        });
    }


    public static Context getContext(){
        return application.getApplicationContext();
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // Each call builds a new engine instance instead of reusing one.
        return new PictureSelectorEngineImp();
    }

    @Override
    public Context getAppContext() {
        return this;
    }
}
