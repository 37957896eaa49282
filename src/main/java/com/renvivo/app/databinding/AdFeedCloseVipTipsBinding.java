/*
 * Inflates or wraps the ad_feed_close_vip_tips layout and exposes its root and three child views
 * as typed fields. Both inflate overloads end in bind. bind looks up each required child by id and
 * builds an instance only when all three are found; the first missing one ends the lookup with an
 * exception that names it.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;

/**
 * Typed access to ad_feed_close_vip_tips.
 */
public final class AdFeedCloseVipTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvVipRemove;

  /**
   * Private, so every instance comes from bind after each argument has been found.
   */
  private AdFeedCloseVipTipsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llRoot, @NonNull TextView tvClose, @NonNull TextView tvVipRemove) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvClose = tvClose;
    this.tvVipRemove = tvVipRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFeedCloseVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFeedCloseVipTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false, so the addView below does the only attach; a non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.ad_feed_close_vip_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFeedCloseVipTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found.
    missingId: {
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvVipRemove;
      TextView tvVipRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRemove == null) {
        break missingId;
      }

      return new AdFeedCloseVipTipsBinding((ConstraintLayout) rootView, llRoot, tvClose, tvVipRemove);
    }
    // If tvClose were missing, this gives the package name followed by :id/tvClose, which then
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
