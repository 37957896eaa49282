/*
 * Declares the view handles and factory methods for the fragment_teacher_campus layout, plus one
 * bindable variable that holds a TeacherCampusViewModel. Plain views are stored as their widget
 * types. Two included sub-layouts, layoutPendingReview and uploadMomentStateView, are exposed as
 * their own binding objects, so the views inside them are reached through those objects. A
 * subclass supplies every view through the constructor and implements setVm, and getVm reads back
 * the same mVm field.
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
import com.allen.library.shape.ShapeLinearLayout;
import com.renvivo.app.R;
import com.renvivo.app.ui.home.teacher.campus.viewmodel.TeacherCampusViewModel;
import com.flyjingfish.perfecttextviewlib.PerfectTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentTeacherCampusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final BannerViewPager bvpBanner;

  @NonNull
  public final BannerViewPager bvpKanban;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A binding for an included layout rather than a single view; its own fields give access to the
   * views inside that include.
   */
  @NonNull
  public final IncludeItemCampusPendingReviewBinding layoutPendingReview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMoment;

  @NonNull
  public final ShapeLinearLayout sllContent;

  @NonNull
  public final ShapeView svMsgRedDod;

  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final TextView tvMomentTitle;

  @NonNull
  public final PerfectTextView tvSchoolName;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final LayoutUploadMomentStateBinding uploadMomentStateView;

  @Bindable
  protected TeacherCampusViewModel mVm;

  /**
   * Takes seventeen arguments in alphabetical order, two of them binding objects. bvpBanner and
   * bvpKanban share a type, as do ivMsg, ivScan and ivSearch, so swapping neighbours still
   * compiles but wires the wrong view.
   */
  protected FragmentTeacherCampusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bannerLayout, BannerViewPager bvpBanner,
      BannerViewPager bvpKanban, CircleImageView ivAvatar, ImageView ivMsg, ImageView ivScan,
      ImageView ivSearch, IncludeItemCampusPendingReviewBinding layoutPendingReview,
      SmartRefreshLayout refreshLayout, RecyclerView rvMoment, ShapeLinearLayout sllContent,
      ShapeView svMsgRedDod, NestedScrollView svRoot, TextView tvMomentTitle,
      PerfectTextView tvSchoolName, TextView tvTeacherName,
      LayoutUploadMomentStateBinding uploadMomentStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.bvpBanner = bvpBanner;
    this.bvpKanban = bvpKanban;
    this.ivAvatar = ivAvatar;
    this.ivMsg = ivMsg;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.layoutPendingReview = layoutPendingReview;
    this.refreshLayout = refreshLayout;
    this.rvMoment = rvMoment;
    this.sllContent = sllContent;
    this.svMsgRedDod = svMsgRedDod;
    this.svRoot = svRoot;
    this.tvMomentTitle = tvMomentTitle;
    this.tvSchoolName = tvSchoolName;
    this.tvTeacherName = tvTeacherName;
    this.uploadMomentStateView = uploadMomentStateView;
  }

  /**
   * Left to the subclass to decide what storing the view model triggers. Callers reach it directly
   * or through setVariable with the vm id.
   */
  public abstract void setVm(@Nullable TeacherCampusViewModel vm);

  @Nullable
  public TeacherCampusViewModel getVm() {
    // Returns whatever setVm last stored, or null if it was never called.
    return mVm;
  }

  @NonNull
  public static FragmentTeacherCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. root supplies layout params and, when attachToRoot is true,
    // also receives the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the auto-discovered DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTeacherCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the resource to inflate and the binding created for it.
    return ViewDataBinding.<FragmentTeacherCampusBinding>inflateInternal(inflater, R.layout.fragment_teacher_campus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeacherCampusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the auto-discovered DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTeacherCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the new root detached, so the caller must attach it.
    return ViewDataBinding.<FragmentTeacherCampusBinding>inflateInternal(inflater, R.layout.fragment_teacher_campus, null, false, component);
  }

  public static FragmentTeacherCampusBinding bind(@NonNull View view) {
    // Wraps an existing tree that should be rooted in a fragment_teacher_campus hierarchy rather
    // than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the auto-discovered DataBindingComponent.
   */
  @Deprecated
  public static FragmentTeacherCampusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTeacherCampusBinding)bind(component, view, R.layout.fragment_teacher_campus);
  }
}
