// Stand-in for SAAllianceAdSdk (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.content.Context;

/** SDK entry: init answers at once (success with a non-empty app id); ads come from the manager. */
public final class SAAllianceAdSdk {
    private static volatile boolean initialized;
    private static final SAAllianceAdManager MANAGER = SAAllianceAd::new;

    private SAAllianceAdSdk() {
    }

    /** Creates the ads of this SDK. */
    public interface SAAllianceAdManager {
        SAAllianceAd createSAAllianceAd(Activity activity);
    }

    public static void init(String appId, Context context, SAAllianceAdInitParams params, YTAdInitSdkListener listener) {
        initialized = appId != null && !appId.isEmpty();
        if (listener != null) {
            listener.initResult(initialized, initialized ? "success" : "appId is empty");
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getYouTuiADNSDKVersion() {
        return "stand-in";
    }

    public static SAAllianceAdManager getSAAllianceAdManager() {
        return MANAGER;
    }
}
