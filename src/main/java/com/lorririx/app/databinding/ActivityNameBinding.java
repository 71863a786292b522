/*
 * Declares the typed binding for the activity_name layout. It holds the included toolbar binding
 * and the NameViewModel variable, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. The generated subclass supplies setViewModel and the
 * actual view updates, so callers get an instance here and then set the view model on it.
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
import com.lorririx.app.ui.name.NameViewModel;

public abstract class ActivityNameBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Assigned by the subclass's setViewModel; getViewModel only reads it, and it stays null until a
   * view model is set.
   */
  @Bindable
  protected NameViewModel mViewModel;

  protected ActivityNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable NameViewModel viewModel);

  @Nullable
  public NameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNameBinding>inflateInternal(inflater, R.layout.activity_name, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is unattached and the caller must add it or set
   * it as content.
   */
  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNameBinding>inflateInternal(inflater, R.layout.activity_name, null, false, component);
  }

  /**
   * Meant for a view already inflated from activity_name; the cast in the overload below relies on
   * that layout.
   */
  public static ActivityNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNameBinding)bind(component, view, R.layout.activity_name);
  }
}
