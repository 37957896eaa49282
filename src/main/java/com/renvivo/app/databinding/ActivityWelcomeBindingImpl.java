/*
 * Concrete binding for activity_welcome. A static table assigns slots to three view ids, and
 * mapBindings fills a four-slot array with the root and those views. The private constructor casts
 * each slot and passes the views up so they become the public fields. After that, the rebind cycle
 * only flips a dirty flag, because no values are bound.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Binding for activity_welcome. It has no variables and only locates views.
 */
public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each id to its slot in the array from mapBindings; slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    // For example, the view with R.id.ivBg lands in bindings[1] and is later cast to ImageView.
    sViewsWithIds.put(R.id.ivBg, 1);
    sViewsWithIds.put(R.id.adContainer, 2);
    sViewsWithIds.put(R.id.llBottom, 3);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 4 is the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order: bindings[2] as adContainer,
    // bindings[1] as ivBg, bindings[3] as llBottom. Changing a slot number means changing the cast
    // here too.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[3]);
    // The root of this layout is a RelativeLayout, unlike the LinearLayout roots of the other
    // bindings.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag with 0x1 and schedules the first rebind.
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
    return true;
  }

  /**
   * Only clears the flags; the id-mapped views are already set and never updated here.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * No fields are observed, so this always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flags: 0x1L full invalidate
  private long mDirtyFlags = 0xffffffffffffffffL;
}
