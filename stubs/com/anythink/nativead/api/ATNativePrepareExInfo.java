// Stand-in for ATNativePrepareExInfo (TopOn/AnyThink native): a plain stand-in written from the app's callers.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Prepare info that also names the views whose click counts as a creative (CTA) click. */
public class ATNativePrepareExInfo extends ATNativePrepareInfo {
    private List<View> creativeClickViewList = new ArrayList<>();

    public List<View> getCreativeClickViewList() {
        return creativeClickViewList;
    }

    public void setCreativeClickViewList(List<View> creativeClickViewList) {
        this.creativeClickViewList = creativeClickViewList;
    }
}
