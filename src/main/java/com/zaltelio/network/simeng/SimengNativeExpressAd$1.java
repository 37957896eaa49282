package com.zaltelio.network.simeng;

import android.app.Activity;

import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.feedlist.ExpressView;
import com.ellaza.ads.c.feedlist.FeedListExpressViewADListener;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.internal.AdLoadListener;
import com.zaltelio.internal.ExceptionLogger;

import java.util.List;

/**
 * Load listener for the express loader. It holds the ad and the listener given to loadAd.
 */
public class SimengNativeExpressAd$1 implements FeedListExpressViewADListener {
    public final SimengNativeExpressAd expressAd;
    public final AdLoadListener listener;

    public SimengNativeExpressAd$1(final SimengNativeExpressAd expressAd, final AdLoadListener listener) {
        this.expressAd = expressAd;
        this.listener = listener;
    }

    @Override
    public void onADError(ADError adError) {
        // A null error is ignored and no listener is called.
        if (adError != null) {
            expressAd.showLog(SimengNativeExpressAd.getLogTag(), " onError " + adError.getErrorMessage());
            if (SimengNativeExpressAd.getLoadListener(expressAd) != null) {
                SimengNativeExpressAd.getErrorListener(expressAd).onNoAdError(new ErrorInfo("-1000", "没有广告填充", "" + adError.getErrorCode(), adError.getExtMessage()).setInfo(SimengNativeExpressAd.getConfigForLoadError(expressAd)));
            }
        }
    }

    @Override
    public void onAdLoaded(List<ExpressView> list) {
        expressAd.showLog(SimengNativeExpressAd.getLogTag(), "onAdLoaded ");
        // Only the first view is used; any further views are ignored.
        if (list.size() > 0) {
            SimengNativeExpressAd.setExpressView(expressAd, list.get(0));
            // A pricing failure is logged, and loading carries on without a bidding ecpm.
            try {
                if (SimengNativeExpressAd.getConfigForLoadBidding(expressAd).getBaseAdConfig().slotInfo.bidType == 1) {
                    expressAd.showLog(SimengNativeExpressAd.getLogTag(), "price:" + SimengNativeExpressAd.getExpressView(expressAd).getPrice());
                    SimengNativeExpressAd.getConfigForLoadedBidding(expressAd).setBiddingEcpm((int) SimengNativeExpressAd.getExpressView(expressAd).getPrice());
                }
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
            // The data-loaded notice is sent before rendering starts. The empty path never sends
            // it.
            SimengNativeExpressAd.notifyDataLoaded(expressAd, SimengNativeExpressAd.getConfigForLoaded(expressAd));

            // rendering needs an Activity; without one the ad is reported as cached right away
            if (SimengNativeExpressAd.getContext(expressAd) instanceof Activity) {
                SimengNativeExpressAd.getExpressView(expressAd).render((Activity) SimengNativeExpressAd.getContext(expressAd), new SimengNativeExpressAd$1$1(this));
            } else {
                // Status 6 still ends in onAdCacheSuccess, not in an error.
                SimengNativeExpressAd.getConfigForNoRender(expressAd).checkMaterialStatus = 6;
                listener.onAdCacheSuccess(SimengNativeExpressAd.getConfigForCacheRender(expressAd));
            }

        } else {
            // An empty list is reported as a cache success with status 7, not as a no-ad error.
            SimengNativeExpressAd.getConfigForEmpty(expressAd).checkMaterialStatus = 7;
            listener.onAdCacheSuccess(SimengNativeExpressAd.getConfigForEmptyCache(expressAd));

        }
    }
}
