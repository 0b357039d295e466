/*
 * Static shortcuts that post plain or sticky tagged events to the default EventBus instance.
 */
package com.brivarex.doctor.service.app.utils;

import org.simple.eventbus.EventBus;

public class Bus {
    private Bus() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void post(Object object, String tag) {
        EventBus.getDefault().post(object, tag);
    }

    public static void postSticky(Object object, String tag) {
        EventBus.getDefault().postSticky(object, tag);
    }
}
