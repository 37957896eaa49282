/*
 * Concrete binding for activity_school_bus that finds the layout's views in one tree walk and
 * passes them to the parent constructor. Slot 0 is the root LinearLayout. Slot 1 is a
 * RelativeLayout with no entry in the id table. Slots 2 to 5 come from that table. With no
 * variables or expressions, the dirty flag is only set by invalidateAll and cleared by
 * executeBindings.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class ActivitySchoolBusBindingImpl extends ActivitySchoolBusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered; both includes are found by id and wrapped with their
        // own bind methods.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 go to the root and to the RelativeLayout,
        // which mapBindings finds through its binding tag instead of an id.
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.layout_statistics, 3);
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivitySchoolBusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the RelativeLayout and the four ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySchoolBusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An absent included view yields a null nested binding; layoutStatistics comes from slot 3
        // and titleBar from slot 2.
        super(bindingComponent, root, 0
            , (bindings[3] != null) ? com.renvivo.app.databinding.ViewSchoolBusInfoBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[0]
            , (com.amap.api.maps.MapView) bindings[4]
            , (bindings[2] != null) ? com.renvivo.app.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[5]
            );
        // llContainer is slot 0, the root, so this clears the marker tag mapBindings used;
        // setRootTag below then stores the binding on it.
        this.llContainer.setTag(null);
        // Kept only as a private field; nothing else in this binding reads it.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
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
        // No observables are tracked (local field count 0), so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
}
