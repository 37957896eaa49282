/*
 * Gives typed entry points for the activity_one_pass_login layout. The inflate and bind overloads
 * all end in ViewDataBinding calls that carry R.layout.activity_one_pass_login. The overloads
 * without a component fill in DataBindingUtil's default one, so the deprecated forms hold the real
 * work.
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
 * Holds the views of activity_one_pass_login. They are assigned once in the constructor.
 */
public abstract class ActivityOnePassLoginBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable fields to
   * track; the implementation class passes 0.
   */
  protected ActivityOnePassLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOnePassLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form, so both paths share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnePassLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id is what ties this class to activity_one_pass_login; the view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityOnePassLoginBinding>inflateInternal(inflater, R.layout.activity_one_pass_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnePassLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnePassLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Works like the parent form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityOnePassLoginBinding>inflateInternal(inflater, R.layout.activity_one_pass_login, null, false, component);
  }

  public static ActivityOnePassLoginBinding bind(@NonNull View view) {
    // view should be the root of an already inflated activity_one_pass_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnePassLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast.
    return (ActivityOnePassLoginBinding) bind(component, view, R.layout.activity_one_pass_login);
  }
}
