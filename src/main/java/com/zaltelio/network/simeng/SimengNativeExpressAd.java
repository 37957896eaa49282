package com.zaltelio.network.simeng;

import android.content.Context;
import android.view.View;

import com.ellaza.ads.c.feedlist.ExpressView;
import com.ellaza.ads.c.feedlist.FeedListExpressViewAdLoader;
import com.zaltelio.adtype.nativead.custom.UMNCustomNativeAd;
import com.zaltelio.internal.AdConfigInfo;
import com.zaltelio.internal.AdLoadListener;

/**
 * Express feed ad: the SDK supplies a rendered view, so isNativeExpress is true and getAdMediaView
 * returns that view.
 */
public class SimengNativeExpressAd extends UMNCustomNativeAd {
    private Context context;
    private static final String logTag = "----" + SimengNativeExpressAd.class.getSimpleName();
    private FeedListExpressViewAdLoader adLoader;
    private ExpressView expressView;

    /**
     * One loader per instance, bound to this slot. The context is kept because rendering needs an
     * Activity.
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
        // Reports valid regardless of load or render state.
        return true;
    }

    @Override
    public View getAdMediaView(Object... params) {
        // Null until onAdLoaded stores the first loaded view.
        if (expressView != null) {
            return expressView.getView();
        }
        return null;
    }

    public void loadAd(AdLoadListener loadListener) {
        this.loadListener = loadListener;
        // A bid floor is set only for bidType 1 slots. Other slots load without one.
        if (configInfo.getBaseAdConfig().slotInfo.bidType == 1) {
            adLoader.setBidFloor(configInfo.getBaseAdConfig().bidFloor);
        }

        // The listener gets this instance and the caller's listener. Load and render callbacks
        // report through both.
        adLoader.load(new SimengNativeExpressAd$1(this, loadListener));
    }

    // Accessors used by the load and render listeners
    public static String getLogTag() {
        return logTag;
    }

    /**
     * getLoadListener and getErrorListener return the same field, which loadAd sets.
     */
    public static AdLoadListener getLoadListener(SimengNativeExpressAd ad) {
        return ad.loadListener;
    }

    public static AdLoadListener getErrorListener(SimengNativeExpressAd ad) {
        return ad.loadListener;
    }

    /**
     * Every getConfigFor accessor returns the same configInfo object. Writes to adList,
     * checkMaterialStatus or bidding ecpm through one are seen through all.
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
     * Returns the view passed in.
     */
    public static ExpressView setExpressView(SimengNativeExpressAd ad, ExpressView view) {
        ad.expressView = view;
        return view;
    }

    public static void notifyDataLoaded(SimengNativeExpressAd ad, AdConfigInfo info) {
        ad.onAdDataLoaded(info);
    }
}
