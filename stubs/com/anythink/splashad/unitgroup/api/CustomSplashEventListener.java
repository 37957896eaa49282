// Stand-in for CustomSplashEventListener (TopOn/AnyThink splash): a plain stand-in written from the app's adapters.
package com.anythink.splashad.unitgroup.api;

/** How a custom splash adapter reports what happens to its shown ad. */
public interface CustomSplashEventListener {
    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss();
}
