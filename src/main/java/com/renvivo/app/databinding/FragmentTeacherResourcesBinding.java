/*
 * Builds or attaches the binding for the fragment_teacher_resources layout through static
 * factories, and declares no view fields of its own. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts hand
 * this layout's resource id to ViewDataBinding's inflateInternal or bind, and the result is the
 * concrete subclass.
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
 * Holds the views of fragment_teacher_resources. They are assigned once in the constructor.
 */
public abstract class FragmentTeacherResourcesBinding extends ViewDataBinding {
  /**
   * Forwards the count to ViewDataBinding; the concrete subclass supplies 0.
   */
  protected FragmentTeacherResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTeacherResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherResourcesBinding>inflateInternal(inflater, R.layout.fragment_teacher_resources, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeacherResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment, so no parent layout parameters apply.
    return ViewDataBinding.<FragmentTeacherResourcesBinding>inflateInternal(inflater, R.layout.fragment_teacher_resources, null, false, component);
  }

  public static FragmentTeacherResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an inflated fragment_teacher_resources layout.
    return (FragmentTeacherResourcesBinding) bind(component, view, R.layout.fragment_teacher_resources);
  }
}
