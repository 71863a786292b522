/*
 * Abstract base for item_connect bindings. It keeps the ConnectItemViewModel written by the
 * generated subclass's setViewModel. It offers static helpers that inflate item_connect, or wrap a
 * view already inflated from it, and return the concrete binding as this type. Overloads without a
 * component use DataBindingUtil's default one and delegate to the deprecated forms.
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
import com.lorririx.app.ui.connect.ConnectItemViewModel;

/**
 * Binding for one found device of R.layout.item_connect, with the ConnectItemViewModel. It
 * exposes no views.
 */
public abstract class ItemConnectBinding extends ViewDataBinding {
  @Bindable
  protected ConnectItemViewModel mViewModel;

  protected ItemConnectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ConnectItemViewModel viewModel);

  @Nullable
  public ConnectItemViewModel getViewModel() {
    // Null until a view model is set, and null again if null is set.
    return mViewModel;
  }

  @NonNull
  public static ItemConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; the binding is returned in both
    // cases.
    return ViewDataBinding.<ItemConnectBinding>inflateInternal(inflater, R.layout.item_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConnectBinding>inflateInternal(inflater, R.layout.item_connect, null, false, component);
  }

  @NonNull
  public static ItemConnectBinding bind(@NonNull View view) {
    // Delegates with the default component, so adapters registered through DataBindingUtil's
    // default component apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_connect layout.
    return (ItemConnectBinding)bind(component, view, R.layout.item_connect);
  }
}
