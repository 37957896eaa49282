// Stand-in for ATBiddingListener (TopOn/AnyThink core): a plain stand-in written from the app's callers.
package com.anythink.core.api;

/** How a custom network adapter reports a client-side bid. */
public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd baseAd);
}
