/*
 * Creates bindings for the activity_choose_file layout and exposes three of its children:
 * llContainer, recyclerView and rvNavigation. The subclass finds these views by id and passes them
 * to the protected constructor, which stores them. The inflate and bind overloads either add the
 * default component or hand R.layout.activity_choose_file to ViewDataBinding.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivo.app.R;

/**
 * Holds the views of activity_choose_file. They are assigned once in the constructor.
 */
public abstract class ActivityChooseFileBinding extends ViewDataBinding {
  /**
   * The subclass casts its mapped slot to LinearLayout, so the element with id llContainer must be
   * a LinearLayout or construction throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Filled from the view with id recyclerView. Its XML element must be a RecyclerView for the
   * subclass cast to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id rvNavigation, a second RecyclerView distinct from recyclerView.
   */
  @NonNull
  public final RecyclerView rvNavigation;

  /**
   * Parameters come in alphabetical field order, not the order the views are mapped in. The
   * subclass reorders its array to match.
   */
  protected ActivityChooseFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, RecyclerView recyclerView, RecyclerView rvNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.rvNavigation = rvNavigation;
  }

  @NonNull
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller must add the
    // returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseFileBinding>inflateInternal(inflater, R.layout.activity_choose_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, so root layout attributes wait until the root joins a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseFileBinding>inflateInternal(inflater, R.layout.activity_choose_file, null, false, component);
  }

  public static ActivityChooseFileBinding bind(@NonNull View view) {
    // Expects an activity_choose_file root view. The base bind result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseFileBinding) bind(component, view, R.layout.activity_choose_file);
  }
}
