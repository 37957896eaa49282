// Stand-in for CustomNativeAd (TopOn/AnyThink native): base of a network's native ad, written from the app's callers.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.core.api.BaseAd;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;

/**
 * One native ad of a network: its material (set by the network's subclass), its views, and the
 * notify* calls through which it reports impression, click, close and video progress to the app's
 * listeners. An express ad returns its rendered view from getAdMediaView and isNativeExpress true.
 */
public abstract class CustomNativeAd extends BaseAd implements ATNativeMaterial {
    /** Where the notify* calls go; set by the NativeAd that wraps this ad. */
    public interface ImpressionEventListener {
        void onImpressed();

        void onClicked();

        void onDislikeClicked();

        void onVideoStart();

        void onVideoEnd();

        void onVideoProgress(int progress);
    }

    private ImpressionEventListener impressionEventListener;
    private String title;
    private String descriptionText;
    private String iconImageUrl;
    private String mainImageUrl;
    private String callToActionText;
    private String adChoiceIconUrl;
    private String adFrom;
    private String videoUrl;

    public final void setImpressionEventListener(ImpressionEventListener listener) {
        impressionEventListener = listener;
    }

    /** Wires the prepare info's click views to notifyAdClicked and its close view to notifyAdDislikeClick. */
    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
        if (prepareInfo == null) {
            return;
        }
        if (prepareInfo.getClickViewList() != null) {
            for (View v : prepareInfo.getClickViewList()) {
                if (v != null) {
                    v.setOnClickListener(x -> notifyAdClicked());
                }
            }
        }
        if (prepareInfo.getCloseView() != null) {
            prepareInfo.getCloseView().setOnClickListener(x -> notifyAdDislikeClick());
        }
    }

    public void clear(View view) {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public final void notifyAdImpression() {
        if (impressionEventListener != null) {
            impressionEventListener.onImpressed();
        }
    }

    public final void notifyAdClicked() {
        if (impressionEventListener != null) {
            impressionEventListener.onClicked();
        }
    }

    public final void notifyAdDislikeClick() {
        if (impressionEventListener != null) {
            impressionEventListener.onDislikeClicked();
        }
    }

    public final void notifyAdVideoStart() {
        if (impressionEventListener != null) {
            impressionEventListener.onVideoStart();
        }
    }

    public final void notifyAdVideoEnd() {
        if (impressionEventListener != null) {
            impressionEventListener.onVideoEnd();
        }
    }

    public final void notifyAdVideoPlayProgress(int progress) {
        if (impressionEventListener != null) {
            impressionEventListener.onVideoProgress(progress);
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
    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    @Override
    public View getAdIconView() {
        return null;
    }

    @Override
    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    @Override
    public String getCallToActionText() {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    @Override
    public View getAdMediaView(Object... args) {
        return null;
    }

    @Override
    public String getAdChoiceIconUrl() {
        return adChoiceIconUrl;
    }

    public void setAdChoiceIconUrl(String adChoiceIconUrl) {
        this.adChoiceIconUrl = adChoiceIconUrl;
    }

    @Override
    public String getAdFrom() {
        return adFrom;
    }

    public void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }

    @Override
    public View getAdLogoView() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }
}
