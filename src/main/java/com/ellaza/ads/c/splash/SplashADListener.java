/*
 * Declares the splash ad callbacks, on top of those inherited from ADCommonListener, and provides
 * EMPTY, a shared implementation whose every method only writes one info log line and otherwise
 * does nothing.
 */
package com.ellaza.ads.c.splash;

import com.ellaza.ads.base.l.Logger;
import com.ellaza.ads.c.ADCommonListener;
import com.ellaza.ads.c.ADError;

public interface SplashADListener extends ADCommonListener {
    /**
     * 开屏广告加载完毕
     */
    void onADLoaded();

    /**
     * 开屏广告展示
     */
    void onADShow();

    /**
     * 开屏广告素材加载失败
     *
     * @param error {@link  ADError}
     */
    void onADError(ADError error);

    /**
     * 开屏广告点击
     */
    void onADClicked();

    /**
     * 开屏广告点击跳过
     */
    void onADSkip();

    /**
     * 开屏广告曝光回调
     */
    void onADExposure();

    /**
     * Unlike the other callbacks, this one carries a value: a long count of milliseconds, named as
     * the time remaining.
     */
    void onAdTick(long millisUntilFinished);

    /**
     * 开屏广告展示结束
     */
    void onADDismissed();

    /**
     * 此listener为空实现
     */
    SplashADListener EMPTY = new SplashADListener() {
        // Tag shared by every log line of this no-op listener, so they can be filtered together.
        private static final String TAG = "SplashAdEmptyListener";

        @Override
        public void onADLoaded() {
            Logger.i(TAG, "onADLoaded enter");
        }

        @Override
        public void onADShow() {
            Logger.i(TAG, "onADShow enter");
        }

        @Override
        public void onADError(ADError error) {
            // A null error is logged as "empty", so toString is never called on null.
            Logger.i(TAG, "onADError = " + (error != null ? error.toString() : "empty"));
        }

        @Override
        public void onADClicked() {
            Logger.i(TAG, "onADClicked enter");
        }

        @Override
        public void onADSkip() {
            Logger.i(TAG, "onADSkip enter");
        }

        @Override
        public void onADExposure() {
            Logger.i(TAG, "onADExposure enter");
        }

        @Override
        public void onAdTick(long millisUntilFinished) {
            // Only the call is logged; the millisecond value is dropped.
            Logger.i(TAG, "onAdTick enter");
        }

        @Override
        public void onADDismissed() {
            Logger.i(TAG, "onADDismissed enter");
        }
    };
}
