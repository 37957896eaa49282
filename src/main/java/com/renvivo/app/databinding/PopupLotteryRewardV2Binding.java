/*
 * Gives typed access to an inflated popup_lottery_reward_v2 view tree: a LinearLayout root plus
 * seven required child views held in final fields. Both inflate overloads end in bind. bind looks
 * each child up by id in a fixed order, then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. The fields are set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;

/**
 * Typed access to popup_lottery_reward_v2.
 */
public final class PopupLotteryRewardV2Binding implements ViewBinding {
  /**
   * Returned by getRoot, so callers reach the root through the ViewBinding interface rather than a
   * public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDownloadProgress;

  private PopupLotteryRewardV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout adLayout, @NonNull AppCompatButton btn, @NonNull ImageView ivCancel, @NonNull ProgressBar pbDownload, @NonNull TextView tvAmount, @NonNull TextView tvDeadline, @NonNull TextView tvDownloadProgress) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btn = btn;
    this.ivCancel = ivCancel;
    this.pbDownload = pbDownload;
    this.tvAmount = tvAmount;
    this.tvDeadline = tvDeadline;
    this.tvDownloadProgress = tvDownloadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLotteryRewardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLotteryRewardV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so attachToParent set to true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.popup_lottery_reward_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLotteryRewardV2Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the child that was
    // missing, and the error message below relies on that.
    int id;
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvDownloadProgress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new PopupLotteryRewardV2Binding((LinearLayout) rootView, adLayout, btn, ivCancel, pbDownload, tvAmount, tvDeadline, tvDownloadProgress);
    }
    // For example, if adLayout and btn are found but ivCancel is not, id is R.id.ivCancel here,
    // and the message ends with that id's full resource name in package:id/ivCancel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
