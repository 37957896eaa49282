// Stand-in for OrientationUtils (com.shuyu.gsyvideoplayer): a small working replacement written from the app's callers.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Turns the activity to landscape and back for a player's full screen. */
public class OrientationUtils {
    private final Activity mActivity;
    private boolean mEnable = true;
    private boolean mIsLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
    }

    /** Whether the sensor may rotate the player; this stand-in has no sensor, so it is kept as state. */
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    /** Stops following the sensor; this stand-in has none, so it only turns rotation off. */
    public void releaseListener() {
        mEnable = false;
    }

    /** The full-screen button: portrait goes to landscape, landscape back to portrait. */
    public void resolveByClick() {
        if (mIsLand) {
            backToProtVideo();
        } else {
            mIsLand = true;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void backToProtVideo() {
        if (mIsLand) {
            mIsLand = false;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
