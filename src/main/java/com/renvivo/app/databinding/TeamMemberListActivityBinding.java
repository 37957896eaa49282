/*
 * Gives typed access to an inflated team_member_list_activity view tree: a ConstraintLayout root
 * and ten required children, among them a search field, two RecyclerViews, a ConstraintLayout
 * Group and several text and image views. inflate always delegates to bind, which resolves each
 * child by id in declaration order. bind then either passes all of them to the private constructor
 * or throws with the resource name of the first absent id. Because every field is final and
 * non-null, callers can use any view without null checks once a binding exists.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;

/**
 * Typed access to team_member_list_activity.
 */
public final class TeamMemberListActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, so callers get the root by way of the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to the views it
   * references rather than being a container.
   */
  @NonNull
  public final Group groupEmtpy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private TeamMemberListActivityBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch, @NonNull Group groupEmtpy, @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull LinearLayout layoutBottom, @NonNull RecyclerView rvBottom, @NonNull RecyclerView rvMemberList, @NonNull TextView tvOk, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.groupEmtpy = groupEmtpy;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.layoutBottom = layoutBottom;
    this.rvBottom = rvBottom;
    this.rvMemberList = rvMemberList;
    this.tvOk = tvOk;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation. The attach step follows by hand, so
    // attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.team_member_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberListActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a break it still holds the missing child's id, which
    // the error message below reads.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.groupEmtpy;
      Group groupEmtpy = ViewBindings.findChildViewById(rootView, id);
      if (groupEmtpy == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rvBottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all ten lookups found a view. The cast requires the layout root to be a
      // ConstraintLayout.
      return new TeamMemberListActivityBinding((ConstraintLayout) rootView, etSearch, groupEmtpy, ivBack, ivClear, layoutBottom, rvBottom, rvMemberList, tvOk, tvSure, tvTitle);
    }
    // For example, if etSearch through rvBottom are found but rvMemberList is not, id equals
    // R.id.rvMemberList, and the exception text ends with that id's package:id/rvMemberList
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
