// Stand-in for SAExpressFeedAd (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api.expressfeed;

import com.alliance.ssp.ad.bean.YTAdInfo;

/** A template-rendered feed ad. */
public class SAExpressFeedAd {
    private final String ecpm;
    private final YTAdInfo adInfo;

    public SAExpressFeedAd(String ecpm, YTAdInfo adInfo) {
        this.ecpm = ecpm;
        this.adInfo = adInfo;
    }

    public String getECPM() {
        return ecpm;
    }

    public YTAdInfo getAdInfo() {
        return adInfo;
    }
}
