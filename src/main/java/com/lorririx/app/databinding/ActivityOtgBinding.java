/*
 * Declares the typed binding for the activity_otg layout. It exposes two LinearLayouts, the
 * included toolbar binding and an OTGViewModel variable. Static factories inflate that layout or
 * attach to a view already inflated from it. The generated subclass's setViewModel then stores the
 * model and drives the view updates.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.otg.OTGViewModel;

public abstract class ActivityOtgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout storageInfo;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel only reads it.
   */
  @Bindable
  protected OTGViewModel mViewModel;

  /**
   * The view fields are final and set once here from the views the subclass locates, so they stay
   * the same for the whole life of this binding.
   */
  protected ActivityOtgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout empty, LinearLayout storageInfo, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.storageInfo = storageInfo;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable OTGViewModel viewModel);

  @Nullable
  public OTGViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false, the caller must add the returned root
   * view itself.
   */
  public static ActivityOtgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtgBinding>inflateInternal(inflater, R.layout.activity_otg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtgBinding>inflateInternal(inflater, R.layout.activity_otg, null, false, component);
  }

  public static ActivityOtgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from activity_otg.
   */
  @Deprecated
  public static ActivityOtgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOtgBinding)bind(component, view, R.layout.activity_otg);
  }
}
