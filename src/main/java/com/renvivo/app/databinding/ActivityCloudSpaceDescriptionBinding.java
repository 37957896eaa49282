/*
 * Exposes the two TextViews of the activity_cloud_space_description layout, tvMySpace and
 * tvSchoolSpace, along with static factories for inflating or binding the layout. The subclass
 * constructor passes both views in, and they are held in final fields, so a binding refers to the
 * same views for its whole life. Inflate overloads without a component argument add
 * DataBindingUtil.getDefaultComponent(), and the others pass
 * R.layout.activity_cloud_space_description to ViewDataBinding.inflateInternal. bind wraps views
 * that are already inflated.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Holds the views of activity_cloud_space_description. They are assigned once in the constructor.
 */
public abstract class ActivityCloudSpaceDescriptionBinding extends ViewDataBinding {
  /**
   * Receives the view the subclass finds under id tvMySpace.
   */
  @NonNull
  public final TextView tvMySpace;

  /**
   * Receives the view the subclass finds under id tvSchoolSpace.
   */
  @NonNull
  public final TextView tvSchoolSpace;

  /**
   * The parameter order is fixed: the subclass must pass tvMySpace first and tvSchoolSpace second.
   */
  protected ActivityCloudSpaceDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMySpace, TextView tvSchoolSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMySpace = tvMySpace;
    this.tvSchoolSpace = tvSchoolSpace;
  }

  @NonNull
  public static ActivityCloudSpaceDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudSpaceDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudSpaceDescriptionBinding>inflateInternal(inflater, R.layout.activity_cloud_space_description, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloudSpaceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudSpaceDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is not attached and its root layout_ attributes are not applied.
    return ViewDataBinding.<ActivityCloudSpaceDescriptionBinding>inflateInternal(inflater, R.layout.activity_cloud_space_description, null, false, component);
  }

  public static ActivityCloudSpaceDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudSpaceDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for the view to be of this layout's type.
    return (ActivityCloudSpaceDescriptionBinding) bind(component, view, R.layout.activity_cloud_space_description);
  }
}
