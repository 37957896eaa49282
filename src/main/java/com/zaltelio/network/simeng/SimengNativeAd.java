/*
 * Wraps one feed-list native ad from the ADLoader library as a UMNCustomNativeAd. The constructor
 * creates a FeedListNativeAdLoader for postId. loadNativeAd stores the listener and starts the
 * load. Its callback either marks configHolder.checkMaterialStatus (9 for a video ad, 7 for an
 * empty result) or copies the first image ad's fields into this object through fillNativeData and
 * publishes the ad through configHolder.adList and loadCallback. regist must follow a successful
 * image load: it attaches the kept NativeADData to the Activity and binds it into the container.
 * Exposure and click events are forwarded to notifyAdExposure and notifyAdClicked.
 */
package com.zaltelio.network.simeng;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.ADExtraInfo;
import com.ellaza.ads.c.NativeADData;
import com.ellaza.ads.c.NativeADListener;
import com.ellaza.ads.c.SdkView;
import com.ellaza.ads.c.feedlist.FeedListNativeADListener;
import com.ellaza.ads.c.feedlist.FeedListNativeAdLoader;
import com.zaltelio.adtype.nativead.api.UMNNativeMaterial;
import com.zaltelio.adtype.nativead.custom.UMNCustomNativeAd;
import com.zaltelio.core.bean.UMNNativeExtraInfo;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.internal.AdLoadListener;
import com.zaltelio.internal.AdConfigInfo;
import com.zaltelio.internal.ExceptionReporter;

import java.util.ArrayList;
import java.util.List;

public class SimengNativeAd extends UMNCustomNativeAd {
    private static final String TAG = "----" + SimengNativeAd.class.getSimpleName();
    private FeedListNativeAdLoader feedLoader;
    private NativeADData nativeAdData;
    private Context context;
    private AdConfigInfo configHolder;
    private String slotId;


    public SimengNativeAd(Context context, String slotId, String postId, AdConfigInfo configHolder) {
        // The inherited configInfo and the local configHolder point to the same AdConfigInfo.
        this.configInfo = configHolder;
        this.context = context;
        this.slotId = slotId;
        this.configHolder = configHolder;
        feedLoader = new FeedListNativeAdLoader(context, postId);
        // The loader gets the config's bidFloor only when placement.biddingType is 1. The same
        // check in onAdLoaded decides whether the returned price is recorded.
        if (this.configInfo.getBaseAdConfig().placement.biddingType == 1){
            feedLoader.setBidFloor(this.configInfo.getBaseAdConfig().bidFloor);
        }
    }

    @Override
    public View getAdMediaView(Object... objects) {
        return super.getAdMediaView(objects);
    }

    @Override
    public boolean isValid() {
        // Returns true unconditionally, regardless of whether a load has finished or succeeded.
        return true;
    }

    public void loadNativeAd(final AdLoadListener loadListener) {
        // Kept in the inherited field so the anonymous callback can reach it through
        // SimengNativeAd.this.
        this.loadListener = loadListener;
        feedLoader.load(new FeedListNativeADListener() {
            @Override
            public void onADError(ADError adError) {
                // A null adError is ignored, so in that case the listener gets no callback at all.
                if (adError != null) {
                    showLog(TAG, " onError " + adError.getErrorMessage());
                    if (SimengNativeAd.this.loadListener != null) {
                        // The library's error code and extra message are passed on under the fixed
                        // code "-1000", tagged with configHolder.
                        SimengNativeAd.this.loadListener.onNoAdError(new ErrorInfo("-1000", "没有广告填充", adError.getErrorCode() + "", adError.getExtMessage()).setInfo(configHolder));
                    }
                }
            }

            @Override
            public void onAdLoaded(List<NativeADData> list) {
                try {
                    // Only the first returned ad is used; any further entries are ignored.
                    if (list != null && list.size() > 0) {
                        showLog(TAG, " onAdLoaded isVideoAd " + list.get(0).isVideoAd());
                        // Video ads are not filled into this object. Status 9 is set and
                        // onAdCacheSuccess is called without loadCallback.
                        if (list.get(0).isVideoAd()) {
                            configHolder.checkMaterialStatus = 9;
                            SimengNativeAd.this.loadListener.onAdCacheSuccess(configHolder);
                        } else {
                            fillNativeData(list.get(0));
                            if (configHolder.getBaseAdConfig().placement.biddingType == 1){
                                showLog(TAG,"price:" + list.get(0).getPrice());
                                // The price is stored in the config as an int through a cast.
                                configHolder.setBiddingEcpm((int)list.get(0).getPrice());
                            }
                            showLog(TAG, "onADLoaded info hashcode " + configHolder.hashCode());
                            List ads = new ArrayList();
                            ads.add(SimengNativeAd.this);
                            // adList is replaced by a one-element list holding this ad, which is
                            // how callers get at the filled material.
                            configHolder.adList = ads;
                            loadCallback(SimengNativeAd.this.getAdType() == "1", slotId, 27);
                        }
                    } else {
                        // A null or empty list still goes to onAdCacheSuccess, with status 7,
                        // rather than to an error callback.
                        configHolder.checkMaterialStatus = 7;
                        SimengNativeAd.this.loadListener.onAdCacheSuccess(configHolder);
                    }
                } catch (Exception e) {
                    // An exception here is only reported, so the load listener receives no
                    // callback for this load.
                    ExceptionReporter.report(e);
                }
            }
        });
    }

    private void fillNativeData(NativeADData nativeAdData) {
        // Kept for regist, which attaches and binds this same data object.
        this.nativeAdData = nativeAdData;
        setTitle(nativeAdData.getTitle());
        setAdSource("思盟");
        setDescriptionText(nativeAdData.getDesc());
        setMainImageUrl(nativeAdData.getImageUrl());
        setImageUrlList(nativeAdData.getImageList());
        // When the main image URL is empty, the first entry of the image list is used instead. For
        // example, an empty getImageUrl with a list of two URLs yields the first URL.
        if (TextUtils.isEmpty(getMainImageUrl())) {
            if (nativeAdData.getImageList() != null
                    && nativeAdData.getImageList().size() > 0) {
                setMainImageUrl(nativeAdData.getImageList().get(0));
            }
        }
        setVideoDuration(nativeAdData.getVideoDuration());
        setIconImageUrl(nativeAdData.getIconUrl());
        // App ads get interaction type 1. When extra info exists, they also get a DownloadAppinfo
        // whose getters read that extra info on each call.
        if (nativeAdData.isAppAd()) {
            setNativeInteractionType(1);
            final ADExtraInfo extraInfo = nativeAdData.getExtraInfo();
            if (extraInfo != null) {
                try {
                    downloadAppinfo = new UMNNativeMaterial.DownloadAppinfo() {
                        @Override
                        public String getAppName() {
                            return extraInfo.getAppName();
                        }

                        @Override
                        public String getAppPublisher() {
                            return extraInfo.getAuthorName();
                        }

                        @Override
                        public String getAppVersionName() {
                            return extraInfo.getVersionName();
                        }

                        @Override
                        public long getAppSize() {
                            // App size is reported as 0, since it is not taken from the extra
                            // info.
                            return 0;
                        }

                        @Override
                        public String getFunctionUrl() {
                            return extraInfo.getDescriptionUrl();
                        }

                        @Override
                        public String getPermissionUrl() {
                            return extraInfo.getPermissionsUrl();
                        }

                        @Override
                        public String getPrivacyAgreementUrl() {
                            return extraInfo.getPrivacyAgreementUrl();
                        }
                    };
                } catch (Throwable e) {

                }
            }
        }
        // "1" marks a video ad, "2" an image ad
        if (nativeAdData.isVideoAd()) {
            showLog(TAG, "-----Video");
            mAdSourceType = "1";
        } else {
            showLog(TAG, "-----IMAGE_TYPE");
            mAdSourceType = "2";
        }
        // The ad type recorded here is what loadCallback's first argument compares against "1".
        setAdType(mAdSourceType);
    }

    @Override
    public boolean isNativeExpress() {
        // Reports a self-rendered ad: the host supplies its own views, and regist binds them.
        return false;
    }


    @Override
    public void regist(ViewGroup container, UMNNativeExtraInfo extraInfo) {
        showLog(TAG, "---regist " + (context instanceof Activity));
        try {
            // Needs an Activity context and a prior successful image load. Otherwise the cast or
            // the null nativeAdData throws, the catch below reports it, and nothing is added to
            // the container.
            nativeAdData.attach((Activity) context);
            // Zero-by-zero layout params are handed to bindView along with the SdkView wrapper.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    0, 0);
            SdkView sdkView = new SdkView(container.getContext());
            // The views from extraInfo.getClickViewList() are the ones made clickable. A null
            // extraInfo throws here and is caught below.
            View renderView = nativeAdData.bindView(sdkView, null, params, extraInfo.getClickViewList(), new NativeADListener() {
                @Override
                public void onADExposed() {
                    showLog(TAG, "onADExposed");
                    notifyAdExposure();
                }

                @Override
                public void onADClicked() {
                    showLog(TAG, "onADClicked");
                    notifyAdClicked();
                }

                @Override
                public void onADError(ADError adError) {
                    // Render errors are only logged; no failure is reported back to the host.
                    showLog(TAG, "onADError " + adError.getErrorMessage());
                }
            });
            // The view returned by bindView, not the bare SdkView, is the one added to the
            // container.
            container.addView(renderView);

        } catch (Exception e) {
            ExceptionReporter.report(e);
        }

    }
}
