/*
 * Exposes the views of the activity_school_bus layout: a map view, a tip text and a container. The
 * statistics panel and toolbar come as nested bindings of included layouts. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which creates the concrete subclass. That
 * subclass calls the protected constructor, which fills the final fields once.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.renvivo.app.R;

public abstract class ActivitySchoolBusBinding extends ViewDataBinding {
  /**
   * A nested binding for the included statistics layout rather than one view; its own fields reach
   * the views inside it.
   */
  @NonNull
  public final ViewSchoolBusInfoBinding layoutStatistics;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Map view from the AMap SDK, held so the activity can work with it directly.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Parameters follow the fields' name order; the subclass passes the layout's root LinearLayout
   * as llContainer.
   */
  protected ActivitySchoolBusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSchoolBusInfoBinding layoutStatistics, LinearLayout llContainer, MapView mapView,
      IncludeToolbarBinding titleBar, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutStatistics = layoutStatistics;
    this.llContainer = llContainer;
    this.mapView = mapView;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivitySchoolBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, returning the subclass registered for this
    // layout resource.
    return ViewDataBinding.<ActivitySchoolBusBinding>inflateInternal(inflater, R.layout.activity_school_bus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySchoolBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached.
    return ViewDataBinding.<ActivitySchoolBusBinding>inflateInternal(inflater, R.layout.activity_school_bus, null, false, component);
  }

  public static ActivitySchoolBusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchoolBusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding; the view must come
    // from activity_school_bus.
    return (ActivitySchoolBusBinding)bind(component, view, R.layout.activity_school_bus);
  }
}
