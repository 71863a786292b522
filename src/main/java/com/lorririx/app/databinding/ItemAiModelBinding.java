/*
 * Exposes the item_ai_model layout: one RecyclerView, tagList, and a nullable AiModelItemViewModel
 * variable. A concrete subclass passes the list view to the constructor and implements
 * setViewModel. getViewModel only reads the stored field. The inflate overloads build the tree
 * from R.layout.item_ai_model, either under a given parent or detached, and bind wraps an existing
 * tree. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.lorririx.app.ui.detail.AiModelItemViewModel;

public abstract class ItemAiModelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView tagList;

  /**
   * Set only through the subclass's setViewModel. Layout expressions read it, and it may be null.
   */
  @Bindable
  protected AiModelItemViewModel mViewModel;

  protected ItemAiModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView tagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagList = tagList;
  }

  /**
   * The subclass marks the bindings that depend on the view model dirty when this is called.
   */
  public abstract void setViewModel(@Nullable AiModelItemViewModel viewModel);

  @Nullable
  public AiModelItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiModelBinding>inflateInternal(inflater, R.layout.item_ai_model, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiModelBinding>inflateInternal(inflater, R.layout.item_ai_model, null, false, component);
  }

  public static ItemAiModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_ai_model; the layout id selects which binding the base
    // method builds.
    return (ItemAiModelBinding)bind(component, view, R.layout.item_ai_model);
  }
}
