/*
 * Gives typed access to the views of layout_upload_moment_state, whose root is a FrameLayout.
 * inflate creates the view tree and hands it to bind, which looks up five required child views by
 * id in a fixed order and builds the binding only if all are found. If any lookup returns null,
 * control leaves the labeled block with id still holding that view's id, and bind throws a
 * NullPointerException naming the resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;

/**
 * Typed access to layout_upload_moment_state.
 */
public final class LayoutUploadMomentStateBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as FrameLayout because bind casts the passed view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseMomentState;

  @NonNull
  public final LinearLayout llUploadMomentState;

  @NonNull
  public final TextView tvCancelUploadMoment;

  @NonNull
  public final TextView tvUploadFailState;

  @NonNull
  public final TextView tvUploadProgressState;

  private LayoutUploadMomentStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCloseMomentState, @NonNull LinearLayout llUploadMomentState, @NonNull TextView tvCancelUploadMoment, @NonNull TextView tvUploadFailState, @NonNull TextView tvUploadProgressState) {
    this.rootView = rootView;
    this.ivCloseMomentState = ivCloseMomentState;
    this.llUploadMomentState = llUploadMomentState;
    this.tvCancelUploadMoment = tvCancelUploadMoment;
    this.tvUploadFailState = tvUploadFailState;
    this.tvUploadProgressState = tvUploadProgressState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadMomentStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadMomentStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching happens
    // below, and a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_upload_moment_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadMomentStateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so on a break id names the first view that was
    // missing.
    missingId: {
      id = R.id.ivCloseMomentState;
      ImageView ivCloseMomentState = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMomentState == null) {
        break missingId;
      }

      id = R.id.llUploadMomentState;
      LinearLayout llUploadMomentState = ViewBindings.findChildViewById(rootView, id);
      if (llUploadMomentState == null) {
        break missingId;
      }

      id = R.id.tvCancelUploadMoment;
      TextView tvCancelUploadMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelUploadMoment == null) {
        break missingId;
      }

      id = R.id.tvUploadFailState;
      TextView tvUploadFailState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFailState == null) {
        break missingId;
      }

      id = R.id.tvUploadProgressState;
      TextView tvUploadProgressState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgressState == null) {
        break missingId;
      }

      // A root view that is not a FrameLayout fails this cast with ClassCastException.
      return new LayoutUploadMomentStateBinding((FrameLayout) rootView, ivCloseMomentState, llUploadMomentState, tvCancelUploadMoment, tvUploadFailState, tvUploadProgressState);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
