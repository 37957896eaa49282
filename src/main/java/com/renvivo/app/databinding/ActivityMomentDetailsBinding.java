/*
 * Holds typed, final references to the views of the moment details layout and offers static
 * factories that either inflate that layout or attach to an already inflated view. The factories
 * hand the work to ViewDataBinding, which picks the concrete subclass for the layout resource and
 * runs its constructor. That constructor fills these fields through the protected constructor
 * below. Three fields and the toolbar are themselves bindings of included layouts, so their child
 * views are reached one level down, for example through layoutMultiImage1's own fields.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;
import com.renvivo.app.app.weight.player.MomentVideoPlayer;
import com.flyjingfish.perfecttextviewlib.PerfectTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMomentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final MomentVideoPlayer gsyPlayer;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivBigImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivScope;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVipBadge;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final ConstraintLayout layoutComment;

  /**
   * The same included layout appears three times. Each field is a separate binding over its own
   * copy, so changing one leaves the other two untouched.
   */
  @NonNull
  public final IncludeMomentDetailsMultiImageBinding layoutMultiImage1;

  @NonNull
  public final IncludeMomentDetailsMultiImageBinding layoutMultiImage2;

  @NonNull
  public final IncludeMomentDetailsMultiImageBinding layoutMultiImage3;

  @NonNull
  public final ConstraintLayout layoutParentChildTask;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGrowth;

  @NonNull
  public final LinearLayout llMulti;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final PerfectTextView ptvPutGrowth;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  @NonNull
  public final ShapeTextView stvGrowth;

  /**
   * Binding of the included toolbar layout; its views are reached through this object rather than
   * directly on this class.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final ShapeTextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final ShapeTextView tvTag1;

  @NonNull
  public final ShapeTextView tvTag2;

  @NonNull
  public final ShapeTextView tvTag3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and
   * ActivityMomentDetailsBindingImpl passes 0. The view arguments after it are stored exactly as
   * given, so they must arrive in the same order as the fields.
   */
  protected ActivityMomentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTag, ConstraintLayout clVideo, MomentVideoPlayer gsyPlayer,
      MagicIndicator indicator, RoundedImageView ivAvatar, RoundedImageView ivBigImage,
      ImageView ivLike, ImageView ivScope, ImageView ivShare, ImageView ivVipBadge,
      LottieAnimationView lav, ConstraintLayout layoutComment,
      IncludeMomentDetailsMultiImageBinding layoutMultiImage1,
      IncludeMomentDetailsMultiImageBinding layoutMultiImage2,
      IncludeMomentDetailsMultiImageBinding layoutMultiImage3,
      ConstraintLayout layoutParentChildTask, LinearLayout llContainer, LinearLayout llContent,
      LinearLayout llGrowth, LinearLayout llMulti, NestedScrollView nsv, PerfectTextView ptvPutGrowth,
      ShapeLinearLayout shapeLayout, ShapeTextView stvGrowth, IncludeToolbarBinding titleBar,
      ShapeTextView tvComment, TextView tvContent, TextView tvName, TextView tvScope,
      ShapeTextView tvTag1, ShapeTextView tvTag2, ShapeTextView tvTag3, TextView tvTime,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTag = clTag;
    this.clVideo = clVideo;
    this.gsyPlayer = gsyPlayer;
    this.indicator = indicator;
    this.ivAvatar = ivAvatar;
    this.ivBigImage = ivBigImage;
    this.ivLike = ivLike;
    this.ivScope = ivScope;
    this.ivShare = ivShare;
    this.ivVipBadge = ivVipBadge;
    this.lav = lav;
    this.layoutComment = layoutComment;
    this.layoutMultiImage1 = layoutMultiImage1;
    this.layoutMultiImage2 = layoutMultiImage2;
    this.layoutMultiImage3 = layoutMultiImage3;
    this.layoutParentChildTask = layoutParentChildTask;
    this.llContainer = llContainer;
    this.llContent = llContent;
    this.llGrowth = llGrowth;
    this.llMulti = llMulti;
    this.nsv = nsv;
    this.ptvPutGrowth = ptvPutGrowth;
    this.shapeLayout = shapeLayout;
    this.stvGrowth = stvGrowth;
    this.titleBar = titleBar;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvScope = tvScope;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMomentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the inflated
    // view is not added to it.
    return (ActivityMomentDetailsBinding)ViewDataBinding.<ActivityMomentDetailsBinding>inflateInternal(inflater, R.layout.activity_moment_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMomentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters until it
    // is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMomentDetailsBinding)ViewDataBinding.<ActivityMomentDetailsBinding>inflateInternal(inflater, R.layout.activity_moment_details, null, false, component);
  }

  public static ActivityMomentDetailsBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_moment_details; the view must come from
    // that layout for the lookup to produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMomentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can pick the matching binding class; the returned
    // binding is cast to this type.
    return (ActivityMomentDetailsBinding)bind(component, view, R.layout.activity_moment_details);
  }
}
