/*
 * Provides typed entry points for activity_moment_filter. inflate creates a new view tree with its
 * binding, while bind wraps a tree that already exists. Overloads that take no component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those send
 * R.layout.activity_moment_filter to ViewDataBinding and cast the result back to this abstract
 * type.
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
 * Holds the views of activity_moment_filter. They are assigned once in the constructor.
 */
public abstract class ActivityMomentFilterBinding extends ViewDataBinding {
  /**
   * Subclass-only constructor that forwards all arguments unchanged to ViewDataBinding.
   */
  protected ActivityMomentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMomentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, otherwise the same as the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true puts the tree under root; false keeps it separate, and a non-null root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityMomentFilterBinding>inflateInternal(inflater, R.layout.activity_moment_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMomentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Neither parent nor attachment, so no container affects the layout parameters.
    return ViewDataBinding.<ActivityMomentFilterBinding>inflateInternal(inflater, R.layout.activity_moment_filter, null, false, component);
  }

  public static ActivityMomentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMomentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view from activity_moment_filter; a view from another layout maps to another binding
    // class and the cast fails.
    return (ActivityMomentFilterBinding) bind(component, view, R.layout.activity_moment_filter);
  }
}
