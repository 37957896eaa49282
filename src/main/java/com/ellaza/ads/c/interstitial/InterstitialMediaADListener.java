/*
 * Adds video player events (click, error, init, loaded with duration, loading, pause, stop) to the
 * interstitial callbacks. EMPTY logs only errors, clicks, dismissals, exposures and shows; load,
 * interstitial video and player video callbacks do nothing. Because it inherits from
 * InterstitialADListener, an implementation can also be used wherever a plain
 * InterstitialADListener is expected.
 */
package com.ellaza.ads.c.interstitial;

import com.ellaza.ads.base.l.Logger;
import com.ellaza.ads.c.ADCommonListener;
import com.ellaza.ads.c.ADError;

public interface InterstitialMediaADListener extends ADCommonListener, InterstitialADListener {
    InterstitialMediaADListener EMPTY = new InterstitialMediaADListener() {

        // The same text as InterstitialADListener.EMPTY's tag, so logs and toString output from
        // the two default objects look the same.
        static final String TAG = "InterstitialAdListener_Empty";

        @Override
        public void onADError(ADError error) {
            // Null errors are written as "empty" rather than dereferenced.
            Logger.i(TAG, "onADError = " + (error != null ? error.toString() : "empty"));
        }

        @Override
        public void onAdClicked() {
            Logger.i(TAG, "onADClicked enter");
        }

        @Override
        public void onAdDismissed() {
            Logger.i(TAG, "onADDismissed enter");
        }

        @Override
        public void onAdExposure() {
            Logger.i(TAG, "onADExposure enter");
        }

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdShow() {
            Logger.i(TAG, "onADShow enter");
        }

        @Override
        public void onAdVideoComplete() {

        }

        @Override
        public void onAdVideoPlay() {

        }

        @Override
        public void onVideoClicked() {

        }

        @Override
        public void onVideoError(ADError error) {

        }

        @Override
        public void onVideoInit() {

        }

        @Override
        public void onVideoLoaded(int videoDuration) {

        }

        @Override
        public void onVideoLoading() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoStop() {

        }

        @Override
        public String toString() {
            // Returns the shared tag, so toString does not tell this object apart from
            // InterstitialADListener.EMPTY.
            return TAG;
        }
    };

    void onVideoClicked();

    void onVideoError(ADError error);

    void onVideoInit();

    /**
     * Receives the length of the loaded video as an int.
     */
    void onVideoLoaded(int videoDuration);

    void onVideoLoading();

    void onVideoPause();

    void onVideoStop();
}
