/*
 * Declares the callbacks an interstitial ad reports, from load through video play and completion
 * to click, show, exposure and dismissal, with errors inherited from ADCommonListener. EMPTY logs
 * every event except onAdLoaded, and its toString returns its tag.
 */
package com.ellaza.ads.c.interstitial;

import com.ellaza.ads.base.l.Logger;
import com.ellaza.ads.c.ADCommonListener;
import com.ellaza.ads.c.ADError;

public interface InterstitialADListener extends ADCommonListener {
  /**
   * 空实现的监听器，仅打印日志。
   */
  InterstitialADListener EMPTY = new InterstitialADListener() {

    static final String TAG = "InterstitialAdListener_Empty";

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
      Logger.i(TAG, "onAdVideoComplete enter");
    }

    @Override
    public void onAdVideoPlay() {
      Logger.i(TAG, "onAdVideoPlay enter");
    }

    @Override
    public void onADError(ADError error) {
      // Prints "empty" instead of calling toString on a null error.
      Logger.i(TAG, "onADError = " + (error != null ? error.toString() : "empty"));
    }

    @Override
    public String toString() {
      // Makes the default object easy to tell apart in logs.
      return TAG;
    }
  };

  /**
   * 插屏广告加载完成时回调。
   */
  void onAdLoaded();

  void onAdVideoPlay();

  void onAdVideoComplete();

  void onAdClicked();

  void onAdDismissed();

  void onAdShow();

  void onAdExposure();
}
