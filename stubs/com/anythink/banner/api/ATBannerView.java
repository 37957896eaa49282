// Stand-in for ATBannerView (TopOn/AnyThink banner): a plain stand-in written from the app's callers; no network call.
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.StandInMediation;
import com.anythink.core.common.StandInViews;

import java.util.HashMap;
import java.util.Map;

/**
 * A banner that loads into itself: onBannerLoaded once its creative is inside, onBannerShow once it
 * is on screen, onBannerClose (and the creative removed) when its close mark is tapped. No auto-refresh.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private String scenarioId;
    private ATBannerListener listener;
    private Map<String, Object> localExtra = new HashMap<>();

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setScenario(String scenarioId) {
        this.scenarioId = scenarioId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra == null ? new HashMap<>() : new HashMap<>(localExtra);
    }

    /**
     * Unlike the SDK's ATBannerView, which requests a banner through the mediation's servers, this
     * stub fills the view from a local asset source or a placeholder card, with no network
     * request.
     */
    public void loadAd() {
        AdError refused = StandInMediation.checkRequest(placementId);
        if (refused != null) {
            StandInMediation.post(() -> {
                if (listener != null) {
                    listener.onBannerFailed(refused);
                }
            });
            return;
        }
        StandInMediation.load(getContext(), placementId, StandInMediation.source(getContext(), placementId, null), localExtra,
                new StandInMediation.Result() {
                    @Override
                    public void loaded(StandInMediation.LoadedAd ad) {
                        ATAdInfo info = StandInMediation.shownInfo(ad, scenarioId);
                        View creative;
                        if (ad.adapter instanceof CustomBannerAdapter) {
                            creative = ((CustomBannerAdapter) ad.adapter).internalGetBannerView(events(info));
                            if (creative == null) {
                                if (listener != null) {
                                    listener.onBannerFailed(new AdError("4006", "adapter returned no banner view"));
                                }
                                return;
                            }
                            if (creative.getParent() instanceof android.view.ViewGroup) {
                                ((android.view.ViewGroup) creative.getParent()).removeView(creative);
                            }
                        } else {
                            CustomBannerEventListener events = events(info);
                            creative = StandInViews.card(getContext(), "广告", v -> events.onBannerAdClicked(),
                                    v -> events.onBannerAdClose());
                            StandInMediation.whenShown(creative, events::onBannerAdShow);
                        }
                        removeAllViews();
                        addView(creative);
                        if (listener != null) {
                            listener.onBannerLoaded();
                        }
                    }

                    @Override
                    public void failed(AdError error) {
                        if (listener != null) {
                            listener.onBannerFailed(error);
                        }
                    }
                });
    }

    private CustomBannerEventListener events(ATAdInfo info) {
        return new CustomBannerEventListener() {
            @Override
            public void onBannerAdShow() {
                StandInMediation.onMain(() -> {
                    if (listener != null) {
                        listener.onBannerShow(info);
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {
                StandInMediation.onMain(() -> {
                    if (listener != null) {
                        listener.onBannerClicked(info);
                    }
                });
            }

            @Override
            public void onBannerAdClose() {
                StandInMediation.onMain(() -> {
                    removeAllViews();
                    if (listener != null) {
                        listener.onBannerClose(info);
                    }
                });
            }
        };
    }
}
