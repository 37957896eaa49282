/*
 * Concrete binding for popup_cloud_file_menu that finds all of its views in one pass and applies a
 * fixed text stroke width to five text views. Construction maps the view tree into a nine-slot
 * array, passes the slots to the base fields, clears binding tags, and calls invalidateAll, which
 * sets the single dirty bit and requests a rebind. executeBindings later reads and clears that bit
 * under the object lock and applies the stroke widths.
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivo.app.R;

public class PopupCloudFileMenuBindingImpl extends PopupCloudFileMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views found by plain id are listed here, in slots 6 to 8. The root (slot 0) and
        // slots 1 to 5 are located through binding tags in the layout, which is why those six
        // views have their tags reset below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCancel, 6);
        sViewsWithIds.put(R.id.ivIcon, 7);
        sViewsWithIds.put(R.id.tvAuthor, 8);
    }
    // views
    @NonNull
    private final com.allen.library.shape.ShapeConstraintLayout mboundView0;

    public PopupCloudFileMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots, indices 0 to 8, cover the root plus the eight views handed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupCloudFileMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared because nothing observable is tracked, which is
        // consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[3]
            , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[5]
            , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[2]
            , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.allen.library.shape.ShapeConstraintLayout) bindings[0];
        // The binding tags have served their purpose in mapBindings, so they are reset to null on
        // the root and on the five text views that executeBindings updates.
        this.mboundView0.setTag(null);
        this.ptvCollection.setTag(null);
        this.ptvDel.setTag(null);
        this.ptvDownload.setTag(null);
        this.ptvShare.setTag(null);
        this.tvName.setTag(null);
        // The root is tagged with this binding so that a later bind on the same view can retrieve
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class tests. Writing it replaces the all-ones initial
                // value, so each refresh is a single pending full pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This check is true from invalidateAll until the next executeBindings, which resets
            // the flags to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means an invalidateAll that arrives during
        // a pass sets a fresh bit, which the next pass handles instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The stroke width 2 is fixed, so every pass with bit 0x1 set repeats the same
                // five calls with the same result.
                com.renvivo.app.app.bind.CustomBindAdapter.textStrokeWidth(this.ptvCollection, 2);
                com.renvivo.app.app.bind.CustomBindAdapter.textStrokeWidth(this.ptvDel, 2);
                com.renvivo.app.app.bind.CustomBindAdapter.textStrokeWidth(this.ptvDownload, 2);
                com.renvivo.app.app.bind.CustomBindAdapter.textStrokeWidth(this.ptvShare, 2);
                com.renvivo.app.app.bind.CustomBindAdapter.textStrokeWidth(this.tvName, 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
