/*
 * Creates bindings for the activity_class_broadcast_details layout and exposes four SuperTextView
 * children: tvClass, tvName, tvNumb and tvRules. The subclass finds them by id in the mapped view
 * tree and passes them, already cast, to the protected constructor. The inflate and bind overloads
 * either add DataBindingUtil's default component or pass R.layout.activity_class_broadcast_details
 * to ViewDataBinding.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.renvivo.app.R;

/**
 * Holds the views of activity_class_broadcast_details. They are assigned once in the constructor.
 */
public abstract class ActivityClassBroadcastDetailsBinding extends ViewDataBinding {
  /**
   * Taken from the view with id tvClass. The subclass casts it to SuperTextView, so a different
   * element type makes construction throw.
   */
  @NonNull
  public final SuperTextView tvClass;

  /**
   * Taken from id tvName, with the same SuperTextView cast requirement as the other three.
   */
  @NonNull
  public final SuperTextView tvName;

  /**
   * Taken from id tvNumb.
   */
  @NonNull
  public final SuperTextView tvNumb;

  /**
   * Taken from id tvRules.
   */
  @NonNull
  public final SuperTextView tvRules;

  /**
   * Parameters are in alphabetical field order, which differs from the mapping order. The subclass
   * supplies slot 4 first, then slots 1, 2 and 3.
   */
  protected ActivityClassBroadcastDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView tvClass, SuperTextView tvName, SuperTextView tvNumb, SuperTextView tvRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClass = tvClass;
    this.tvName = tvName;
    this.tvNumb = tvNumb;
    this.tvRules = tvRules;
  }

  @NonNull
  public static ActivityClassBroadcastDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the caller adds the returned root, and root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassBroadcastDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassBroadcastDetailsBinding>inflateInternal(inflater, R.layout.activity_class_broadcast_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassBroadcastDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so root layout attributes apply only after the root joins a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassBroadcastDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassBroadcastDetailsBinding>inflateInternal(inflater, R.layout.activity_class_broadcast_details, null, false, component);
  }

  public static ActivityClassBroadcastDetailsBinding bind(@NonNull View view) {
    // Expects an activity_class_broadcast_details root view. The base bind result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassBroadcastDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClassBroadcastDetailsBinding) bind(component, view, R.layout.activity_class_broadcast_details);
  }
}
