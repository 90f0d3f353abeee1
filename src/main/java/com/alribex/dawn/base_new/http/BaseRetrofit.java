/*
 * Static registry that groups Rx disposables under a string tag, such as a screen name, so that
 * all requests started for that tag can be disposed together. It also gives a shortcut to the
 * shared API service.
 */
package com.alribex.dawn.base_new.http;

import com.alribex.dawn.network.DaoenApi;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 网络请求基类：支持自动保存的Api & 网络管理
 */
public class BaseRetrofit {

    /**
     * 网络请求管理集合
     */
    private static HashMap<String, CompositeDisposable> mNetManager = new HashMap<>();

    /**
     * 添加网络请求
     *
     * @param tag        标识：某个Fragment或某个Activity
     * @param disposable 被增加的网络请求
     */
    public static void add(String tag, Disposable disposable) {
        // The first disposable for a tag creates its CompositeDisposable; later ones join the same
        // one.
        if (mNetManager.containsKey(tag)) {
            mNetManager.get(tag).add(disposable);
        } else {
            CompositeDisposable disposables = new CompositeDisposable();
            disposables.add(disposable);
            mNetManager.put(tag, disposables);
        }
    }

    /**
     * 清除某个Fragment或某个Activity的网络请求
     *
     * @param tag 标识
     */
    public static void clear(String tag) {
        for (Iterator<Map.Entry<String, CompositeDisposable>> it = mNetManager.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, CompositeDisposable> entry = it.next();
            // Matches by substring, not equality. For example, clear("Main") also clears a tag
            // such as "MainFragment".
            if (entry.getKey().contains(tag)) {
                // clear() disposes every member. The entry is also removed, so a later add for the
                // tag starts a fresh composite.
                entry.getValue().clear();
                it.remove();
            }
        }
    }

    /**
     * 保存的Api
     */
    public static DaoenApi dawn() {
        // Goes through the DaoenRetrofit singleton on each call.
        return DaoenRetrofit.getInstance().getService();
    }
}
