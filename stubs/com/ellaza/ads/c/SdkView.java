// Stand-in for SdkView (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

import android.content.Context;
import android.widget.FrameLayout;

/** The view an ad binds into; its exposure is counted once it is on screen. */
public class SdkView extends FrameLayout {
    public SdkView(Context context) {
        super(context);
    }
}
