/*
 * Holds typed references to the views of the activity_test layout plus a bindable click handler,
 * and offers factories that either inflate that layout or attach to a view already inflated from
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_test,
 * and both bind overloads end in ViewDataBinding.bind with the same id, so that layout id is the
 * one link between this type and its XML. The view fields are final and set once in the
 * constructor. Only mClick can change afterwards, through the abstract setClick.
 */
package com.renvivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;
import com.renvivo.app.ui.test.TestActivity;
import com.hjq.shape.view.ShapeButton;

/**
 * Abstract, so callers never construct it directly: instances come only from the static inflate
 * and bind methods below, which return the runtime's binding for activity_test typed as this
 * class.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBgWhite;

  @NonNull
  public final ShapeButton btnBlueWhite;

  @NonNull
  public final AppCompatButton btnClick;

  @NonNull
  public final AppCompatButton btnDeviceManager;

  @NonNull
  public final AppCompatButton btnDialog1;

  @NonNull
  public final AppCompatButton btnDialog2;

  @NonNull
  public final AppCompatButton btnDialog3;

  @NonNull
  public final AppCompatButton btnDialog4;

  @NonNull
  public final AppCompatButton btnFace;

  @NonNull
  public final AppCompatButton btnFaceEnter;

  @NonNull
  public final AppCompatButton btnJump1;

  @NonNull
  public final AppCompatButton btnJump2;

  @NonNull
  public final AppCompatButton btnRn;

  @NonNull
  public final AppCompatButton btnSchoolCloud;

  @NonNull
  public final AppCompatButton btnShowErrorDialog;

  @NonNull
  public final AppCompatButton btnShowErrorToast;

  @NonNull
  public final AppCompatButton btnShowLoadingDialog;

  @NonNull
  public final AppCompatButton btnShowLoadingDialogNoText;

  @NonNull
  public final AppCompatButton btnShowSuccessDialog;

  @NonNull
  public final AppCompatButton btnShowSuccessToast;

  @NonNull
  public final AppCompatButton btnShowToast;

  @NonNull
  public final AppCompatButton btnShowWarnDialog;

  @NonNull
  public final AppCompatButton btnShowWarnToast;

  @NonNull
  public final AppCompatButton btnUnClick;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding of the included toolbar layout rather than a plain view, so the toolbar's own views
   * are reached through titleBar's fields.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @Bindable
  protected TestActivity.OnClick mClick;

  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBgWhite, ShapeButton btnBlueWhite, AppCompatButton btnClick,
      AppCompatButton btnDeviceManager, AppCompatButton btnDialog1, AppCompatButton btnDialog2,
      AppCompatButton btnDialog3, AppCompatButton btnDialog4, AppCompatButton btnFace,
      AppCompatButton btnFaceEnter, AppCompatButton btnJump1, AppCompatButton btnJump2,
      AppCompatButton btnRn, AppCompatButton btnSchoolCloud, AppCompatButton btnShowErrorDialog,
      AppCompatButton btnShowErrorToast, AppCompatButton btnShowLoadingDialog,
      AppCompatButton btnShowLoadingDialogNoText, AppCompatButton btnShowSuccessDialog,
      AppCompatButton btnShowSuccessToast, AppCompatButton btnShowToast,
      AppCompatButton btnShowWarnDialog, AppCompatButton btnShowWarnToast,
      AppCompatButton btnUnClick, FrameLayout layoutAd, NestedScrollView scrollView,
      IncludeToolbarBinding titleBar) {
    // ViewDataBinding uses _localFieldCount to size its tracking of observable fields. Each view
    // argument is then copied into the final field of the same name, one for one.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBgWhite = btnBgWhite;
    this.btnBlueWhite = btnBlueWhite;
    this.btnClick = btnClick;
    this.btnDeviceManager = btnDeviceManager;
    this.btnDialog1 = btnDialog1;
    this.btnDialog2 = btnDialog2;
    this.btnDialog3 = btnDialog3;
    this.btnDialog4 = btnDialog4;
    this.btnFace = btnFace;
    this.btnFaceEnter = btnFaceEnter;
    this.btnJump1 = btnJump1;
    this.btnJump2 = btnJump2;
    this.btnRn = btnRn;
    this.btnSchoolCloud = btnSchoolCloud;
    this.btnShowErrorDialog = btnShowErrorDialog;
    this.btnShowErrorToast = btnShowErrorToast;
    this.btnShowLoadingDialog = btnShowLoadingDialog;
    this.btnShowLoadingDialogNoText = btnShowLoadingDialogNoText;
    this.btnShowSuccessDialog = btnShowSuccessDialog;
    this.btnShowSuccessToast = btnShowSuccessToast;
    this.btnShowToast = btnShowToast;
    this.btnShowWarnDialog = btnShowWarnDialog;
    this.btnShowWarnToast = btnShowWarnToast;
    this.btnUnClick = btnUnClick;
    this.layoutAd = layoutAd;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  /**
   * Abstract: how a new handler reaches the layout is left to the concrete binding, while getClick
   * here only reads mClick back.
   */
  public abstract void setClick(TestActivity.OnClick click);

  public TestActivity.OnClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which is null unless the app set one, so binding
    // adapters registered there apply to this inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params for the root. When attachToParent is true, the new root is
    // also added to parent. This deprecated form accepts a per-call component instead of the
    // default.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its XML layout params are not resolved
    // until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the inflater creates the views but never adds
    // them anywhere.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_test instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the given view having been inflated from activity_test.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
