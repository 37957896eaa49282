/*
 * Holds the views of the activity_qr_code_scanning layout: a title bar, a camera preview, a
 * viewfinder overlay, a flashlight icon, an album text, a tips panel and a center view. Both
 * inflate methods end in bind. bind looks up each of the seven required views under the root and
 * builds an instance only if all are found. Otherwise it throws, naming the first missing id. The
 * fields are final and set once in the private constructor.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivo.app.R;
import com.hjq.bar.TitleBar;
import com.king.view.viewfinderview.ViewfinderView;

/**
 * 二维码扫描界面
 */
public final class ActivityQrCodeScanningBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView ivFlashlight;

  /**
   * CameraX surface that shows the live camera feed.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityQrCodeScanningBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull View centerView, @NonNull ImageView ivFlashlight, @NonNull PreviewView previewView,
      @NonNull LinearLayout tipsLayout, @NonNull TextView tvAlbum,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.bar = bar;
    this.centerView = centerView;
    this.ivFlashlight = ivFlashlight;
    this.previewView = previewView;
    this.tipsLayout = tipsLayout;
    this.tvAlbum = tvAlbum;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, because with attach true it would return the parent rather than
    // the layout's root. Attaching is done by addView below, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_qr_code_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScanningBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error below; the return
    // inside is reached only when every lookup succeeds.
    missingId: {
      id = R.id.bar;
      // Searches the root's descendants for the id; null means no view under the root has it.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityQrCodeScanningBinding((ConstraintLayout) rootView, bar, centerView,
          ivFlashlight, previewView, tipsLayout, tvAlbum, viewfinderView);
    }
    // Turns the int id into its full resource name, such as package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
