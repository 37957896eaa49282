/*
 * Factories returning an ActivityWorkbenchSetBinding for activity_workbench_set. The inflate
 * overloads build a new tree, and the bind overloads wrap a view that already exists. Each
 * non-deprecated method supplies DataBindingUtil's default component and forwards to its
 * deprecated twin, which calls the ViewDataBinding runtime with the layout id.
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
 * Holds the views of activity_workbench_set. They are assigned once in the constructor.
 */
public abstract class ActivityWorkbenchSetBinding extends ViewDataBinding {
  /**
   * No view fields to set, so the arguments only go to ViewDataBinding.
   */
  protected ActivityWorkbenchSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Default component, with parent and attachToRoot chosen by the caller.
   */
  @NonNull
  public static ActivityWorkbenchSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkbenchSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed, and the result is then never attached.
    return ViewDataBinding.<ActivityWorkbenchSetBinding>inflateInternal(inflater, R.layout.activity_workbench_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkbenchSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reached from the one-argument inflate.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkbenchSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<ActivityWorkbenchSetBinding>inflateInternal(inflater, R.layout.activity_workbench_set, null, false, component);
  }

  /**
   * Binds an inflated view using the default component.
   */
  public static ActivityWorkbenchSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkbenchSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for this layout id to this type.
    return (ActivityWorkbenchSetBinding) bind(component, view, R.layout.activity_workbench_set);
  }
}
