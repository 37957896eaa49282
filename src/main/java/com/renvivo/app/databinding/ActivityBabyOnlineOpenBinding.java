/*
 * Offers static factories that produce a binding for activity_baby_online_open, a layout whose
 * binding exposes no view fields. The inflate overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). They then forward to overloads that call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads do the same for a view
 * that is already inflated, ending in ViewDataBinding.bind.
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
 * Holds the views of activity_baby_online_open. They are assigned once in the constructor.
 */
public abstract class ActivityBabyOnlineOpenBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass passes 0 for _localFieldCount because nothing
   * is observed.
   */
  protected ActivityBabyOnlineOpenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBabyOnlineOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyOnlineOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBabyOnlineOpenBinding>inflateInternal(inflater, R.layout.activity_baby_online_open, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBabyOnlineOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyOnlineOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the returned root view has no parent until the caller adds it.
    return ViewDataBinding.<ActivityBabyOnlineOpenBinding>inflateInternal(inflater, R.layout.activity_baby_online_open, null, false, component);
  }

  public static ActivityBabyOnlineOpenBinding bind(@NonNull View view) {
    // Builds a binding over an existing view tree and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyOnlineOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_baby_online_open.
    return (ActivityBabyOnlineOpenBinding) bind(component, view, R.layout.activity_baby_online_open);
  }
}
