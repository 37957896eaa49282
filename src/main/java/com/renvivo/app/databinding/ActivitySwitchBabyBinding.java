/*
 * Inflates or attaches the activity_switch_baby layout and returns a binding exposing its list and
 * its included toolbar. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id, and each bind overload ends in ViewDataBinding.bind with the same id. The shorter
 * overloads add DataBindingUtil.getDefaultComponent(). The two view fields are set once by the
 * constructor and never change, so callers can hold them for the binding's lifetime.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivo.app.R;

/**
 * Holds the views of activity_switch_baby. They are assigned once in the constructor.
 */
public abstract class ActivitySwitchBabyBinding extends ViewDataBinding {
  /**
   * The RecyclerView from the layout, passed in by the subclass from binding slot 2.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The binding of the included toolbar layout, built by IncludeToolbarBinding.bind from the view
   * with id titleBar. The subclass passes null when that view was not found.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * Both fields are final, so using different views means building a new binding.
   */
  protected ActivitySwitchBabyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<ActivitySwitchBabyBinding>inflateInternal(inflater, R.layout.activity_switch_baby, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must place the returned root in a container.
    return ViewDataBinding.<ActivitySwitchBabyBinding>inflateInternal(inflater, R.layout.activity_switch_baby, null, false, component);
  }

  public static ActivitySwitchBabyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchBabyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the cast requires a view from
    // activity_switch_baby.
    return (ActivitySwitchBabyBinding) bind(component, view, R.layout.activity_switch_baby);
  }
}
