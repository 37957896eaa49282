/*
 * Gives typed access to popup_float_ball_painted_egshell, a LinearLayout root holding six required
 * views: a FrameLayout, an AppCompatButton, an ImageView, a ProgressBar and two TextViews. inflate
 * builds the tree, and bind resolves the ids in the order adLayout, btn, ivCancel, pbDownload,
 * tvContent, tvDownloadProgress. The binding is built only when all six are found; otherwise the
 * labeled block is left at the first null and a NullPointerException reports that id's resource
 * name.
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
 * Typed access to popup_float_ball_painted_egshell.
 */
public final class PopupFloatBallPaintedEgshellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a FrameLayout in the layout; the lookup result is assigned to this type, so a
   * different view class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownloadProgress;

  private PopupFloatBallPaintedEgshellBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adLayout, @NonNull AppCompatButton btn, @NonNull ImageView ivCancel, @NonNull ProgressBar pbDownload, @NonNull TextView tvContent, @NonNull TextView tvDownloadProgress) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btn = btn;
    this.ivCancel = ivCancel;
    this.pbDownload = pbDownload;
    this.tvContent = tvContent;
    this.tvDownloadProgress = tvDownloadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFloatBallPaintedEgshellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFloatBallPaintedEgshellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params here; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_float_ball_painted_egshell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFloatBallPaintedEgshellBinding bind(@NonNull View rootView) {
    int id;
    // A layout lacking only pbDownload passes the first three checks and breaks with id equal to
    // R.id.pbDownload.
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDownloadProgress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root class throws ClassCastException.
      return new PopupFloatBallPaintedEgshellBinding((LinearLayout) rootView, adLayout, btn, ivCancel, pbDownload, tvContent, tvDownloadProgress);
    }
    // getResourceName converts the id into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
