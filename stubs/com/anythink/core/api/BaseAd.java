// Stand-in for BaseAd (TopOn/AnyThink core): a plain stand-in written from the app's callers.
package com.anythink.core.api;

/** An ad object a custom network adapter hands back with its load or bid result. */
public abstract class BaseAd {
    public void destroy() {
    }
}
