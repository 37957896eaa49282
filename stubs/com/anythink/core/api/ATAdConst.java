// Stand-in for ATAdConst (TopOn/AnyThink core): a plain stand-in written from the app's callers.
package com.anythink.core.api;

public final class ATAdConst {
    private ATAdConst() {
    }

    /** Currency of a bid price. */
    public enum CURRENCY {
        RMB,
        RMB_CENT
    }
}
