// Stand-in for ATCustomLoadListener (TopOn/AnyThink core): a plain stand-in written from the app's callers.
package com.anythink.core.api;

/** How a custom network adapter reports a plain (non-bidding) load. */
public interface ATCustomLoadListener {
    void onAdCacheLoaded(BaseAd... ads);

    void onAdLoadError(String errorCode, String errorMsg);
}
