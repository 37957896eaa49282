package com.ellaza.ads.v.policy.os;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.ellaza.ads.base.l.Logger;
import com.ellaza.ads.base.lifecycle.Lifecycle;
import com.ellaza.ads.s.ad.StrategyHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Forwards activity lifecycle events to InstrumentationHack. Every event is tagged
 * Intercept.AFTER.
 */
public final class ActivityLifecycleTracker {

    private static Map<Integer, RunnableInner> runnableInnerMap = new HashMap<>();

    /**
     * Each call registers another callback set on the Application, so calling init twice reports
     * every event twice.
     */
    public static void init(Context context) {

        Logger.i("alt", "init enter");

        // A null context is ignored. Otherwise the application context is cast to Application, and
        // the cast throws if it is any other type.
        if (context == null) {
            return;
        }

        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                InstrumentationHack.notifyActivityLifecycle(activity, Lifecycle.Event.ON_CREATE, Lifecycle.Intercept.AFTER);
            }

            // Start is only logged and never forwarded, and save-instance-state is ignored.
            @Override
            public void onActivityStarted(Activity activity) {
                Logger.i("xxxx", "STR = " + activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                InstrumentationHack.notifyActivityLifecycle(activity, Lifecycle.Event.ON_RESUME, Lifecycle.Intercept.AFTER);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                InstrumentationHack.notifyActivityLifecycle(activity, Lifecycle.Event.ON_PAUSE, Lifecycle.Intercept.AFTER);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                InstrumentationHack.notifyActivityLifecycle(activity, Lifecycle.Event.ON_STOP, Lifecycle.Intercept.AFTER);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {
                InstrumentationHack.notifyActivityLifecycle(activity, Lifecycle.Event.ON_DESTROY, Lifecycle.Intercept.AFTER);
            }
        });
    }

    /**
     * Holds the activity weakly, so a pending run does not keep a finished activity in memory.
     */
    private static class RunnableInner implements Runnable {


        WeakReference<Activity> activityRef;

        public RunnableInner(Activity act) {
            activityRef = new WeakReference<>(act);
        }

        @Override
        public void run() {
            // Does nothing once the activity has been collected or has no window.
            if (activityRef != null && activityRef.get() != null) {
                Window window = activityRef.get().getWindow();

                if (window != null) {
                    StrategyHelper.putWindowCallback(window, window.getCallback());
                }

            }
        }
    }
}
