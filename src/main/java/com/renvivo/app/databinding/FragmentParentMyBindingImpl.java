/*
 * Concrete binding for fragment_parent_my. It locates every view once through mapBindings, hands
 * them to the abstract parent in the parent's parameter order, and then runs the dirty-flag cycle
 * that ViewDataBinding uses to schedule rebinds. The layout binds no variables and observes no
 * fields. As a result, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear mDirtyFlags under the instance lock, and no view is written after construction.
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class FragmentParentMyBindingImpl extends FragmentParentMyBinding {

    /**
     * Null, so mapBindings processes no included sub-layouts for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the array mapBindings returns. Slot 0 is the
        // root, which is not listed here, so the ids run from 1 to 28; for example, R.id.clInfo
        // goes to slot 1, and the constructor casts bindings[1] to ConstraintLayout for clInfo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clInfo, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivVipBadge, 3);
        sViewsWithIds.put(R.id.civAvatar, 4);
        sViewsWithIds.put(R.id.ivArrow, 5);
        sViewsWithIds.put(R.id.clVip, 6);
        sViewsWithIds.put(R.id.tvZxVipTitle, 7);
        sViewsWithIds.put(R.id.tvZxVipDes, 8);
        sViewsWithIds.put(R.id.stvOpenVip, 9);
        sViewsWithIds.put(R.id.scanLightningView, 10);
        sViewsWithIds.put(R.id.mShadowLayout, 11);
        sViewsWithIds.put(R.id.clBabyInfo, 12);
        sViewsWithIds.put(R.id.ivBabyInfo, 13);
        sViewsWithIds.put(R.id.ivBabyInfoArrow, 14);
        sViewsWithIds.put(R.id.civStudentAvatar, 15);
        sViewsWithIds.put(R.id.clInvite, 16);
        sViewsWithIds.put(R.id.ivUpdateInfo, 17);
        sViewsWithIds.put(R.id.clFlower, 18);
        sViewsWithIds.put(R.id.ivFlower, 19);
        sViewsWithIds.put(R.id.ivFlowerArrow, 20);
        sViewsWithIds.put(R.id.tvFlowerCount, 21);
        sViewsWithIds.put(R.id.clOrder, 22);
        sViewsWithIds.put(R.id.ivOrder, 23);
        sViewsWithIds.put(R.id.ivOrderArrow, 24);
        sViewsWithIds.put(R.id.clHelp, 25);
        sViewsWithIds.put(R.id.ivHelp, 26);
        sViewsWithIds.put(R.id.clSetup, 27);
        sViewsWithIds.put(R.id.ivSetup, 28);
    }
    /**
     * The root NestedScrollView, taken from slot 0.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentParentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, one slot for the root plus the 28 ids registered above. Adding an
        // id past 28 would require raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentParentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange has no cases. Slot numbers do not follow argument order: civAvatar is the
        // first argument but reads bindings[4].
        super(bindingComponent, root, 0
            , (com.allen.library.CircleImageView) bindings[4]
            , (com.allen.library.CircleImageView) bindings[15]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[12]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[18]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[16]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[22]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (com.lihang.ShadowLayout) bindings[11]
            , (com.renvivo.app.app.weight.customview.ScanLightningView) bindings[10]
            , (com.allen.library.shape.ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Resets the root view's tag to null once mapping is done; setRootTag below then records
        // this binding against the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for this tree
        // finds this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set here but read and cleared later by executeBindings, possibly from
        // another call path, so every access takes the same lock.
        synchronized(this) {
                // 0x1 is the only flag this layout defines, as the mapping at the end shows;
                // requestRebind then schedules the pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending, and only executeBindings sets the
            // value back to 0.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are computed, so a rebind only clears the flags, and
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
