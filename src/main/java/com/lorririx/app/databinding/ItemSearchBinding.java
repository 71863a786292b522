/*
 * Gives typed access to one item_search row: the inflate overloads build its view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from that
 * layout. Each overload without a component passes DataBindingUtil's default component on to the
 * deprecated overload that takes one. The three view fields are fixed in the constructor. The view
 * model is held in mViewModel and is set through setViewModel, which a subclass implements.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.search.SearchItemViewModel;
import com.lorririx.app.view.CloudLoadingView;

/**
 * Binding for one row of R.layout.item_search: the sync indicator, the upload button and the
 * uploaded mark, with the SearchItemViewModel.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final CloudLoadingView syncProgress;

  @NonNull
  public final TextView uploadFile;

  @NonNull
  public final ImageView uploaded;

  @Bindable
  protected SearchItemViewModel mViewModel;

  /**
   * The component, root and _localFieldCount go unchanged to ViewDataBinding; the three views are
   * stored as given and, being final, never change afterwards.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CloudLoadingView syncProgress, TextView uploadFile, ImageView uploaded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.syncProgress = syncProgress;
    this.uploadFile = uploadFile;
    this.uploaded = uploaded;
  }

  public abstract void setViewModel(@Nullable SearchItemViewModel viewModel);

  @Nullable
  public SearchItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for the row's layout params, and the row is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached, for the caller to add to
    // a container.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_search layout.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
