/*
 * Abstract binding for fragment_baby_online_full_screen_video_play whose one view field is the
 * BabyOnlineVideoPlayer. The overloads without a component argument supply DataBindingUtil's
 * default component and forward to the deprecated ones. Those hand the layout id to
 * ViewDataBinding, and the library creates the concrete subclass, which passes the player it found
 * into the constructor.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.weight.player.BabyOnlineVideoPlayer;

/**
 * Holds the views of fragment_baby_online_full_screen_video_play. They are assigned once in the constructor.
 */
public abstract class FragmentBabyOnlineFullScreenVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final BabyOnlineVideoPlayer player;

  /**
   * Forwards the component, root and observed-field count unchanged, then keeps the player for
   * callers.
   */
  protected FragmentBabyOnlineFullScreenVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BabyOnlineVideoPlayer player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
  }

  @NonNull
  public static FragmentBabyOnlineFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBabyOnlineFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the library adds the inflated view to root; otherwise root only
    // shapes its layout params.
    return ViewDataBinding.<FragmentBabyOnlineFullScreenVideoPlayBinding>inflateInternal(inflater, R.layout.fragment_baby_online_full_screen_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBabyOnlineFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBabyOnlineFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout_ attributes take effect only once a container adds the
    // view.
    return ViewDataBinding.<FragmentBabyOnlineFullScreenVideoPlayBinding>inflateInternal(inflater, R.layout.fragment_baby_online_full_screen_video_play, null, false, component);
  }

  public static FragmentBabyOnlineFullScreenVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBabyOnlineFullScreenVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type for the caller.
    return (FragmentBabyOnlineFullScreenVideoPlayBinding) bind(component, view, R.layout.fragment_baby_online_full_screen_video_play);
  }
}
