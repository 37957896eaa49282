// Stand-in for TitleBar's OnTitleBarListener (com.hjq.bar): written from the app's callers.
package com.hjq.bar;

/** Clicks on the three parts of a {@link TitleBar}. */
public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
