/*
 * Wraps one express feed ad from an external loader and turns its callbacks into the host's load,
 * cache, click and exposure events. loadAd sets a bid floor for bidType 1 slots and starts the
 * loader with a LoadListener. On a result, the first ExpressView is kept, its price becomes the
 * bidding ecpm for bidType 1, data-loaded is signalled, and the view is rendered when the context
 * is an Activity. RenderListener then reports cache success after rendering, while a non-Activity
 * context or an empty result reports cache success at once, with checkMaterialStatus 6 or 7.
 */
package com.zaltelio.network.simeng;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.ExpressViewADListener;
import com.ellaza.ads.c.feedlist.ExpressView;
import com.ellaza.ads.c.feedlist.FeedListExpressViewADListener;
import com.ellaza.ads.c.feedlist.FeedListExpressViewAdLoader;
import com.zaltelio.adtype.nativead.custom.UMNCustomNativeAd;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.internal.AdConfigInfo;
import com.zaltelio.internal.AdLoadListener;
import com.zaltelio.internal.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

public class SimengNativeExpressAd extends UMNCustomNativeAd {
    private Context context;
    /**
     * Prefixes the simple class name, giving "----SimengNativeExpressAd".
     */
    private static final String logTag = "----" + SimengNativeExpressAd.class.getSimpleName();
    private FeedListExpressViewAdLoader adLoader;
    /**
     * Null until onAdLoaded stores the first returned view; getAdMediaView and the price reads
     * depend on it.
     */
    private ExpressView expressView;

    /**
     * The loader is built here, so loadAd needs no further setup; configInfo is the inherited
     * field that every config accessor returns.
     */
    public SimengNativeExpressAd(Context context, String slotId, AdConfigInfo configInfo) {
        this.configInfo = configInfo;
        this.context = context;
        adLoader = new FeedListExpressViewAdLoader(context, slotId);
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public boolean isValid() {
        // Returns true without checking whether a view has loaded or rendered.
        return true;
    }

    @Override
    public View getAdMediaView(Object... params) {
        // Before a successful load there is no view, so callers get null.
        if (expressView != null) {
            return expressView.getView();
        }
        return null;
    }

    public void loadAd(AdLoadListener loadListener) {
        // The same listener is kept on the ad and handed to LoadListener, so load and render
        // callbacks report to one object.
        this.loadListener = loadListener;
        // A bid floor is sent only for bidType 1 slots; other slots load without one.
        if (configInfo.getBaseAdConfig().slotInfo.bidType == 1) {
            adLoader.setBidFloor(configInfo.getBaseAdConfig().bidFloor);
        }

        adLoader.load(new LoadListener(this, loadListener));
    }

    // Accessors used by the load and render listeners
    public static String getLogTag() {
        return logTag;
    }

    /**
     * getLoadListener and getErrorListener return the same field, so the null check in onADError
     * also covers the later call.
     */
    public static AdLoadListener getLoadListener(SimengNativeExpressAd ad) {
        return ad.loadListener;
    }

    public static AdLoadListener getErrorListener(SimengNativeExpressAd ad) {
        return ad.loadListener;
    }

    /**
     * Every getConfigFor method returns the same configInfo, so statuses, ad lists and ecpm set
     * through one are seen through all the others.
     */
    public static AdConfigInfo getConfigForLoadError(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForLoadBidding(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForLoadedBidding(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForLoaded(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForNoRender(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForCacheRender(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForEmpty(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForEmptyCache(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForRenderSuccess(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForBidding(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForBiddingSet(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForCache(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForRenderFail(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static AdConfigInfo getConfigForError(SimengNativeExpressAd ad) {
        return ad.configInfo;
    }

    public static Context getContext(SimengNativeExpressAd ad) {
        return ad.context;
    }

    public static ExpressView getExpressView(SimengNativeExpressAd ad) {
        return ad.expressView;
    }

    /**
     * Returns the view it stores so a caller can use it inline.
     */
    public static ExpressView setExpressView(SimengNativeExpressAd ad, ExpressView view) {
        ad.expressView = view;
        return view;
    }

    /**
     * Lets the nested listeners trigger the inherited onAdDataLoaded through the ad.
     */
    public static void notifyDataLoaded(SimengNativeExpressAd ad, AdConfigInfo info) {
        ad.onAdDataLoaded(info);
    }

    /**
     * Receives the loader's result and keeps both the ad and the listener passed to loadAd, so
     * RenderListener can reach them later.
     */
    public static class LoadListener implements FeedListExpressViewADListener {
        public final SimengNativeExpressAd expressAd;
        public final AdLoadListener listener;

        public LoadListener(final SimengNativeExpressAd expressAd, final AdLoadListener listener) {
            this.expressAd = expressAd;
            this.listener = listener;
        }

        @Override
        public void onADError(ADError adError) {
            // A null error is dropped, so no listener hears of that failure.
            if (adError != null) {
                expressAd.showLog(SimengNativeExpressAd.getLogTag(), " onError " + adError.getErrorMessage());
                if (SimengNativeExpressAd.getLoadListener(expressAd) != null) {
                    // Reports a no-fill with code "-1000", the SDK error code as a string and its
                    // extra message, tagged with the ad's config.
                    SimengNativeExpressAd.getErrorListener(expressAd).onNoAdError(new ErrorInfo("-1000", "没有广告填充", "" + adError.getErrorCode(), adError.getExtMessage()).setInfo(SimengNativeExpressAd.getConfigForLoadError(expressAd)));
                }
            }
        }

        @Override
        public void onAdLoaded(List<ExpressView> list) {
            expressAd.showLog(SimengNativeExpressAd.getLogTag(), "onAdLoaded ");
            // Only the first view is used when several are returned.
            if (list.size() > 0) {
                SimengNativeExpressAd.setExpressView(expressAd, list.get(0));
                try {
                    // Price reading is wrapped so that an exception is logged and loading still
                    // goes on to notifyDataLoaded. If the price is fractional, for example 12.7,
                    // the int cast stores 12.
                    if (SimengNativeExpressAd.getConfigForLoadBidding(expressAd).getBaseAdConfig().slotInfo.bidType == 1) {
                        expressAd.showLog(SimengNativeExpressAd.getLogTag(), "price:" + SimengNativeExpressAd.getExpressView(expressAd).getPrice());
                        SimengNativeExpressAd.getConfigForLoadedBidding(expressAd).setBiddingEcpm((int) SimengNativeExpressAd.getExpressView(expressAd).getPrice());
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
                SimengNativeExpressAd.notifyDataLoaded(expressAd, SimengNativeExpressAd.getConfigForLoaded(expressAd));

                // rendering needs an Activity; without one the ad is reported as cached right away
                if (SimengNativeExpressAd.getContext(expressAd) instanceof Activity) {
                    // RenderListener is given this LoadListener so render callbacks reach the same
                    // ad and listener.
                    SimengNativeExpressAd.getExpressView(expressAd).render((Activity) SimengNativeExpressAd.getContext(expressAd), new RenderListener(this));
                } else {
                    // Status 6 is set in the branch where no Activity is available to render the
                    // loaded view.
                    SimengNativeExpressAd.getConfigForNoRender(expressAd).checkMaterialStatus = 6;
                    listener.onAdCacheSuccess(SimengNativeExpressAd.getConfigForCacheRender(expressAd));
                }

            } else {
                // An empty list is not treated as an error: status 7 is set and cache success is
                // still reported.
                SimengNativeExpressAd.getConfigForEmpty(expressAd).checkMaterialStatus = 7;
                listener.onAdCacheSuccess(SimengNativeExpressAd.getConfigForEmptyCache(expressAd));

            }
        }
    }

    /**
     * Forwards render-time events from the stored ExpressView, reaching the ad and listener
     * through the LoadListener that started rendering.
     */
    public static class RenderListener implements ExpressViewADListener {
        public final LoadListener feedListener;

        public RenderListener(final LoadListener feedListener) {
            this.feedListener = feedListener;
        }

        @Override
        public void onADClosed() {
            feedListener.expressAd.showLog(SimengNativeExpressAd.getLogTag(), "onADClosed");
            // Closing the ad is reported to the host as a dislike click.
            feedListener.expressAd.notifyAdDislikeClick();
        }

        @Override
        public void onADError(ADError adError) {
            if (adError != null) {
                feedListener.expressAd.showLog(SimengNativeExpressAd.getLogTag(), " onError " + adError.getErrorMessage());
                if (feedListener.listener != null) {
                    feedListener.listener.onNoAdError(new ErrorInfo("-1000", "没有广告填充", "" + adError.getErrorCode(), adError.getExtMessage()).setInfo(SimengNativeExpressAd.getConfigForError(feedListener.expressAd)));
                }
            }
        }

        @Override
        public void onADClicked() {
            feedListener.expressAd.showLog(SimengNativeExpressAd.getLogTag(), "onADClicked");
            feedListener.expressAd.notifyAdClicked();
        }

        @Override
        public void onADExposed() {
            feedListener.expressAd.showLog(SimengNativeExpressAd.getLogTag(), "onADExposed");
            feedListener.expressAd.notifyAdExposure();
        }

        @Override
        public void onADRenderSuccess() {
            // A one-element list holding this ad becomes the config's adList before success is
            // reported.
            List<UMNCustomNativeAd> cacheList = new ArrayList<>();
            cacheList.add(feedListener.expressAd);
            SimengNativeExpressAd.getConfigForRenderSuccess(feedListener.expressAd).adList = cacheList;
            try {
                // With no listener, adList is still set but nothing is reported.
                if (null != feedListener.listener) {
                    // For bidType 1 the price is read again after rendering and the ecpm is set a
                    // second time from it.
                    if (SimengNativeExpressAd.getConfigForBidding(feedListener.expressAd).getBaseAdConfig().slotInfo.bidType == 1) {
                        feedListener.expressAd.showLog(SimengNativeExpressAd.getLogTag(), "price:" + SimengNativeExpressAd.getExpressView(feedListener.expressAd).getPrice());
                        SimengNativeExpressAd.getConfigForBiddingSet(feedListener.expressAd).setBiddingEcpm((int) SimengNativeExpressAd.getExpressView(feedListener.expressAd).getPrice());
                    }
                    feedListener.listener.onAdCacheSuccess(SimengNativeExpressAd.getConfigForCache(feedListener.expressAd));
                }

            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        }

        @Override
        public void onADRenderFail(ADError adError) {
            // A null error is ignored; otherwise the code, message and config go to the inherited
            // onADRenderFail.
            if (adError != null) {
                feedListener.expressAd.showLog(SimengNativeExpressAd.getLogTag(), "onADRenderFail " + adError.getErrorMessage());
                feedListener.expressAd.onADRenderFail("" + adError.getErrorCode(), adError.getErrorMessage(), SimengNativeExpressAd.getConfigForRenderFail(feedListener.expressAd));
            }
        }
    }
}
