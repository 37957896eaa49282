// Stand-in for WindowCallbackAdapter (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.v.policy.crack;

import android.view.KeyEvent;

/** Gets a window's key events first; true consumes the event. */
public interface WindowCallbackAdapter {
    boolean dispatchKeyEvent(KeyEvent event);
}
