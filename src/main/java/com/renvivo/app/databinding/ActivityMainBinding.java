/*
 * Exposes the views of activity_main as five final typed fields plus one HomePageViewModel
 * variable. It supplies the same inflate and bind entry points as the other layout bindings,
 * resolved against R.layout.activity_main. A subclass passes the views, already located in the
 * inflated tree, into the protected constructor and implements setVm. getVm only returns the
 * stored mVm. The overloads that take no component forward to the deprecated ones with
 * DataBindingUtil's default component.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvivo.app.R;
import com.renvivo.app.ui.home.HomePageViewModel;

/**
 * Holds the views of activity_main and its variable vm. They are assigned once in the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Marked non-null, so the layout must contain this view for the constructor to get it.
   */
  @NonNull
  public final View bgLayout;

  /**
   * Bottom navigation bar of the layout, typed as BottomNavigationView.
   */
  @NonNull
  public final BottomNavigationView bnv;

  /**
   * FrameLayout from the layout, exposed for callers to fill.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Written by the subclass's setVm and read by getVm; null until a view model is set.
   */
  @Bindable
  protected HomePageViewModel mVm;

  /**
   * Each view argument is stored as given, and no lookup happens here.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgLayout, BottomNavigationView bnv, FrameLayout fragmentContainer, ImageView ivPublish,
      RelativeLayout rlRoot) {
    // Must run first; the view fields are assigned after the base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLayout = bgLayout;
    this.bnv = bnv;
    this.fragmentContainer = fragmentContainer;
    this.ivPublish = ivPublish;
    this.rlRoot = rlRoot;
  }

  /**
   * The subclass decides how the new value is stored in mVm and reaches the views; null is
   * accepted.
   */
  public abstract void setVm(@Nullable HomePageViewModel vm);

  @Nullable
  public HomePageViewModel getVm() {
    // Returns whatever was last stored, or null if setVm was never called.
    return mVm;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false with a non-null root only borrows its layout
    // parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the returned tree stands alone until a caller adds it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_main; any other layout gives a binding that
    // fails this cast.
    return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
  }
}
