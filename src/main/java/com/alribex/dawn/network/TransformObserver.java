/*
 * RxJava observer that forwards each value to an ObserverListener and turns errors into
 * user-facing messages.
 */
package com.alribex.dawn.network;

import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.network.RequestCodeException;
import com.socks.library.KLog;
import com.sellano.common_sdk.utils.HToastUtil;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class TransformObserver<T> extends DisposableObserver<T> {
  private ObserverListener<T> observerListener;

  public TransformObserver(ObserverListener<T> observerListener) {
    this.observerListener = observerListener;
  }

  @Override
  public void onNext(T value) {
    // Exceptions thrown by onSucceed are sent through onError, so the listener's onFail receives
    // them mapped the same way as stream errors.
    try {
      observerListener.onSucceed(value);
    } catch (Exception e) {
      e.printStackTrace();
      onError(e);
    }

  }

  @Override
  public void onError(Throwable e) {
    // Known network exceptions become Throwables carrying a Chinese message for display, and the
    // original exception is not passed on.
    KLog.d("Throwable:" + e.getMessage());
    if (e instanceof UnknownHostException) {
      observerListener.onFail(new Throwable("请检查你的网络连接"));
    } else if (e instanceof ConnectException) {
      observerListener.onFail(new Throwable("无网络连接"));
    } else if (e instanceof SocketTimeoutException) {
      observerListener.onFail(new Throwable("网络连接超时"));
    } else if (e instanceof NoRouteToHostException) {
      observerListener.onFail(new Throwable("无法连接到当前ip"));
    } else if (e instanceof RequestCodeException) {
      // Code 3 shows the account-suspended toast and opens login; onFail is not called, so the
      // listener receives no failure for it.
      if (((RequestCodeException) e).getCode() == 3) {
        HToastUtil.showShort("您的账号已被封停");
        NavigationUtils.login(DawnApp.getInstance());
      } else {
        observerListener.onFail(e);
      }
    } else {
      observerListener.onFail(e);
    }
  }

  /**
   * Completion is not handled, so listeners only hear about values and errors.
   */
  @Override
  public void onComplete() {

  }
}
