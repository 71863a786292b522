/*
 * Binds the activity_device_version layout, exposing only a nested toolbar binding and one
 * bindable DeviceVersionViewModel. The inflate and bind overloads forward, with DataBindingUtil's
 * default component where none is passed, to inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_device_version. The model is stored only through the abstract setViewModel.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.device_version.DeviceVersionViewModel;

public abstract class ActivityDeviceVersionBinding extends ViewDataBinding {
  /**
   * A binding object, not a view, so the toolbar's views are reached through its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Bindable property read by getViewModel; null before a model is set.
   */
  @Bindable
  protected DeviceVersionViewModel mViewModel;

  protected ActivityDeviceVersionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the subclass stores the model and decides how it updates the layout.
   */
  public abstract void setViewModel(@Nullable DeviceVersionViewModel viewModel);

  @Nullable
  public DeviceVersionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceVersionBinding>inflateInternal(inflater, R.layout.activity_device_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityDeviceVersionBinding>inflateInternal(inflater, R.layout.activity_device_version, null, false, component);
  }

  public static ActivityDeviceVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, selected by its layout id.
    return (ActivityDeviceVersionBinding)bind(component, view, R.layout.activity_device_version);
  }
}
