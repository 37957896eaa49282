/*
 * Binds the main screen's layout to a HomePageViewModel by pushing the view-model's bottom
 * navigation menu value into the BottomNavigationView through CustomBindAdapter.menu. A long bit
 * mask records what has changed. setVm and invalidateAll set bits in it and request a rebind, and
 * executeBindings later reads and clears the mask and reapplies the menu. Views are located once
 * at construction, from the layout's tags and the id-to-slot table.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.app.bind.CustomBindAdapter;
import com.renvivo.app.ui.home.HomePageViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (the root and the navigation
        // view) are not listed here; they are the views whose tags the constructor clears after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.bgLayout, 3);
        sViewsWithIds.put(R.id.ivPublish, 4);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (BottomNavigationView) bindings[1]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[0]
        );
        this.bnv.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the menu even before a view-model is
        // set, in which case the menu value is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the all-ones starting value is replaced by flag 1 alone;
            // the 0x3 mask in executeBindings still matches it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the vm variable, and any other id returns false. A value that is not a
        // HomePageViewModel fails the cast.
        if (2 == variableId) {
            setVm((HomePageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable HomePageViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Flag 0 marks the view-model as changed; the lock keeps this write from racing with
            // executeBindings clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setVm arriving during the pass sets a fresh
            // flag and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageViewModel vm = mVm;
        {
            // vm != null ? vm.getBottomNavigationMenu() : 0
            int vmBottomNavigationMenu = 0;

            // Example: after construction the mask is 0x2, 0x2 & 0x3 is nonzero, and with vm null
            // the menu is bound as 0. A later setVm adds 0x1, and the next pass reads the vm's
            // menu.
            if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.getBottomNavigationMenu()
                    vmBottomNavigationMenu = vm.getBottomNavigationMenu();
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                CustomBindAdapter.menu(this.bnv, vmBottomNavigationMenu);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
