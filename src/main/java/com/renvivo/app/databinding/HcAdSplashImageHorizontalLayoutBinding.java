/*
 * Wraps hc_ad_splash_image_horizontal_layout, a FrameLayout holding an image, a skip label and a
 * nested hot view. bind looks up the hotView child first and passes it to
 * HcAdSplashHotViewBinding.bind, so the nested layout's own checks run before ivPic and tvSkip are
 * searched. Both inflate factories end in bind, after the root is optionally attached to a parent.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;

/**
 * Typed access to hc_ad_splash_image_horizontal_layout.
 */
public final class HcAdSplashImageHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a raw view; its getRoot is the child found under R.id.hotView.
   */
  @NonNull
  public final HcAdSplashHotViewBinding hotView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvSkip;

  private HcAdSplashImageHorizontalLayoutBinding(@NonNull FrameLayout rootView, @NonNull HcAdSplashHotViewBinding hotView, @NonNull ImageView ivPic, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.hotView = hotView;
    this.ivPic = ivPic;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HcAdSplashImageHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HcAdSplashImageHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.hc_ad_splash_image_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HcAdSplashImageHorizontalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hotView;
      View hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }
      // Can throw with a missing id from inside the hot view before the remaining ids here are
      // checked.
      HcAdSplashHotViewBinding binding_hotView = HcAdSplashHotViewBinding.bind(hotView);

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new HcAdSplashImageHorizontalLayoutBinding((FrameLayout) rootView, binding_hotView, ivPic, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first id, in lookup order, that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
