/*
 * Binds activity_device_manager, which has no variables, so the class only locates views and runs
 * an empty binding pass. The static id table lets mapBindings place the two TextViews by id in
 * slots 1 and 2 while the tagged root fills slot 0. The private constructor hands those views to
 * the base class, ties the binding to the root and calls invalidateAll, after which the dirty
 * flags govern hasPendingBindings.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Binding for activity_device_manager. It has no variables and only locates views.
 */
public class ActivityDeviceManagerBindingImpl extends ActivityDeviceManagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the tagged root in slot 0, so the array passed to the constructor has
    // three entries.
    sViewsWithIds.put(R.id.tvReminderSettings, 1);
    sViewsWithIds.put(R.id.tvClassBroadcast, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityDeviceManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 3 must cover the highest slot in the id table, which is 2; a smaller count
    // would leave no room for tvClassBroadcast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityDeviceManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 holds tvClassBroadcast and slot 1 holds tvReminderSettings, matching the base
    // constructor's parameter order rather than the slot order.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's marker tag once the view is held; setRootTag then links this binding to
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the views are assigned and sets the flags to 0x1 so one pass is scheduled.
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
    // Returns true for whatever id arrives and stores nothing, because no variable field exists.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag; no view is written, so hasPendingBindings returns false after this.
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
