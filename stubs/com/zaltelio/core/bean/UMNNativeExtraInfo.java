// Stand-in for UMNNativeExtraInfo (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.core.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** What the host gives when it registers a self-rendered ad: the views that click it. */
public class UMNNativeExtraInfo {
    private final List<View> clickViewList;

    public UMNNativeExtraInfo(List<View> clickViewList) {
        this.clickViewList = clickViewList == null ? new ArrayList<>() : clickViewList;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }
}
