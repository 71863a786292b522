/*
 * Gives typed access to an inflated item_help row and to its HelpItemViewModel. Inflation and
 * binding of an existing root go through ViewDataBinding's static helpers. The overloads without a
 * component hand DataBindingUtil's default component to the deprecated overloads, which name the
 * layout. The subclass's setViewModel decides how a new model reaches the views, and getViewModel
 * returns the field as it stands.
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
import com.lorririx.app.ui.help.HelpItemViewModel;

/**
 * Binding for one topic of R.layout.item_help, with the HelpItemViewModel. It exposes no views.
 */
public abstract class ItemHelpBinding extends ViewDataBinding {
  @Bindable
  protected HelpItemViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the subclass may register.
   */
  protected ItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract and accepts null.
   */
  public abstract void setViewModel(@Nullable HelpItemViewModel viewModel);

  @Nullable
  public HelpItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_help under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ItemHelpBinding>inflateInternal(inflater, R.layout.item_help, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned row is unattached.
    return ViewDataBinding.<ItemHelpBinding>inflateInternal(inflater, R.layout.item_help, null, false, component);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View view) {
    // Reuses the binding already tagged on the view, or creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_help layout.
    return (ItemHelpBinding)bind(component, view, R.layout.item_help);
  }
}
