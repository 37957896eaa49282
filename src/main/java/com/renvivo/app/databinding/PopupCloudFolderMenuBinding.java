/*
 * Declares the abstract data binding type for popup_cloud_folder_menu and its static inflate and
 * bind entry points. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.popup_cloud_folder_menu, and the bind overloads end in ViewDataBinding.bind with the
 * same id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Holds the views of popup_cloud_folder_menu. They are assigned once in the constructor.
 */
public abstract class PopupCloudFolderMenuBinding extends ViewDataBinding {
  /**
   * Takes the subclass's local field count, which is 0 because no fields are observed.
   */
  protected PopupCloudFolderMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupCloudFolderMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCloudFolderMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_cloud_folder_menu through the data binding library and
    // returns the binding built for that layout.
    return ViewDataBinding.<PopupCloudFolderMenuBinding>inflateInternal(inflater, R.layout.popup_cloud_folder_menu, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCloudFolderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCloudFolderMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and attachToRoot false returns a root that is attached nowhere.
    return ViewDataBinding.<PopupCloudFolderMenuBinding>inflateInternal(inflater, R.layout.popup_cloud_folder_menu, null, false, component);
  }

  public static PopupCloudFolderMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCloudFolderMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from popup_cloud_folder_menu, since
    // ViewDataBinding.bind chooses the binding by this layout id.
    return (PopupCloudFolderMenuBinding) bind(component, view, R.layout.popup_cloud_folder_menu);
  }
}
