// Stand-in for ADClientContext (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

import android.content.Context;

import com.ellaza.ads.x.SIndexNative;

/** The SDK core's state: ready once ADLoader.init has run. */
public final class ADClientContext {
    private static final SdkCore CORE = new SdkCore();
    private static volatile AdClientConfig config;

    private ADClientContext() {
    }

    static void start(AdClientConfig clientConfig) {
        config = clientConfig;
    }

    public static boolean isCoreReady() {
        return config != null;
    }

    public static AdClientConfig getConfig() {
        return config;
    }

    public static SdkCore getSdkCore() {
        return CORE;
    }

    public static final class SdkCore {
        /** Turns the core's debug mode on; the stand-in has no native part, so this always succeeds. */
        public boolean initDebug(Context context) {
            SIndexNative.sDebugPtr = 1;
            return true;
        }
    }
}
