// Stand-in for ATSplashAdExtraInfo (TopOn/AnyThink splash): a plain stand-in written from the app's callers.
package com.anythink.splashad.api;

/** Why a splash went away (skip or end of countdown, as StandInViews numbers them). */
public class ATSplashAdExtraInfo {
    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }

    @Override
    public String toString() {
        return String.valueOf(dismissType);
    }
}
