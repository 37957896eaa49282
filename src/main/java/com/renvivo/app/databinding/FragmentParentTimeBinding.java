/*
 * Builds or attaches the binding for the fragment_parent_time layout through static factories, and
 * declares no view fields of its own. Each overload lacking a component argument supplies
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload passes this
 * layout's resource id to ViewDataBinding's inflateInternal or bind, and the result is the
 * concrete subclass.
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
 * Holds the views of fragment_parent_time. They are assigned once in the constructor.
 */
public abstract class FragmentParentTimeBinding extends ViewDataBinding {
  /**
   * Forwards the count to ViewDataBinding; the concrete subclass gives 0.
   */
  protected FragmentParentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentParentTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParentTimeBinding>inflateInternal(inflater, R.layout.fragment_parent_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attachment yield a detached view without parent layout parameters.
    return ViewDataBinding.<FragmentParentTimeBinding>inflateInternal(inflater, R.layout.fragment_parent_time, null, false, component);
  }

  public static FragmentParentTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParentTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_parent_time layout.
    return (FragmentParentTimeBinding) bind(component, view, R.layout.fragment_parent_time);
  }
}
