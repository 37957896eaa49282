// Stand-in for Lifecycle (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.base.lifecycle;

public final class Lifecycle {
    private Lifecycle() {
    }

    public enum Event {
        ON_CREATE,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY
    }

    /** Whether an event is reported before or after the activity's own handling. */
    public enum Intercept {
        BEFORE,
        AFTER
    }
}
