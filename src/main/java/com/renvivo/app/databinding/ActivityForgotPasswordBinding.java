/*
 * Gives typed access to activity_forgot_password: two EditTexts, the included toolbar binding and
 * the LoginViewModel variable vm. The inflate and bind overloads reach the library with
 * R.layout.activity_forgot_password, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the views up through the
 * protected constructor and implements setVm. Callers must set vm after inflating, because the
 * click and text handlers in the subclass do nothing while it is null.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.ui.login.LoginViewModel;

/**
 * Holds the views of activity_forgot_password and its variable vm. They are assigned once in the constructor.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * Built from the included toolbar layout; the subclass passes null when that view was not found.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @Bindable
  protected LoginViewModel mVm;

  /**
   * The EditTexts arrive as etCode then etPhone; both have the same type, so swapping them would
   * still compile.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores vm, marks it dirty and schedules a rebind; passing null is allowed.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    // Returns the last value given to setVm, or null if setVm has not been called.
    return mVm;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root lends layout parameters during inflation even when attachToRoot is false.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view from activity_forgot_password, since the library chooses the class by
    // this layout id.
    return (ActivityForgotPasswordBinding) bind(component, view, R.layout.activity_forgot_password);
  }
}
