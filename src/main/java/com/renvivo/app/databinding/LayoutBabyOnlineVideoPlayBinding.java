/*
 * Binds the RelativeLayout root of layout_baby_online_video_play and the thirteen views inside it.
 * These are a TextureView, two RelativeLayouts (surface_container and thumb), a ProgressBar, four
 * ImageViews and five LinearLayout panels. inflate inflates the layout against an optional parent
 * without attaching, attaches it only on request, and hands the root to bind. bind looks every id
 * up in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id not found, so callers never receive a binding with a
 * missing view.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;

public final class LayoutBabyOnlineVideoPlayBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return it without a cast; bind enforces this type when
   * it casts the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llNotOpen;

  @NonNull
  public final LinearLayout llOffLine;

  @NonNull
  public final LinearLayout llUnDocking;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final RelativeLayout thumb;

  /**
   * Private; bind is the only caller and passes views it has just checked are present.
   */
  private LayoutBabyOnlineVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backTiny, @NonNull ImageView ivError, @NonNull ImageView ivFullScreen,
      @NonNull LinearLayout llError, @NonNull LinearLayout llNotOpen,
      @NonNull LinearLayout llOffLine, @NonNull LinearLayout llUnDocking,
      @NonNull LinearLayout loading, @NonNull ProgressBar progressBar,
      @NonNull ImageView smallClose, @NonNull RelativeLayout surfaceContainer,
      @NonNull TextureView textureView, @NonNull RelativeLayout thumb) {
    this.rootView = rootView;
    this.backTiny = backTiny;
    this.ivError = ivError;
    this.ivFullScreen = ivFullScreen;
    this.llError = llError;
    this.llNotOpen = llNotOpen;
    this.llOffLine = llOffLine;
    this.llUnDocking = llUnDocking;
    this.loading = loading;
    this.progressBar = progressBar;
    this.smallClose = smallClose;
    this.surfaceContainer = surfaceContainer;
    this.textureView = textureView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBabyOnlineVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout parameters, so the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBabyOnlineVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. The explicit addView below is what attaches, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_baby_online_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBabyOnlineVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Some lookups use snake_case ids such as R.id.back_tiny while the fields are camelCase. The
    // id, not the field name, is what must exist in the layout.
    missingId: {
      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.llNotOpen;
      LinearLayout llNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (llNotOpen == null) {
        break missingId;
      }

      id = R.id.llOffLine;
      LinearLayout llOffLine = ViewBindings.findChildViewById(rootView, id);
      if (llOffLine == null) {
        break missingId;
      }

      id = R.id.llUnDocking;
      LinearLayout llUnDocking = ViewBindings.findChildViewById(rootView, id);
      if (llUnDocking == null) {
        break missingId;
      }

      id = R.id.loading;
      // The lookup's result type comes from the assignment, so the view with id loading must be a
      // LinearLayout, or the assignment throws ClassCastException.
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Lookups run one after another until one fails. A complete tree costs thirteen searches,
      // and a failure at small_close skips the remaining three.
      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.textureView;
      // Like the others, this must be a TextureView for the assignment to succeed.
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The root is not looked up by id, so only its type is checked, by this cast to
      // RelativeLayout.
      return new LayoutBabyOnlineVideoPlayBinding((RelativeLayout) rootView, backTiny, ivError,
          ivFullScreen, llError, llNotOpen, llOffLine, llUnDocking, loading, progressBar,
          smallClose, surfaceContainer, textureView, thumb);
    }
    // Reached only through a break, when id holds the first id that failed. For example, if
    // surface_container is absent after small_close was found, the message names the
    // surface_container resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
