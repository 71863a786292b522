/*
 * Gives typed access to the activity_folder layout. The recycler and the included toolbar binding
 * are fixed when the binding is built, and the FolderViewModel is held for the subclass to bind.
 * The static inflate and bind methods fill in the default binding component when none is given and
 * pass R.layout.activity_folder to ViewDataBinding, which builds the binding. A subclass supplies
 * setViewModel, so storing a model and scheduling the view update happen there.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.app.R;
import com.lorririx.app.ui.folder.FolderViewModel;

/**
 * Binding for R.layout.activity_folder: the folder list and the included toolbar, with the
 * FolderViewModel.
 */
public abstract class ActivityFolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Null until setViewModel stores one, and getViewModel returns it as last set.
   */
  @Bindable
  protected FolderViewModel mViewModel;

  protected ActivityFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  /**
   * Implementations record the change and request a rebind, so views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable FolderViewModel viewModel);

  @Nullable
  public FolderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFolderBinding>inflateInternal(inflater, R.layout.activity_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityFolderBinding>inflateInternal(inflater, R.layout.activity_folder, null, false, component);
  }

  @NonNull
  public static ActivityFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_folder layout.
    return (ActivityFolderBinding)bind(component, view, R.layout.activity_folder);
  }
}
