// Stand-in for SABannerAdLoadListener (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api.banner;

import android.view.View;

public interface SABannerAdLoadListener {
    /** expressView is null when the banner is to be rendered with SAAllianceAd.showBanner. */
    void onBannerAdLoad(SABannerAd bannerAd, View expressView);

    void onResourceLoad();

    void onError(int code, String msg);
}
