// Stand-in for StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer): a plain stand-in written from the app's callers.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The player with its controls: cover, title, back, start, times, progress and full-screen
 * button. With getLayoutId() == 0 they are built here; a subclass layout supplies them by
 * the ids surface_container, thumb, title, back, start, current, total, progressBar and
 * fullscreen (any it lacks are made but not shown).
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    /**
     * Holds the player's controls and wires the start button and cover to the state machine, so
     * that each state change redraws them. The library inflates its own standard layout, but this
     * stub builds the views in code, with platform icons, when getLayoutId() is 0.
     */
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mStartButton;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ProgressBar mProgressBar;
    protected ImageView mFullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        boolean own = getLayoutId() == 0;
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTextureViewContainer = find("surface_container", ViewGroup.class, new FrameLayout(context));
        mThumbImageViewLayout = find("thumb", ViewGroup.class, new RelativeLayout(context));
        mTitleTextView = find("title", TextView.class, new TextView(context));
        mBackButton = find("back", ImageView.class, new ImageView(context));
        mStartButton = find("start", ImageView.class, new ImageView(context));
        mCurrentTimeTextView = find("current", TextView.class, new TextView(context));
        mTotalTimeTextView = find("total", TextView.class, new TextView(context));
        mProgressBar = find("progressBar", ProgressBar.class, new SeekBar(context));
        mFullscreenButton = find("fullscreen", ImageView.class, new ImageView(context));
        if (own) {
            mTextureViewContainer.setBackgroundColor(Color.BLACK);
            addView(mTextureViewContainer, match, match);
            addView(mThumbImageViewLayout, match, match);
            LinearLayout top = new LinearLayout(context);
            mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
            mTitleTextView.setTextColor(Color.WHITE);
            top.addView(mBackButton);
            top.addView(mTitleTextView);
            addView(top, new LayoutParams(match, wrap, Gravity.TOP));
            mStartButton.setImageResource(android.R.drawable.ic_media_play);
            addView(mStartButton, new LayoutParams(wrap, wrap, Gravity.CENTER));
            LinearLayout bottom = new LinearLayout(context);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            mCurrentTimeTextView.setTextColor(Color.WHITE);
            mTotalTimeTextView.setTextColor(Color.WHITE);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
            bottom.addView(mCurrentTimeTextView);
            bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, wrap, 1));
            bottom.addView(mTotalTimeTextView);
            bottom.addView(mFullscreenButton);
            addView(bottom, new LayoutParams(match, wrap, Gravity.BOTTOM));
        }
        mStartButton.setOnClickListener(v -> clickStart());
        mThumbImageViewLayout.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
                startPlayLogic();
            }
        });
        updateControls(mCurrentState);
    }

    /** The layout's view with that id name if it is of the kind, else the one made here. */
    private <T extends View> T find(String idName, Class<T> kind, T made) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View found = id == 0 ? null : findViewById(id);
        // When a subclass layout lacks a control, this stub hands back a detached view made here,
        // whereas the library's findViewById lookup gives null.
        return kind.isInstance(found) ? kind.cast(found) : made;
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        mTitleTextView.setText(mTitle);
        return set;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        updateControls(state);
    }

    private void updateControls(int state) {
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mStartButton.setVisibility(state == CURRENT_STATE_PREPAREING ? INVISIBLE : VISIBLE);
        boolean cover = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR;
        mThumbImageViewLayout.setVisibility(cover ? VISIBLE : INVISIBLE);
    }

    public void setEnlargeImageRes(int res) {
        mFullscreenButton.setImageResource(res);
    }

    public ViewGroup getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getStartButton() {
        return mStartButton;
    }

    public TextView getCurrentTimeTextView() {
        return mCurrentTimeTextView;
    }

    public TextView getTotalTimeTextView() {
        return mTotalTimeTextView;
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }
}
