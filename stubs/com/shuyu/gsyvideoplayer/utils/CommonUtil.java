// Stand-in for CommonUtil (com.shuyu.gsyvideoplayer): a small working replacement written from the app's callers.
package com.shuyu.gsyvideoplayer.utils;

import java.util.Locale;

public class CommonUtil {
    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour up. */
    public static String stringForTime(long timeMs) {
        long total = Math.max(0, timeMs) / 1000;
        long hours = total / 3600;
        long minutes = total / 60 % 60;
        long seconds = total % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
