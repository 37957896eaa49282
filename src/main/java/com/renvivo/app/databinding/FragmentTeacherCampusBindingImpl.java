/*
 * Concrete binding for fragment_teacher_campus. It maps views once through mapBindings, wraps the
 * two included layouts in their own bindings, and passes everything to the abstract parent.
 * setVariable routes the vm id to setVm, which only keeps the reference. executeBindings clears
 * the dirty flags without writing to any view, so no view-model data reaches the views from this
 * class.
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class FragmentTeacherCampusBindingImpl extends FragmentTeacherCampusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 hold the root, a LinearLayout and sllContent,
        // which have no entry here and are located by mapBindings without one.
        sViewsWithIds.put(R.id.uploadMomentStateView, 3);
        sViewsWithIds.put(R.id.layoutPendingReview, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.tvSchoolName, 6);
        sViewsWithIds.put(R.id.tvTeacherName, 7);
        sViewsWithIds.put(R.id.ivMsg, 8);
        sViewsWithIds.put(R.id.ivScan, 9);
        sViewsWithIds.put(R.id.ivSearch, 10);
        sViewsWithIds.put(R.id.svMsgRedDod, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.svRoot, 13);
        sViewsWithIds.put(R.id.bvpKanban, 14);
        sViewsWithIds.put(R.id.bannerLayout, 15);
        sViewsWithIds.put(R.id.bvpBanner, 16);
        sViewsWithIds.put(R.id.tvMomentTitle, 17);
        sViewsWithIds.put(R.id.rvMoment, 18);
    }
    /**
     * The root ConstraintLayout from slot 0; the constructor uses it, like mboundView1, only to
     * reset its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentTeacherCampusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, numbered 0 through 18, where 18 is the highest slot registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTeacherCampusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 hold the roots of the included layouts. Each one that is present is
        // wrapped by its layout's own bind, and each one that is absent passes null; for example,
        // bindings[3] becomes uploadMomentStateView through LayoutUploadMomentStateBinding.bind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.zhpan.bannerview.BannerViewPager) bindings[16]
            , (com.zhpan.bannerview.BannerViewPager) bindings[14]
            , (com.allen.library.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (bindings[4] != null) ? com.renvivo.app.databinding.IncludeItemCampusPendingReviewBinding.bind((View) bindings[4]) : null
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[2]
            , (com.hjq.shape.view.ShapeView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (bindings[3] != null) ? com.renvivo.app.databinding.LayoutUploadMomentStateBinding.bind((View) bindings[3]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // sllContent sits in slot 2, one of the views located without an id entry, so its tag is
        // reset here along with the two private containers.
        this.sllContent.setTag(null);
        // Records this binding on the root so that later lookups for this tree return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which is enough to make hasPendingBindings true until the
                // scheduled rebind clears every bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the vm id; any other id changes nothing and returns false, so the
        // caller can tell that no variable here took the value.
        boolean variableSet = true;
        // variable id of vm
        if (2 == variableId) {
            setVm((com.renvivo.app.ui.home.teacher.campus.viewmodel.TeacherCampusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvivo.app.ui.home.teacher.campus.viewmodel.TeacherCampusViewModel Vm) {
        // Stores the reference only: it sets no dirty bit and requests no rebind, so this call
        // refreshes no view.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no change ever reaches a case here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flags, after which hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
