/*
 * Creates bindings for the activity_class_broadcast layout and exposes a MagicIndicator and a
 * ViewPager2 from it. The subclass looks both views up by id and hands them to the protected
 * constructor. The public inflate and bind overloads add DataBindingUtil's default component. The
 * deprecated ones pass R.layout.activity_class_broadcast to ViewDataBinding's internal inflate or
 * bind.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvivo.app.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of activity_class_broadcast. They are assigned once in the constructor.
 */
public abstract class ActivityClassBroadcastBinding extends ViewDataBinding {
  /**
   * The subclass casts the slot for id indicator to MagicIndicator, so that element must be one,
   * or construction throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator indicator;

  /**
   * Taken from the view with id viewPager, which must be a ViewPager2 for the cast to pass.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Fields arrive already cast by the subclass; indicator comes before viewPager here and in the
   * mapping table.
   */
  protected ActivityClassBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityClassBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false leaves attaching the returned root to the caller, and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassBroadcastBinding>inflateInternal(inflater, R.layout.activity_class_broadcast, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the top element's layout attributes stay unresolved until the root
    // is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassBroadcastBinding>inflateInternal(inflater, R.layout.activity_class_broadcast, null, false, component);
  }

  public static ActivityClassBroadcastBinding bind(@NonNull View view) {
    // Expects the root of an activity_class_broadcast view. The returned ViewDataBinding is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassBroadcastBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClassBroadcastBinding) bind(component, view, R.layout.activity_class_broadcast);
  }
}
