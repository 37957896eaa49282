/*
 * Exposes typed references to eighteen views of the fragment_teacher_my layout, along with the
 * static entry points that create them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_teacher_my, and each bind overload ends
 * in ViewDataBinding.bind with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass locates the views and hands them to the
 * protected constructor, which stores each one once in a final field.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.renvivo.app.R;
import com.lihang.ShadowLayout;

public abstract class FragmentTeacherMyBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final ImageView ivFlowerArrow;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivSetup;

  @NonNull
  public final ImageView ivUpdateInfo;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final ShapeConstraintLayout sclFlower;

  @NonNull
  public final ShapeConstraintLayout sclHelp;

  @NonNull
  public final ShapeConstraintLayout sclSetup;

  @NonNull
  public final ShapeConstraintLayout sclUpdate;

  @NonNull
  public final TextView tvFlowerCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Takes views already located in the inflated tree, so a subclass must pass them in exactly this
   * parameter order. _localFieldCount is how many observable fields the base class tracks; the
   * subclass in this package passes 0.
   */
  protected FragmentTeacherMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar, ConstraintLayout clAvatar, ConstraintLayout clInfo,
      ImageView ivArrow, ImageView ivCode, ImageView ivFlower, ImageView ivFlowerArrow,
      ImageView ivHelp, ImageView ivSetup, ImageView ivUpdateInfo, ShadowLayout mShadowLayout,
      ShapeConstraintLayout sclFlower, ShapeConstraintLayout sclHelp,
      ShapeConstraintLayout sclSetup, ShapeConstraintLayout sclUpdate, TextView tvFlowerCount,
      TextView tvName, TextView tvSchoolName) {
    // The base constructor has to run first. Each final field is then assigned exactly once and
    // keeps that view for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.clAvatar = clAvatar;
    this.clInfo = clInfo;
    this.ivArrow = ivArrow;
    this.ivCode = ivCode;
    this.ivFlower = ivFlower;
    this.ivFlowerArrow = ivFlowerArrow;
    this.ivHelp = ivHelp;
    this.ivSetup = ivSetup;
    this.ivUpdateInfo = ivUpdateInfo;
    this.mShadowLayout = mShadowLayout;
    this.sclFlower = sclFlower;
    this.sclHelp = sclHelp;
    this.sclSetup = sclSetup;
    this.sclUpdate = sclUpdate;
    this.tvFlowerCount = tvFlowerCount;
    this.tvName = tvName;
    this.tvSchoolName = tvSchoolName;
  }

  /**
   * Builds a fresh view tree. With attachToRoot true, the tree is added to root; otherwise root,
   * if given, only supplies layout parameters.
   */
  @NonNull
  public static FragmentTeacherMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeacherMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherMyBinding>inflateInternal(inflater, R.layout.fragment_teacher_my, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentTeacherMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeacherMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherMyBinding>inflateInternal(inflater, R.layout.fragment_teacher_my, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_teacher_my tree instead of inflating a new one, using the
   * default component.
   */
  public static FragmentTeacherMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type. The
    // layout id tells it which binding to build.
    return (FragmentTeacherMyBinding)bind(component, view, R.layout.fragment_teacher_my);
  }
}
