/*
 * Binds the root ConstraintLayout and eight child views of item_workbench_module_grid: two images,
 * a name label and five ShapeTextView badges. inflate inflates against the given parent without
 * attaching, adds the root itself when asked, then delegates to bind. bind resolves each id in
 * declaration order and stops at the first one absent from the tree, throwing a
 * NullPointerException that carries that id's resource name. Only when all eight resolve does it
 * call the private constructor.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

public final class ItemWorkbenchModuleGridBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding root type can be narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeTextView tvAboutToExpire;

  @NonNull
  public final ShapeTextView tvExpired;

  @NonNull
  public final ShapeTextView tvFree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvUnEnable;

  @NonNull
  public final ShapeTextView tvUnreadNumber;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemWorkbenchModuleGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivIcon,
      @NonNull ShapeTextView tvAboutToExpire, @NonNull ShapeTextView tvExpired,
      @NonNull ShapeTextView tvFree, @NonNull TextView tvName,
      @NonNull ShapeTextView tvUnEnable, @NonNull ShapeTextView tvUnreadNumber) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivIcon = ivIcon;
    this.tvAboutToExpire = tvAboutToExpire;
    this.tvExpired = tvExpired;
    this.tvFree = tvFree;
    this.tvName = tvName;
    this.tvUnEnable = tvUnEnable;
    this.tvUnreadNumber = tvUnreadNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkbenchModuleGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkbenchModuleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the return value as the item root.
    // With a null parent and attachToParent true, addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_workbench_module_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkbenchModuleGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records the id before its lookup, so after a break id names the missing view. For
    // example, if tvFree is absent, the lookups for ivDel through tvExpired have succeeded and the
    // message names R.id.tvFree.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAboutToExpire;
      ShapeTextView tvAboutToExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutToExpire == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      ShapeTextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tvFree;
      ShapeTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnEnable;
      ShapeTextView tvUnEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnEnable == null) {
        break missingId;
      }

      id = R.id.tvUnreadNumber;
      ShapeTextView tvUnreadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNumber == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters are
      // ShapeTextView, so swapping two of them would still compile but bind the wrong badge.
      return new ItemWorkbenchModuleGridBinding((ConstraintLayout) rootView, ivDel, ivIcon,
          tvAboutToExpire, tvExpired, tvFree, tvName, tvUnEnable, tvUnreadNumber);
    }
    // Only ids just taken from R reach this call, so the message carries the resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
