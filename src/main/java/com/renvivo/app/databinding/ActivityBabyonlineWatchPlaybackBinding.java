/*
 * Declares typed handles for the six views of activity_babyonline_watch_playback: a
 * ConstraintLayout, two ImageViews, two TextViews and a SampleCoverVideo. It also holds the static
 * factories for that layout. The inflate and bind variants without a component use
 * DataBindingUtil.getDefaultComponent and delegate to their component-taking twins, which call the
 * library's inflateInternal or bind with R.layout.activity_babyonline_watch_playback. A subclass
 * finds the views and passes them to the constructor in the order declared there, setting each
 * field once.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.weight.player.SampleCoverVideo;

/**
 * Holds the views of activity_babyonline_watch_playback. They are assigned once in the constructor.
 */
public abstract class ActivityBabyonlineWatchPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTips;

  /**
   * The player is the app's own SampleCoverVideo type, so the layout must declare that class for
   * the subclass's cast to succeed.
   */
  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Parameters follow field order, not the slot order the subclass gets from mapBindings, so the
   * subclass reorders them when calling.
   */
  protected ActivityBabyonlineWatchPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivCover, ImageView ivPlay, TextView tvDate,
      TextView tvTips, SampleCoverVideo videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvDate = tvDate;
    this.tvTips = tvTips;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityBabyonlineWatchPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyonlineWatchPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBabyonlineWatchPlaybackBinding>inflateInternal(inflater, R.layout.activity_babyonline_watch_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBabyonlineWatchPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyonlineWatchPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and unattached; the caller attaches the root, for example with
    // setContentView.
    return ViewDataBinding.<ActivityBabyonlineWatchPlaybackBinding>inflateInternal(inflater, R.layout.activity_babyonline_watch_playback, null, false, component);
  }

  public static ActivityBabyonlineWatchPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyonlineWatchPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBabyonlineWatchPlaybackBinding) bind(component, view, R.layout.activity_babyonline_watch_playback);
  }
}
