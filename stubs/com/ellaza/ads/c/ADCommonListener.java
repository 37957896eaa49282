// Stand-in for ADCommonListener (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

public interface ADCommonListener {
    void onADError(ADError error);
}
