/*
 * Declares the abstract data binding type for item_im_search and its static ways to obtain one.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_im_search, and
 * each bind overload ends in ViewDataBinding.bind with the same layout id. The overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent(), so both paths behave
 * the same apart from that argument.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Holds the views of item_im_search. They are assigned once in the constructor.
 */
public abstract class ItemImSearchBinding extends ViewDataBinding {
  /**
   * The subclass passes a local field count of 0 here because it observes no fields.
   */
  protected ItemImSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemImSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library and returns the binding
    // it builds for that layout id, typed as this class.
    return ViewDataBinding.<ItemImSearchBinding>inflateInternal(inflater, R.layout.item_im_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the root of the returned binding is not attached
    // to any view group.
    return ViewDataBinding.<ItemImSearchBinding>inflateInternal(inflater, R.layout.item_im_search, null, false, component);
  }

  public static ItemImSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_im_search, because ViewDataBinding.bind chooses
    // the binding by this layout id.
    return (ItemImSearchBinding) bind(component, view, R.layout.item_im_search);
  }
}
