/*
 * Concrete binding of activity_baby_online. A static SparseIntArray maps seventeen view ids to
 * slots 1 to 17. mapBindings walks the inflated tree into an 18-slot array whose slot 0 is the
 * root LinearLayout. The private constructor then casts each slot into the matching superclass
 * field. With no variables or expressions, the executeBindings that follows the constructor's
 * invalidateAll only clears mDirtyFlags, the one mutable field, guarded by synchronized(this).
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvivo.app.R;
import com.renvivo.app.app.weight.player.BabyOnlineVideoPlayer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_baby_online. It has no variables and only locates views.
 */
public class ActivityBabyOnlineBindingImpl extends ActivityBabyOnlineBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each number is an index into the bindings array. For example, R.id.adLayout maps to 8, so
    // bindings[8] becomes adLayout. A new id needs an unused slot, and the array size passed to
    // mapBindings must grow with it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.indicator, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
    sViewsWithIds.put(R.id.ivEmpty, 6);
    sViewsWithIds.put(R.id.tvUnauthorized, 7);
    sViewsWithIds.put(R.id.adLayout, 8);
    sViewsWithIds.put(R.id.llBtn1, 9);
    sViewsWithIds.put(R.id.btOpen, 10);
    sViewsWithIds.put(R.id.btRenewal, 11);
    sViewsWithIds.put(R.id.btPendingReview, 12);
    sViewsWithIds.put(R.id.llBtn2, 13);
    sViewsWithIds.put(R.id.btRenewal1, 14);
    sViewsWithIds.put(R.id.btSignAgreement, 15);
    sViewsWithIds.put(R.id.btSignAgreement1, 16);
    sViewsWithIds.put(R.id.btSignAgreement2, 17);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityBabyOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots are the root in slot 0 plus the seventeen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityBabyOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass's alphabetical order, so the slots jump: btOpen is 10,
    // btPendingReview 12, btRenewal 11. Each cast throws ClassCastException if the view with that
    // id in the layout has another type.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[8]
        , (AppCompatButton) bindings[10]
        , (AppCompatButton) bindings[12]
        , (AppCompatButton) bindings[11]
        , (AppCompatButton) bindings[14]
        , (AppCompatButton) bindings[15]
        , (AppCompatButton) bindings[16]
        , (AppCompatButton) bindings[17]
        , (MagicIndicator) bindings[4]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[13]
        , (BabyOnlineVideoPlayer) bindings[1]
        , (SmartRefreshLayout) bindings[2]
        , (NestedScrollView) bindings[3]
        , (TextView) bindings[7]
        , (ViewPager2) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared once mapBindings has read it; setRootTag then stores this binding
    // there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the single full-invalidate bit. requestRebind schedules executeBindings instead of
      // running it here.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, for example one forced by
      // executePendingBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids exist, so every id is accepted and nothing is kept.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so a change never triggers a rebind.
    return false;
  }

  // dirty flags: 0x1L full invalidate
  private long mDirtyFlags = 0xffffffffffffffffL;
}
