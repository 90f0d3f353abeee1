/*
 * Base subscriber for list responses that unpacks BaseListEntity and routes each outcome. Code 200
 * with non-null data goes to onSuccess, so an empty list still counts as success. A 200 with null
 * data is treated as a failure and shows a data-error toast. For any other code, the subclass
 * first gets onFailureCode(code, msg). If it does not claim the response, 501 goes to the
 * one-argument hook, code 2 or the suspended-account message forces logout, and anything else
 * reaches onFailure with a toast of msg.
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
import java.util.List;

public abstract class BaseListSubscriber<T> extends DisposableSubscriber<BaseListEntity<T>> {

    @Override
    public void onNext(BaseListEntity<T> baseListEntity) {
        if (TextUtils.equals(baseListEntity.code, "200")) {
            // Only null fails here: a 200 carrying an empty list still reaches onSuccess.
            if (baseListEntity.data != null) {
                onSuccess(baseListEntity.data, baseListEntity.msg);
            } else {
                onFailure(new BaseServiceResponseThrowable());
                ToastUtils.showShort("数据异常");
            }
        } else {
            // This hook runs before every built-in rule. Returning true even for code 2 stops the
            // logout.
            if (onFailureCode(baseListEntity.code, baseListEntity.msg)) return;

            if (TextUtils.equals(baseListEntity.code, "501")) {
                // Code 501 calls only this hook, with no onFailure and no toast. Without an
                // override, the subclass gets no callback for 501.
                onFailureCode(baseListEntity.code);
            } else if (TextUtils.equals(baseListEntity.code, "2")) {
                UserManager.getInstance().clearUserInfo();
                NavigationUtils.login(ActivityUtils.getTopActivity());
                ActivityUtils.finishOtherActivities(LoginActivity.class);
            } else if (TextUtils.equals(baseListEntity.msg, "账号已被封停")) {
                UserManager.getInstance().clearUserInfo();
                NavigationUtils.login(ActivityUtils.getTopActivity());
                ActivityUtils.finishOtherActivities(LoginActivity.class);
            } else {
                onFailure(new BaseServiceResponseThrowable());
                ToastUtils.showShort(baseListEntity.msg);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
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
    public abstract void onSuccess(List<T> data, String msg);

    /**
     * 预留失败回调，务必做统一错误的操作：关闭加载框等
     */
    public abstract void onFailure(Throwable e);

    /**
     * The default does nothing; override it to react to code 501.
     */
    public void onFailureCode(String code) {

    }

    /**
     * Return true to mark a non-200 response as handled. The default false lets the built-in rules
     * run.
     */
    public boolean onFailureCode(String code, String msg) {
        return false;
    }
}
