/*
 * Inflates or attaches the activity_system_message layout and returns its binding object. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and each bind
 * overload ends in ViewDataBinding.bind with the same id. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). No named views or variables are exposed, so the
 * binding gives access only to the root.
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
 * Holds the views of activity_system_message. They are assigned once in the constructor.
 */
public abstract class ActivitySystemMessageBinding extends ViewDataBinding {
  /**
   * Passes the component, root and observed-field count to ViewDataBinding without keeping
   * anything itself.
   */
  protected ActivitySystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. false takes only root's layout parameters.
    return ViewDataBinding.<ActivitySystemMessageBinding>inflateInternal(inflater, R.layout.activity_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached and must be added to a container by the
    // caller.
    return ViewDataBinding.<ActivitySystemMessageBinding>inflateInternal(inflater, R.layout.activity_system_message, null, false, component);
  }

  public static ActivitySystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so the cast needs a view inflated from
    // activity_system_message.
    return (ActivitySystemMessageBinding) bind(component, view, R.layout.activity_system_message);
  }
}
