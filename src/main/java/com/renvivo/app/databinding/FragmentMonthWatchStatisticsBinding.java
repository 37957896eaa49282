/*
 * Builds or attaches the binding for the fragment_month_watch_statistics layout through static
 * factories, and declares no view fields of its own. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands this
 * layout's resource id to ViewDataBinding's inflateInternal or bind, so the object returned is the
 * concrete subclass for this layout.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Holds the views of fragment_month_watch_statistics. They are assigned once in the constructor.
 */
public abstract class FragmentMonthWatchStatisticsBinding extends ViewDataBinding {
  /**
   * The count goes straight to ViewDataBinding; the concrete subclass passes 0 because it observes
   * no fields.
   */
  protected FragmentMonthWatchStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMonthWatchStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthWatchStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonthWatchStatisticsBinding>inflateInternal(inflater, R.layout.fragment_month_watch_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonthWatchStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthWatchStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null and false give a detached view with no layout parameters taken from a parent.
    return ViewDataBinding.<FragmentMonthWatchStatisticsBinding>inflateInternal(inflater, R.layout.fragment_month_watch_statistics, null, false, component);
  }

  public static FragmentMonthWatchStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthWatchStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_month_watch_statistics layout.
    return (FragmentMonthWatchStatisticsBinding) bind(component, view, R.layout.fragment_month_watch_statistics);
  }
}
