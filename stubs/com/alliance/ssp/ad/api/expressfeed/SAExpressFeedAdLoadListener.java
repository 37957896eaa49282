// Stand-in for SAExpressFeedAdLoadListener (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api.expressfeed;

import java.util.List;

public interface SAExpressFeedAdLoadListener {
    void onError(int code, String msg);

    void onResourceLoad();

    void onExpressFeedAdLoad(List<SAExpressFeedAd> expressFeedAds);
}
