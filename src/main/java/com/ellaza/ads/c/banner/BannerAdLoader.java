/*
 * Wraps an ADLoader.Builder that the constructor fills with the placement id, video config,
 * container, refresh value and download-dialog flag. Each load variant then builds a new ADLoader
 * from that stored builder, keeps it in the inherited adLoader field and passes it the current
 * banner listener. load(Activity) and load() ask for the ad to be shown straight away. loadOnly()
 * builds in load-only mode, so show() must be called afterwards, and it goes through that loader's
 * ad callback. A listener must be set before loading; getPrice, show and release all act on
 * whichever loader was built last.
 */
package com.ellaza.ads.c.banner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ellaza.ads.base.l.Logger;
import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.ADLoader;
import com.ellaza.ads.c.BasicADLoader;
import com.ellaza.ads.c.VideoConfig;

public class BannerAdLoader extends BasicADLoader {

  private static final String TAG = "BannerAdLoader";

  /**
   * Null until a constructor or setter supplies one, and while it is null every load variant
   * returns false without building a loader; volatile makes a listener set on one thread visible
   * to a load on another.
   */
  volatile BannerADListener bannerADListener; //广告的监听器

  public BannerAdLoader(Context context, String placementId) {
    // Passes no container and, through the next constructor, refresh 1 and a null listener, so
    // setBannerADListener must be called before any load succeeds.
    this(context, placementId, null, VideoConfig.DEFAULT);
  }

  public BannerAdLoader(Context context, String placementId, VideoConfig videoConfig) {
    this(context, placementId, null, videoConfig);
  }

  public BannerAdLoader(Context context, String placementId, ViewGroup adContainer,
      VideoConfig videoConfig) {
    this(context, placementId, adContainer, videoConfig, 1, null, false);
  }

  public BannerAdLoader(Context context, String placementId, ViewGroup adContainer,
      VideoConfig videoConfig, int refresh, BannerADListener adListener) {
    this(context, placementId, adContainer, videoConfig, refresh, adListener, false);
  }

  public BannerAdLoader(Context context, String placementId, ViewGroup adContainer,
      VideoConfig videoConfig, int refresh, final BannerADListener bannerADListener,
      boolean supportDownloadDialog) {
    this.bannerADListener = bannerADListener;
    // Only the builder is kept here; no loader exists until a load call, so later setAdContainer
    // calls still reach the next loader that is built.
    adLoaderBuilder = new ADLoader.Builder(context)
        .setCodeId(placementId)
        .setVideoConfig(videoConfig)
        .setAdContainer(adContainer)
        .setSupportDownloadDialog(supportDownloadDialog)
        .setRefresh(refresh);
  }

  public void setBannerADListener(BannerADListener bannerADListener) {
    this.bannerADListener = bannerADListener;
  }

  public void setBannerMediaADListener(BannerMediaADListener bannerADListener) {
    // Shares the same field as setBannerADListener, which works because BannerMediaADListener
    // extends BannerADListener; whichever setter runs last wins.
    this.bannerADListener = bannerADListener;
  }

  /**
   * 获取该次广告请求的竞价结果
   */
  public float getPrice() {
    Logger.ci(TAG, "getPrice.");
    // Stays 0 when no load has built a loader yet.
    float price = 0F;
    ADLoader adLoader = super.adLoader;
    if (adLoader != null) {
      price = adLoader.getResponsePrice();
      Logger.ci(TAG, "getPrice(%s)", price);
    }
    return price;
  }

  /**
   * 设置广告的容器view。
   */
  public void setAdContainer(ViewGroup adContainer) {
    adLoaderBuilder.setAdContainer(adContainer);
  }

  /**
   * 加载广告，并直接开始展示广告
   *
   * @param activity 当前界面的activity
   */
  public boolean load(Activity activity) {
    if (adLoaderBuilder != null && bannerADListener != null) {
      // Replaces any earlier loader, so getPrice and show then refer to this request only.
      adLoader = adLoaderBuilder.setActivity(activity)
          .setLoadOnly(false)
          .build();

      adLoader.loadBannerAd(bannerADListener);
      return true;
    }
    return false;
  }

  /**
   * 加载广告，不展示，需要手动调用 show 方法
   */
  public boolean loadOnly() {
    Logger.ci(TAG, "loadOnly.");

    if (adLoaderBuilder != null && bannerADListener != null) {
      // No activity is set on this path; the activity is supplied later through show.
      adLoader = adLoaderBuilder.setLoadOnly(true)
          .build();

      Logger.ci(TAG, "loadBannerAd.");
      adLoader.loadBannerAd(bannerADListener);
      return true;
    }
    return false;
  }

  /**
   * 展示广告
   */
  public boolean show(Activity activity, ViewGroup activityContainer) {
    Logger.ci(TAG, "show.");
    // Returns false before any load, or while the loader has no ad callback yet.
    if (adLoader != null && adLoader.getAdCallback() != null) {
      Logger.ci(TAG, "showBannerAd.");
      return adLoader.getAdCallback().show(activity, activityContainer);
    }
    return false;
  }

  public boolean load() {
    Logger.ci(TAG, "load.");

    boolean result = false;
    if (adLoaderBuilder != null && bannerADListener != null) {
      adLoader = adLoaderBuilder.setLoadOnly(false)
          .build();
      // For a context that is not an Activity, such as an application context, nothing is
      // requested; the listener gets ADError code -1 and the method returns false.
      if (adLoader.getContext() instanceof Activity) {
        Logger.ci(TAG, "loadBannerAd");
        adLoader.loadBannerAd(bannerADListener);
        result = true;
      } else {
        Logger.ci(TAG, "error(请求的context必须是Activity)");
        bannerADListener.onADError(new ADError(-1, "请求的context必须是Activity!"));
      }
    }
    return result;
  }

  @Override
  public boolean release() {
    Logger.ci(TAG, "release.");
    // The listener is dropped only if the base release reports success, so after a failed release
    // later callbacks can still reach it.
    boolean bOk = super.release();
    if (bOk) {
      bannerADListener = null;
    }
    return bOk;
  }
}
