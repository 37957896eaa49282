/*
 * Finds the views of the full-screen video layout and hands them to the abstract binding; it has
 * no variables or observed fields to update. The public constructor calls mapBindings over the
 * root with six slots: slot 0 is the root FrameLayout and slots 1 to 5 come from sViewsWithIds.
 * The private constructor then casts each slot into the superclass fields. mDirtyFlags records
 * whether a binding pass is pending. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvivo.app.R;

/**
 * Binding for activity_baby_online_full_screen_video_play. It has no variables and only locates views.
 */
public class ActivityBabyOnlineFullScreenVideoPlayBindingImpl extends ActivityBabyOnlineFullScreenVideoPlayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
    // highest slot, 5, gives the array size of 6 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.llTitle, 2);
    sViewsWithIds.put(R.id.ivReturn, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.ivExit, 5);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public ActivityBabyOnlineFullScreenVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityBabyOnlineFullScreenVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These indices must match sViewsWithIds: 5 is ivExit, 3 ivReturn, 2 llTitle, 4 tvTitle and 1
    // viewPager.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[4]
        , (ViewPager2) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root view's tag, after which setRootTag records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first pass runs executeBindings once.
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
    // With no variables declared, the id and value are ignored and true is returned.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind here; clearing the flag makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever asks for a rebind.
    return false;
  }

  // dirty flags: 0x1L full invalidate
  private long mDirtyFlags = 0xffffffffffffffffL;
}
