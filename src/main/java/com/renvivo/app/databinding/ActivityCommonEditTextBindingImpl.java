/*
 * Binds the activity_common_edit_text layout by locating its button, text field and icon; no
 * variables are bound. mapBindings uses the static id table to place each view in a slot of a
 * four-element array. The constructor then hands the views to the superclass, registers this
 * binding on the root and schedules a rebind, which only clears the dirty flag.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Binding for activity_common_edit_text. It has no variables and only locates views.
 */
public class ActivityCommonEditTextBindingImpl extends ActivityCommonEditTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to array slots: etText to 1, ivDel to 2 and btSave to 3. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etText, 1);
    sViewsWithIds.put(R.id.ivDel, 2);
    sViewsWithIds.put(R.id.btSave, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityCommonEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots hold the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityCommonEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order: slot 3 (btSave), then slot 1 (etText), then
    // slot 2 (ivDel).
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[3]
        , (EditText) bindings[1]
        , (ImageView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag on the root so that setRootTag can attach this binding.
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
    // Returns true for any id and keeps nothing, because the layout has no variables.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No values are written to the views, so clearing the flag is the entire rebind.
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
