/*
 * String keys: the first two are read from the splash adapter's local extras to set shake and
 * mute, and the rest name ad-info entries.
 */
package com.renvivo.app.app.ad.topon.custom.yt.common;

public class YTExtraKey {

    public static final String ENABLE_SHAKE = "ENABLE_SHAKE";//是否可摇一摇广告
    public static final String VIDEO_MUTE = "VIDEO_MUTE";//是否静音

    //广告信息key
    public static final String adTitle = "adTitle";
    public static final String adDesc = "adDesc";
    public static final String adRequestId = "adRequestId";
    public static final String clickUrl = "clickUrl";
    public static final String imageUrl = "imageUrl";
}
