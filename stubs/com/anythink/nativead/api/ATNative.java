// Stand-in for ATNative (TopOn/AnyThink native): a plain stand-in written from the app's callers; no network call.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.StandInMediation;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.HashMap;
import java.util.Map;

/**
 * A native placement. makeAdRequest fills the placement's cache (shared by every ATNative for the
 * same id) through its ad source, or reports at once when an ad is already cached; getNativeAd takes
 * the cached ad. The stand-in network's ad is self-rendered and counts an impression once shown.
 */
public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra = new HashMap<>();
    private boolean loading;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra == null ? new HashMap<>() : new HashMap<>(localExtra);
    }

    public void makeAdRequest() {
        AdError refused = StandInMediation.checkRequest(placementId);
        if (refused != null) {
            StandInMediation.post(() -> {
                if (listener != null) {
                    listener.onNativeAdLoadFail(refused);
                }
            });
            return;
        }
        if (StandInMediation.peek(placementId) != null) {
            StandInMediation.post(() -> {
                if (listener != null) {
                    listener.onNativeAdLoaded();
                }
            });
            return;
        }
        loading = true;
        StandInMediation.load(context, placementId, StandInMediation.source(context, placementId, null), localExtra,
                new StandInMediation.Result() {
                    @Override
                    public void loaded(StandInMediation.LoadedAd ad) {
                        loading = false;
                        if (ad.adapter != null && !(ad.ad instanceof CustomNativeAd)) {
                            failed(new AdError("4006", "adapter returned no native ad"));
                            return;
                        }
                        StandInMediation.offer(placementId, ad);
                        if (listener != null) {
                            listener.onNativeAdLoaded();
                        }
                    }

                    @Override
                    public void failed(AdError error) {
                        loading = false;
                        if (listener != null) {
                            listener.onNativeAdLoadFail(error);
                        }
                    }
                });
    }

    public ATAdStatusInfo checkAdStatus() {
        StandInMediation.LoadedAd ad = StandInMediation.peek(placementId);
        return new ATAdStatusInfo(loading, ad != null, ad == null ? null : ad.info);
    }

    /** Takes the cached ad, or null when none is ready. */
    public NativeAd getNativeAd() {
        StandInMediation.LoadedAd ad = StandInMediation.take(placementId);
        if (ad == null) {
            return null;
        }
        CustomNativeAd custom = ad.ad instanceof CustomNativeAd ? (CustomNativeAd) ad.ad : new StandInNativeAd();
        return new NativeAd(custom, StandInMediation.shownInfo(ad, null));
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        StandInMediation.entryScenario(placementId, scenarioId);
    }

    /** The stand-in network's self-rendered ad: plain material, an impression once its view is shown. */
    private static final class StandInNativeAd extends CustomNativeAd {
        StandInNativeAd() {
            setTitle("广告标题");
            setDescriptionText("广告描述");
            setCallToActionText("查看");
        }

        @Override
        public void prepare(View view, ATNativePrepareInfo prepareInfo) {
            super.prepare(view, prepareInfo);
            if (view != null) {
                StandInMediation.whenShown(view, this::notifyAdImpression);
            }
        }
    }
}
