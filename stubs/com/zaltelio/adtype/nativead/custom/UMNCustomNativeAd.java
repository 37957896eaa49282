// Stand-in for UMNCustomNativeAd (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.adtype.nativead.custom;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zaltelio.adtype.nativead.api.UMNNativeMaterial;
import com.zaltelio.core.bean.UMNNativeExtraInfo;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.internal.AdConfigInfo;
import com.zaltelio.internal.AdLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a network's native ad: its material, the load result it reports to loadListener
 * (loadCallback: cached; onADRenderFail: no ad), and the exposure / click / dislike notices it sends
 * to the host's InteractionListener.
 */
public abstract class UMNCustomNativeAd implements UMNNativeMaterial {
    /** Where the host hears what happens to a shown ad. */
    public interface InteractionListener {
        void onAdExposure();

        void onAdClicked();

        void onAdDislike();
    }

    protected AdConfigInfo configInfo;
    protected AdLoadListener loadListener;
    protected UMNNativeMaterial.DownloadAppinfo downloadAppinfo;
    /** "1" video, "2" image. */
    protected String mAdSourceType;

    private InteractionListener interactionListener;
    private boolean dataLoaded;
    private String title;
    private String adSource;
    private String descriptionText;
    private String mainImageUrl;
    private List<String> imageUrlList = new ArrayList<>();
    private int videoDuration;
    private String iconImageUrl;
    private int nativeInteractionType;
    private String adType;

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public View getAdMediaView(Object... params) {
        return null;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isNativeExpress() {
        return false;
    }

    /** Registers a self-rendered ad's views in container; the network's subclass does the binding. */
    public void regist(ViewGroup container, UMNNativeExtraInfo extraInfo) {
    }

    /** The network's load succeeded: the request (configInfo) is reported cached. */
    protected void loadCallback(boolean isVideo, String slotId, int platformId) {
        showLog("UMNCustomNativeAd", "loaded slot " + slotId + " video " + isVideo + " platform " + platformId);
        if (loadListener != null) {
            loadListener.onAdCacheSuccess(configInfo);
        }
    }

    /** The network has the ad's data (rendering may follow). */
    protected void onAdDataLoaded(AdConfigInfo info) {
        dataLoaded = true;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void showLog(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public void notifyAdExposure() {
        if (interactionListener != null) {
            interactionListener.onAdExposure();
        }
    }

    public void notifyAdClicked() {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
    }

    public void notifyAdDislikeClick() {
        if (interactionListener != null) {
            interactionListener.onAdDislike();
        }
    }

    /** Rendering failed: the request is reported as no ad. */
    public void onADRenderFail(String code, String message, AdConfigInfo info) {
        if (loadListener != null) {
            loadListener.onNoAdError(new ErrorInfo(code, message).setInfo(info));
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    @Override
    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    @Override
    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    @Override
    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList == null ? new ArrayList<>() : imageUrlList;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Override
    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public int getNativeInteractionType() {
        return nativeInteractionType;
    }

    /** 1: the ad installs an app. */
    public void setNativeInteractionType(int nativeInteractionType) {
        this.nativeInteractionType = nativeInteractionType;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    @Override
    public DownloadAppinfo getDownloadAppInfo() {
        return downloadAppinfo;
    }
}
