/*
 * Abstract binding for fragment_baby_online_class_camera that exposes its RecyclerView. Each
 * inflate and bind overload either fills in the default component or takes one, then hands this
 * layout id to ViewDataBinding, and the library builds the concrete binding. The subclass passes
 * the RecyclerView it found into the constructor.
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
 * Holds the views of fragment_baby_online_class_camera. They are assigned once in the constructor.
 */
public abstract class FragmentBabyOnlineClassCameraBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and it goes unchanged
   * to ViewDataBinding.
   */
  protected FragmentBabyOnlineClassCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentBabyOnlineClassCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBabyOnlineClassCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<FragmentBabyOnlineClassCameraBinding>inflateInternal(inflater, R.layout.fragment_baby_online_class_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBabyOnlineClassCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBabyOnlineClassCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the root tag wait until a container adds
    // the view.
    return ViewDataBinding.<FragmentBabyOnlineClassCameraBinding>inflateInternal(inflater, R.layout.fragment_baby_online_class_camera, null, false, component);
  }

  public static FragmentBabyOnlineClassCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBabyOnlineClassCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for this layout id, and the cast narrows it.
    return (FragmentBabyOnlineClassCameraBinding) bind(component, view, R.layout.fragment_baby_online_class_camera);
  }
}
