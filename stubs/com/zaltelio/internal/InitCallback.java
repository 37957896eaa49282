// Stand-in for InitCallback (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.internal;

public interface InitCallback {
    void onSuccess();

    void onError(Throwable error);
}
