/*
 * Declares the public typed handles for activity_babyonline_watch_parentinfo, a RecyclerView and a
 * SmartRefreshLayout, and the static entry points that create a binding for that layout. Each
 * inflate overload without a component forwards to its twin with the library's default component,
 * and that twin calls ViewDataBinding.inflateInternal with the layout id. bind does the same for a
 * view that is already inflated. Subclasses supply the located views through the protected
 * constructor, so each field is set once and never reassigned.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_babyonline_watch_parentinfo. They are assigned once in the constructor.
 */
public abstract class ActivityBabyonlineWatchParentinfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the implementation
   * passes 0.
   */
  protected ActivityBabyonlineWatchParentinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityBabyonlineWatchParentinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyonlineWatchParentinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library builds for the inflated tree.
    return ViewDataBinding.<ActivityBabyonlineWatchParentinfoBinding>inflateInternal(inflater, R.layout.activity_babyonline_watch_parentinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBabyonlineWatchParentinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyonlineWatchParentinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityBabyonlineWatchParentinfoBinding>inflateInternal(inflater, R.layout.activity_babyonline_watch_parentinfo, null, false, component);
  }

  public static ActivityBabyonlineWatchParentinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyonlineWatchParentinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that was inflated elsewhere, such as by setContentView, instead of inflating a
    // new one.
    return (ActivityBabyonlineWatchParentinfoBinding) bind(component, view, R.layout.activity_babyonline_watch_parentinfo);
  }
}
