/*
 * Gives typed access to an inflated item_detail row, whose one exposed view is the speaker
 * EditText. The static inflate and bind methods create or look up an instance through
 * ViewDataBinding. A subclass supplies setViewModel, and getViewModel returns whatever is held in
 * mViewModel. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated forms, which are the only places the item_detail layout id is passed.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.detail.DetailItemViewModel;

/**
 * Binding for one transcript row of R.layout.item_detail: the editable speaker text, with the
 * DetailItemViewModel.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {
  /**
   * Final and assigned once, by the constructor, from the EditText the subclass found in the
   * inflated row.
   */
  @NonNull
  public final EditText speakerText;

  @Bindable
  protected DetailItemViewModel mViewModel;

  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText speakerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speakerText = speakerText;
  }

  /**
   * Abstract, so the subclass decides how a new model reaches the views; null is accepted.
   */
  public abstract void setViewModel(@Nullable DetailItemViewModel viewModel);

  @Nullable
  public DetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_detail into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new root view.
    return ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, R.layout.item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is returned unattached and its root layout params are not resolved
    // against a parent.
    return ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, R.layout.item_detail, null, false, component);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_detail layout.
    return (ItemDetailBinding)bind(component, view, R.layout.item_detail);
  }
}
