// Stand-in for GSYVideoType (com.shuyu.gsyvideoplayer): a plain stand-in written from the app's callers.
package com.shuyu.gsyvideoplayer.utils;

/** How the video fills its view; kept as state, since the stand-in draws no frames. */
public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_MATCH_FULL = 1;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getShowType() {
        return sShowType;
    }
}
