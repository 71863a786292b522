/*
 * Declares the binding for the item_dialogfilemove layout. It exposes no view fields and holds
 * only a bindable DialogFileMoveItemViewModel, which a generated subclass applies through
 * setViewModel. Its static factories inflate the layout or bind an existing view through
 * ViewDataBinding, using the default component unless one is passed.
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
import com.lorririx.app.ui.dialog_file_move.DialogFileMoveItemViewModel;

public abstract class ItemDialogfilemoveBinding extends ViewDataBinding {
  @Bindable
  protected DialogFileMoveItemViewModel mViewModel;

  /**
   * Takes no view arguments because the layout exposes no named views to callers.
   */
  protected ItemDialogfilemoveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the model and request a rebind, so callers should set it
   * before the row is shown.
   */
  public abstract void setViewModel(@Nullable DialogFileMoveItemViewModel viewModel);

  @Nullable
  public DialogFileMoveItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDialogfilemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogfilemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths resolve to R.layout.item_dialogfilemove; only the parent and attach
    // arguments differ.
    return ViewDataBinding.<ItemDialogfilemoveBinding>inflateInternal(inflater, R.layout.item_dialogfilemove, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogfilemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogfilemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDialogfilemoveBinding>inflateInternal(inflater, R.layout.item_dialogfilemove, null, false, component);
  }

  public static ItemDialogfilemoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogfilemoveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_dialogfilemove; any other layout makes it
    // fail.
    return (ItemDialogfilemoveBinding)bind(component, view, R.layout.item_dialogfilemove);
  }
}
