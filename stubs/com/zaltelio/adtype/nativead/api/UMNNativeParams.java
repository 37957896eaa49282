// Stand-in for UMNNativeParams (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.adtype.nativead.api;

/** The host's native request params; adStyle 1 asks for a self-rendered ad, others for a template. */
public class UMNNativeParams {
    public int adStyle;
}
