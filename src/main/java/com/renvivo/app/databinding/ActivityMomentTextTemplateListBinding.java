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
 * Holds the views of activity_moment_text_template_list. They are assigned once in the constructor.
 */
public abstract class ActivityMomentTextTemplateListBinding extends ViewDataBinding {
  protected ActivityMomentTextTemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMomentTextTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentTextTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMomentTextTemplateListBinding>inflateInternal(inflater, R.layout.activity_moment_text_template_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMomentTextTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentTextTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMomentTextTemplateListBinding>inflateInternal(inflater, R.layout.activity_moment_text_template_list, null, false, component);
  }

  public static ActivityMomentTextTemplateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMomentTextTemplateListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMomentTextTemplateListBinding) bind(component, view, R.layout.activity_moment_text_template_list);
  }
}
