// Stand-in for GSYVideoManager (com.shuyu.gsyvideoplayer): a plain stand-in written from the app's callers.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/** The one shared player slot: which player plays, whether sound is muted, and full screen. */
public class GSYVideoManager {
    /** Id of the full-screen copy that GSYBaseVideoPlayer puts in the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static GSYVideoManager sInstance;

    private GSYVideoView mListener;
    private boolean mNeedMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** The player that last started, or null. */
    public GSYVideoView listener() {
        return mListener;
    }

    public void setListener(GSYVideoView listener) {
        mListener = listener;
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    /** The list position of the playing player, or -1 when none plays. */
    public int getPlayPosition() {
        return mListener == null ? -1 : mListener.getPlayPosition();
    }

    public String getPlayTag() {
        return mListener == null ? "" : mListener.getPlayTag();
    }

    public static void onPause() {
        GSYVideoView player = instance().mListener;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        GSYVideoView player = instance().mListener;
        if (player != null) {
            player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        GSYVideoView player = instance().mListener;
        if (player != null) {
            player.release();
        }
        instance().mListener = null;
    }

    public static boolean isFullState(Activity activity) {
        return fullPlayer(activity) != null;
    }

    /** Closes the full-screen copy if one shows; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer full = fullPlayer(context);
        if (full == null) {
            return false;
        }
        full.quitFullscreen();
        return true;
    }

    private static GSYBaseVideoPlayer fullPlayer(Context context) {
        Activity activity = activityOf(context);
        View view = activity == null ? null : activity.findViewById(FULLSCREEN_ID);
        return view instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) view : null;
    }

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
