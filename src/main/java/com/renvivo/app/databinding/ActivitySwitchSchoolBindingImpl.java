/*
 * Concrete binding for activity_switch_school. mapBindings fills four slots: the root at 0,
 * titleBar at 1, rv at 2 and btnAdd at 3. The constructor casts them, wraps the toolbar view and
 * invalidates. setVm stores the model, ORs bit 0x1 into mDirtyFlags, notifies property observers
 * and requests a rebind. invalidateAll sets bit 0x2. executeBindings clears both bits without
 * reading the model, so setting vm changes no view.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivo.app.R;
import com.renvivo.app.ui.my.viewmodel.SwitchSchoolViewModel;

/**
 * Binding for activity_switch_school. It binds vm; the views are located by tag and id.
 */
public class ActivitySwitchSchoolBindingImpl extends ActivitySwitchSchoolBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to array slots 1 to 3, leaving 0 for the root.
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.rv, 2);
    sViewsWithIds.put(R.id.btnAdd, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySwitchSchoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are needed: the root plus three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivitySwitchSchoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 2 are cast to their widget types and slot 1 is wrapped as the toolbar binding. A
    // null slot 1 is passed on as null.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[3]
        , (RecyclerView) bindings[2]
        , bindings[1] != null ? IncludeToolbarBinding.bind((View) bindings[1]) : null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view so it can be retrieved from it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidate bit and 0x1 the vm bit. For example, setVm after invalidateAll
      // leaves the flags at 0x3 until the next rebind.
      mDirtyFlags = 0x2L;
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
    // Only variable id 2 is routed to setVm. Any other id returns false so the caller can tell the
    // value was not applied.
    if (2 == variableId) {
      setVm((SwitchSchoolViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable SwitchSchoolViewModel vm) {
    // The model is stored first. The vm bit is ORed in under the lock so other bits stay set, then
    // property 2 is announced and a rebind is scheduled.
    this.mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expression reads vm, so the pass only resets every bit to 0.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor declared 0 observed fields, so no change is ever reported.
    return false;
  }

  // dirty flags: 0x1L vm, 0x2L full invalidate
  private long mDirtyFlags = 0xffffffffffffffffL;
}
