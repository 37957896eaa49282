// Stand-in for SABannerAd (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api.banner;

public class SABannerAd {
    private final String ecpm;
    private SABannerAdInteractionListener listener;
    private boolean destroyed;

    public SABannerAd(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getECPM() {
        return ecpm;
    }

    public void setBannerAdInteractionListener(SABannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public SABannerAdInteractionListener getBannerAdInteractionListener() {
        return destroyed ? null : listener;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
