/*
 * Concrete binding for fragment_parent_campus. The public constructor asks
 * ViewDataBinding.mapBindings to walk the root and fill a 32-slot array, using sViewsWithIds to
 * place views by id. The private constructor then passes chosen slots to the superclass fields and
 * keeps slots 0 and 1 for itself. The layout binds no expressions, so the dirty-flag cycle only
 * sets and clears a flag: invalidateAll marks it and requests a rebind, and executeBindings clears
 * it without touching any view. Each method that reads or writes mDirtyFlags does so inside
 * synchronized(this).
 */
package com.renvivo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivo.app.R;

public class FragmentParentCampusBindingImpl extends FragmentParentCampusBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. For example, R.id.civAvatar1 maps to
    // 21, and the private constructor passes bindings[21] as the civAvatar1 argument. Slots must
    // stay below the 32 given to mapBindings, and a slot changed here must also be changed in the
    // constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.uploadMomentStateView, 2);
    sViewsWithIds.put(R.id.ivAvatar, 3);
    sViewsWithIds.put(R.id.tvStudentName, 4);
    sViewsWithIds.put(R.id.tvSchoolName, 5);
    sViewsWithIds.put(R.id.ivSignIn, 6);
    sViewsWithIds.put(R.id.ivAdd, 7);
    sViewsWithIds.put(R.id.refreshLayout, 8);
    sViewsWithIds.put(R.id.svRoot, 9);
    sViewsWithIds.put(R.id.sllContent, 10);
    sViewsWithIds.put(R.id.contentLayout, 11);
    sViewsWithIds.put(R.id.layoutBvp, 12);
    sViewsWithIds.put(R.id.bvpOperationalActivity, 13);
    sViewsWithIds.put(R.id.bvpWorkbench, 14);
    sViewsWithIds.put(R.id.tvBabyStarTitle, 15);
    sViewsWithIds.put(R.id.layoutBabyStar, 16);
    sViewsWithIds.put(R.id.ivBg2, 17);
    sViewsWithIds.put(R.id.ivBg1, 18);
    sViewsWithIds.put(R.id.ivBg3, 19);
    sViewsWithIds.put(R.id.civAvatar2, 20);
    sViewsWithIds.put(R.id.civAvatar1, 21);
    sViewsWithIds.put(R.id.civAvatar3, 22);
    sViewsWithIds.put(R.id.ivBorderAvatar2, 23);
    sViewsWithIds.put(R.id.ivBorderAvatar1, 24);
    sViewsWithIds.put(R.id.ivBorderAvatar3, 25);
    sViewsWithIds.put(R.id.tvName2, 26);
    sViewsWithIds.put(R.id.tvName1, 27);
    sViewsWithIds.put(R.id.tvName3, 28);
    sViewsWithIds.put(R.id.tvMomentTitle, 29);
    sViewsWithIds.put(R.id.sbSeeOnlyTheTeacher, 30);
    sViewsWithIds.put(R.id.recyclerView, 31);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentParentCampusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The mapped array is built here and handed to the private constructor, which reads views from
    // it by index; 32 covers slots 0 through 31.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private FragmentParentCampusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, since nothing observable is watched. Arguments follow the
    // superclass parameter order, not slot order. Slot 2 is wrapped with
    // LayoutUploadMomentStateBinding.bind only when mapBindings found it; otherwise null is
    // passed.
    super(bindingComponent, root, 0
        , (com.zhpan.bannerview.BannerViewPager) bindings[13]
        , (com.zhpan.bannerview.BannerViewPager) bindings[14]
        , (com.allen.library.CircleImageView) bindings[21]
        , (com.allen.library.CircleImageView) bindings[20]
        , (com.allen.library.CircleImageView) bindings[22]
        , (com.hjq.shape.view.ShapeView) bindings[11]
        , (android.widget.ImageView) bindings[7]
        , (com.allen.library.CircleImageView) bindings[3]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[6]
        , (com.allen.library.shape.ShapeConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[31]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[5]
        , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[4]
        , bindings[2] != null ? LayoutUploadMomentStateBinding.bind((android.view.View) bindings[2]) : null
        );
    // Slots 0 and 1 have no id entry and no superclass field. Their tags are cleared once mapping
    // is done, and setRootTag ties the root view to this binding.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Runs at construction, so a fresh binding starts with a pending rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true. The initial all-ones value and 0x2 both
        // count until executeBindings writes 0.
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
    // Returns false for any id other than vm, telling the caller that the variable was not taken.
    boolean variableSet = true;
    // 2 is the id of the "vm" variable
    if (2 == variableId) {
      setVm((com.renvivo.app.ui.home.parent.campus.viewmodel.ParentCampusViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.renvivo.app.ui.home.parent.campus.viewmodel.ParentCampusViewModel Vm) {
    // Only stores the reference: no dirty bit is set and no rebind is requested. Since
    // executeBindings binds nothing, the views do not react to a new vm.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false because the local field count is 0, so no observable is registered that could
    // report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the pending state; with no binding expressions, there is nothing to write to
      // the views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
