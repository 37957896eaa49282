/*
 * Gives typed access to the activity_baby_online layout. It holds seventeen final view fields,
 * among them the BabyOnlineVideoPlayer, a SmartRefreshLayout and a NestedScrollView, a
 * MagicIndicator with a ViewPager2, an empty-state image, an unauthorized text, an ad container,
 * two LinearLayouts and seven AppCompatButtons. A subclass finds the views and passes them to the
 * constructor, which assigns each field once. The static inflate and bind overloads go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and they supply
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvivo.app.R;
import com.renvivo.app.app.weight.player.BabyOnlineVideoPlayer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of activity_baby_online. They are assigned once in the constructor.
 */
public abstract class ActivityBabyOnlineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final AppCompatButton btOpen;

  @NonNull
  public final AppCompatButton btPendingReview;

  @NonNull
  public final AppCompatButton btRenewal;

  @NonNull
  public final AppCompatButton btRenewal1;

  @NonNull
  public final AppCompatButton btSignAgreement;

  @NonNull
  public final AppCompatButton btSignAgreement1;

  @NonNull
  public final AppCompatButton btSignAgreement2;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llBtn1;

  @NonNull
  public final LinearLayout llBtn2;

  /**
   * Typed as the app's own player class, so callers reach its methods without casting.
   */
  @NonNull
  public final BabyOnlineVideoPlayer player;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvUnauthorized;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters come in alphabetical field order, not layout order. Seven are AppCompatButtons
   * and two are LinearLayouts, so a subclass that swaps two of the same type still compiles but
   * wires the wrong view to the field.
   */
  protected ActivityBabyOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, AppCompatButton btOpen, AppCompatButton btPendingReview,
      AppCompatButton btRenewal, AppCompatButton btRenewal1, AppCompatButton btSignAgreement,
      AppCompatButton btSignAgreement1, AppCompatButton btSignAgreement2, MagicIndicator indicator,
      ImageView ivEmpty, LinearLayout llBtn1, LinearLayout llBtn2, BabyOnlineVideoPlayer player,
      SmartRefreshLayout refreshLayout, NestedScrollView scrollView, TextView tvUnauthorized,
      ViewPager2 viewPager) {
    // ViewDataBinding receives the root and component before any field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.btOpen = btOpen;
    this.btPendingReview = btPendingReview;
    this.btRenewal = btRenewal;
    this.btRenewal1 = btRenewal1;
    this.btSignAgreement = btSignAgreement;
    this.btSignAgreement1 = btSignAgreement1;
    this.btSignAgreement2 = btSignAgreement2;
    this.indicator = indicator;
    this.ivEmpty = ivEmpty;
    this.llBtn1 = llBtn1;
    this.llBtn2 = llBtn2;
    this.player = player;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvUnauthorized = tvUnauthorized;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBabyOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree joins root, yet the binding is still returned rather
    // than root.
    return ViewDataBinding.<ActivityBabyOnlineBinding>inflateInternal(inflater, R.layout.activity_baby_online, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBabyOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied, and the view stays detached
    // until the caller adds it.
    return ViewDataBinding.<ActivityBabyOnlineBinding>inflateInternal(inflater, R.layout.activity_baby_online, null, false, component);
  }

  public static ActivityBabyOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view at the root of an activity_baby_online hierarchy.
    return (ActivityBabyOnlineBinding) bind(component, view, R.layout.activity_baby_online);
  }
}
