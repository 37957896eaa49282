/*
 * Gathers the four SuperTextView children of activity_class_broadcast_details for the base
 * binding; no variables or expressions are bound. The static table gives each id an array slot.
 * The private constructor casts the slots in the superclass's parameter order, keeps the root,
 * tags it and invalidates. executeBindings only resets the dirty flag, so hasPendingBindings is
 * false after one pass.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.renvivo.app.R;

/**
 * Binding for activity_class_broadcast_details. It has no variables and only locates views.
 */
public class ActivityClassBroadcastDetailsBindingImpl extends ActivityClassBroadcastDetailsBinding {
  /**
   * No included layouts, so mapping creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots by id: tvName 1, tvNumb 2, tvRules 3, tvClass 4. Slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.tvNumb, 2);
    sViewsWithIds.put(R.id.tvRules, 3);
    sViewsWithIds.put(R.id.tvClass, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityClassBroadcastDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Count 5 is the root plus four identified views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityClassBroadcastDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reorders slots to the alphabetical parameters: tvClass is bindings[4], then tvName
    // bindings[1], tvNumb bindings[2] and tvRules bindings[3]. These indices must stay in step
    // with the static table, or views land in the wrong fields.
    super(bindingComponent, root, 0
        , (SuperTextView) bindings[4]
        , (SuperTextView) bindings[1]
        , (SuperTextView) bindings[2]
        , (SuperTextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the plain tag that mapping consumed. setRootTag then records this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Overwrites the all-ones initial flags with the full-invalidate bit, then schedules a rebind.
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

  /**
   * Any variable id returns true, and the value is ignored, since the layout declares no
   * variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    // Nothing to apply. Resetting the flags under the lock is the whole pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * With local field count 0, no observable is watched and no change triggers rebinding.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flags: 0x1L full invalidate
  private long mDirtyFlags = 0xffffffffffffffffL;
}
