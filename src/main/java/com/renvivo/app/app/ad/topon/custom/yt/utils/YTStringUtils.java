/*
 * Tells whether every string passed in is non-null and non-empty.
 */
package com.renvivo.app.app.ad.topon.custom.yt.utils;

public class YTStringUtils {

    /**
     * 所有字符串非空
     *
     * @param strings 字符串
     * @return 是否非空
     */
    public static boolean isNotEmpty(String... strings) {
        // With no arguments the loop never runs and the result is true; a null array itself
        // throws.
        for (String string : strings) {
            if (string == null || string.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
