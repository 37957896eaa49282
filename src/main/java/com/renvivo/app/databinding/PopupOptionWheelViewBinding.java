/*
 * Entry points for getting a data binding of popup_option_wheel_view, either by inflating the
 * layout or by binding an existing view. Each non-deprecated overload fills in DataBindingUtil's
 * default component and forwards to the deprecated overload that takes an explicit component.
 * Those overloads hand the layout id to ViewDataBinding, which does the inflating and binding.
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
 * Holds the views of popup_option_wheel_view. They are assigned once in the constructor.
 */
public abstract class PopupOptionWheelViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * PopupOptionWheelViewBindingImpl passes 0.
   */
  protected PopupOptionWheelViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupOptionWheelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOptionWheelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<PopupOptionWheelViewBinding>inflateInternal(inflater, R.layout.popup_option_wheel_view, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOptionWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOptionWheelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached and without parent-derived
    // layout params.
    return ViewDataBinding.<PopupOptionWheelViewBinding>inflateInternal(inflater, R.layout.popup_option_wheel_view, null, false, component);
  }

  public static PopupOptionWheelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOptionWheelViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view is expected to come from. The cast
    // requires the result to belong to this layout.
    return (PopupOptionWheelViewBinding) bind(component, view, R.layout.popup_option_wheel_view);
  }
}
