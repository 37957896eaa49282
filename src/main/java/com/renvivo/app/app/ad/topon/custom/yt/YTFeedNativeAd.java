/*
 * Adapts an SAAllianceNativeFeedAdData to a TopOn self-render native ad. The constructor copies
 * the title, description and first image URL from the ad info into the CustomNativeAd fields and
 * sets a fixed call-to-action text. prepare reports the impression once the view is on a window,
 * and destroy only drops the ad data.
 */
package com.renvivo.app.app.ad.topon.custom.yt;

import android.content.Context;
import android.view.View;

import com.alliance.ssp.ad.api.SAAllianceNativeFeedAdData;
import com.alliance.ssp.ad.bean.YTAdInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.renvivo.app.app.ad.topon.custom.yt.utils.YTThreadUtils;

/**
 * 优推自渲染信息流广告：把优推的素材交给 TopOn 渲染，曝光、点击、关闭经 notify* 上报
 */
public class YTFeedNativeAd extends CustomNativeAd {

    private SAAllianceNativeFeedAdData adData;

    public YTFeedNativeAd(Context context, SAAllianceNativeFeedAdData adData) {
        this.adData = adData;
        // adData must not be null here; a null info just leaves the title, text and image unset.
        YTAdInfo info = adData.getAdInfo();
        if (info != null) {
            setTitle(info.getAdTitle());
            setDescriptionText(info.getAdDesc());
            // Only the first URL is used; a null or empty list leaves no main image.
            if (info.getUrl() != null && !info.getUrl().isEmpty()) {
                setMainImageUrl(info.getUrl().get(0));
            }
        }
        setCallToActionText("查看详情");
        setAdFrom(YtCustomerInit.getYouTuiName());
    }

    /**
     * The impression is reported once the app's self-render view is on screen.
     */
    @Override
    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
        super.prepare(view, prepareInfo);
        if (view == null) {
            return;
        }
        if (view.isAttachedToWindow()) {
            YTThreadUtils.runOnUIThread(this::notifyAdImpression);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removed first, so later reattachments report no further impression.
                    v.removeOnAttachStateChangeListener(this);
                    notifyAdImpression();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    @Override
    public void destroy() {
        adData = null;
    }
}
