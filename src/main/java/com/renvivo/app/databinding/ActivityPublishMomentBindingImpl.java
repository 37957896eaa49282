/*
 * Concrete binding for activity_publish_moment that finds every view of the layout in one pass
 * over the tree and hands them to the parent constructor. The static table maps each view id to a
 * slot in the array that mapBindings fills, and the private constructor casts each slot to its
 * field type. The layout has no variables or expressions. So the invalidateAll, requestRebind and
 * executeBindings cycle only sets and clears one flag bit and never writes to a view.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class ActivityPublishMomentBindingImpl extends ActivityPublishMomentBinding {

    /**
     * No included layouts are registered; the toolbar is found by its id like any other view and
     * then wrapped by IncludeToolbarBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 28, and slot 0 is the root; for example R.id.etTitle lands in
        // bindings[3], which the constructor passes as the etTitle argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.clContent, 2);
        sViewsWithIds.put(R.id.etTitle, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.etContent, 5);
        sViewsWithIds.put(R.id.tvTextTemplate, 6);
        sViewsWithIds.put(R.id.flexTags, 7);
        sViewsWithIds.put(R.id.rvHor, 8);
        sViewsWithIds.put(R.id.stvAddTag, 9);
        sViewsWithIds.put(R.id.spaceTag, 10);
        sViewsWithIds.put(R.id.rvTag, 11);
        sViewsWithIds.put(R.id.sclBottom, 12);
        sViewsWithIds.put(R.id.llGrowth, 13);
        sViewsWithIds.put(R.id.sbGrowth, 14);
        sViewsWithIds.put(R.id.ivPicture, 15);
        sViewsWithIds.put(R.id.ivVideo, 16);
        sViewsWithIds.put(R.id.llVipPicture, 17);
        sViewsWithIds.put(R.id.ivChooseVipPicture, 18);
        sViewsWithIds.put(R.id.llViewingRange, 19);
        sViewsWithIds.put(R.id.tvViewRange, 20);
        sViewsWithIds.put(R.id.ivArrow, 21);
        sViewsWithIds.put(R.id.llBottomSheet, 22);
        sViewsWithIds.put(R.id.llSwipe, 23);
        sViewsWithIds.put(R.id.fragment_container, 24);
        sViewsWithIds.put(R.id.clNotPermission, 25);
        sViewsWithIds.put(R.id.tvPermissionTitle, 26);
        sViewsWithIds.put(R.id.tvPermissionContent, 27);
        sViewsWithIds.put(R.id.tvGoSettings, 28);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x1, the only
     * bit this binding uses.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityPublishMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: slot 0 for the root plus the 28 slots named in sViewsWithIds, so
        // the size must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityPublishMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, not slot order, so each one has to be
        // matched through the table: etContent is slot 5 and etTitle slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[14]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[12]
            , (android.widget.Space) bindings[10]
            , (com.allen.library.shape.ShapeTextView) bindings[9]
            , (bindings[1] != null) ? com.renvivo.app.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root CoordinatorLayout; clearing its tag removes the marker mapBindings
        // used to find it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value, including the -1 start, with the single flag; the
                // lock keeps this write and executeBindings' reset from interleaving.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock ends the pending state; there are no expressions to evaluate
            // afterward.
            mDirtyFlags = 0;
        }
    }
}
