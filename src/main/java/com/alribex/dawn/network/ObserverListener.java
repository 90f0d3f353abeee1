/*
 * Value and failure handlers that TransformObserver calls for each stream event.
 */
package com.alribex.dawn.network;

/**
 * desc    : 对数据观察的封装类
 */

public abstract class ObserverListener<T> {

  public abstract void onSucceed(T o) throws Exception;

  public abstract void onFail(Throwable e);
}
