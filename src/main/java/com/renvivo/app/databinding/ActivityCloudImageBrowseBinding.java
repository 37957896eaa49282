/*
 * Provides static factories for the activity_cloud_image_browse layout and declares no view
 * fields. The two non-deprecated inflate overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones. Those call ViewDataBinding.inflateInternal with
 * R.layout.activity_cloud_image_browse to inflate the layout and build its binding. bind wraps a
 * view tree that already exists rather than inflating one.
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
 * Holds the views of activity_cloud_image_browse. They are assigned once in the constructor.
 */
public abstract class ActivityCloudImageBrowseBinding extends ViewDataBinding {
  protected ActivityCloudImageBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count passes straight to ViewDataBinding; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCloudImageBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudImageBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityCloudImageBrowseBinding>inflateInternal(inflater, R.layout.activity_cloud_image_browse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloudImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudImageBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back unattached and its root layout_ attributes are
    // not applied.
    return ViewDataBinding.<ActivityCloudImageBrowseBinding>inflateInternal(inflater, R.layout.activity_cloud_image_browse, null, false, component);
  }

  public static ActivityCloudImageBrowseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudImageBrowseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding found for the view being this layout's type.
    return (ActivityCloudImageBrowseBinding) bind(component, view, R.layout.activity_cloud_image_browse);
  }
}
