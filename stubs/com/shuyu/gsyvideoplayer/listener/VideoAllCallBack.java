// Stand-in for VideoAllCallBack (com.shuyu.gsyvideoplayer): a plain stand-in written from the app's callers.
package com.shuyu.gsyvideoplayer.listener;

/** Player events; objects carry the title and the player that sent the event. */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
