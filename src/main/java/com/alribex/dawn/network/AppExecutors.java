package com.alribex.dawn.network;

/**
 * 应用共用的线程池，与 IM 库的同一套：mainThread 把任务交回主线程。
 */
public class AppExecutors extends com.fenretra.im_lib.AppExecutors {
    private static AppExecutors instance;

    public static synchronized AppExecutors getInstance() {
        if (instance == null) instance = new AppExecutors();
        return instance;
    }
}
