/*
 * Gives typed access to an inflated view_home_floating_ball view tree whose FrameLayout root is
 * exposed twice. One reference is the private rootView_ returned by getRoot, the other the public
 * rootView field. bind looks up four required children by id in order. It builds the binding only
 * when all four are present; otherwise it throws with the resource name of the first missing id.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.renvivo.app.R;

/**
 * Typed access to view_home_floating_ball.
 */
public final class ViewHomeFloatingBallBinding implements ViewBinding {
  /**
   * Backs getRoot. bind stores the same FrameLayout here as in the public rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView redPacket;

  /**
   * Set by bind to the root view itself, not to a looked-up child, so it and getRoot refer to one
   * object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTips;

  private ViewHomeFloatingBallBinding(@NonNull FrameLayout rootView_, @NonNull ImageView arrow, @NonNull CircularProgressBar circularProgressBar, @NonNull ImageView redPacket, @NonNull FrameLayout rootView, @NonNull TextView tvTips) {
    this.rootView_ = rootView_;
    this.arrow = arrow;
    this.circularProgressBar = circularProgressBar;
    this.redPacket = redPacket;
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewHomeFloatingBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeFloatingBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent contributes only layout params. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_floating_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeFloatingBallBinding bind(@NonNull View rootView) {
    // Remembers the id of the current lookup so that, after a break, it names the absent view.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.redPacket;
      ImageView redPacket = ViewBindings.findChildViewById(rootView, id);
      if (redPacket == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to FrameLayout twice and passed for both rootView_ and rootView. This
      // requires the layout root to be a FrameLayout.
      return new ViewHomeFloatingBallBinding((FrameLayout) rootView, arrow, circularProgressBar, redPacket, (FrameLayout) rootView, tvTips);
    }
    // For example, if arrow is found but circularProgressBar is not, id is
    // R.id.circularProgressBar and the message ends with its package:id/circularProgressBar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
