/*
 * Exposes three views from the activity_common_edit_text layout, a save button, a text field and a
 * delete icon, along with static factories for obtaining the binding. The concrete subclass finds
 * the views by id and passes them to the constructor, which keeps them in final fields. Inflate
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and the others pass
 * R.layout.activity_common_edit_text to ViewDataBinding.inflateInternal. bind attaches to views
 * that were already inflated.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Holds the views of activity_common_edit_text. They are assigned once in the constructor.
 */
public abstract class ActivityCommonEditTextBinding extends ViewDataBinding {
  /**
   * The AppCompatButton found under id btSave.
   */
  @NonNull
  public final AppCompatButton btSave;

  /**
   * The EditText found under id etText.
   */
  @NonNull
  public final EditText etText;

  /**
   * The ImageView found under id ivDel.
   */
  @NonNull
  public final ImageView ivDel;

  /**
   * The subclass must pass the views in this order: btSave, etText, ivDel.
   */
  protected ActivityCommonEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btSave, EditText etText, ImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etText = etText;
    this.ivDel = ivDel;
  }

  @NonNull
  public static ActivityCommonEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view stays
    // detached.
    return ViewDataBinding.<ActivityCommonEditTextBinding>inflateInternal(inflater, R.layout.activity_common_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied.
    return ViewDataBinding.<ActivityCommonEditTextBinding>inflateInternal(inflater, R.layout.activity_common_edit_text, null, false, component);
  }

  public static ActivityCommonEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view being this layout's type.
    return (ActivityCommonEditTextBinding) bind(component, view, R.layout.activity_common_edit_text);
  }
}
