/*
 * Builds or attaches the binding for the fragment_parent_message layout through static factories,
 * and declares no view fields of its own. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those give this layout's
 * resource id to ViewDataBinding's inflateInternal or bind, and the result is the concrete
 * subclass for this layout.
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
 * Holds the views of fragment_parent_message. They are assigned once in the constructor.
 */
public abstract class FragmentParentMessageBinding extends ViewDataBinding {
  /**
   * The count is forwarded unchanged to ViewDataBinding; the concrete subclass passes 0.
   */
  protected FragmentParentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentParentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParentMessageBinding>inflateInternal(inflater, R.layout.fragment_parent_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the view gets no parent layout parameters.
    return ViewDataBinding.<FragmentParentMessageBinding>inflateInternal(inflater, R.layout.fragment_parent_message, null, false, component);
  }

  public static FragmentParentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated fragment_parent_message layout.
    return (FragmentParentMessageBinding) bind(component, view, R.layout.fragment_parent_message);
  }
}
