/*
 * Gives typed access to popu_home_main_menu, a LinearLayout root with two required TextViews.
 * inflate builds the tree and passes it to bind, which looks for tvInvite and then tvQrCodeScan.
 * The first one not found ends the labeled block, and bind throws a NullPointerException carrying
 * that id's resource name instead of returning a binding.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;

/**
 * Typed access to popu_home_main_menu.
 */
public final class PopuHomeMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvQrCodeScan;

  private PopuHomeMainMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInvite, @NonNull TextView tvQrCodeScan) {
    this.rootView = rootView;
    this.tvInvite = tvInvite;
    this.tvQrCodeScan = tvQrCodeScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHomeMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHomeMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.popu_home_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHomeMainMenuBinding bind(@NonNull View rootView) {
    int id;
    // If tvInvite exists but tvQrCodeScan does not, id equals R.id.tvQrCodeScan at the break and
    // the message names that id.
    missingId: {
      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvQrCodeScan;
      TextView tvQrCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeScan == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so any other root type throws ClassCastException.
      return new PopuHomeMainMenuBinding((LinearLayout) rootView, tvInvite, tvQrCodeScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
