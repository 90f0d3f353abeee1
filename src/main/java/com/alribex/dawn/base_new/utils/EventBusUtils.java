package com.alribex.dawn.base_new.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands on to the default EventBus.
 */
public class EventBusUtils {

    /**
     * A subscriber that is already registered is left as it is, since EventBus refuses a second
     * registration.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
