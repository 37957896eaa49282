// Stand-in for ExpressViewADListener (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

public interface ExpressViewADListener extends ADCommonListener {
    void onADClosed();

    void onADClicked();

    void onADExposed();

    void onADRenderSuccess();

    void onADRenderFail(ADError error);
}
