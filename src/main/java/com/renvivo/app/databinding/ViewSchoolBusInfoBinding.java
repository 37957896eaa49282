/*
 * Gives typed access to the views of the school bus info layout. inflate builds the layout and
 * passes its root to bind, which looks up each required child by id and packs them into one
 * holder. bind checks the children in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that id's resource. The root must be a FrameLayout
 * because bind casts it, and getRoot returns that same view.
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
 * Typed access to view_school_bus_info.
 */
public final class ViewSchoolBusInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvStatistics;

  /**
   * Only bind calls this, and only after every child was found, so none of the public fields is
   * null.
   */
  private ViewSchoolBusInfoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ImageView ivAvatar, @NonNull ImageView ivCall, @NonNull TextView tvLine, @NonNull TextView tvName, @NonNull TextView tvPlateNumber, @NonNull TextView tvStatistics) {
    this.rootView = rootView;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvPlateNumber = tvPlateNumber;
    this.tvStatistics = tvStatistics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSchoolBusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML have no container to be made for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSchoolBusInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent. Passing parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.view_school_bus_info, parent, false);
    if (attachToParent) {
      // Attaching dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSchoolBusInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Any missing view breaks out of this labeled block to the throw below. Reaching the return
    // means all seven views were found.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlateNumber;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvStatistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewSchoolBusInfoBinding((FrameLayout) rootView, container, ivAvatar, ivCall, tvLine, tvName, tvPlateNumber, tvStatistics);
    }
    // getResourceName gives the full name, e.g. com.renvivo.app:id/tvName, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
