/*
 * Gives typed access to an inflated item_folder row and to its FolderItemViewModel. The static
 * factories inflate the layout, or look up the binding for an existing root, through
 * ViewDataBinding. The forms without a component pass DataBindingUtil's default component to the
 * deprecated forms that carry the layout id. Storing a new model is left to the subclass's
 * setViewModel, while getViewModel simply returns mViewModel.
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
import com.lorririx.app.ui.folder.FolderItemViewModel;

/**
 * Binding for one row of R.layout.item_folder, with the FolderItemViewModel. It exposes no views.
 */
public abstract class ItemFolderBinding extends ViewDataBinding {
  @Bindable
  protected FolderItemViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields the subclass will
   * register.
   */
  protected ItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; a null model is allowed by the signature.
   */
  public abstract void setViewModel(@Nullable FolderItemViewModel viewModel);

  @Nullable
  public FolderItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_folder, attaching it to root only when attachToRoot is true, and returns the
    // binding built for its root.
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row comes back detached, and its root layout params are not resolved.
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, null, false, component);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View view) {
    // Returns the binding already tagged on view, or creates one for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_folder layout.
    return (ItemFolderBinding)bind(component, view, R.layout.item_folder);
  }
}
