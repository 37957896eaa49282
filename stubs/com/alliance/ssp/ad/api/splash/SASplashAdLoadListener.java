// Stand-in for SASplashAdLoadListener (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api.splash;

public interface SASplashAdLoadListener {
    void onTimeOut();

    void onError(int code, String msg);

    void onSplashAdLoad(SASplashAd splashAd);

    void onResourceLoad();
}
