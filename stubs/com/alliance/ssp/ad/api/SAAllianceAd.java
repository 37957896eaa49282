// Stand-in for SAAllianceAd (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alliance.ssp.ad.api.banner.SABannerAd;
import com.alliance.ssp.ad.api.banner.SABannerAdInteractionListener;
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.alliance.ssp.ad.api.nativead.SANativeFeedAdLoadListener;
import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;
import com.alliance.ssp.ad.bean.YTAdInfo;
import com.alliance.ssp.ad.event.AdnTypeEnum;
import com.alliance.ssp.ad.event.CurrencyEnum;
import com.alliance.ssp.ad.event.LoseReasonEnum;

import java.util.Collections;
import java.util.Map;

/**
 * One ad request of the SDK, filled locally. Loads answer on the main thread: an error (code -1)
 * before SDK init or without a posId, else one ad priced ECPM (fen). showBanner / showSplash render
 * the last loaded banner / splash into a container and report show, click, close / skip, time over.
 */
public class SAAllianceAd {
    public static final String ECPM = "100";
    public static final int SPLASH_SECONDS = 5;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private SABannerAd banner;
    private SASplashAd splash;
    private Float bidWinPrice;
    private LoseReasonEnum loseReason;

    SAAllianceAd(Activity activity) {
        this.activity = activity;
    }

    private static String refusal(SAAllianceAdParams params) {
        if (!SAAllianceAdSdk.isInitialized()) {
            return "sdk is not initialized";
        }
        if (params == null || params.getPosId() == null || params.getPosId().isEmpty()) {
            return "posId is empty";
        }
        return null;
    }

    private static YTAdInfo info() {
        return new YTAdInfo("广告", "广告描述");
    }

    /**
     * In all four loads, bidToken is ignored and the ad is built locally with the fixed ECPM, so
     * nothing is requested from the ad network as the SDK does.
     */
    public void loadSABannerAd(SAAllianceAdParams params, String bidToken, SABannerAdLoadListener listener) {
        String refused = refusal(params);
        MAIN.post(() -> {
            if (refused != null) {
                listener.onError(-1, refused);
                return;
            }
            banner = new SABannerAd(ECPM);
            listener.onBannerAdLoad(banner, null);
            listener.onResourceLoad();
        });
    }

    /**
     * timeoutMs is ignored as well, because the answer is always posted at once instead of waiting
     * on a network request that the timeout would bound.
     */
    public void loadSASplashAd(SAAllianceAdParams params, String bidToken, int timeoutMs, SASplashAdLoadListener listener) {
        String refused = refusal(params);
        MAIN.post(() -> {
            if (refused != null) {
                listener.onError(-1, refused);
                return;
            }
            splash = new SASplashAd(ECPM, info());
            listener.onSplashAdLoad(splash);
            listener.onResourceLoad();
        });
    }

    public void loadSAExpressFeedAd(SAAllianceAdParams params, String bidToken, SAExpressFeedAdLoadListener listener) {
        String refused = refusal(params);
        MAIN.post(() -> {
            if (refused != null) {
                listener.onError(-1, refused);
                return;
            }
            listener.onExpressFeedAdLoad(Collections.singletonList(new SAExpressFeedAd(ECPM, info())));
            listener.onResourceLoad();
        });
    }

    public void loadSANativeFeedAd(SAAllianceAdParams params, SANativeFeedAdLoadListener listener) {
        String refused = refusal(params);
        MAIN.post(() -> {
            if (refused != null) {
                listener.onError(-1, refused);
                return;
            }
            listener.onNativeFeedAdLoad(new SAAllianceNativeFeedAdData(ECPM, info()));
            listener.onResourceLoad();
        });
    }

    /** Renders the loaded banner into container; show once it is on screen, click, close (removes it). */
    public void showBanner(ViewGroup container) {
        SABannerAd ad = banner;
        if (ad == null || container == null) {
            return;
        }
        FrameLayout card = new FrameLayout(container.getContext());
        card.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        TextView body = text(card, "广告");
        body.setOnClickListener(v -> {
            SABannerAdInteractionListener l = ad.getBannerAdInteractionListener();
            if (l != null) {
                l.onAdClick();
            }
        });
        card.addView(body);
        TextView close = text(card, "×");
        close.setOnClickListener(v -> {
            container.removeView(card);
            SABannerAdInteractionListener l = ad.getBannerAdInteractionListener();
            if (l != null) {
                l.onAdClose();
            }
        });
        card.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        card.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                MAIN.post(() -> {
                    SABannerAdInteractionListener l = ad.getBannerAdInteractionListener();
                    if (l != null) {
                        l.onAdShow();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        container.addView(card);
    }

    /** Renders the loaded splash into container: show at once, then skip or the end of the countdown. */
    public void showSplash(ViewGroup container) {
        SASplashAd ad = splash;
        if (ad == null || container == null) {
            return;
        }
        FrameLayout root = new FrameLayout(container.getContext());
        root.setBackgroundColor(Color.WHITE);
        TextView body = text(root, "广告");
        body.setOnClickListener(v -> {
            SASplashAdInteractionListener l = ad.getSplashAdInteractionListener();
            if (l != null) {
                l.onAdClick();
            }
        });
        root.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = text(root, "跳过 " + SPLASH_SECONDS);
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        boolean[] done = {false};
        Runnable tick = new Runnable() {
            int left = SPLASH_SECONDS;

            @Override
            public void run() {
                if (done[0]) {
                    return;
                }
                if (left <= 0) {
                    done[0] = true;
                    container.removeView(root);
                    SASplashAdInteractionListener l = ad.getSplashAdInteractionListener();
                    if (l != null) {
                        l.onAdTimeOver();
                    }
                    return;
                }
                skip.setText("跳过 " + left--);
                MAIN.postDelayed(this, 1000);
            }
        };
        skip.setOnClickListener(v -> {
            if (!done[0]) {
                done[0] = true;
                MAIN.removeCallbacks(tick);
                container.removeView(root);
                SASplashAdInteractionListener l = ad.getSplashAdInteractionListener();
                if (l != null) {
                    l.onAdSkip();
                }
            }
        });
        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SASplashAdInteractionListener l = ad.getSplashAdInteractionListener();
        if (l != null) {
            l.onAdShow();
        }
        tick.run();
    }

    public void notifyBiddingWin(float price, CurrencyEnum currency, AdnTypeEnum adnType, Map<String, Object> extra) {
        bidWinPrice = price;
        loseReason = null;
    }

    public void notifyBiddingLose(float price, CurrencyEnum currency, AdnTypeEnum adnType, LoseReasonEnum reason,
                                  Map<String, Object> extra) {
        bidWinPrice = null;
        loseReason = reason;
    }

    /** The price of the last won bid, or null when the last notice was a loss (or none came). */
    public Float getBidWinPrice() {
        return bidWinPrice;
    }

    public LoseReasonEnum getLoseReason() {
        return loseReason;
    }

    private static TextView text(ViewGroup parent, String text) {
        TextView tv = new TextView(parent.getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
