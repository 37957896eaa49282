/*
 * Concrete binding for activity_switch_baby. The constructor gets a three-slot array from
 * mapBindings, with the root at 0, the titleBar view at 1 and the RecyclerView at 2. It casts the
 * list, wraps the toolbar view as an IncludeToolbarBinding, then clears the root's tag, registers
 * the binding and invalidates. With no expressions, a rebind only resets mDirtyFlags, and
 * hasPendingBindings reports whether that is still due.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivo.app.R;

/**
 * Binding for activity_switch_baby. It has no variables and only locates views (title bar and list).
 */
public class ActivitySwitchBabyBindingImpl extends ActivitySwitchBabyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its array slot: titleBar goes to 1 and rv to 2, with 0 kept for the
    // root.
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.rv, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySwitchBabyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 covers the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivitySwitchBabyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view of another type in slot 2 makes the RecyclerView cast throw ClassCastException. A
    // missing titleBar view is passed on as null instead of being wrapped.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , bindings[1] != null ? IncludeToolbarBinding.bind((View) bindings[1]) : null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so it can be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 marks a full invalidate, and hasPendingBindings stays true until executeBindings
      // clears it.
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
    // No variables exist, so every id is accepted and the value ignored.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The layout binds no expressions, so the rebind only clears the flags.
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
