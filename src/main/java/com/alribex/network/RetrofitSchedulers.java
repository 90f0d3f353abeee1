package com.alribex.network;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Scheduler that RetrofitCreateHelper's call adapter subscribes every request on.
 */
public class RetrofitSchedulers {
    public static final Scheduler NETWORKING = Schedulers.io();
}
