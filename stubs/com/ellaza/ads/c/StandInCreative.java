// Stand-in for the SDK's rendered creatives (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Local creatives of the stand-in SDK (a card with an optional close mark) and its main thread. */
public final class StandInCreative {
    public static final float PRICE = 100f;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInCreative() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Why a request cannot go ahead, or null. */
    public static ADError refusal(String codeId) {
        if (!ADClientContext.isCoreReady()) {
            return new ADError(-1, "sdk is not initialized");
        }
        if (codeId == null || codeId.isEmpty()) {
            return new ADError(-2, "code id is empty");
        }
        return null;
    }

    public static FrameLayout card(Context context, String title, Runnable onClick, Runnable onClose) {
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        FrameLayout card = new FrameLayout(context);
        card.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        TextView body = new TextView(context);
        body.setText(title);
        body.setGravity(Gravity.CENTER);
        body.setPadding(pad, pad, pad, pad);
        body.setOnClickListener(v -> onClick.run());
        card.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setPadding(pad, pad, pad, pad);
            close.setOnClickListener(v -> onClose.run());
            card.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return card;
    }

    /** Runs r once, posted after view is attached to a window. */
    public static void whenShown(View view, Runnable r) {
        if (view.isAttachedToWindow()) {
            MAIN.post(r);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                MAIN.post(r);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
