// Stand-in for SdkConfig (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.internal;

/** What a network's init needs from the mediation (an ad config is one). */
public class SdkConfig {
}
