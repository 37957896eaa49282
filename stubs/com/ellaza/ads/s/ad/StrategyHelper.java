// Stand-in for StrategyHelper (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.s.ad;

import android.view.Window;

import java.util.Map;
import java.util.WeakHashMap;

/** Remembers each window's original callback, so the SDK's strategies can reach it later. */
public final class StrategyHelper {
    private static final Map<Window, Window.Callback> CALLBACKS = new WeakHashMap<>();

    private StrategyHelper() {
    }

    public static synchronized void putWindowCallback(Window window, Window.Callback callback) {
        CALLBACKS.put(window, callback);
    }

    public static synchronized Window.Callback getWindowCallback(Window window) {
        return CALLBACKS.get(window);
    }
}
