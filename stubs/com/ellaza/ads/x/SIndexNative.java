// Stand-in for SIndexNative (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.x;

/** Handle of the SDK core's native debug state (the stand-in has no native part): 0 until debug is on. */
public final class SIndexNative {
    public static volatile long sDebugPtr;

    private SIndexNative() {
    }
}
