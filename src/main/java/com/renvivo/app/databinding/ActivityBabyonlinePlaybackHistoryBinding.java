/*
 * Gives typed access to three named views of the playback history layout: a date container, its
 * date text and a RecyclerView. It also offers static factories that inflate the layout or attach
 * to an already inflated view. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). Inflation ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_babyonline_playback_history, and bind casts the result of
 * ViewDataBinding.bind. ActivityBabyonlinePlaybackHistoryBindingImpl supplies the views through
 * the protected constructor.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivo.app.R;

/**
 * Holds the views of activity_babyonline_playback_history. They are assigned once in the constructor.
 */
public abstract class ActivityBabyonlinePlaybackHistoryBinding extends ViewDataBinding {
  /**
   * The view fields are final and are assigned only in the constructor, so they keep pointing at
   * the views found at construction.
   */
  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  /**
   * The arguments arrive as clDate, rv, tvDate. The subclass fills them from bindings indices 1, 3
   * and 2, so that order must match.
   */
  protected ActivityBabyonlinePlaybackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDate, RecyclerView rv, TextView tvDate) {
    // The subclass passes 0 for _localFieldCount because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDate = clDate;
    this.rv = rv;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityBabyonlinePlaybackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyonlinePlaybackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBabyonlinePlaybackHistoryBinding>inflateInternal(inflater, R.layout.activity_babyonline_playback_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBabyonlinePlaybackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyonlinePlaybackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached root view.
    return ViewDataBinding.<ActivityBabyonlinePlaybackHistoryBinding>inflateInternal(inflater, R.layout.activity_babyonline_playback_history, null, false, component);
  }

  public static ActivityBabyonlinePlaybackHistoryBinding bind(@NonNull View view) {
    // Wraps an existing view tree and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyonlinePlaybackHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_babyonline_playback_history.
    return (ActivityBabyonlinePlaybackHistoryBinding) bind(component, view, R.layout.activity_babyonline_playback_history);
  }
}
