/*
 * Holds the popup_obtain_flower layout, whose root is a LinearLayout, together with eight required
 * children: an AppCompatButton, two ImageViews, a FrameLayout, a LinearLayout and three TextViews.
 * inflate inflates without attaching, optionally adds the root to the given parent, and passes the
 * root to bind. bind checks each id in order and either builds the holder or throws, naming the
 * first absent view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;

public final class PopupObtainFlowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRewardVideo;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlowerCount;

  @NonNull
  public final TextView tvTitle;

  private PopupObtainFlowerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRewardVideo, @NonNull ImageView ivCancel,
      @NonNull ImageView ivFlower, @NonNull FrameLayout layoutAd,
      @NonNull LinearLayout layoutCount, @NonNull TextView tvContent,
      @NonNull TextView tvFlowerCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRewardVideo = btnRewardVideo;
    this.ivCancel = ivCancel;
    this.ivFlower = ivFlower;
    this.layoutAd = layoutAd;
    this.layoutCount = layoutCount;
    this.tvContent = tvContent;
    this.tvFlowerCount = tvFlowerCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupObtainFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupObtainFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A null parent with attachToParent set makes
    // the addView that follows throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_obtain_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before binding, so a failed bind leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopupObtainFlowerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these checks decides which id gets reported. If layoutAd and tvTitle were
      // both absent, layoutAd would be named, because it is checked fourth and tvTitle last.
      id = R.id.btnRewardVideo;
      AppCompatButton btnRewardVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardVideo == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivFlower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      // This lookup is typed as FrameLayout, so a view of any other class under this id fails with
      // ClassCastException at this assignment.
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      // layoutCount must be a LinearLayout; a different container type under this id fails the
      // cast here.
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFlowerCount;
      TextView tvFlowerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowerCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, the root type of this layout.
      return new PopupObtainFlowerBinding((LinearLayout) rootView, btnRewardVideo, ivCancel,
          ivFlower, layoutAd, layoutCount, tvContent, tvFlowerCount, tvTitle);
    }
    // Only a break reaches this line, so id holds the lookup that failed, converted to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
