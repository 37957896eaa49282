/*
 * Gives typed entry points for activity_device_manager and exposes its two id-bearing TextViews as
 * final fields. The inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap an existing view. Calls without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. The concrete subclass finds
 * the two views and passes them up through the protected constructor.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Holds the views of activity_device_manager. They are assigned once in the constructor.
 */
public abstract class ActivityDeviceManagerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view whose id is tvClassBroadcast; callers read it
   * directly for text or click handling.
   */
  @NonNull
  public final TextView tvClassBroadcast;

  /**
   * Set once in the constructor from the view whose id is tvReminderSettings.
   */
  @NonNull
  public final TextView tvReminderSettings;

  /**
   * The two TextViews must arrive in this order, tvClassBroadcast first; swapping them would still
   * compile because both have the same type.
   */
  protected ActivityDeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClassBroadcast, TextView tvReminderSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClassBroadcast = tvClassBroadcast;
    this.tvReminderSettings = tvReminderSettings;
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_device_manager; root supplies layout parameters even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_device_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters yet.
    return ViewDataBinding.<ActivityDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_device_manager, null, false, component);
  }

  public static ActivityDeviceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view from activity_device_manager, since the library chooses the binding
    // class by this layout id.
    return (ActivityDeviceManagerBinding) bind(component, view, R.layout.activity_device_manager);
  }
}
