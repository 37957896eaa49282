/*
 * Gives typed entry points for activity_moment_list. The inflate overloads produce a new tree and
 * binding together, and the bind overloads wrap a tree built elsewhere. Without a component
 * argument they pick up DataBindingUtil's default component and forward to the deprecated
 * overloads. Those hand R.layout.activity_moment_list to ViewDataBinding and return the binding
 * cast to this type.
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
 * Holds the views of activity_moment_list. They are assigned once in the constructor.
 */
public abstract class ActivityMomentListBinding extends ViewDataBinding {
  /**
   * Protected, so only subclasses create it; the arguments go unchanged to the base constructor.
   */
  protected ActivityMomentListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMomentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree under root; false leaves it detached, and root only informs
    // layout parameters.
    return ViewDataBinding.<ActivityMomentListBinding>inflateInternal(inflater, R.layout.activity_moment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a standalone tree whose layout parameters come from no
    // container.
    return ViewDataBinding.<ActivityMomentListBinding>inflateInternal(inflater, R.layout.activity_moment_list, null, false, component);
  }

  public static ActivityMomentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMomentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from activity_moment_list; a view from another layout yields a binding the
    // cast cannot accept.
    return (ActivityMomentListBinding) bind(component, view, R.layout.activity_moment_list);
  }
}
