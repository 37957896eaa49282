// Stand-in for AdLoadListener (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.internal;

import com.zaltelio.core.utils.error.ErrorInfo;

/** How a network reports one load to the mediation. */
public interface AdLoadListener {
    void onNoAdError(ErrorInfo errorInfo);

    void onAdCacheSuccess(AdConfigInfo configInfo);
}
