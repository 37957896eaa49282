// Stand-in for the creatives TopOn/AnyThink's networks render: plain local views, no network call.
package com.anythink.core.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The stand-in network's creatives: a splash with skip and countdown, a card, a full-screen ad. */
public final class StandInViews {
    /** Splash dismiss types handed to ATSplashAdExtraInfo. */
    public static final int DISMISS_SKIP = 2;
    public static final int DISMISS_TIME_OVER = 3;
    public static final int SPLASH_SECONDS = 5;

    private StandInViews() {
    }

    public interface SplashEvents {
        void onShow();

        void onClick();

        void onDismiss(int dismissType);
    }

    public static TextView text(Context context, String text, float sizeSp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sizeSp);
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** A card reading "广告" with an optional close mark; clicks on the card and the mark are reported. */
    public static FrameLayout card(Context context, String title, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout card = new FrameLayout(context);
        card.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        TextView body = text(context, title, 16);
        body.setOnClickListener(onClick);
        card.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (onClose != null) {
            TextView close = text(context, "×", 16);
            close.setOnClickListener(onClose);
            card.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return card;
    }

    /** Shows a splash in container: onShow at once, then a skip or the end of the countdown dismisses it. */
    public static void showSplash(ViewGroup container, SplashEvents events) {
        Context context = container.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        TextView body = text(context, "广告", 28);
        // A tap here only reports onClick; no landing page or download opens, as it would for a
        // real network's creative.
        body.setOnClickListener(v -> events.onClick());
        root.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = text(context, "跳过 " + SPLASH_SECONDS, 14);
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        boolean[] done = {false};
        Runnable tick = new Runnable() {
            int left = SPLASH_SECONDS;

            @Override
            public void run() {
                if (done[0]) {
                    return;
                }
                if (left <= 0) {
                    done[0] = true;
                    container.removeView(root);
                    events.onDismiss(DISMISS_TIME_OVER);
                    return;
                }
                skip.setText("跳过 " + left);
                left--;
                StandInMediation.postDelayed(this, 1000);
            }
        };
        skip.setOnClickListener(v -> {
            if (!done[0]) {
                done[0] = true;
                StandInMediation.cancel(tick);
                container.removeView(root);
                events.onDismiss(DISMISS_SKIP);
            }
        });
        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        events.onShow();
        // The countdown length is fixed at SPLASH_SECONDS here rather than set by an ad network.
        tick.run();
    }

    /** A full-screen dialog over activity holding content; onClosed runs once when it goes away. */
    public static Dialog fullScreen(Activity activity, View content, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.setContentView(content);
        boolean[] closed = {false};
        dialog.setOnDismissListener(d -> {
            if (!closed[0]) {
                closed[0] = true;
                onClosed.run();
            }
        });
        dialog.show();
        return dialog;
    }
}
