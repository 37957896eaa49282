// Stand-in for SANativeFeedAdLoadListener (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api.nativead;

import com.alliance.ssp.ad.api.SAAllianceNativeFeedAdData;

public interface SANativeFeedAdLoadListener {
    void onResourceLoad();

    void onError(int code, String msg);

    void onNativeFeedAdLoad(SAAllianceNativeFeedAdData adData);
}
