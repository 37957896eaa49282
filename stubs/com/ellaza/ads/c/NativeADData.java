// Stand-in for NativeADData (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A self-rendered ad's data. bindView (after attach) wires the click views to onADClicked and
 * reports onADExposed once the returned view is on screen; without attach it reports onADError.
 */
public class NativeADData {
    private final String title;
    private final String desc;
    private final String imageUrl;
    private final String iconUrl;
    private final boolean videoAd;
    private final ADExtraInfo extraInfo;
    private final double price;
    private Activity activity;

    public NativeADData(String title, String desc, String imageUrl, String iconUrl, boolean videoAd,
                        ADExtraInfo extraInfo, double price) {
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.videoAd = videoAd;
        this.extraInfo = extraInfo;
        this.price = price;
    }

    public boolean isVideoAd() {
        return videoAd;
    }

    public boolean isAppAd() {
        return extraInfo != null;
    }

    public double getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageList() {
        List<String> list = new ArrayList<>();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            list.add(imageUrl);
        }
        return list;
    }

    public int getVideoDuration() {
        return videoAd ? 15 : 0;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public ADExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public View bindView(SdkView sdkView, View mediaView, FrameLayout.LayoutParams params, List<View> clickViews,
                         NativeADListener listener) {
        if (params != null) {
            sdkView.setLayoutParams(params);
        }
        if (activity == null) {
            listener.onADError(new ADError(-4, "not attached to an activity"));
            return sdkView;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) {
                    v.setOnClickListener(x -> listener.onADClicked());
                }
            }
        }
        StandInCreative.whenShown(sdkView, listener::onADExposed);
        return sdkView;
    }
}
