// Stand-in for FeedListExpressViewAdLoader (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c.feedlist;

import android.content.Context;

import com.ellaza.ads.c.ADCommonListener;
import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.StandInCreative;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Loads one template ad on the main thread, priced at least the bid floor.
 * load takes the SDK's FeedListExpressViewADListener (a file present under src/main/java) typed as its
 * super-interface, so stubs/ compiles while that file is out of the build; once it is in, the
 * parameter can be typed FeedListExpressViewADListener and onAdLoaded called directly.
 */
public class FeedListExpressViewAdLoader {
    private final Context context;
    private final String codeId;
    private int bidFloor;

    public FeedListExpressViewAdLoader(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void load(ADCommonListener listener) {
        ADError refused = StandInCreative.refusal(codeId);
        StandInCreative.post(() -> {
            if (refused != null) {
                listener.onADError(refused);
                return;
            }
            onAdLoaded(listener, Collections.singletonList(new ExpressView(Math.max(StandInCreative.PRICE, bidFloor))));
        });
    }

    private static void onAdLoaded(ADCommonListener listener, List<ExpressView> views) {
        try {
            Method method = listener.getClass().getMethod("onAdLoaded", List.class);
            method.setAccessible(true);
            method.invoke(listener, views);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            listener.onADError(new ADError(-6, "listener cannot take the loaded ads: " + e));
        }
    }
}
