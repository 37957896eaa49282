// Stand-in for SASplashAd (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api.splash;

import com.alliance.ssp.ad.bean.YTAdInfo;

public class SASplashAd {
    private final String ecpm;
    private final YTAdInfo adInfo;
    private SASplashAdInteractionListener listener;
    private boolean destroyed;

    public SASplashAd(String ecpm, YTAdInfo adInfo) {
        this.ecpm = ecpm;
        this.adInfo = adInfo;
    }

    public YTAdInfo getAdInfo() {
        return adInfo;
    }

    public String getECPM() {
        return ecpm;
    }

    public void setSplashAdInteractionListener(SASplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public SASplashAdInteractionListener getSplashAdInteractionListener() {
        return destroyed ? null : listener;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
