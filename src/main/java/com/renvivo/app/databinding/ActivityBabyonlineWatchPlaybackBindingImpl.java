/*
 * Finds the six views of activity_babyonline_watch_playback that carry ids through mapBindings and
 * passes them to the base class in its parameter order, then runs an empty rebind cycle. The
 * bindings array has seven slots: 0 is the root LinearLayout, and 1 to 6 come from the id table in
 * the static block. The dirty flag set by invalidateAll is cleared by executeBindings with no view
 * updates, since no variable is declared.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.weight.player.SampleCoverVideo;

/**
 * Binding for activity_babyonline_watch_playback. It has no variables and only locates views.
 */
public class ActivityBabyonlineWatchPlaybackBindingImpl extends ActivityBabyonlineWatchPlaybackBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must stay aligned with the indices read in the private constructor;
    // videoPlayer, for example, sits at slot 2 but is the last argument there.
    sViewsWithIds.put(R.id.clContent, 1);
    sViewsWithIds.put(R.id.videoPlayer, 2);
    sViewsWithIds.put(R.id.ivCover, 3);
    sViewsWithIds.put(R.id.ivPlay, 4);
    sViewsWithIds.put(R.id.tvDate, 5);
    sViewsWithIds.put(R.id.tvTips, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityBabyonlineWatchPlaybackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is one more than the highest slot, 6, which leaves room for the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityBabyonlineWatchPlaybackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (SampleCoverVideo) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is accepted and ignored.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flags: 0x1L full invalidate
  private long mDirtyFlags = 0xffffffffffffffffL;
}
