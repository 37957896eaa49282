// Stand-in for BaseInitManager (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.internal;

import android.content.Context;
import android.util.Log;

/**
 * Base of a network's init manager: keeps whether it is initialised and the SDK mode, and records
 * the tracking events of its init (the latest one is kept; no report leaves the device).
 */
public abstract class BaseInitManager {
    protected volatile boolean initialized;
    protected volatile int sdkMode;
    protected Context context;
    private volatile String lastTrackingEvent;

    /** Keeps the context; a network's override does the init (both overloads may run for one call). */
    public void initSDK(Context context, SdkConfig sdkConfig) {
        keepContext(context);
    }

    public void initSDK(Context context, SdkConfig sdkConfig, InitCallback callback) {
        keepContext(context);
    }

    private void keepContext(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public abstract String getVersion();

    public boolean isInitialized() {
        return initialized;
    }

    protected boolean isNeedInit(SdkConfig sdkConfig) {
        return !initialized;
    }

    protected void trackSdkInitStart(SdkConfig sdkConfig) {
        track("init start");
    }

    protected void trackingAdsInitSucc(SdkConfig sdkConfig) {
        track("init success");
    }

    protected void trackingAdsInitFail(SdkConfig sdkConfig, String code, String message) {
        track("init fail " + code + " " + message);
    }

    protected void trackRedirectStart() {
        track("redirect start");
    }

    public String getLastTrackingEvent() {
        return lastTrackingEvent;
    }

    private void track(String event) {
        lastTrackingEvent = event;
        Log.i(getClass().getSimpleName(), event);
    }
}
