/*
 * Typed access to the activity_welcome layout. It exposes three views as public fields: the image
 * ivBg, the FrameLayout adContainer and the LinearLayout llBottom. The subclass locates them and
 * passes them in through the constructor. The static inflate and bind overloads add
 * DataBindingUtil's default component where it is missing and forward to the ViewDataBinding
 * runtime with R.layout.activity_welcome.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Holds the views of activity_welcome. They are assigned once in the constructor.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  /**
   * FrameLayout found in the layout by R.id.adContainer.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * ImageView found in the layout by R.id.ivBg.
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * LinearLayout found in the layout by R.id.llBottom.
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * Arguments come in the order adContainer, ivBg, llBottom, which differs from their slot order
   * in the subclass, so callers must keep that order.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView ivBg, LinearLayout llBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivBg = ivBg;
    this.llBottom = llBottom;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both the inflated tree and the binding type the runtime returns.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and leaves the root unattached.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  /**
   * Binds an existing tree with the default component.
   */
  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime result for this layout id to this type.
    return (ActivityWelcomeBinding) bind(component, view, R.layout.activity_welcome);
  }
}
