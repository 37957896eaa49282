/*
 * Inflates or attaches the activity_set_new_password layout and returns its binding object. The
 * inflate overloads all funnel into ViewDataBinding.inflateInternal with this layout's id, and the
 * bind overloads into ViewDataBinding.bind with the same id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). No named views or variables are exposed, so
 * only the root is reachable through the binding.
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
 * Holds the views of activity_set_new_password. They are assigned once in the constructor.
 */
public abstract class ActivitySetNewPasswordBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and count of observed fields to ViewDataBinding.
   */
  protected ActivitySetNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is not added
    // to it.
    return ViewDataBinding.<ActivitySetNewPasswordBinding>inflateInternal(inflater, R.layout.activity_set_new_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and must be added to a container
    // by the caller.
    return ViewDataBinding.<ActivitySetNewPasswordBinding>inflateInternal(inflater, R.layout.activity_set_new_password, null, false, component);
  }

  public static ActivitySetNewPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build, so the cast depends on the view coming
    // from activity_set_new_password.
    return (ActivitySetNewPasswordBinding) bind(component, view, R.layout.activity_set_new_password);
  }
}
