// Stand-in for ADLoader (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ellaza.ads.c.banner.BannerADListener;

/**
 * One request of the SDK. loadBannerAd answers on the main thread: onADError before init or without
 * a code id; else onAdLoaded, and (unless load-only) the banner is shown in the builder's container.
 * A shown banner sends onAdShow, onAdExposure once on screen, onAdClicked, and onAdDismissed when its
 * close mark is tapped. A load-only banner is shown later through getAdCallback().show.
 */
public class ADLoader {
    private final Builder builder;
    private volatile float responsePrice;
    private volatile AdCallback adCallback;
    private View shownView;

    /** Shows a loaded ad. */
    public interface AdCallback {
        boolean show(Activity activity, ViewGroup container);
    }

    private ADLoader(Builder builder) {
        this.builder = builder;
    }

    public static void init(Context context, AdClientConfig config) {
        ADClientContext.start(config);
    }

    public static String getSdkVersionName() {
        return "stand-in";
    }

    public Context getContext() {
        return builder.context;
    }

    public float getResponsePrice() {
        return responsePrice;
    }

    public AdCallback getAdCallback() {
        return adCallback;
    }

    public void loadBannerAd(BannerADListener listener) {
        ADError refused = StandInCreative.refusal(builder.codeId);
        StandInCreative.post(() -> {
            if (refused != null) {
                listener.onADError(refused);
                return;
            }
            responsePrice = StandInCreative.PRICE;
            adCallback = (activity, container) -> showBanner(container, listener);
            listener.onAdLoaded();
            if (!builder.loadOnly) {
                if (builder.adContainer == null) {
                    listener.onADError(new ADError(-3, "no ad container"));
                } else {
                    showBanner(builder.adContainer, listener);
                }
            }
        });
    }

    private boolean showBanner(ViewGroup container, BannerADListener listener) {
        if (container == null) {
            return false;
        }
        release();
        View[] card = {null};
        card[0] = StandInCreative.card(container.getContext(), "广告", listener::onAdClicked, () -> {
            StandInCreative.detach(card[0]);
            listener.onAdDismissed();
        });
        StandInCreative.whenShown(card[0], listener::onAdExposure);
        container.addView(card[0]);
        shownView = card[0];
        listener.onAdShow();
        return true;
    }

    void release() {
        StandInCreative.detach(shownView);
        shownView = null;
    }

    public static class Builder {
        private final Context context;
        private String codeId;
        private VideoConfig videoConfig = VideoConfig.DEFAULT;
        private ViewGroup adContainer;
        private boolean supportDownloadDialog;
        private int refresh;
        private Activity activity;
        private boolean loadOnly;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setVideoConfig(VideoConfig videoConfig) {
            this.videoConfig = videoConfig;
            return this;
        }

        public Builder setAdContainer(ViewGroup adContainer) {
            this.adContainer = adContainer;
            return this;
        }

        public Builder setSupportDownloadDialog(boolean supportDownloadDialog) {
            this.supportDownloadDialog = supportDownloadDialog;
            return this;
        }

        public Builder setRefresh(int refresh) {
            this.refresh = refresh;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setLoadOnly(boolean loadOnly) {
            this.loadOnly = loadOnly;
            return this;
        }

        public ADLoader build() {
            return new ADLoader(this);
        }
    }
}
