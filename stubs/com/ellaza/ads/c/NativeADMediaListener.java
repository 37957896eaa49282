// Stand-in for NativeADMediaListener (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

public interface NativeADMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoLoaded(int videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoStop();

    void onVideoCompleted();

    void onVideoError(ADError error);

    void onVideoClicked();
}
