package com.zaltelio.network.simeng;

import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.ExpressViewADListener;
import com.zaltelio.adtype.nativead.custom.UMNCustomNativeAd;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.internal.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Render listener. It is passed to render() only when the ad's context is an Activity.
 */
public class SimengNativeExpressAd$1$1 implements ExpressViewADListener {
    public final SimengNativeExpressAd$1 feedListener;

    public SimengNativeExpressAd$1$1(final SimengNativeExpressAd$1 feedListener) {
        this.feedListener = feedListener;
    }

    @Override
    public void onADClosed() {
        feedListener.expressAd.showLog(SimengNativeExpressAd.getLogTag(), "onADClosed");
        // Closing the ad is reported as a dislike click.
        feedListener.expressAd.notifyAdDislikeClick();
    }

    @Override
    public void onADError(ADError adError) {
        // A null error is dropped without notifying the listener.
        if (adError != null) {
            feedListener.expressAd.showLog(SimengNativeExpressAd.getLogTag(), " onError " + adError.getErrorMessage());
            if (feedListener.listener != null) {
                // Render errors reuse the load-error shape: code "-1000" plus the SDK error code
                // and ext message.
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
        // adList is replaced by a one-element list holding this ad before success is reported.
        List<UMNCustomNativeAd> cacheList = new ArrayList<>();
        cacheList.add(feedListener.expressAd);
        SimengNativeExpressAd.getConfigForRenderSuccess(feedListener.expressAd).adList = cacheList;
        // Any exception from pricing or the listener is logged and swallowed. onAdCacheSuccess is
        // then not reached.
        try {
            if (null != feedListener.listener) {
                if (SimengNativeExpressAd.getConfigForBidding(feedListener.expressAd).getBaseAdConfig().slotInfo.bidType == 1) {
                    feedListener.expressAd.showLog(SimengNativeExpressAd.getLogTag(), "price:" + SimengNativeExpressAd.getExpressView(feedListener.expressAd).getPrice());
                    // The (int) cast drops any fractional price, e.g. 12.9 becomes 12.
                    SimengNativeExpressAd.getConfigForBiddingSet(feedListener.expressAd).setBiddingEcpm((int) SimengNativeExpressAd.getExpressView(feedListener.expressAd).getPrice());
                }
                // On the Activity path, cache success is reported only after rendering succeeds.
                feedListener.listener.onAdCacheSuccess(SimengNativeExpressAd.getConfigForCache(feedListener.expressAd));
            }

        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    @Override
    public void onADRenderFail(ADError adError) {
        if (adError != null) {
            feedListener.expressAd.showLog(SimengNativeExpressAd.getLogTag(), "onADRenderFail " + adError.getErrorMessage());
            // Render failures go through the ad's onADRenderFail, not straight to the load
            // listener.
            feedListener.expressAd.onADRenderFail("" + adError.getErrorCode(), adError.getErrorMessage(), SimengNativeExpressAd.getConfigForRenderFail(feedListener.expressAd));
        }
    }
}
