/*
 * Concrete binding for fragment_parent_message whose root view is a RecyclerView, which it locates
 * but never writes to. The public constructor maps the view tree with mapBindings, and the private
 * one keeps and tags the root, then calls invalidateAll. That schedules executeBindings, which
 * only clears mDirtyFlags, ending the pending state reported by hasPendingBindings.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Binding for fragment_parent_message. It has no variables and only locates views.
 */
public class FragmentParentMessageBindingImpl extends FragmentParentMessageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No id map means mapBindings finds only the root, in slot 0.
    sViewsWithIds = null;
  }

  @NonNull
  private final RecyclerView mboundView0;

  public FragmentParentMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 1 gives a one-slot bindings array holding the RecyclerView root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentParentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (RecyclerView) bindings[0];
    // The root's inflation tag is cleared before setRootTag stores this binding on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the one flag under the lock; requestRebind runs outside it to schedule
      // executeBindings.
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
    // Accepts any id with true and keeps nothing, since no variables exist here.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound to views; resetting to 0 makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }

  // dirty flags: 0x1L full invalidate
  private long mDirtyFlags = 0xffffffffffffffffL;
}
