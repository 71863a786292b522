/*
 * Declares the binding for the otg_item_file layout: four public views (a check image plus
 * duration, name and size texts) and an OTGItemViewModel variable that a subclass sets through
 * setViewModel. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.otg_item_file. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead.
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
import com.lorririx.app.ui.otg.OTGItemViewModel;

public abstract class OtgItemFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  /**
   * Returned by getViewModel and meant to be assigned by the subclass's setViewModel.
   */
  @Bindable
  protected OTGItemViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable slots the subclass registers.
   */
  protected OtgItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, TextView duration, TextView name, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.duration = duration;
    this.name = name;
    this.size = size;
  }

  public abstract void setViewModel(@Nullable OTGItemViewModel viewModel);

  @Nullable
  public OTGItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OtgItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtgItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates otg_item_file into root; the attachToRoot flag decides whether the new view is
    // added to it.
    return ViewDataBinding.<OtgItemFileBinding>inflateInternal(inflater, R.layout.otg_item_file, root, attachToRoot, component);
  }

  @NonNull
  public static OtgItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtgItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<OtgItemFileBinding>inflateInternal(inflater, R.layout.otg_item_file, null, false, component);
  }

  public static OtgItemFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtgItemFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from otg_item_file.
    return (OtgItemFileBinding)bind(component, view, R.layout.otg_item_file);
  }
}
