/*
 * Entry points for getting a data binding of view_recycle, by inflating the layout or by binding
 * an existing view. Component-free overloads supply DataBindingUtil's default component and call
 * the deprecated overloads. Those forward the layout id to ViewDataBinding for inflation or
 * binding.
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
 * Holds the views of view_recycle. They are assigned once in the constructor.
 */
public abstract class ViewRecycleBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks; ViewRecycleBindingImpl
   * passes 0.
   */
  protected ViewRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ViewRecycleBinding>inflateInternal(inflater, R.layout.view_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Produces a detached view without parent layout params; the caller must add it to a
    // container.
    return ViewDataBinding.<ViewRecycleBinding>inflateInternal(inflater, R.layout.view_recycle, null, false, component);
  }

  public static ViewRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view belongs to, and the result is cast
    // to this type.
    return (ViewRecycleBinding) bind(component, view, R.layout.view_recycle);
  }
}
