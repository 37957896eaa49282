/*
 * Declares typed references to the views of the activity_publish_moment layout, so an activity can
 * reach them without looking up ids. The static inflate and bind methods give the layout resource
 * to ViewDataBinding. ViewDataBinding creates the concrete subclass, which passes each view into
 * the protected constructor. There the final fields are filled once and never reassigned. The
 * fields cover two text editors, tag lists, bottom controls, a bottom sheet with a fragment
 * container, an included toolbar and a second content panel with its own texts.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.google.android.flexbox.FlexboxLayout;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityPublishMomentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clNotPermission;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FlexboxLayout flexTags;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChooseVipPicture;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final LinearLayout llGrowth;

  @NonNull
  public final LinearLayout llSwipe;

  @NonNull
  public final LinearLayout llViewingRange;

  @NonNull
  public final LinearLayout llVipPicture;

  @NonNull
  public final RecyclerView rvHor;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final SwitchButton sbGrowth;

  @NonNull
  public final ShapeConstraintLayout sclBottom;

  @NonNull
  public final Space spaceTag;

  @NonNull
  public final ShapeTextView stvAddTag;

  /**
   * A nested binding for an included toolbar layout rather than a single view; its own fields
   * reach the views inside the toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvGoSettings;

  @NonNull
  public final TextView tvPermissionContent;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final ShapeTextView tvTextTemplate;

  @NonNull
  public final TextView tvViewRange;

  /**
   * Parameters follow the fields' alphabetical name order, not their position in the layout. The
   * subclass must pick each view's slot from its id table to fill them, so adding a view means
   * updating both signatures together.
   */
  protected ActivityPublishMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clNotPermission, View divider,
      EditText etContent, EditText etTitle, FlexboxLayout flexTags,
      FrameLayout fragmentContainer, ImageView ivArrow, ImageView ivChooseVipPicture,
      ImageView ivPicture, ImageView ivVideo, LinearLayout llBottomSheet, LinearLayout llGrowth,
      LinearLayout llSwipe, LinearLayout llViewingRange, LinearLayout llVipPicture,
      RecyclerView rvHor, RecyclerView rvTag, SwitchButton sbGrowth, ShapeConstraintLayout sclBottom,
      Space spaceTag, ShapeTextView stvAddTag, IncludeToolbarBinding titleBar, TextView tvGoSettings,
      TextView tvPermissionContent, TextView tvPermissionTitle, ShapeTextView tvTextTemplate,
      TextView tvViewRange) {
    // Java requires the super call first; it stores the component and root and sets up tracking
    // for _localFieldCount observable fields, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clNotPermission = clNotPermission;
    this.divider = divider;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.flexTags = flexTags;
    this.fragmentContainer = fragmentContainer;
    this.ivArrow = ivArrow;
    this.ivChooseVipPicture = ivChooseVipPicture;
    this.ivPicture = ivPicture;
    this.ivVideo = ivVideo;
    this.llBottomSheet = llBottomSheet;
    this.llGrowth = llGrowth;
    this.llSwipe = llSwipe;
    this.llViewingRange = llViewingRange;
    this.llVipPicture = llVipPicture;
    this.rvHor = rvHor;
    this.rvTag = rvTag;
    this.sbGrowth = sbGrowth;
    this.sclBottom = sclBottom;
    this.spaceTag = spaceTag;
    this.stvAddTag = stvAddTag;
    this.titleBar = titleBar;
    this.tvGoSettings = tvGoSettings;
    this.tvPermissionContent = tvPermissionContent;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvTextTemplate = tvTextTemplate;
    this.tvViewRange = tvViewRange;
  }

  /**
   * Delegates to the four-argument form using the default DataBindingComponent held by
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through DataBindingUtil, so the returned
    // object is the concrete subclass registered for this layout resource.
    return ViewDataBinding.<ActivityPublishMomentBinding>inflateInternal(inflater, R.layout.activity_publish_moment, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and no attach, using the default component.
   */
  @NonNull
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root comes back detached and its layout params are
    // not resolved against any container.
    return ViewDataBinding.<ActivityPublishMomentBinding>inflateInternal(inflater, R.layout.activity_publish_moment, null, false, component);
  }

  /**
   * For a view already inflated from this layout; binds it with the default component.
   */
  public static ActivityPublishMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout id, hence the cast; the view
    // must come from activity_publish_moment.
    return (ActivityPublishMomentBinding)bind(component, view, R.layout.activity_publish_moment);
  }
}
