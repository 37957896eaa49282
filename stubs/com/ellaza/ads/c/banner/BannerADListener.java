// Stand-in for BannerADListener (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c.banner;

import com.ellaza.ads.c.ADCommonListener;

public interface BannerADListener extends ADCommonListener {
    void onAdLoaded();

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
