/*
 * Supplies the typed ways to obtain a binding for activity_my_face_entry. Overloads that omit the
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions.
 * Those pass R.layout.activity_my_face_entry to ViewDataBinding's inflateInternal or bind and cast
 * to this abstract type.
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
 * Holds the views of activity_my_face_entry. They are assigned once in the constructor.
 */
public abstract class ActivityMyFaceEntryBinding extends ViewDataBinding {
  /**
   * Delegates wholly to ViewDataBinding. The concrete subclass passes 0 as _localFieldCount since
   * nothing in the layout is observed.
   */
  protected ActivityMyFaceEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMyFaceEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFaceEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFaceEntryBinding>inflateInternal(inflater, R.layout.activity_my_face_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFaceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFaceEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means no parent supplies layout parameters and the view is left
    // unattached. The caller places the returned root, for example with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityMyFaceEntryBinding>inflateInternal(inflater, R.layout.activity_my_face_entry, null, false, component);
  }

  public static ActivityMyFaceEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFaceEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the given view is expected to come from.
    // The result is cast, assuming it is this layout's binding.
    return (ActivityMyFaceEntryBinding) bind(component, view, R.layout.activity_my_face_entry);
  }
}
