/*
 * Integer error codes the splash adapter passes to its failure callback, each offset from one
 * shared base value.
 */
package com.renvivo.app.app.ad.topon.custom.yt.common;

public class YTErrorType {

    public static final int ERROR_TYPE_BASE = 393216;
    public static final int ERROR_TYPE_PARAMS = ERROR_TYPE_BASE + 1;
    public static final int ERROR_TYPE_LOAD = ERROR_TYPE_BASE + 2;
    public static final int ERROR_TYPE_VIDEO = ERROR_TYPE_BASE + 3;
}
