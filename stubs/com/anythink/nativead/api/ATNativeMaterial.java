// Stand-in for ATNativeMaterial (TopOn/AnyThink native): a plain stand-in written from the app's callers.
package com.anythink.nativead.api;

import android.view.View;

/** The material of a self-rendered native ad; views are null where the network gives none. */
public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    View getAdIconView();

    String getIconImageUrl();

    String getCallToActionText();

    View getAdMediaView(Object... args);

    String getAdChoiceIconUrl();

    String getAdFrom();

    View getAdLogoView();

    String getVideoUrl();

    String getMainImageUrl();
}
