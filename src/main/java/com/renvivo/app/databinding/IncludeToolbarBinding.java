/*
 * Wraps include_toolbar, a FrameLayout root holding a single TitleBar with id bar. bind finds that
 * child or throws a NullPointerException carrying its resource name. The inflate factories reach
 * bind after inflating detached and optionally adding the root to a parent.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.renvivo.app.R;

/**
 * Typed access to include_toolbar.
 */
public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitleBar bar;

  private IncludeToolbarBinding(@NonNull FrameLayout rootView, @NonNull TitleBar bar) {
    this.rootView = rootView;
    this.bar = bar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned root this layout's FrameLayout; addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      // ViewBindings.findChildViewById searches below rootView and skips rootView itself, so a
      // root that is itself the TitleBar does not match.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      return new IncludeToolbarBinding((FrameLayout) rootView, bar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only R.id.bar can be named here, as it is the sole lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
