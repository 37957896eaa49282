/*
 * Holds the popup_third_share layout, whose root is a ShapeConstraintLayout, together with one
 * ImageView and two PerfectTextViews, tvWxFriends and tvWxMoments. Inflation leaves the root
 * detached unless attachToParent is set, in which case the root is added to the given parent. bind
 * then resolves the three ids in order and returns a holder with all three views, or throws,
 * naming the first one it could not find.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.renvivo.app.R;
import com.flyjingfish.perfecttextviewlib.PerfectTextView;

public final class PopupThirdShareBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final PerfectTextView tvWxFriends;

  @NonNull
  public final PerfectTextView tvWxMoments;

  private PopupThirdShareBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull PerfectTextView tvWxFriends,
      @NonNull PerfectTextView tvWxMoments) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvWxFriends = tvWxFriends;
    this.tvWxMoments = tvWxMoments;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupThirdShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupThirdShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by the explicit addView
    // that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_third_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind fails, the root remains inside the parent.
    return bind(root);
  }

  @NonNull
  public static PopupThirdShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvWxFriends;
      // The lookup is typed as PerfectTextView, so a plain TextView under this id fails with
      // ClassCastException rather than producing null.
      PerfectTextView tvWxFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvWxFriends == null) {
        break missingId;
      }

      id = R.id.tvWxMoments;
      PerfectTextView tvWxMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvWxMoments == null) {
        break missingId;
      }

      // The root is cast to ShapeConstraintLayout, the type that getRoot returns.
      return new PopupThirdShareBinding((ShapeConstraintLayout) rootView, ivCancel, tvWxFriends,
          tvWxMoments);
    }
    // id holds the lookup that failed, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
