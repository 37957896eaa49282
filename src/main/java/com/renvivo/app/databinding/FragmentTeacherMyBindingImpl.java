/*
 * Finds the eighteen id-bearing views of fragment_teacher_my and tracks whether a rebind is
 * pending. A static table maps each view id to a slot index. The public constructor asks
 * mapBindings to fill a 19-slot array from the root, and the private constructor casts each slot
 * to its field type and passes it to FragmentTeacherMyBinding. No variables or observed fields are
 * bound, so the dirty flag is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, all under the instance lock.
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivo.app.R;

public class FragmentTeacherMyBindingImpl extends FragmentTeacherMyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, which is cast below to NestedScrollView. The other ids take slots
        // 1 to 18, one each, which is why 19 is passed as the slot count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clAvatar, 1);
        sViewsWithIds.put(R.id.ivCode, 2);
        sViewsWithIds.put(R.id.ivArrow, 3);
        sViewsWithIds.put(R.id.clInfo, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvSchoolName, 6);
        sViewsWithIds.put(R.id.civAvatar, 7);
        sViewsWithIds.put(R.id.mShadowLayout, 8);
        sViewsWithIds.put(R.id.sclHelp, 9);
        sViewsWithIds.put(R.id.ivHelp, 10);
        sViewsWithIds.put(R.id.sclUpdate, 11);
        sViewsWithIds.put(R.id.ivUpdateInfo, 12);
        sViewsWithIds.put(R.id.sclFlower, 13);
        sViewsWithIds.put(R.id.ivFlower, 14);
        sViewsWithIds.put(R.id.ivFlowerArrow, 15);
        sViewsWithIds.put(R.id.tvFlowerCount, 16);
        sViewsWithIds.put(R.id.sclSetup, 17);
        sViewsWithIds.put(R.id.ivSetup, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentTeacherMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.civAvatar maps to 7, so mapBindings places that view in bindings[7].
        // The private constructor then casts it to CircleImageView and passes it first, as
        // civAvatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTeacherMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each index must
        // match the table above. The 0 is the local field count, since nothing is observed.
        super(bindingComponent, root, 0
            , (com.allen.library.CircleImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (com.lihang.ShadowLayout) bindings[8]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[13]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[9]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[17]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass runs and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 is enough because hasPendingBindings only tests for a nonzero value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings pass, and that pass resets the flag to
        // 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // pending state set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag. hasPendingBindings then reports
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
