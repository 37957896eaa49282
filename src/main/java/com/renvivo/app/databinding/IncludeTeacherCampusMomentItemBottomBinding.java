/*
 * Holds direct references to the root ConstraintLayout and nine child views of
 * include_teacher_campus_moment_item_bottom, from either a newly inflated tree or an existing one.
 * Both inflate overloads end in bind. bind looks up each required id under the root in a fixed
 * order and builds the object only after all nine are found. The first id that cannot be found is
 * turned into its resource name and reported through a NullPointerException, so a partial binding
 * is never returned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeTextView;
import com.renvivo.app.R;

public final class IncludeTeacherCampusMomentItemBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomMore;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBottomTime;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ShapeTextView tvType;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private IncludeTeacherCampusMomentItemBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomMore, @NonNull ImageView ivComment, @NonNull ImageView ivLike,
      @NonNull LottieAnimationView lav, @NonNull TextView tvAuthor,
      @NonNull TextView tvBottomTime, @NonNull TextView tvComment, @NonNull TextView tvLike,
      @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.ivBottomMore = ivBottomMore;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.lav = lav;
    this.tvAuthor = tvAuthor;
    this.tvBottomTime = tvBottomTime;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top view, the one callers attach to a parent when they inflated without
    // attaching.
    return rootView;
  }

  @NonNull
  public static IncludeTeacherCampusMomentItemBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout parameters from a parent, and the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTeacherCampusMomentItemBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the returned view is the item's own root rather than the parent. parent must
    // be non-null whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.include_teacher_campus_moment_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTeacherCampusMomentItemBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup jumps to one shared error path with id still holding the id that failed.
    // For example, if tvAuthor is absent, id equals R.id.tvAuthor at the break and the message
    // names that resource.
    missingId: {
      id = R.id.ivBottomMore;
      ImageView ivBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMore == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.lav;
      // The lookup's result type is inferred from the assignment, so a view with this id of
      // another type fails here with ClassCastException.
      LottieAnimationView lav = ViewBindings.findChildViewById(rootView, id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvBottomTime;
      TextView tvBottomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTime == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvType;
      ShapeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new IncludeTeacherCampusMomentItemBottomBinding((ConstraintLayout) rootView,
          ivBottomMore, ivComment, ivLike, lav, tvAuthor, tvBottomTime, tvComment, tvLike, tvType);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
