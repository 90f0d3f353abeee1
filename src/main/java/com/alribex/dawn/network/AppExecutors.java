package com.alribex.dawn.network;

/**
 * The app's one instance of the IM library's executors (disk IO and main thread).
 */
public class AppExecutors extends com.fenretra.im_lib.AppExecutors {
    private static AppExecutors instance;

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }
}
