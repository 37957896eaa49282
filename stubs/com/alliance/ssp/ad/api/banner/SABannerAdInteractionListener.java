// Stand-in for SABannerAdInteractionListener (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api.banner;

public interface SABannerAdInteractionListener {
    void onAdError(int code, String msg);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
