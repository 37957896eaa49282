/*
 * Declares the abstract data-binding holder for popup_cloud_file_menu: eight public final view
 * references (two ImageViews, four PerfectTextViews and two TextViews) plus static factories.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id. Both bind
 * overloads end in ViewDataBinding.bind. All of them use DataBindingUtil's default component
 * unless a component is passed. The constructor only stores views that a subclass has already
 * located; the subclass also supplies the update logic.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.flyjingfish.perfecttextviewlib.PerfectTextView;

public abstract class PopupCloudFileMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final PerfectTextView ptvCollection;

  @NonNull
  public final PerfectTextView ptvDel;

  @NonNull
  public final PerfectTextView ptvDownload;

  @NonNull
  public final PerfectTextView ptvShare;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive already resolved and are stored without checks.
   */
  protected PopupCloudFileMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, ImageView ivIcon, PerfectTextView ptvCollection, PerfectTextView ptvDel,
      PerfectTextView ptvDownload, PerfectTextView ptvShare, TextView tvAuthor, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivIcon = ivIcon;
    this.ptvCollection = ptvCollection;
    this.ptvDel = ptvDel;
    this.ptvDownload = ptvDownload;
    this.ptvShare = ptvShare;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
  }

  @NonNull
  public static PopupCloudFileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's process-wide default, so this overload behaves
    // like the deprecated one with that default filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCloudFileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data-binding library picks the concrete binding class from the layout id, and the
    // generic call returns it typed as this abstract class.
    return ViewDataBinding.<PopupCloudFileMenuBinding>inflateInternal(inflater, R.layout.popup_cloud_file_menu, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCloudFileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as the three-argument form with no parent and no attachment, again
    // using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCloudFileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCloudFileMenuBinding>inflateInternal(inflater, R.layout.popup_cloud_file_menu, null, false, component);
  }

  public static PopupCloudFileMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCloudFileMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated popup_cloud_file_menu layout. The library resolves
    // the binding from this layout id, and the cast narrows the result to this type.
    return (PopupCloudFileMenuBinding)bind(component, view, R.layout.popup_cloud_file_menu);
  }
}
