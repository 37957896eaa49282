/*
 * Gives typed access to the five named views of the full-screen video layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_baby_online_full_screen_video_play. Both bind overloads end in
 * ViewDataBinding.bind with the same layout id. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() first. The subclass
 * ActivityBabyOnlineFullScreenVideoPlayBindingImpl finds the views and passes them into the
 * protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvivo.app.R;

/**
 * Holds the views of activity_baby_online_full_screen_video_play. They are assigned once in the constructor.
 */
public abstract class ActivityBabyOnlineFullScreenVideoPlayBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set only in the constructor, so it keeps pointing at the view
   * found when the binding was built.
   */
  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The view arguments come in the order exit, return, title bar, title text, pager. The subclass
   * fills them by index from its bindings array, so that order and those indices must stay in
   * step.
   */
  protected ActivityBabyOnlineFullScreenVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExit, ImageView ivReturn, LinearLayout llTitle, TextView tvTitle,
      ViewPager2 viewPager) {
    // _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because this layout
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExit = ivExit;
    this.ivReturn = ivReturn;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBabyOnlineFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; root and attachToRoot
    // keep their LayoutInflater meaning, so true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyOnlineFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBabyOnlineFullScreenVideoPlayBinding>inflateInternal(inflater, R.layout.activity_baby_online_full_screen_video_play, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and must be added to a container by
   * the caller.
   */
  @NonNull
  public static ActivityBabyOnlineFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyOnlineFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means the root element's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityBabyOnlineFullScreenVideoPlayBinding>inflateInternal(inflater, R.layout.activity_baby_online_full_screen_video_play, null, false, component);
  }

  /**
   * Inflates nothing and only builds a binding over the given existing view tree.
   */
  public static ActivityBabyOnlineFullScreenVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyOnlineFullScreenVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from this same layout id.
    return (ActivityBabyOnlineFullScreenVideoPlayBinding) bind(component, view, R.layout.activity_baby_online_full_screen_video_play);
  }
}
