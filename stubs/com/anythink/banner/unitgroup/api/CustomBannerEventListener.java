// Stand-in for CustomBannerEventListener (TopOn/AnyThink banner): a plain stand-in written from the app's adapters.
package com.anythink.banner.unitgroup.api;

/** How a custom banner adapter reports what happens to its shown ad. */
public interface CustomBannerEventListener {
    void onBannerAdShow();

    void onBannerAdClicked();

    void onBannerAdClose();
}
