/*
 * Creates bindings for the activity_check_camera_opening_hours layout, whose binding exposes no
 * child views, only the root it inherits. The two-argument inflate and the one-argument bind pass
 * the library's default component to their deprecated overloads. Those overloads hand this
 * layout's resource id to ViewDataBinding, which inflates or binds the view and returns the
 * concrete subclass as this type.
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
 * Holds the views of activity_check_camera_opening_hours. They are assigned once in the constructor.
 */
public abstract class ActivityCheckCameraOpeningHoursBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because no child view of this layout is kept as a field. The local
   * field count goes to the base class unchanged.
   */
  protected ActivityCheckCameraOpeningHoursBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Under LayoutInflater rules, when attachToRoot is false, root only supplies layout parameters,
   * and the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityCheckCameraOpeningHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckCameraOpeningHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCameraOpeningHoursBinding>inflateInternal(inflater, R.layout.activity_check_camera_opening_hours, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout attributes on the layout's top element are not resolved
   * against a container until the root is added somewhere.
   */
  @NonNull
  public static ActivityCheckCameraOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckCameraOpeningHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCameraOpeningHoursBinding>inflateInternal(inflater, R.layout.activity_check_camera_opening_hours, null, false, component);
  }

  /**
   * The view is expected to be the root of a view inflated from this layout. The base bind returns
   * ViewDataBinding, which is cast back to this type.
   */
  public static ActivityCheckCameraOpeningHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckCameraOpeningHoursBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckCameraOpeningHoursBinding) bind(component, view, R.layout.activity_check_camera_opening_hours);
  }
}
