/*
 * Wraps hc_ad_splash_video_layout, whose root is a ConstraintLayout holding a TextureView, three
 * ImageViews (ivPic, ivPlay, ivSound), a skip label and a nested hot view. bind resolves six ids
 * in a fixed order and turns the hotView child into an HcAdSplashHotViewBinding first. It stops at
 * the first absent id with a NullPointerException that names it. The inflate factories inflate
 * without attaching, add the root to the parent on request and pass it to bind, so any binding
 * returned has all seven fields non-null.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;

/**
 * Typed access to hc_ad_splash_video_layout.
 */
public final class HcAdSplashVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HcAdSplashHotViewBinding hotView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSound;

  /**
   * Typed as TextureView, so the view under R.id.textureView must be one or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvSkip;

  private HcAdSplashVideoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HcAdSplashHotViewBinding hotView, @NonNull ImageView ivPic, @NonNull ImageView ivPlay, @NonNull ImageView ivSound, @NonNull TextureView textureView, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.hotView = hotView;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.ivSound = ivSound;
    this.textureView = textureView;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HcAdSplashVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HcAdSplashVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps the layout's ConstraintLayout as the root handed to bind; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.hc_ad_splash_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HcAdSplashVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hotView;
      View hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }
      // Any failure inside the hot view comes out here, before ivPic and the later ids are looked
      // up.
      HcAdSplashHotViewBinding binding_hotView = HcAdSplashHotViewBinding.bind(hotView);

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; unlike the two image layouts it is not a
      // FrameLayout, so a root from one of those fails here with ClassCastException.
      return new HcAdSplashVideoLayoutBinding((ConstraintLayout) rootView, binding_hotView, ivPic, ivPlay, ivSound, textureView, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with every view present except textureView, the four earlier lookups pass and the
    // message names R.id.textureView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
