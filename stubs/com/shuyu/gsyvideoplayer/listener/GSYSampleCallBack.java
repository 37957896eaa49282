// Stand-in for GSYSampleCallBack (com.shuyu.gsyvideoplayer): a plain stand-in written from the app's callers.
package com.shuyu.gsyvideoplayer.listener;

/** Empty callbacks, so a caller overrides only the events it needs. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
