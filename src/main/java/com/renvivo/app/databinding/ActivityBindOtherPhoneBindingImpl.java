/*
 * Connects activity_bind_other_phone to a LoginViewModel: etPhone's text is bound both ways to
 * vm.mobile, and the button in slot 1 calls vm.sendSmsCode. Three dirty bits drive
 * executeBindings: 0x1 comes from setVm, 0x2 from invalidateAll, and 0x4 from onFieldChange when
 * vm.mobile changes. Typed text goes through the TextWatcher into vm.mobile, and the rebind that
 * follows writes the value back only if it differs.
 */
package com.renvivo.app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.ui.login.LoginViewModel;

/**
 * Binding for activity_bind_other_phone. It binds vm; the views are located by tag and id.
 */
public class ActivityBindOtherPhoneBindingImpl extends ActivityBindOtherPhoneBinding implements com.renvivo.app.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only etPhone has an id entry; the button at slot 1 is found by its binding tag instead.
    sViewsWithIds.put(R.id.etPhone, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final AppCompatButton mboundView1;

  @NonNull
  private final View.OnClickListener mCallback1;
  // Two-way binding of etPhone's text with vm.mobile.
  private final TextWatcher etPhoneandroidTextAttrChanged = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      LoginViewModel vm = mVm;
      if (vm != null) {
        // Typing updates vm.mobile, which fires onFieldChange and a rebind; that rebind finds the
        // text equal and skips setText, so the watcher is not re-entered.
        vm.getMobile().set(s.toString());
      }
    }
  };

  public ActivityBindOtherPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityBindOtherPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (EditText) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatButton) bindings[1];
    this.mboundView1.setTag(null);
    mCallback1 = new com.renvivo.app.generated.callback.OnClickListener(this, 1);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The 0x7 mask in executeBindings still picks up this bit alone, so one pass binds both vm's
      // text and the listeners.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable id 2 is vm's id, the same number passed to notifyPropertyChanged in setVm; any
    // other id is rejected with false.
    if (2 == variableId) {
      setVm((LoginViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable LoginViewModel vm) {
    this.mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel vm = mVm;
    // vm.mobile.get()
    if ((dirtyFlags & 0x7L) != 0 && vm != null) {
      // Registration slot 0 is the single local field given to the super constructor; registering
      // replaces any earlier observable, so switching models stops listening to the old one.
      updateRegistration(0, vm.getMobile());
      setTextIfChanged(this.etPhone, vm.getMobile().get());
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Removing the watcher before adding it keeps a repeated full invalidate from attaching it
      // twice.
      this.etPhone.removeTextChangedListener(etPhoneandroidTextAttrChanged);
      this.etPhone.addTextChangedListener(etPhoneandroidTextAttrChanged);
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized (this) {
        // Slot 0 is vm.mobile, so its change sets bit 0x4 and returns true, which asks for a
        // rebind.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  // dirty flags: 0x1L vm, 0x2L full invalidate, 0x4L vm.mobile
  private long mDirtyFlags = 0xffffffffffffffffL;


  private static void setTextIfChanged(TextView view, CharSequence text) {
    CharSequence old = view.getText();
    // For example, old "138" and new "138" give contentEquals true, so the method returns; a null
    // new text with a non-null old text reaches setText(null).
    if (text == old || (text != null && old != null && text.toString().contentEquals(old))) {
      return;
    }
    view.setText(text);
  }

  // callback 1: the get-code button, @{() -> vm.sendSmsCode()}
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    LoginViewModel vm = mVm;
    if (vm != null) {
      vm.sendSmsCode();
    }
  }
}
