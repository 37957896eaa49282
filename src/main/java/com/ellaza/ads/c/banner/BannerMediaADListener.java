/*
 * Joins the common, banner and native media callbacks into one listener type, which BannerAdLoader
 * accepts through setBannerMediaADListener. EMPTY is a default that only logs errors, clicks,
 * dismissals, exposures and shows, and ignores every other callback.
 */
package com.ellaza.ads.c.banner;

import com.ellaza.ads.base.l.Logger;
import com.ellaza.ads.c.ADCommonListener;
import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.NativeADMediaListener;

public interface BannerMediaADListener extends ADCommonListener, BannerADListener,
    NativeADMediaListener {
  /**
   * 空实现的监听器，仅打印日志。
   */
  BannerMediaADListener EMPTY = new BannerMediaADListener() {
    static final String TAG = "BannerAdEmptyListener";

    @Override
    public void onADError(ADError error) {
      // A null error is logged as "empty", so toString is never called on null.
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
    public void onVideoClicked() {
    }

    @Override
    public void onVideoCompleted() {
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
    public void onVideoStart() {
    }

    @Override
    public void onVideoStop() {
    }
  };
}
