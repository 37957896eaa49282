/*
 * Concrete binding for the moment details layout that locates its 35 views once and hands them to
 * the base class. It declares no variables, so a binding pass does nothing beyond clearing the
 * dirty mask. Views listed in the id table are found by id, while the root and llMulti are the two
 * views whose tags are cleared after mapping. Slots holding included layouts are wrapped in their
 * own binding objects before being passed on.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class ActivityMomentDetailsBindingImpl extends ActivityMomentDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its index in the bindings array. Indices 2 to 5 are include roots, and the
    // rest are plain views. Indices 0 and 1 are absent from the table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.layoutMultiImage1, 3);
    sViewsWithIds.put(R.id.layoutMultiImage2, 4);
    sViewsWithIds.put(R.id.layoutMultiImage3, 5);
    sViewsWithIds.put(R.id.nsv, 6);
    sViewsWithIds.put(R.id.llContainer, 7);
    sViewsWithIds.put(R.id.llContent, 8);
    sViewsWithIds.put(R.id.layoutParentChildTask, 9);
    sViewsWithIds.put(R.id.ivAvatar, 10);
    sViewsWithIds.put(R.id.tvName, 11);
    sViewsWithIds.put(R.id.ivVipBadge, 12);
    sViewsWithIds.put(R.id.tvTime, 13);
    sViewsWithIds.put(R.id.shapeLayout, 14);
    sViewsWithIds.put(R.id.tvScope, 15);
    sViewsWithIds.put(R.id.ivScope, 16);
    sViewsWithIds.put(R.id.tvContent, 17);
    sViewsWithIds.put(R.id.ivBigImage, 18);
    sViewsWithIds.put(R.id.clVideo, 19);
    sViewsWithIds.put(R.id.gsyPlayer, 20);
    sViewsWithIds.put(R.id.clTag, 21);
    sViewsWithIds.put(R.id.tvTag1, 22);
    sViewsWithIds.put(R.id.tvTag2, 23);
    sViewsWithIds.put(R.id.tvTag3, 24);
    sViewsWithIds.put(R.id.llGrowth, 25);
    sViewsWithIds.put(R.id.stvGrowth, 26);
    sViewsWithIds.put(R.id.ptvPutGrowth, 27);
    sViewsWithIds.put(R.id.indicator, 28);
    sViewsWithIds.put(R.id.viewPager, 29);
    sViewsWithIds.put(R.id.layoutComment, 30);
    sViewsWithIds.put(R.id.tvComment, 31);
    sViewsWithIds.put(R.id.ivLike, 32);
    sViewsWithIds.put(R.id.ivShare, 33);
    sViewsWithIds.put(R.id.lav, 34);
  }

  /**
   * The root ConstraintLayout, kept here because the base class has no field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityMomentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are 35 slots: index 0 for the root, 1 for llMulti, and 2 to 34 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  private ActivityMomentDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the base constructor, not slot order; for example, slot 21
    // (clTag) comes first. An include slot left null by mapping passes null on instead of calling
    // bind.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (com.renvivo.app.app.weight.player.MomentVideoPlayer) bindings[20]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[28]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[18]
        , (ImageView) bindings[32]
        , (ImageView) bindings[16]
        , (ImageView) bindings[33]
        , (ImageView) bindings[12]
        , (com.airbnb.lottie.LottieAnimationView) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , bindings[3] != null ? IncludeMomentDetailsMultiImageBinding.bind((android.view.View) bindings[3]) : null
        , bindings[4] != null ? IncludeMomentDetailsMultiImageBinding.bind((android.view.View) bindings[4]) : null
        , bindings[5] != null ? IncludeMomentDetailsMultiImageBinding.bind((android.view.View) bindings[5]) : null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[25]
        , (LinearLayout) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (com.flyjingfish.perfecttextviewlib.PerfectTextView) bindings[27]
        , (com.allen.library.shape.ShapeLinearLayout) bindings[14]
        , (com.allen.library.shape.ShapeTextView) bindings[26]
        , bindings[2] != null ? IncludeToolbarBinding.bind((android.view.View) bindings[2]) : null
        , (com.allen.library.shape.ShapeTextView) bindings[31]
        , (TextView) bindings[17]
        , (TextView) bindings[11]
        , (TextView) bindings[15]
        , (com.allen.library.shape.ShapeTextView) bindings[22]
        , (com.allen.library.shape.ShapeTextView) bindings[23]
        , (com.allen.library.shape.ShapeTextView) bindings[24]
        , (TextView) bindings[13]
        , (androidx.viewpager2.widget.ViewPager2) bindings[29]
    );
    // Clears the tags these views carried in the layout once mapping has used them.
    this.llMulti.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on the root view so it can later be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only flag 0 exists, meaning a full refresh; it replaces the all-ones starting value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from construction until the first pass clears the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored for any variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions are bound, so a pass only clears the mask, under the same lock that guards
      // the write in invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change asks for a rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
