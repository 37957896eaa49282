// Stand-in for ExceptionLogger (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.internal;

import android.util.Log;

public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Exception e) {
        Log.w("ExceptionLogger", String.valueOf(e), e);
    }
}
