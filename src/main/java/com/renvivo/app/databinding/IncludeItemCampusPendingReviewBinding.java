/*
 * Wraps include_item_campus_pending_review, a FrameLayout root containing the layoutAudit
 * ConstraintLayout, the llEmpty LinearLayout, a RecyclerView and three TextViews. bind checks six
 * ids in the order layoutAudit, llEmpty, recyclerView, tvMore, tvTitle, tvTitleNumber. It jumps to
 * the error path at the first one not found and otherwise builds the binding in one step. Both
 * inflate factories end in bind, after inflating detached and optionally adding the root to a
 * parent.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;

/**
 * Typed access to include_item_campus_pending_review.
 */
public final class IncludeItemCampusPendingReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAudit;

  /**
   * All six views are required, since bind creates no binding while any is missing, so callers can
   * use these fields without null checks.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNumber;

  private IncludeItemCampusPendingReviewBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layoutAudit, @NonNull LinearLayout llEmpty, @NonNull RecyclerView recyclerView, @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull TextView tvTitleNumber) {
    this.rootView = rootView;
    this.layoutAudit = layoutAudit;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvTitleNumber = tvTitleNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemCampusPendingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemCampusPendingReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps bind working on this layout's root; attachment, when asked for, is
    // done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_item_campus_pending_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemCampusPendingReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.layoutAudit;
      ConstraintLayout layoutAudit = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudit == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The declared type drives an unchecked cast, so a view with this id that is not a
      // RecyclerView throws ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleNumber;
      TextView tvTitleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a FrameLayout for
      // the cast to succeed.
      return new IncludeItemCampusPendingReviewBinding((FrameLayout) rootView, layoutAudit, llEmpty, recyclerView, tvMore, tvTitle, tvTitleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name; a missing tvMore, for
    // example, yields a message naming R.id.tvMore's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
