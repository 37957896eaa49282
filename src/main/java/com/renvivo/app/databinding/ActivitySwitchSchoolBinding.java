/*
 * Inflates or attaches the activity_switch_school layout and returns a binding exposing its add
 * button, list, included toolbar and a SwitchSchoolViewModel variable. The inflate overloads
 * funnel into ViewDataBinding.inflateInternal with this layout's id, and the bind overloads into
 * ViewDataBinding.bind with the same id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The view fields are fixed at construction, and the view
 * model is set afterwards through setVm.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivo.app.R;
import com.renvivo.app.ui.my.viewmodel.SwitchSchoolViewModel;

/**
 * Holds the views of activity_switch_school and its variable vm. They are assigned once in the constructor.
 */
public abstract class ActivitySwitchSchoolBinding extends ViewDataBinding {
  /**
   * The button from binding slot 3, filled in by the subclass.
   */
  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final RecyclerView rv;

  /**
   * The included toolbar's binding, or null when the subclass found no titleBar view.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @Bindable
  protected SwitchSchoolViewModel mVm;

  /**
   * The views are stored once in final fields, and mVm starts as null.
   */
  protected ActivitySwitchSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAdd, RecyclerView rv, IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  /**
   * The subclass implements this and also marks vm dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable SwitchSchoolViewModel vm);

  @Nullable
  public SwitchSchoolViewModel getVm() {
    // Returns the model that setVm last stored, or null before the first call.
    return mVm;
  }

  @NonNull
  public static ActivitySwitchSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the new tree.
    return ViewDataBinding.<ActivitySwitchSchoolBinding>inflateInternal(inflater, R.layout.activity_switch_school, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root to a container.
    return ViewDataBinding.<ActivitySwitchSchoolBinding>inflateInternal(inflater, R.layout.activity_switch_school, null, false, component);
  }

  public static ActivitySwitchSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_switch_school, because the layout id decides
    // which binding class is built.
    return (ActivitySwitchSchoolBinding) bind(component, view, R.layout.activity_switch_school);
  }
}
