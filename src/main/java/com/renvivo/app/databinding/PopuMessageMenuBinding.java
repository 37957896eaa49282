/*
 * Gives typed access to popu_message_menu, a LinearLayout root with two required TextViews.
 * inflate builds the view tree and hands it to bind, which finds tvAllRead and then tvCreateChat
 * by id. When either is absent, the labeled block is left with id set to that view, and bind
 * throws a NullPointerException with its resource name.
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
 * Typed access to popu_message_menu.
 */
public final class PopuMessageMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllRead;

  @NonNull
  public final TextView tvCreateChat;

  private PopuMessageMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllRead, @NonNull TextView tvCreateChat) {
    this.rootView = rootView;
    this.tvAllRead = tvAllRead;
    this.tvCreateChat = tvCreateChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuMessageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuMessageMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching so the root gets parent-based layout params; a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popu_message_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuMessageMenuBinding bind(@NonNull View rootView) {
    int id;
    // With tvAllRead missing, the break happens before tvCreateChat is looked up, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.tvAllRead;
      TextView tvAllRead = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRead == null) {
        break missingId;
      }

      id = R.id.tvCreateChat;
      TextView tvCreateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChat == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root class causes ClassCastException.
      return new PopuMessageMenuBinding((LinearLayout) rootView, tvAllRead, tvCreateChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
