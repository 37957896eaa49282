// Stand-in for ATBaseAdAdapter (TopOn/AnyThink core): base of custom network adapters, written from the app's adapters.
package com.anythink.core.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A network adapter the mediation instantiates by class name. The mediation sets the listener
 * fields through internalLoad / internalStartBiddingRequest, then the adapter reports through them.
 */
public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;
    protected ATBiddingListener mBiddingListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    /** Returns false when the adapter does not bid; the mediation then reports a failed bid. */
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                       ATBiddingListener biddingListener) {
        return false;
    }

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public Map<String, Object> getNetworkInfoMap() {
        return new HashMap<>();
    }

    public boolean setUserDataConsent(Context context, boolean isConsent, boolean isEUTraffic) {
        return false;
    }

    public final void internalLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                   ATCustomLoadListener listener) {
        mLoadListener = listener;
        loadCustomNetworkAd(context, serverExtra, localExtra);
    }

    public final void internalStartBiddingRequest(Context context, Map<String, Object> serverExtra,
                                                  Map<String, Object> localExtra, ATBiddingListener listener) {
        mBiddingListener = listener;
        if (!startBiddingRequest(context, serverExtra, localExtra, listener)) {
            listener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bidding is not supported by " + getNetworkName()), null);
        }
    }
}
