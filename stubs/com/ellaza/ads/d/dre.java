// Stand-in for dre (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.d;

import android.content.Context;

/** The SDK's second debug receiver, started once debug mode is on; the stand-in only records that. */
public class dre {
    static volatile boolean started;

    public static void startReceiver(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
