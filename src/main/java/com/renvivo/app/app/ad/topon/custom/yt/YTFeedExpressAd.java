/*
 * Wraps an SAExpressFeedAd as a TopOn native express ad. setExpressAdListener builds the ad view
 * from the ad's info, stores it in expressView and then answers the listener. getAdMediaView
 * returns that view, so it is null until a render succeeds. The view reports an impression on its
 * first attach, clicks on its body and a dislike on the close mark through the CustomNativeAd
 * notify methods, and destroy detaches it and drops both references.
 */
package com.renvivo.app.app.ad.topon.custom.yt;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.alliance.ssp.ad.bean.YTAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.renvivo.app.app.ad.topon.custom.yt.utils.YTThreadUtils;

/**
 * 优推模板渲染信息流广告：渲染出广告 View 后回调 ExpressAdRenderListener，TopOn 取 getAdMediaView 放入容器
 */
public class YTFeedExpressAd extends CustomNativeAd {

    /**
     * Answered exactly once per setExpressAdListener call with a non-null listener, either with
     * success or with a failure code and message.
     */
    public interface ExpressAdRenderListener {
        void onRenderSuccess();

        void onRenderFail(int errorCode, String msg);
    }

    private final Context context;
    private SAExpressFeedAd expressFeedAd;
    private View expressView;

    public YTFeedExpressAd(Context context, SAExpressFeedAd expressFeedAd) {
        this.context = context;
        this.expressFeedAd = expressFeedAd;
    }

    /**
     * Renders the template on the UI thread, then answers the listener with the result.
     */
    public void setExpressAdListener(ExpressAdRenderListener listener) {
        YTThreadUtils.runOnUIThread(() -> {
            // After destroy the ad reference is null, so a late render attempt fails instead of
            // building a view.
            if (expressFeedAd == null || context == null) {
                if (listener != null) {
                    listener.onRenderFail(393218, "express ad is destroyed");
                }
                return;
            }
            // Any exception while building the view becomes a render failure that carries its
            // message, and expressView keeps its earlier value.
            try {
                expressView = render(expressFeedAd.getAdInfo());
            } catch (Exception e) {
                if (listener != null) {
                    listener.onRenderFail(393218, "render fail: " + e.getMessage());
                }
                return;
            }
            if (listener != null) {
                listener.onRenderSuccess();
            }
        });
    }

    private View render(YTAdInfo info) {
        // 12 dp in pixels: at a density of 2.0 this is 24, and the int cast drops any fraction.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        title.setText(info == null ? "" : info.getAdTitle());
        body.addView(title);
        TextView desc = new TextView(context);
        desc.setTextColor(Color.GRAY);
        desc.setTextSize(13);
        desc.setText(info == null ? "" : info.getAdDesc());
        body.addView(desc);
        // Clicks count only on the text body; the close mark sits over its top end and reports a
        // dislike instead.
        body.setOnClickListener(v -> notifyAdClicked());
        root.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding(pad, 0, pad, 0);
        close.setOnClickListener(v -> notifyAdDislikeClick());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removed before notifying, so attaching the same view again reports no second
                // impression.
                v.removeOnAttachStateChangeListener(this);
                notifyAdImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return root;
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public View getAdMediaView(Object... args) {
        return expressView;
    }

    @Override
    public void destroy() {
        // A view with a ViewGroup parent is removed from it; either way, both references are
        // dropped.
        if (expressView != null && expressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        expressView = null;
        expressFeedAd = null;
    }
}
