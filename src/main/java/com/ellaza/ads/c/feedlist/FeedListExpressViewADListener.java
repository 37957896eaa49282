/*
 * Callback contract for feed list ads, where a successful load delivers the ready ExpressView
 * objects as a list; EMPTY only logs errors and loads.
 */
package com.ellaza.ads.c.feedlist;

import com.ellaza.ads.base.l.Logger;
import com.ellaza.ads.c.ADCommonListener;
import com.ellaza.ads.c.ADError;

import java.util.List;

public interface FeedListExpressViewADListener extends ADCommonListener {
    FeedListExpressViewADListener EMPTY = new FeedListExpressViewADListener() {
        static final String TAG = "FeedListAdEmptyListener";

        // onADError comes from ADCommonListener, the only parent interface.
        @Override
        public void onADError(ADError error) {
            Logger.i(TAG, "onADError = " + (error != null ? error.toString() : "empty"));
        }

        @Override
        public void onAdLoaded(List<ExpressView> expressViews) {
            Logger.i(TAG, "onAdLoaded enter");
        }
    };

    void onAdLoaded(List<ExpressView> expressViews);
}
