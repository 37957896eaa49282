// Stand-in for ATRewardVideoAd (TopOn/AnyThink reward video): a plain stand-in written from the app's callers; no network call.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAppDownloadListener;
import com.anythink.core.api.AdError;
import com.anythink.core.common.StandInMediation;
import com.anythink.core.common.StandInViews;

/**
 * A reward video placement filled by the stand-in network (cache shared per placement id). show
 * opens a full-screen "video" over the activity: play start at once; after PLAY_SECONDS play end and
 * onReward; closing (close mark or back) gives onRewardedVideoAdClosed, with no reward if it comes
 * before the end. A tap on the video clicks.
 */
public class ATRewardVideoAd {
    public static final int PLAY_SECONDS = 5;

    private final Context context;
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the listener, unlike the AnyThink SDK, which reports app-download progress
     * through it.
     */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    /**
     * This stub ignores the listener, unlike the AnyThink SDK, which reports ad-source status to
     * it.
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
                    listener.onRewardedVideoAdFailed(refused);
                }
            });
            return;
        }
        if (isAdReady()) {
            StandInMediation.post(() -> {
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            });
            return;
        }
        StandInMediation.load(context, placementId, null, null, new StandInMediation.Result() {
            @Override
            public void loaded(StandInMediation.LoadedAd ad) {
                StandInMediation.offer(placementId, ad);
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }

            @Override
            public void failed(AdError error) {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(error);
                }
            }
        });
    }

    /** Plays the cached ad; nothing happens without a live activity or a ready ad. */
    public void show(Activity activity, String scenarioId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StandInMediation.LoadedAd ad = StandInMediation.take(placementId);
        if (ad == null) {
            return;
        }
        ATAdInfo info = StandInMediation.shownInfo(ad, scenarioId);
        Dialog[] dialog = {null};
        boolean[] closed = {false};
        android.widget.FrameLayout video = StandInViews.card(activity, "激励视频广告",
                v -> {
                    if (listener != null) {
                        listener.onRewardedVideoAdPlayClicked(info);
                    }
                },
                v -> dialog[0].dismiss());
        TextView countdown = StandInViews.text(activity, PLAY_SECONDS + " 秒后可获得奖励", 14);
        video.addView(countdown, new android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        Runnable end = () -> {
            if (closed[0]) {
                return;
            }
            countdown.setText("已获得奖励");
            if (listener != null) {
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
            }
        };
        dialog[0] = StandInViews.fullScreen(activity, video, () -> {
            closed[0] = true;
            StandInMediation.cancel(end);
            if (listener != null) {
                listener.onRewardedVideoAdClosed(info);
            }
        });
        if (listener != null) {
            listener.onRewardedVideoAdPlayStart(info);
        }
        StandInMediation.postDelayed(end, PLAY_SECONDS * 1000L);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        StandInMediation.entryScenario(placementId, scenarioId);
    }
}
