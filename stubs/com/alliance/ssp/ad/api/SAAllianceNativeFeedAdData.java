// Stand-in for SAAllianceNativeFeedAdData (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api;

import com.alliance.ssp.ad.bean.YTAdInfo;

/** A self-rendered feed ad's data. */
public class SAAllianceNativeFeedAdData {
    private final String ecpm;
    private final YTAdInfo adInfo;

    public SAAllianceNativeFeedAdData(String ecpm, YTAdInfo adInfo) {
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
