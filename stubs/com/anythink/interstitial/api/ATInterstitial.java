// Stand-in for ATInterstitial (TopOn/AnyThink interstitial): a plain stand-in written from the app's callers; no network call.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAppDownloadListener;
import com.anythink.core.api.AdError;
import com.anythink.core.common.StandInMediation;
import com.anythink.core.common.StandInViews;

/**
 * An interstitial placement filled by the stand-in network (cache shared per placement id). show
 * opens a full-screen dialog over the activity: onInterstitialAdShow, a tap on the ad clicks, its
 * close mark (or back) closes it with onInterstitialAdClose.
 */
public class ATInterstitial {
    private final Context context;
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the listener, so no download callbacks ever arrive. The AnyThink SDK keeps
     * it and reports the app-download progress of download-type ads through it.
     */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    /**
     * This stub also ignores this listener, so no ad-source status callbacks arrive. The AnyThink
     * SDK reports each ad source's loading and bidding progress to it.
     */
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public boolean isAdReady() {
        return StandInMediation.peek(placementId) != null;
    }

    public void load() {
        AdError refused = StandInMediation.checkRequest(placementId);
        if (refused != null) {
            StandInMediation.post(() -> {
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(refused);
                }
            });
            return;
        }
        if (isAdReady()) {
            StandInMediation.post(() -> {
                if (listener != null) {
                    listener.onInterstitialAdLoaded();
                }
            });
            return;
        }
        StandInMediation.load(context, placementId, null, null, new StandInMediation.Result() {
            @Override
            public void loaded(StandInMediation.LoadedAd ad) {
                StandInMediation.offer(placementId, ad);
                if (listener != null) {
                    listener.onInterstitialAdLoaded();
                }
            }

            @Override
            public void failed(AdError error) {
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(error);
                }
            }
        });
    }

    /** Shows the cached ad; nothing happens without a live activity or a ready ad. */
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StandInMediation.LoadedAd ad = StandInMediation.take(placementId);
        if (ad == null) {
            return;
        }
        ATAdInfo info = StandInMediation.shownInfo(ad, null);
        Dialog[] dialog = {null};
        dialog[0] = StandInViews.fullScreen(activity, StandInViews.card(activity, "广告",
                v -> {
                    if (listener != null) {
                        listener.onInterstitialAdClicked(info);
                    }
                },
                v -> dialog[0].dismiss()), () -> {
            if (listener != null) {
                listener.onInterstitialAdClose(info);
            }
        });
        if (listener != null) {
            listener.onInterstitialAdShow(info);
        }
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        StandInMediation.entryScenario(placementId, scenarioId);
    }
}
