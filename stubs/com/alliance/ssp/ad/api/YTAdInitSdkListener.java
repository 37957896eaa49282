// Stand-in for YTAdInitSdkListener (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api;

public interface YTAdInitSdkListener {
    void initResult(boolean isSuccess, String msg);
}
