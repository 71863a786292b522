/*
 * Holds typed references to the views of the dialog_file_alert layout and creates them from that
 * layout. The views are a root RelativeLayout, title and message text views, and a submit text
 * view. Each inflate and bind factory ends in a ViewDataBinding call that takes this layout id and
 * returns the matching binding. The overloads without a component pass DataBindingUtil's default
 * component.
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

public abstract class DialogFileAlertBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The subclass has already found the views and passes them in. _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected DialogFileAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lay, TextView message, TextView title, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
    this.message = message;
    this.title = title;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogFileAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If a parent is given, attachToRoot decides whether the new root is added to it. When
    // attachToRoot is false, the parent still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFileAlertBinding>inflateInternal(inflater, R.layout.dialog_file_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFileAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<DialogFileAlertBinding>inflateInternal(inflater, R.layout.dialog_file_alert, null, false, component);
  }

  public static DialogFileAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFileAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_file_alert layout, because the cast fails if
    // the binding found for it is another type.
    return (DialogFileAlertBinding)bind(component, view, R.layout.dialog_file_alert);
  }
}
