// Stand-in for SIndexInit (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.v.policy;

/** Debug switch of the SDK's policy layer. */
public final class SIndexInit {
    private static volatile boolean debug;

    private SIndexInit() {
    }

    public static void initDebug() {
        debug = true;
    }

    public static boolean isDebug() {
        return debug;
    }
}
