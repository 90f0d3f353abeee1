package com.alribex.dawn.app;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.oss.Constants;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.network.RequestCode;
import com.alribex.network.RequestCodeException;
import com.blankj.utilcode.util.ActivityUtils;
import com.fenretra.im_lib.HheClient;
import com.sellano.common_sdk.app.BaseApp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import org.litepal.LitePal;

/**
 * The application: key-value store, WeChat API, push, the IM client with its ObjectBox store, and
 * the handler for the token-expired replies that GsonResponseBodyConverter hands to RxJavaPlugins.
 */
public class DawnApp extends BaseApp {
    private static final String TAG = "DawnApp";
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static DawnApp instance;
    private static Handler mainHandler;
    public static IWXAPI mWxApi;
    private OSS mOss;
    private boolean isLive;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        MMKV.initialize(this);
        LitePal.initialize(this);
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
        JPushInterface.init(this);
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                onRxError(throwable);
            }
        });
        try {
            HheClient.getInstance().init(this, true);
        } catch (LinkageError e) {
            // ObjectBox ships its JVM library for x86-64 only; elsewhere the app starts without the store.
            Log.e(TAG, "IM store unavailable: " + e);
        }
    }

    /**
     * A token-expired reply logs the user out and opens the login screen; other undelivered errors
     * are only logged.
     */
    private void onRxError(Throwable throwable) {
        Throwable error = throwable.getCause() instanceof RequestCodeException ? throwable.getCause() : throwable;
        if (error instanceof RequestCodeException
                && ((RequestCodeException) error).getCode() == RequestCode.REQUEST_TOKEN_TIME_OUT) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UserManager.getInstance().clearUserInfo();
                    NavigationUtils.login(ActivityUtils.getTopActivity() != null ? ActivityUtils.getTopActivity() : instance);
                }
            });
        } else {
            Log.e(TAG, "undelivered error", error);
        }
    }

    public static DawnApp getInstance() {
        return instance;
    }

    public static Handler getMainHandle() {
        return mainHandler;
    }

    /**
     * The upload client, made on first use.
     */
    public OSS getOss() {
        if (mOss == null) {
            mOss = new OSSClient(this, Constants.endpoint,
                    new OSSPlainTextAKSKCredentialProvider(Constants.accessKeyId, Constants.accessKeySecret));
        }
        return mOss;
    }

    /**
     * Set while a live room (push or play) is open.
     */
    public void setLive(boolean live) {
        isLive = live;
    }
}
