/*
 * Wraps include_moment_details_multi_image, whose LinearLayout root is the only view held, since
 * bind looks up no child ids. The inflate factories inflate detached, add the root to a parent if
 * asked, and pass it to bind.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivo.app.R;

/**
 * Typed access to include_moment_details_multi_image.
 */
public final class IncludeMomentDetailsMultiImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeMomentDetailsMultiImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMomentDetailsMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMomentDetailsMultiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind always gets this layout's root; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.include_moment_details_multi_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMomentDetailsMultiImageBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check is the only validation; a root that is not a
    // LinearLayout still fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeMomentDetailsMultiImageBinding((LinearLayout) rootView);
  }
}
