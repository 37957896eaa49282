/*
 * Binds the test screen's layout and routes its button taps to a single handler. The public
 * constructor finds 52 views in the inflated hierarchy. It passes the named ones to the
 * ActivityTestBinding superclass, keeps the rest as private fields, and creates 48 click
 * listeners, each carrying a fixed integer id. The first binding pass attaches one listener per
 * button. A tap comes back into _internalCallbackOnClick, which turns the id into a call on the
 * TestActivity.OnClick handler held in mClick. Because mClick is read at tap time, setClick can
 * swap handlers without rewiring any view, and mDirtyFlags, guarded by synchronized(this), tracks
 * what still needs binding.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

/**
 * Implementing the callback Listener interface lets this binding be the target of every callback
 * OnClickListener built in the constructor, and its _internalCallbackOnClick override is where
 * those listeners report back.
 */
public class ActivityTestBindingImpl extends ActivityTestBinding implements com.renvivo.app.generated.callback.OnClickListener.Listener {

    /**
     * No included-layout table is used; the toolbar include in slot 49 is instead bound by hand in
     * the constructor through IncludeToolbarBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for the views that mapBindings must find by id rather than by
     * a binding tag; its three entries fill slots 49, 50 and 51, the last of the 52 slots after
     * the root at 0 and the buttons at 1 to 48.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 49 receives the toolbar's root view, which the constructor wraps in an
        // IncludeToolbarBinding only when that view was actually found.
        sViewsWithIds.put(R.id.titleBar, 49);
        sViewsWithIds.put(R.id.scrollView, 50);
        sViewsWithIds.put(R.id.layoutAd, 51);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Buttons in slots 25 to 48 have no field in the superclass, so they are held here; each gets
     * the listener whose id equals its slot number, for example mboundView25 gets mCallback37,
     * whose id is 25.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView25;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView26;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView27;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView28;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView29;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView30;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView31;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView32;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView33;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView34;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView35;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView36;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView37;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView38;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView39;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView40;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView41;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView42;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView43;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView44;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView45;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView46;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView47;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView48;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each mCallbackN is built with id N minus 12, so this one, mCallback39, carries id 27; the
     * id, not the field name, selects the case in _internalCallbackOnClick, and all these
     * listeners are created once and never replaced.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback39;
    @NonNull
    private final android.view.View.OnClickListener mCallback47;
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    @NonNull
    private final android.view.View.OnClickListener mCallback59;
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    @NonNull
    private final android.view.View.OnClickListener mCallback55;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback42;
    @NonNull
    private final android.view.View.OnClickListener mCallback50;
    @NonNull
    private final android.view.View.OnClickListener mCallback16;
    @NonNull
    private final android.view.View.OnClickListener mCallback28;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    private final android.view.View.OnClickListener mCallback48;
    @NonNull
    private final android.view.View.OnClickListener mCallback56;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback44;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;
    @NonNull
    private final android.view.View.OnClickListener mCallback51;
    @NonNull
    private final android.view.View.OnClickListener mCallback49;
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    @NonNull
    private final android.view.View.OnClickListener mCallback45;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final android.view.View.OnClickListener mCallback57;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    private final android.view.View.OnClickListener mCallback29;
    @NonNull
    private final android.view.View.OnClickListener mCallback52;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final android.view.View.OnClickListener mCallback40;
    @NonNull
    private final android.view.View.OnClickListener mCallback60;
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    @NonNull
    private final android.view.View.OnClickListener mCallback58;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    @NonNull
    private final android.view.View.OnClickListener mCallback46;
    @NonNull
    private final android.view.View.OnClickListener mCallback54;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    @NonNull
    private final android.view.View.OnClickListener mCallback41;
    @NonNull
    private final android.view.View.OnClickListener mCallback53;

    /**
     * Bit 0x1 marks that a new click handler was set and bit 0x2 marks that listeners still have
     * to be attached; -1 has every bit set until invalidateAll, at the end of the constructor,
     * replaces it with 0x2. Every shown read and write after the initializer happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an array of 52 slots, placing tagged views by their tag
     * index and the three views in sViewsWithIds by id, and that array is then handed to the
     * private constructor.
     */
    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its field expects, so a view of another type in a slot would
     * fail here with ClassCastException. The 0 passed to super is the number of observed local
     * fields, which is why onFieldChange has nothing to handle.
     */
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass's parameters, so the indices here jump
        // around; slot 14 is the only button passed as a ShapeButton, and a missing toolbar view
        // yields null instead of an IncludeToolbarBinding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.hjq.shape.view.ShapeButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.FrameLayout) bindings[51]
            , (androidx.core.widget.NestedScrollView) bindings[50]
            , (bindings[49] != null) ? com.renvivo.app.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[49]) : null
            );
        // These fields are assigned by the super call above, so clearing their tags has to come
        // after it; the tags only served mapBindings to place each view in its slot and would
        // otherwise stay on the views.
        this.btnBgWhite.setTag(null);
        this.btnBlueWhite.setTag(null);
        this.btnClick.setTag(null);
        this.btnDeviceManager.setTag(null);
        this.btnDialog1.setTag(null);
        this.btnDialog2.setTag(null);
        this.btnDialog3.setTag(null);
        this.btnDialog4.setTag(null);
        this.btnFace.setTag(null);
        this.btnFaceEnter.setTag(null);
        this.btnJump1.setTag(null);
        this.btnJump2.setTag(null);
        this.btnRn.setTag(null);
        this.btnSchoolCloud.setTag(null);
        this.btnShowErrorDialog.setTag(null);
        this.btnShowErrorToast.setTag(null);
        this.btnShowLoadingDialog.setTag(null);
        this.btnShowLoadingDialogNoText.setTag(null);
        this.btnShowSuccessDialog.setTag(null);
        this.btnShowSuccessToast.setTag(null);
        this.btnShowToast.setTag(null);
        this.btnShowWarnDialog.setTag(null);
        this.btnShowWarnToast.setTag(null);
        this.btnUnClick.setTag(null);
        // Slot 0 is the root LinearLayout that mapBindings reached first.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView25 = (androidx.appcompat.widget.AppCompatButton) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (androidx.appcompat.widget.AppCompatButton) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (androidx.appcompat.widget.AppCompatButton) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (androidx.appcompat.widget.AppCompatButton) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (androidx.appcompat.widget.AppCompatButton) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (androidx.appcompat.widget.AppCompatButton) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (androidx.appcompat.widget.AppCompatButton) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (androidx.appcompat.widget.AppCompatButton) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (androidx.appcompat.widget.AppCompatButton) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (androidx.appcompat.widget.AppCompatButton) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (androidx.appcompat.widget.AppCompatButton) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (androidx.appcompat.widget.AppCompatButton) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (androidx.appcompat.widget.AppCompatButton) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (androidx.appcompat.widget.AppCompatButton) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (androidx.appcompat.widget.AppCompatButton) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (androidx.appcompat.widget.AppCompatButton) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (androidx.appcompat.widget.AppCompatButton) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (androidx.appcompat.widget.AppCompatButton) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (androidx.appcompat.widget.AppCompatButton) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (androidx.appcompat.widget.AppCompatButton) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (androidx.appcompat.widget.AppCompatButton) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (androidx.appcompat.widget.AppCompatButton) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (androidx.appcompat.widget.AppCompatButton) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (androidx.appcompat.widget.AppCompatButton) bindings[48];
        this.mboundView48.setTag(null);
        // Attaches this binding to the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.renvivo.app.generated.callback.OnClickListener(this, 15);
        // Every listener gets this binding as target plus an id; the 48 ids are distinct, cover 1
        // to 48 without gaps, and each matches exactly one case in _internalCallbackOnClick, e.g.
        // id 27 here leads to btnInsuranceBrowsingTask.
        mCallback39 = new com.renvivo.app.generated.callback.OnClickListener(this, 27);
        mCallback47 = new com.renvivo.app.generated.callback.OnClickListener(this, 35);
        mCallback15 = new com.renvivo.app.generated.callback.OnClickListener(this, 3);
        mCallback59 = new com.renvivo.app.generated.callback.OnClickListener(this, 47);
        mCallback23 = new com.renvivo.app.generated.callback.OnClickListener(this, 11);
        mCallback35 = new com.renvivo.app.generated.callback.OnClickListener(this, 23);
        mCallback43 = new com.renvivo.app.generated.callback.OnClickListener(this, 31);
        mCallback55 = new com.renvivo.app.generated.callback.OnClickListener(this, 43);
        mCallback19 = new com.renvivo.app.generated.callback.OnClickListener(this, 7);
        mCallback30 = new com.renvivo.app.generated.callback.OnClickListener(this, 18);
        mCallback42 = new com.renvivo.app.generated.callback.OnClickListener(this, 30);
        mCallback50 = new com.renvivo.app.generated.callback.OnClickListener(this, 38);
        mCallback16 = new com.renvivo.app.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.renvivo.app.generated.callback.OnClickListener(this, 16);
        mCallback36 = new com.renvivo.app.generated.callback.OnClickListener(this, 24);
        mCallback48 = new com.renvivo.app.generated.callback.OnClickListener(this, 36);
        mCallback56 = new com.renvivo.app.generated.callback.OnClickListener(this, 44);
        mCallback24 = new com.renvivo.app.generated.callback.OnClickListener(this, 12);
        mCallback32 = new com.renvivo.app.generated.callback.OnClickListener(this, 20);
        mCallback44 = new com.renvivo.app.generated.callback.OnClickListener(this, 32);
        mCallback31 = new com.renvivo.app.generated.callback.OnClickListener(this, 19);
        mCallback51 = new com.renvivo.app.generated.callback.OnClickListener(this, 39);
        mCallback49 = new com.renvivo.app.generated.callback.OnClickListener(this, 37);
        mCallback17 = new com.renvivo.app.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.renvivo.app.generated.callback.OnClickListener(this, 13);
        mCallback37 = new com.renvivo.app.generated.callback.OnClickListener(this, 25);
        mCallback45 = new com.renvivo.app.generated.callback.OnClickListener(this, 33);
        mCallback13 = new com.renvivo.app.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.renvivo.app.generated.callback.OnClickListener(this, 45);
        mCallback21 = new com.renvivo.app.generated.callback.OnClickListener(this, 9);
        mCallback33 = new com.renvivo.app.generated.callback.OnClickListener(this, 21);
        mCallback29 = new com.renvivo.app.generated.callback.OnClickListener(this, 17);
        mCallback52 = new com.renvivo.app.generated.callback.OnClickListener(this, 40);
        mCallback20 = new com.renvivo.app.generated.callback.OnClickListener(this, 8);
        mCallback40 = new com.renvivo.app.generated.callback.OnClickListener(this, 28);
        mCallback60 = new com.renvivo.app.generated.callback.OnClickListener(this, 48);
        mCallback38 = new com.renvivo.app.generated.callback.OnClickListener(this, 26);
        mCallback14 = new com.renvivo.app.generated.callback.OnClickListener(this, 2);
        mCallback58 = new com.renvivo.app.generated.callback.OnClickListener(this, 46);
        mCallback26 = new com.renvivo.app.generated.callback.OnClickListener(this, 14);
        mCallback34 = new com.renvivo.app.generated.callback.OnClickListener(this, 22);
        mCallback46 = new com.renvivo.app.generated.callback.OnClickListener(this, 34);
        mCallback54 = new com.renvivo.app.generated.callback.OnClickListener(this, 42);
        mCallback22 = new com.renvivo.app.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.renvivo.app.generated.callback.OnClickListener(this, 6);
        mCallback41 = new com.renvivo.app.generated.callback.OnClickListener(this, 29);
        mCallback53 = new com.renvivo.app.generated.callback.OnClickListener(this, 41);
        // Raises the 0x2 flag and schedules the first binding pass; the buttons only receive their
        // listeners when that pass runs executeBindings, not here.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, so a pending 0x1 is replaced; nothing is lost because
     * executeBindings never acts on 0x1 alone and clicks read mClick directly. requestRebind is
     * called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set: from construction until the first executeBindings, and again
     * after each setClick or invalidateAll until the next pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the click handler, is accepted; any other id returns false so the caller
     * learns this layout has no such variable. A non-null object that is not a
     * TestActivity.OnClick makes the cast throw ClassCastException, while null passes and clears
     * the handler.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.renvivo.app.ui.test.TestActivity.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is stored before the flag is raised. Since clicks read mClick directly, the new
     * handler takes effect on the very next tap without waiting for the rebind.
     * notifyPropertyChanged(1) tells observers of this binding that the click variable changed.
     */
    @Override
    public void setClick(@Nullable com.renvivo.app.ui.test.TestActivity.OnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable field is registered, because the constructor passes 0 to super, so there is
     * never a change to react to and the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, then works on the copy outside it; a setClick
     * that lands during this pass raises a fresh bit and schedules another pass instead of being
     * wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;

        // Only the 0x2 bit from invalidateAll attaches listeners. A pass triggered by setClick
        // alone (0x1) skips this block, since the listener objects never change and look up mClick
        // when tapped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each named button gets the listener whose id picks its own case, e.g. mCallback25
            // carries id 13, so a tap on btnBgWhite reaches case 13 and calls btnBgWhite on the
            // handler.
            this.btnBgWhite.setOnClickListener(mCallback25);
            this.btnBlueWhite.setOnClickListener(mCallback26);
            this.btnClick.setOnClickListener(mCallback23);
            this.btnDeviceManager.setOnClickListener(mCallback34);
            this.btnDialog1.setOnClickListener(mCallback27);
            this.btnDialog2.setOnClickListener(mCallback28);
            this.btnDialog3.setOnClickListener(mCallback29);
            this.btnDialog4.setOnClickListener(mCallback30);
            this.btnFace.setOnClickListener(mCallback33);
            this.btnFaceEnter.setOnClickListener(mCallback35);
            this.btnJump1.setOnClickListener(mCallback31);
            this.btnJump2.setOnClickListener(mCallback32);
            this.btnRn.setOnClickListener(mCallback13);
            this.btnSchoolCloud.setOnClickListener(mCallback36);
            this.btnShowErrorDialog.setOnClickListener(mCallback21);
            this.btnShowErrorToast.setOnClickListener(mCallback16);
            this.btnShowLoadingDialog.setOnClickListener(mCallback19);
            this.btnShowLoadingDialogNoText.setOnClickListener(mCallback18);
            this.btnShowSuccessDialog.setOnClickListener(mCallback20);
            this.btnShowSuccessToast.setOnClickListener(mCallback15);
            this.btnShowToast.setOnClickListener(mCallback14);
            this.btnShowWarnDialog.setOnClickListener(mCallback22);
            this.btnShowWarnToast.setOnClickListener(mCallback17);
            this.btnUnClick.setOnClickListener(mCallback24);
            // The unnamed buttons take mCallback37 through mCallback60 in order, so mboundViewK
            // always triggers case K; for instance mboundView30 gets mCallback42, id 30.
            this.mboundView25.setOnClickListener(mCallback37);
            this.mboundView26.setOnClickListener(mCallback38);
            this.mboundView27.setOnClickListener(mCallback39);
            this.mboundView28.setOnClickListener(mCallback40);
            this.mboundView29.setOnClickListener(mCallback41);
            this.mboundView30.setOnClickListener(mCallback42);
            this.mboundView31.setOnClickListener(mCallback43);
            this.mboundView32.setOnClickListener(mCallback44);
            this.mboundView33.setOnClickListener(mCallback45);
            this.mboundView34.setOnClickListener(mCallback46);
            this.mboundView35.setOnClickListener(mCallback47);
            this.mboundView36.setOnClickListener(mCallback48);
            this.mboundView37.setOnClickListener(mCallback49);
            this.mboundView38.setOnClickListener(mCallback50);
            this.mboundView39.setOnClickListener(mCallback51);
            this.mboundView40.setOnClickListener(mCallback52);
            this.mboundView41.setOnClickListener(mCallback53);
            this.mboundView42.setOnClickListener(mCallback54);
            this.mboundView43.setOnClickListener(mCallback55);
            this.mboundView44.setOnClickListener(mCallback56);
            this.mboundView45.setOnClickListener(mCallback57);
            this.mboundView46.setOnClickListener(mCallback58);
            this.mboundView47.setOnClickListener(mCallback59);
            this.mboundView48.setOnClickListener(mCallback60);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id each listener was built with. An id outside 1 to 48 matches no case
        // and the tap is ignored. Every case reads mClick once and calls the handler only when it
        // is non-null, so a tap before setClick, or after setClick(null), does nothing.
        switch(sourceId) {
            // Id 1 is carried by mCallback13, the listener attached to btnRn.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                // A null handler is a normal state here, not an error: the button simply has no
                // effect until setClick supplies one.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // No lock is held during the call, so the handler may itself call setClick;
                    // the local copy keeps this call on the handler read above even if mClick
                    // changes meanwhile.
                    click.btnRn();
                }
                break;
            }
            // Id 2 arrives from mCallback14 on btnShowToast.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnShowToast();
                }
                break;
            }
            // Id 3 arrives from mCallback15 on btnShowSuccessToast.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnShowSuccessToast();
                }
                break;
            }
            // Id 4 arrives from mCallback16 on btnShowErrorToast.
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnShowErrorToast();
                }
                break;
            }
            // Id 5 arrives from mCallback17 on btnShowWarnToast.
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnShowWarnToast();
                }
                break;
            }
            // Id 6 arrives from mCallback18 on btnShowLoadingDialogNoText.
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnShowLoadingDialogNoText();
                }
                break;
            }
            // Id 7 arrives from mCallback19 on btnShowLoadingDialog.
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnShowLoadingDialog();
                }
                break;
            }
            // Id 8 arrives from mCallback20 on btnShowSuccessDialog.
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnShowSuccessDialog();
                }
                break;
            }
            // Id 9 arrives from mCallback21 on btnShowErrorDialog.
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnShowErrorDialog();
                }
                break;
            }
            // Id 10 arrives from mCallback22 on btnShowWarnDialog.
            case 10: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnShowWarnDialog();
                }
                break;
            }
            // Id 11 arrives from mCallback23 on btnClick.
            case 11: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnClick();
                }
                break;
            }
            // Id 12 arrives from mCallback24 on btnUnClick.
            case 12: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnUnClick();
                }
                break;
            }
            // Id 13 arrives from mCallback25 on btnBgWhite.
            case 13: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnBgWhite();
                }
                break;
            }
            // Id 14 arrives from mCallback26 on btnBlueWhite.
            case 14: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnBlueWhite();
                }
                break;
            }
            // Id 15 arrives from mCallback27 on btnDialog1; ids 15 to 18 cover the four dialog
            // buttons in order.
            case 15: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnDialog1();
                }
                break;
            }
            // Id 16 arrives from mCallback28 on btnDialog2.
            case 16: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnDialog2();
                }
                break;
            }
            // Id 17 arrives from mCallback29 on btnDialog3.
            case 17: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnDialog3();
                }
                break;
            }
            // Id 18 arrives from mCallback30 on btnDialog4.
            case 18: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnDialog4();
                }
                break;
            }
            // Id 19 arrives from mCallback31 on btnJump1.
            case 19: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnJump1();
                }
                break;
            }
            // Id 20 arrives from mCallback32 on btnJump2.
            case 20: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnJump2();
                }
                break;
            }
            // Id 21 arrives from mCallback33 on btnFace.
            case 21: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnFace();
                }
                break;
            }
            // Id 22 arrives from mCallback34 on btnDeviceManager.
            case 22: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnDeviceManager();
                }
                break;
            }
            // Id 23 arrives from mCallback35 on btnFaceEnter.
            case 23: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnFaceEnter();
                }
                break;
            }
            // Id 24 arrives from mCallback36 on btnSchoolCloud, the last button with a superclass
            // field; from id 25 on, the sources are the private mboundView buttons.
            case 24: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnSchoolCloud();
                }
                break;
            }
            // Id 25 arrives from mCallback37 on mboundView25.
            case 25: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnLaunchPalmbabyParent();
                }
                break;
            }
            // Id 26 arrives from mCallback38 on mboundView26.
            case 26: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnLaunchPalmbabyTeacher();
                }
                break;
            }
            // Id 27 arrives from mCallback39 on mboundView27.
            case 27: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnInsuranceBrowsingTask();
                }
                break;
            }
            // Id 28 arrives from mCallback40 on mboundView28.
            case 28: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnPay();
                }
                break;
            }
            // Id 29 arrives from mCallback41 on mboundView29.
            case 29: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnOaid();
                }
                break;
            }
            // Id 30 arrives from mCallback42 on mboundView30.
            case 30: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnAdTest();
                }
                break;
            }
            // Id 31 arrives from mCallback43 on mboundView31.
            case 31: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnSplashAdTest();
                }
                break;
            }
            // Id 32 arrives from mCallback44 on mboundView32.
            case 32: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnBannerAdTest();
                }
                break;
            }
            // Id 33 arrives from mCallback45 on mboundView33.
            case 33: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnInformationFlowAdTest();
                }
                break;
            }
            // Id 34 arrives from mCallback46 on mboundView34.
            case 34: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnInformationFlowDrawAdTest();
                }
                break;
            }
            // Id 35 arrives from mCallback47 on mboundView35.
            case 35: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnInterstitialAdTest();
                }
                break;
            }
            // Id 36 arrives from mCallback48 on mboundView36.
            case 36: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnRewardVideoAdTest();
                }
                break;
            }
            // Id 37 arrives from mCallback49 on mboundView37.
            case 37: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnJinDongAdTest();
                }
                break;
            }
            // Id 38 arrives from mCallback50 on mboundView38.
            case 38: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnFlowerPopup1();
                }
                break;
            }
            // Id 39 arrives from mCallback51 on mboundView39.
            case 39: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnFlowerPopup2();
                }
                break;
            }
            // Id 40 arrives from mCallback52 on mboundView40.
            case 40: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnRn1();
                }
                break;
            }
            // Id 41 arrives from mCallback53 on mboundView41.
            case 41: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnRn2();
                }
                break;
            }
            // Id 42 arrives from mCallback54 on mboundView42.
            case 42: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnRn3();
                }
                break;
            }
            // Id 43 arrives from mCallback55 on mboundView43.
            case 43: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnRn4();
                }
                break;
            }
            // Id 44 arrives from mCallback56 on mboundView44.
            case 44: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnRn5();
                }
                break;
            }
            // Id 45 arrives from mCallback57 on mboundView45.
            case 45: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btn6();
                }
                break;
            }
            // Id 46 arrives from mCallback58 on mboundView46.
            case 46: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btn7();
                }
                break;
            }
            // Id 47 arrives from mCallback59 on mboundView47.
            case 47: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btn8();
                }
                break;
            }
            // Id 48, the highest in use, arrives from mCallback60 on mboundView48, the last button
            // slot before the three id-mapped views.
            case 48: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.renvivo.app.ui.test.TestActivity.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btn9();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
