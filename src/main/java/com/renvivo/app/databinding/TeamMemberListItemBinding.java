/*
 * Gives typed access to an inflated team_member_list_item view tree: a LinearLayout root and six
 * required children, including an image, a CheckBox inside a FrameLayout and three TextViews.
 * Inflating always goes through bind. bind finds each child by id in a fixed sequence and then
 * calls the private constructor. If any lookup comes back null it throws instead, naming the first
 * missing id.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Typed access to team_member_list_item.
 */
public final class TeamMemberListItemBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cavUserIcon;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final CheckBox selectorCb;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUserName;

  private TeamMemberListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cavUserIcon, @NonNull FrameLayout selectLayout, @NonNull CheckBox selectorCb, @NonNull TextView tvIdentify, @NonNull TextView tvRemove, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cavUserIcon = cavUserIcon;
    this.selectLayout = selectLayout;
    this.selectorCb = selectorCb;
    this.tvIdentify = tvIdentify;
    this.tvRemove = tvRemove;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.team_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberListItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.cavUserIcon;
      ImageView cavUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (cavUserIcon == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectorCb;
      CheckBox selectorCb = ViewBindings.findChildViewById(rootView, id);
      if (selectorCb == null) {
        break missingId;
      }

      id = R.id.tvIdentify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Runs only after all six children were found, and assumes the layout root is a
      // LinearLayout.
      return new TeamMemberListItemBinding((LinearLayout) rootView, cavUserIcon, selectLayout, selectorCb, tvIdentify, tvRemove, tvUserName);
    }
    // For example, a layout that has cavUserIcon, selectLayout and selectorCb but lacks tvIdentify
    // stops at that lookup, and the message carries the package:id/tvIdentify resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
