// Stand-in for ExpressView (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c.feedlist;

import android.app.Activity;
import android.view.View;

import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.ExpressViewADListener;
import com.ellaza.ads.c.StandInCreative;

/**
 * A template ad. render needs an Activity: it builds the view and reports onADRenderSuccess (or
 * onADRenderFail without one); then onADExposed once on screen, onADClicked, and onADClosed (view
 * removed) on its close mark.
 */
public class ExpressView {
    private final double price;
    private View view;

    public ExpressView(double price) {
        this.price = price;
    }

    public View getView() {
        return view;
    }

    public double getPrice() {
        return price;
    }

    public void render(Activity activity, ExpressViewADListener listener) {
        StandInCreative.post(() -> {
            if (activity == null) {
                listener.onADRenderFail(new ADError(-5, "rendering needs an activity"));
                return;
            }
            view = StandInCreative.card(activity, "广告", listener::onADClicked, () -> {
                StandInCreative.detach(view);
                listener.onADClosed();
            });
            StandInCreative.whenShown(view, listener::onADExposed);
            listener.onADRenderSuccess();
        });
    }
}
