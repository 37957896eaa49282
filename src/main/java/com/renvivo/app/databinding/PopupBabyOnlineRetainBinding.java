/*
 * Holds the popup_baby_online_retain layout, whose root is a ShapeLinearLayout, together with
 * three required children: two TextViews and one AppCompatButton. The inflate overloads inflate
 * the layout, optionally add the root to a parent, and pass the root to bind. bind checks the
 * three ids in order and either returns a fully populated holder or throws, naming the first id it
 * cannot resolve.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.renvivo.app.R;

public final class PopupBabyOnlineRetainBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatButton tvWatchTheVideo;

  private PopupBabyOnlineRetainBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull AppCompatButton tvWatchTheVideo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvWatchTheVideo = tvWatchTheVideo;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBabyOnlineRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBabyOnlineRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params here. Attaching happens in the next
    // step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_baby_online_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind fails, the root stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static PopupBabyOnlineRetainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchTheVideo;
      // The lookup is typed as AppCompatButton, so a view of another class under this id throws
      // ClassCastException at this assignment.
      AppCompatButton tvWatchTheVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTheVideo == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ShapeLinearLayout, which is also the type getRoot
      // returns.
      return new PopupBabyOnlineRetainBinding((ShapeLinearLayout) rootView, tvCancel, tvTitle,
          tvWatchTheVideo);
    }
    // Only a break reaches this line, so id holds the lookup that failed, and the message shows
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
