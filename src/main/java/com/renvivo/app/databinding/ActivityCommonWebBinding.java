/*
 * Exposes the activity_common_web layout's container LinearLayout and the nested binding of its
 * toolbar as titleBar, along with static factories. The concrete subclass finds the container,
 * wraps the toolbar view in an IncludeToolbarBinding, and passes both to the constructor, where
 * they are held in final fields. Inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the others pass R.layout.activity_common_web to
 * ViewDataBinding.inflateInternal. bind works on views that are already inflated.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Holds the views of activity_common_web. They are assigned once in the constructor.
 */
public abstract class ActivityCommonWebBinding extends ViewDataBinding {
  /**
   * The LinearLayout found under id llContainer.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * The binding of the toolbar layout; its views are reached through this object rather than
   * through direct fields.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * The subclass passes llContainer first and then the toolbar binding.
   */
  protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the view is not attached and its root layout_ attributes are ignored.
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, null, false, component);
  }

  public static ActivityCommonWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for the view is this layout's type.
    return (ActivityCommonWebBinding) bind(component, view, R.layout.activity_common_web);
  }
}
