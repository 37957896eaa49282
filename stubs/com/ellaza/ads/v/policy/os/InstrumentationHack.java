// Stand-in for InstrumentationHack (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.v.policy.os;

import android.app.Activity;

import com.ellaza.ads.base.l.Logger;
import com.ellaza.ads.base.lifecycle.Lifecycle;

import java.util.Map;
import java.util.WeakHashMap;

/** Receives activity lifecycle events for the SDK and keeps each activity's latest one. */
public final class InstrumentationHack {
    private static final Map<Activity, Lifecycle.Event> LAST_EVENTS = new WeakHashMap<>();

    private InstrumentationHack() {
    }

    public static synchronized void notifyActivityLifecycle(Activity activity, Lifecycle.Event event,
                                                            Lifecycle.Intercept intercept) {
        LAST_EVENTS.put(activity, event);
        Logger.i("InstrumentationHack", activity + " " + event + " " + intercept);
    }

    public static synchronized Lifecycle.Event lastEvent(Activity activity) {
        return LAST_EVENTS.get(activity);
    }
}
