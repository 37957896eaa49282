/*
 * Wraps the hc_ad_splash_hot_view layout, whose root is a FrameLayout, and holds typed references
 * to its clBottomContent ConstraintLayout, the ivShake image and the tvTips1 text. The inflate
 * factories inflate the layout without attaching it, add it to the parent if asked, and then call
 * bind. bind looks up each id below the root and throws if any is absent. The other splash
 * bindings in this package call this bind on their hotView child to nest this binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;

/**
 * Typed access to hc_ad_splash_hot_view.
 */
public final class HcAdSplashHotViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ImageView ivShake;

  @NonNull
  public final TextView tvTips1;

  private HcAdSplashHotViewBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clBottomContent, @NonNull ImageView ivShake, @NonNull TextView tvTips1) {
    this.rootView = rootView;
    this.clBottomContent = clBottomContent;
    this.ivShake = ivShake;
    this.tvTips1 = tvTips1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HcAdSplashHotViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HcAdSplashHotViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so bind receives the layout's own root rather than
    // the parent; attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.hc_ad_splash_hot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HcAdSplashHotViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.clBottomContent;
      ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = R.id.ivShake;
      ImageView ivShake = ViewBindings.findChildViewById(rootView, id);
      if (ivShake == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of another type throws
      // ClassCastException.
      return new HcAdSplashHotViewBinding((FrameLayout) rootView, clBottomContent, ivShake, tvTips1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ivShake is absent, id holds R.id.ivShake and the message ends with that id's
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
