/*
 * Base subscriber for BaseEntity responses where only the outcome matters, not the data. Code 200
 * passes msg to onSuccess. Code 2, or the suspended-account message, clears the stored user, opens
 * login from the top activity and closes the rest of the stack. In those two cases neither
 * callback runs. Any other code reaches onFailure with a BaseServiceResponseThrowable and then
 * toasts the server message. Network exceptions map to a fixed message.
 */
package com.alribex.dawn.base_new.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.activity.LoginActivity;
import com.alribex.dawn.utils.NavigationUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseEmptySubscriber extends DisposableSubscriber<BaseEntity> {

    @Override
    public void onNext(BaseEntity baseEntity) {
        if (TextUtils.equals(baseEntity.code, "200")) {
            onSuccess(baseEntity.msg);
        } else if (TextUtils.equals(baseEntity.code, "2")) {
            UserManager.getInstance().clearUserInfo();
            NavigationUtils.login(ActivityUtils.getTopActivity());
            // Leaves only LoginActivity instances open and finishes every other activity.
            ActivityUtils.finishOtherActivities(LoginActivity.class);
        } else if (TextUtils.equals(baseEntity.msg, "账号已被封停")) {
            UserManager.getInstance().clearUserInfo();
            NavigationUtils.login(ActivityUtils.getTopActivity());
            ActivityUtils.finishOtherActivities(LoginActivity.class);
        } else {
            onFailure(new BaseServiceResponseThrowable());
            ToastUtils.showShort(baseEntity.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Fallback message for any exception that is not one of the three network types.
        String errMsg = "网络连接异常，请检查您的网络状态";
        if (e instanceof SocketTimeoutException) {
            errMsg = "网络连接超时，请检查您的网络状态，稍后重试";
        } else if (e instanceof ConnectException) {
            errMsg = "网络连接异常，请检查您的网络状态";
        } else if (e instanceof UnknownHostException) {
            errMsg = "网络异常，请检查您的网络状态";
        }

        onFailure(e);
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 成功回调
     */
    public abstract void onSuccess(String msg);

    /**
     * 预留失败回调，务必做统一错误的操作：关闭加载框等
     */
    public abstract void onFailure(Throwable e);
}
