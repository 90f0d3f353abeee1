/*
 * Base subscriber for responses of any type with no envelope to inspect: a non-null item goes to
 * onSuccess unchanged. A null item is reported through onFailure with a
 * BaseServiceResponseThrowable and a retry toast. Stream errors use the same mapping to network
 * messages as the other subscribers.
 */
package com.alribex.dawn.base_new.http;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseObjectSubscriber extends DisposableSubscriber<Object> {

    @Override
    public void onNext(Object object) {
        if (object != null) {
            onSuccess(object);
        } else {
            onFailure(new BaseServiceResponseThrowable());
            ToastUtils.showShort("网络异常，请重试");
        }
    }

    @Override
    public void onError(Throwable e) {
        // Fallback message when the exception is none of the three network types.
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
    public abstract void onSuccess(Object data);

    /**
     * 预留失败回调，务必做统一错误的操作：关闭加载框等
     */
    public abstract void onFailure(Throwable e);
}
