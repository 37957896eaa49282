/*
 * Holds the popup_operational_activities layout, whose root is a ConstraintLayout, together with
 * its two required children: a RoundedImageView and an ImageView. inflate optionally attaches the
 * inflated root to a parent and then calls bind. bind returns the holder only when both ids
 * resolve and otherwise throws, naming the first missing one.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PopupOperationalActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  private PopupOperationalActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBg, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOperationalActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOperationalActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the parent, if any, supplies only layout params. The parent
    // must be non-null when attachToParent is true, or the addView below throws.
    View root = inflater.inflate(R.layout.popup_operational_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOperationalActivitiesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // ivBg is checked first, so if both views are missing, the message names ivBg.
      id = R.id.ivBg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; other root types fail with ClassCastException.
      return new PopupOperationalActivitiesBinding((ConstraintLayout) rootView, ivBg, ivClose);
    }
    // id still holds the failed lookup, which is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
