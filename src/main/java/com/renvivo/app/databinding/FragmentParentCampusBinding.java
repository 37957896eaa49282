/*
 * Holds typed references to the views of the fragment_parent_campus layout together with a
 * bindable ParentCampusViewModel, and supplies the inflate and bind factories that create it.
 * Every factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_parent_campus. FragmentParentCampusBindingImpl is a concrete subclass: it
 * looks up each view, passes them into the constructor, and the constructor stores them once in
 * final fields. mVm is left null until setVm is called.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.CircleImageView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.renvivo.app.R;
import com.renvivo.app.ui.home.parent.campus.viewmodel.ParentCampusViewModel;
import com.flyjingfish.perfecttextviewlib.PerfectTextView;
import com.hjq.shape.view.ShapeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Abstract; FragmentParentCampusBindingImpl supplies setVm and the view lookup, so code that only
 * needs the views can hold this type.
 */
public abstract class FragmentParentCampusBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bvpOperationalActivity;

  @NonNull
  public final BannerViewPager bvpWorkbench;

  @NonNull
  public final CircleImageView civAvatar1;

  @NonNull
  public final CircleImageView civAvatar2;

  @NonNull
  public final CircleImageView civAvatar3;

  @NonNull
  public final ShapeView contentLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivBorderAvatar1;

  @NonNull
  public final ImageView ivBorderAvatar2;

  @NonNull
  public final ImageView ivBorderAvatar3;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final ShapeConstraintLayout layoutBabyStar;

  @NonNull
  public final ConstraintLayout layoutBvp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwitchButton sbSeeOnlyTheTeacher;

  @NonNull
  public final ConstraintLayout sllContent;

  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final TextView tvBabyStarTitle;

  @NonNull
  public final TextView tvMomentTitle;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final PerfectTextView tvStudentName;

  /**
   * Binding of an included layout rather than a single view. FragmentParentCampusBindingImpl
   * passes null here when the include's view was not found during mapping, so this can hold null.
   */
  @NonNull
  public final LayoutUploadMomentStateBinding uploadMomentStateView;

  /**
   * Exposed to layout expressions as vm. It stays null until setVm is called, and getVm returns it
   * as stored.
   */
  @Bindable
  protected ParentCampusViewModel mVm;

  protected FragmentParentCampusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bvpOperationalActivity, BannerViewPager bvpWorkbench,
      CircleImageView civAvatar1, CircleImageView civAvatar2, CircleImageView civAvatar3,
      ShapeView contentLayout, ImageView ivAdd, CircleImageView ivAvatar, ImageView ivBg1,
      ImageView ivBg2, ImageView ivBg3, ImageView ivBorderAvatar1, ImageView ivBorderAvatar2,
      ImageView ivBorderAvatar3, ImageView ivSignIn, ShapeConstraintLayout layoutBabyStar,
      ConstraintLayout layoutBvp, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      SwitchButton sbSeeOnlyTheTeacher, ConstraintLayout sllContent, NestedScrollView svRoot,
      TextView tvBabyStarTitle, TextView tvMomentTitle, TextView tvName1, TextView tvName2,
      TextView tvName3, TextView tvSchoolName, PerfectTextView tvStudentName,
      LayoutUploadMomentStateBinding uploadMomentStateView) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // FragmentParentCampusBindingImpl passes 0. The assignments below copy each view argument into
    // the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.bvpOperationalActivity = bvpOperationalActivity;
    this.bvpWorkbench = bvpWorkbench;
    this.civAvatar1 = civAvatar1;
    this.civAvatar2 = civAvatar2;
    this.civAvatar3 = civAvatar3;
    this.contentLayout = contentLayout;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivBorderAvatar1 = ivBorderAvatar1;
    this.ivBorderAvatar2 = ivBorderAvatar2;
    this.ivBorderAvatar3 = ivBorderAvatar3;
    this.ivSignIn = ivSignIn;
    this.layoutBabyStar = layoutBabyStar;
    this.layoutBvp = layoutBvp;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sbSeeOnlyTheTeacher = sbSeeOnlyTheTeacher;
    this.sllContent = sllContent;
    this.svRoot = svRoot;
    this.tvBabyStarTitle = tvBabyStarTitle;
    this.tvMomentTitle = tvMomentTitle;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvSchoolName = tvSchoolName;
    this.tvStudentName = tvStudentName;
    this.uploadMomentStateView = uploadMomentStateView;
  }

  /**
   * In FragmentParentCampusBindingImpl this only stores the reference, so getVm returns exactly
   * the value last set.
   */
  public abstract void setVm(ParentCampusViewModel vm);

  public ParentCampusViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentParentCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component comes from DataBindingUtil.getDefaultComponent, which is null unless
    // the app set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params, and with attachToParent true the new root is also added to
    // parent. This deprecated form takes an explicit component instead.
    return ViewDataBinding.<FragmentParentCampusBinding>inflateInternal(inflater, R.layout.fragment_parent_campus, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentParentCampusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its XML layout params wait until the root
    // is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParentCampusBinding>inflateInternal(inflater, R.layout.fragment_parent_campus, null, false, component);
  }

  public static FragmentParentCampusBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_parent_campus instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParentCampusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_parent_campus.
    return (FragmentParentCampusBinding)bind(component, view, R.layout.fragment_parent_campus);
  }
}
