/*
 * Binds the dialog_file_del layout, which has a root RelativeLayout plus cancel and submit text
 * views, and exposes them as final fields. The static inflate and bind methods hand this layout's
 * id to ViewDataBinding, which builds or looks up the binding. The short overloads fill in
 * DataBindingUtil's default component.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public abstract class DialogFileDelBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The views are found before this runs. The count passed up is the number of observable fields
   * the base class watches for this binding.
   */
  protected DialogFileDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lay, TextView tvCancel, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogFileDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to the given parent. When it is false,
    // the parent only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFileDelBinding>inflateInternal(inflater, R.layout.dialog_file_del, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFileDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root's layout attributes have no container to resolve
    // against.
    return ViewDataBinding.<DialogFileDelBinding>inflateInternal(inflater, R.layout.dialog_file_del, null, false, component);
  }

  public static DialogFileDelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFileDelBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated dialog_file_del layout. A binding of any other type makes
    // the cast throw.
    return (DialogFileDelBinding)bind(component, view, R.layout.dialog_file_del);
  }
}
