// Stand-in for ExceptionReporter (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.internal;

import android.util.Log;

/** Reports a network's exception (logged here). */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void report(Throwable e) {
        Log.e("ExceptionReporter", String.valueOf(e), e);
    }
}
