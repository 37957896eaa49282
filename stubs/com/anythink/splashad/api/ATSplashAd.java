// Stand-in for ATSplashAd (TopOn/AnyThink splash): a plain stand-in written from the app's callers; no network call.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATAppDownloadListener;
import com.anythink.core.api.AdError;
import com.anythink.core.common.StandInMediation;
import com.anythink.core.common.StandInViews;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A splash placement. loadAd fills the placement's cache (shared by every instance for the same id)
 * through its ad source: the local strategy, else the default source given here (see
 * StandInMediation). A load slower than fetchAdTimeout sends onAdLoadTimeout, then onAdLoaded(true).
 */
public class ATSplashAd {
    private final Context context;
    private final String placementId;
    private final int fetchAdTimeout;
    private final String defaultAdSourceConfig;
    private ATSplashAdListener listener;
    private Map<String, Object> localExtra = new HashMap<>();
    private boolean loading;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
        this.defaultAdSourceConfig = defaultAdSourceConfig;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The download listener is dropped in this stub, so no download events ever arrive; in the
     * TopOn SDK it is kept and receives download progress for ads that install an app.
     */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    /**
     * The ad-source status listener is ignored here and never called; in the TopOn SDK it is told
     * of each ad source's bidding and loading attempts and their results.
     */
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra == null ? new HashMap<>() : new HashMap<>(localExtra);
    }

    public boolean isAdReady() {
        return StandInMediation.peek(placementId) != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        StandInMediation.LoadedAd ad = StandInMediation.peek(placementId);
        return new ATAdStatusInfo(loading, ad != null, ad == null ? null : ad.info);
    }

    public void loadAd() {
        AdError refused = StandInMediation.checkRequest(placementId);
        if (refused != null) {
            StandInMediation.post(() -> {
                if (listener != null) {
                    listener.onNoAdError(refused);
                }
            });
            return;
        }
        if (isAdReady()) {
            StandInMediation.post(() -> {
                if (listener != null) {
                    listener.onAdLoaded(false);
                }
            });
            return;
        }
        loading = true;
        boolean[] timedOut = {false};
        Runnable timeout = () -> {
            timedOut[0] = true;
            if (listener != null) {
                listener.onAdLoadTimeout();
            }
        };
        StandInMediation.postDelayed(timeout, fetchAdTimeout > 0 ? fetchAdTimeout : 5000);
        StandInMediation.load(context, placementId, StandInMediation.source(context, placementId, defaultAdSourceConfig),
                localExtra, new StandInMediation.Result() {
                    @Override
                    public void loaded(StandInMediation.LoadedAd ad) {
                        StandInMediation.cancel(timeout);
                        loading = false;
                        StandInMediation.offer(placementId, ad);
                        if (listener != null) {
                            listener.onAdLoaded(timedOut[0]);
                        }
                    }

                    @Override
                    public void failed(AdError error) {
                        StandInMediation.cancel(timeout);
                        loading = false;
                        if (!timedOut[0] && listener != null) {
                            listener.onNoAdError(error);
                        }
                    }
                });
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    /** Shows the cached ad in container; without an activity, a container or a ready ad nothing happens. */
    public void show(Activity activity, ViewGroup container, String scenarioId) {
        if (activity == null || container == null) {
            return;
        }
        StandInMediation.LoadedAd ad = StandInMediation.take(placementId);
        if (ad == null) {
            return;
        }
        ATAdInfo info = StandInMediation.shownInfo(ad, scenarioId);
        if (ad.adapter instanceof CustomSplashAdapter) {
            ((CustomSplashAdapter) ad.adapter).internalShow(activity, container, new CustomSplashEventListener() {
                @Override
                public void onSplashAdShow() {
                    StandInMediation.onMain(() -> {
                        if (listener != null) {
                            listener.onAdShow(info);
                        }
                    });
                }

                @Override
                public void onSplashAdClicked() {
                    StandInMediation.onMain(() -> {
                        if (listener != null) {
                            listener.onAdClick(info);
                        }
                    });
                }

                @Override
                public void onSplashAdDismiss() {
                    StandInMediation.onMain(() -> {
                        if (listener != null) {
                            listener.onAdDismiss(info, new ATSplashAdExtraInfo(StandInViews.DISMISS_SKIP));
                        }
                    });
                }
            });
            return;
        }
        StandInViews.showSplash(container, new StandInViews.SplashEvents() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onAdShow(info);
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClick(info);
                }
            }

            @Override
            public void onDismiss(int dismissType) {
                if (listener != null) {
                    listener.onAdDismiss(info, new ATSplashAdExtraInfo(dismissType));
                }
            }
        });
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        StandInMediation.entryScenario(placementId, scenarioId);
    }
}
