// Stand-in for NativeADListener (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

public interface NativeADListener extends ADCommonListener {
    void onADExposed();

    void onADClicked();
}
