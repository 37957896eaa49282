// Stand-in for NativeAd (TopOn/AnyThink native): a plain stand-in written from the app's callers.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.common.StandInMediation;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/**
 * One native ad taken from a placement's cache. renderAdContainer puts the express view or the
 * app's self-render view into the container; prepare wires it; the ad's impression (once), clicks,
 * close and video events reach the listeners on the main thread.
 */
public class NativeAd {
    private final CustomNativeAd ad;
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;
    private boolean impressed;

    NativeAd(CustomNativeAd ad, ATAdInfo info) {
        this.ad = ad;
        this.info = info;
        ad.setImpressionEventListener(new CustomNativeAd.ImpressionEventListener() {
            @Override
            public void onImpressed() {
                StandInMediation.onMain(() -> {
                    if (!impressed) {
                        impressed = true;
                        if (eventListener != null) {
                            eventListener.onAdImpressed(adView, info);
                        }
                    }
                });
            }

            @Override
            public void onClicked() {
                StandInMediation.onMain(() -> {
                    if (eventListener != null) {
                        eventListener.onAdClicked(adView, info);
                    }
                });
            }

            @Override
            public void onDislikeClicked() {
                StandInMediation.onMain(() -> {
                    if (dislikeListener != null) {
                        dislikeListener.onAdCloseButtonClick(adView, info);
                    }
                });
            }

            @Override
            public void onVideoStart() {
                StandInMediation.onMain(() -> {
                    if (eventListener != null) {
                        eventListener.onAdVideoStart(adView);
                    }
                });
            }

            @Override
            public void onVideoEnd() {
                StandInMediation.onMain(() -> {
                    if (eventListener != null) {
                        eventListener.onAdVideoEnd(adView);
                    }
                });
            }

            @Override
            public void onVideoProgress(int progress) {
                StandInMediation.onMain(() -> {
                    if (eventListener != null) {
                        eventListener.onAdVideoProgress(adView, progress);
                    }
                });
            }
        });
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public boolean isNativeExpress() {
        return ad.isNativeExpress();
    }

    public ATNativeMaterial getAdMaterial() {
        return ad;
    }

    /** Puts the express view (express ads) or selfRenderView (self-render) into view. */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        adView = view;
        View content = ad.isNativeExpress() ? ad.getAdMediaView(view) : selfRenderView;
        if (view == null || content == null) {
            return;
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        view.addView(content);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        adView = view;
        ad.prepare(view, prepareInfo == null ? new ATNativePrepareInfo() : prepareInfo);
    }

    public void destory() {
        if (adView != null) {
            ad.clear(adView);
        }
        ad.destroy();
    }
}
