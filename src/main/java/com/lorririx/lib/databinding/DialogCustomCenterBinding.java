/*
 * Typed holder for the views of the dialog_custom_center layout: title, message area, the button
 * row and the cancel button as fields. The static inflate and bind methods give
 * R.layout.dialog_custom_center to ViewDataBinding, which builds or finds the binding and returns
 * it as this type. The constructor stores each view once, in the order a subclass passes them.
 */
package com.lorririx.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.lib.R;

/**
 * Holds the views of R.layout.dialog_custom_center: title, message area, and the button row (layout) that starts with the cancel button.
 */
public abstract class DialogCustomCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout messageRl;

  @NonNull
  public final TextView title;

  /**
   * A subclass passes the five views in this order. The int tells ViewDataBinding how many
   * observable fields to watch.
   */
  protected DialogCustomCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, LinearLayout layout, TextView message, RelativeLayout messageRl, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.layout = layout;
    this.message = message;
    this.messageRl = messageRl;
    this.title = title;
  }

  @NonNull
  public static DialogCustomCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. attachToRoot decides whether the new root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_custom_center through DataBindingUtil and returns
    // the binding created for that layout.
    return ViewDataBinding.<DialogCustomCenterBinding>inflateInternal(inflater, R.layout.dialog_custom_center, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params; the caller adds
    // binding.getRoot() where it belongs.
    return ViewDataBinding.<DialogCustomCenterBinding>inflateInternal(inflater, R.layout.dialog_custom_center, null, false, component);
  }

  public static DialogCustomCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a dialog_custom_center layout for the returned binding to be
    // this type.
    return (DialogCustomCenterBinding)bind(component, view, R.layout.dialog_custom_center);
  }
}
