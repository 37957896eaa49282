// Stand-in for YTAdInfo (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The material of a loaded ad. */
public class YTAdInfo {
    private final List<String> url = new ArrayList<>();
    private final String adTitle;
    private final String adDesc;
    private final String adRequestId = UUID.randomUUID().toString();
    private final String clickUrl = "";

    public YTAdInfo(String adTitle, String adDesc) {
        this.adTitle = adTitle;
        this.adDesc = adDesc;
    }

    public List<String> getUrl() {
        return url;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public String getAdRequestId() {
        return adRequestId;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
