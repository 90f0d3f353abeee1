/*
 * Base Rx subscriber for list responses whose data is not read; only the code and message are
 * passed on. Code 200 sends msg to onSuccess. Any other code sends a BaseServiceResponseThrowable
 * to onFailure and then toasts msg. The two silent cases get no callback at all, so onFailure
 * never runs for them and a subclass's loading state stays as it was. Stream errors are turned
 * into one of the network messages and reported the same way.
 */
package com.alribex.dawn.base_new.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseEmptyListSubscriber extends DisposableSubscriber<BaseListEntity> {

    @Override
    public void onNext(BaseListEntity baseListEntity) {
        // TextUtils.equals is null-safe, so a null code takes the failure branch instead of
        // throwing.
        if (TextUtils.equals(baseListEntity.code, "200")) {
            onSuccess(baseListEntity.msg);
        } else if (!TextUtils.equals(baseListEntity.msg, "账号已被封停") &&
                !TextUtils.equals(baseListEntity.code, "4004")) {
            // banned accounts and code 4004 are ignored silently
            onFailure(new BaseServiceResponseThrowable());
            ToastUtils.showShort(baseListEntity.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The default text covers any exception other than the three network types tested below.
        String errMsg = "网络连接异常，请检查您的网络状态";
        if (e instanceof SocketTimeoutException) {
            errMsg = "网络连接超时，请检查您的网络状态，稍后重试";
        } else if (e instanceof ConnectException) {
            errMsg = "网络连接异常，请检查您的网络状态";
        } else if (e instanceof UnknownHostException) {
            errMsg = "网络异常，请检查您的网络状态";
        }

        // onFailure runs before the toast on every error path.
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
