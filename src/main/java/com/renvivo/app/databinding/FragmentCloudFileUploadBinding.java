/*
 * Abstract binding for fragment_cloud_file_upload without any view fields, so only the root is
 * reachable through it. The inflate and bind overloads either add the default component or accept
 * one explicitly, and then defer to ViewDataBinding with this layout id. The library constructs
 * the concrete subclass for the caller.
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
 * Holds the views of fragment_cloud_file_upload. They are assigned once in the constructor.
 */
public abstract class FragmentCloudFileUploadBinding extends ViewDataBinding {
  /**
   * Passes the component, root and field count straight to ViewDataBinding.
   */
  protected FragmentCloudFileUploadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCloudFileUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component comes from DataBindingUtil and is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudFileUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A false attachToRoot leaves the new view unattached, with root used only for layout params.
    return ViewDataBinding.<FragmentCloudFileUploadBinding>inflateInternal(inflater, R.layout.fragment_cloud_file_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudFileUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root tag's layout_ attributes are ignored until the view is placed
    // in a container.
    return ViewDataBinding.<FragmentCloudFileUploadBinding>inflateInternal(inflater, R.layout.fragment_cloud_file_upload, null, false, component);
  }

  public static FragmentCloudFileUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudFileUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the library's generic result into this type.
    return (FragmentCloudFileUploadBinding) bind(component, view, R.layout.fragment_cloud_file_upload);
  }
}
