// Stand-in for CustomSplashAdapter (TopOn/AnyThink splash): base of custom splash adapters, written from the app's adapters.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
    protected CustomSplashEventListener mImpressionListener;

    public abstract void show(Activity activity, ViewGroup container);

    public abstract boolean isAdReady();

    /** Called by the mediation: the adapter reports show, click and dismiss to listener. */
    public final void internalShow(Activity activity, ViewGroup container, CustomSplashEventListener listener) {
        mImpressionListener = listener;
        show(activity, container);
    }
}
