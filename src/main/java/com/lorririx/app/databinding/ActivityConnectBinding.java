/*
 * Base binding for the activity_connect layout, giving direct references to five LinearLayout
 * views and the included toolbar binding. It also holds a Bindable ConnectViewModel slot that a
 * subclass fills through setViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_connect, and bind resolves an existing
 * view against the same layout id. Both use DataBindingUtil's default component unless the caller
 * passes one.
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
import com.lorririx.app.ui.connect.ConnectViewModel;

public abstract class ActivityConnectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bindFail;

  @NonNull
  public final LinearLayout bindSuccess;

  @NonNull
  public final LinearLayout connectStart;

  @NonNull
  public final LinearLayout scanFail;

  @NonNull
  public final LinearLayout scanning;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @Bindable
  protected ConnectViewModel mViewModel;

  protected ActivityConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindFail, LinearLayout bindSuccess, LinearLayout connectStart,
      LinearLayout scanFail, LinearLayout scanning, LayoutToolbarBinding toolbar) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    // The view fields are final and set only here, so they point at the same views for the
    // binding's whole life.
    this.bindFail = bindFail;
    this.bindSuccess = bindSuccess;
    this.connectStart = connectStart;
    this.scanFail = scanFail;
    this.scanning = scanning;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ConnectViewModel viewModel);

  @Nullable
  public ConnectViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form defers to the deprecated overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.activity_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.activity_connect, null, false, component);
  }

  public static ActivityConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by the activity_connect layout id, and the result is cast
    // to this type.
    return (ActivityConnectBinding)bind(component, view, R.layout.activity_connect);
  }
}
