/*
 * Declares the typed view handles for the fragment_parent_my layout and the static entry points
 * that produce them. Each public final field holds one view from the view tree and is set once, in
 * the constructor, by a subclass that supplies the real views in constructor order. The inflate
 * overloads build a new view tree from the layout resource, while the bind overloads wrap a tree
 * that already exists. Both kinds pass the same layout id to ViewDataBinding, so callers get the
 * concrete binding behind this abstract type.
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
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.weight.customview.ScanLightningView;
import com.lihang.ShadowLayout;

public abstract class FragmentParentMyBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final CircleImageView civStudentAvatar;

  @NonNull
  public final ShapeConstraintLayout clBabyInfo;

  @NonNull
  public final ShapeConstraintLayout clFlower;

  @NonNull
  public final ShapeConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ShapeConstraintLayout clInvite;

  @NonNull
  public final ShapeConstraintLayout clOrder;

  @NonNull
  public final ShapeConstraintLayout clSetup;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBabyInfo;

  @NonNull
  public final ImageView ivBabyInfoArrow;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final ImageView ivFlowerArrow;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivOrderArrow;

  @NonNull
  public final ImageView ivSetup;

  @NonNull
  public final ImageView ivUpdateInfo;

  @NonNull
  public final ImageView ivVipBadge;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final ScanLightningView scanLightningView;

  @NonNull
  public final ShapeTextView stvOpenVip;

  @NonNull
  public final TextView tvFlowerCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZxVipDes;

  @NonNull
  public final TextView tvZxVipTitle;

  /**
   * The views arrive as positional arguments in alphabetical field order, and a caller must keep
   * that order exactly. Six arguments are ShapeConstraintLayout and eleven are ImageView, so
   * swapping two neighbours still compiles but wires the wrong view. _localFieldCount goes to the
   * base class as the number of observable fields it tracks.
   */
  protected FragmentParentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar, CircleImageView civStudentAvatar,
      ShapeConstraintLayout clBabyInfo, ShapeConstraintLayout clFlower,
      ShapeConstraintLayout clHelp, ConstraintLayout clInfo, ShapeConstraintLayout clInvite,
      ShapeConstraintLayout clOrder, ShapeConstraintLayout clSetup, ConstraintLayout clVip,
      ImageView ivArrow, ImageView ivBabyInfo, ImageView ivBabyInfoArrow, ImageView ivFlower,
      ImageView ivFlowerArrow, ImageView ivHelp, ImageView ivOrder, ImageView ivOrderArrow,
      ImageView ivSetup, ImageView ivUpdateInfo, ImageView ivVipBadge, ShadowLayout mShadowLayout,
      ScanLightningView scanLightningView, ShapeTextView stvOpenVip, TextView tvFlowerCount,
      TextView tvName, TextView tvZxVipDes, TextView tvZxVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.civStudentAvatar = civStudentAvatar;
    this.clBabyInfo = clBabyInfo;
    this.clFlower = clFlower;
    this.clHelp = clHelp;
    this.clInfo = clInfo;
    this.clInvite = clInvite;
    this.clOrder = clOrder;
    this.clSetup = clSetup;
    this.clVip = clVip;
    this.ivArrow = ivArrow;
    this.ivBabyInfo = ivBabyInfo;
    this.ivBabyInfoArrow = ivBabyInfoArrow;
    this.ivFlower = ivFlower;
    this.ivFlowerArrow = ivFlowerArrow;
    this.ivHelp = ivHelp;
    this.ivOrder = ivOrder;
    this.ivOrderArrow = ivOrderArrow;
    this.ivSetup = ivSetup;
    this.ivUpdateInfo = ivUpdateInfo;
    this.ivVipBadge = ivVipBadge;
    this.mShadowLayout = mShadowLayout;
    this.scanLightningView = scanLightningView;
    this.stvOpenVip = stvOpenVip;
    this.tvFlowerCount = tvFlowerCount;
    this.tvName = tvName;
    this.tvZxVipDes = tvZxVipDes;
    this.tvZxVipTitle = tvZxVipTitle;
  }

  /**
   * Fills in the default binding component. Under the usual LayoutInflater contract, root supplies
   * layout params and, when attachToRoot is true, also receives the new view as a child.
   */
  @NonNull
  public static FragmentParentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the auto-discovered DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentParentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id tells the base class which layout to inflate and which binding to
    // create for it, and that binding is cast to this type.
    return ViewDataBinding.<FragmentParentMyBinding>inflateInternal(inflater, R.layout.fragment_parent_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent container, so the result keeps no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the auto-discovered DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentParentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached anywhere
    // and the caller must add it to a container.
    return ViewDataBinding.<FragmentParentMyBinding>inflateInternal(inflater, R.layout.fragment_parent_my, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one. The view given should be the
   * root of a fragment_parent_my hierarchy, because the layout id passed below selects how its
   * children are mapped.
   */
  public static FragmentParentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the auto-discovered DataBindingComponent.
   */
  @Deprecated
  public static FragmentParentMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentParentMyBinding)bind(component, view, R.layout.fragment_parent_my);
  }
}
