/*
 * Declares the binding type for activity_bind_other_phone, with a public etPhone handle and a
 * LoginViewModel variable vm. getVm reads the protected mVm field. setVm is left to the subclass,
 * which stores the model, marks it dirty and requests a rebind. The static inflate and bind
 * overloads supply the default component when none is given and call the library with
 * R.layout.activity_bind_other_phone.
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
 * Holds the views of activity_bind_other_phone and its variable vm. They are assigned once in the constructor.
 */
public abstract class ActivityBindOtherPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @Bindable
  protected LoginViewModel mVm;

  protected ActivityBindOtherPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
  }

  /**
   * While vm is null, the subclass writes nothing to etPhone and the button click does nothing.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    // Returns null until setVm has been called with a model.
    return mVm;
  }

  @NonNull
  public static ActivityBindOtherPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindOtherPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindOtherPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_other_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindOtherPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindOtherPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindOtherPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_other_phone, null, false, component);
  }

  public static ActivityBindOtherPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindOtherPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindOtherPhoneBinding) bind(component, view, R.layout.activity_bind_other_phone);
  }
}
