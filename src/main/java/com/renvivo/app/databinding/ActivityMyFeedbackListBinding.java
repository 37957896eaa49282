/*
 * Typed inflate and bind helpers for the activity_my_feedback_list layout. The overloads without a
 * component add DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those
 * forward R.layout.activity_my_feedback_list to ViewDataBinding and cast the returned binding to
 * this abstract type.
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
 * Holds the views of activity_my_feedback_list. They are assigned once in the constructor.
 */
public abstract class ActivityMyFeedbackListBinding extends ViewDataBinding {
  /**
   * Simply forwards to ViewDataBinding. The subclass passes _localFieldCount as 0 because the
   * layout has no observed fields.
   */
  protected ActivityMyFeedbackListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMyFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFeedbackListBinding>inflateInternal(inflater, R.layout.activity_my_feedback_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching (null, false). The returned root must be
    // attached by the caller, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityMyFeedbackListBinding>inflateInternal(inflater, R.layout.activity_my_feedback_list, null, false, component);
  }

  public static ActivityMyFeedbackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFeedbackListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by passing the layout id it should match. The result is cast on the
    // assumption that it is the activity_my_feedback_list binding.
    return (ActivityMyFeedbackListBinding) bind(component, view, R.layout.activity_my_feedback_list);
  }
}
