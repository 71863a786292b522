/*
 * Binds the dialog_file_name layout and exposes its views as final fields. These are an EditText
 * for input, a root RelativeLayout, and cancel and submit text views. Creation always passes
 * through ViewDataBinding with this layout's id, either by inflating a new view tree or by binding
 * an existing root. Overloads that omit the component use DataBindingUtil's default one.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public abstract class DialogFileNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The views arrive already located. The count passed to the base class is the number of
   * observable fields it should track, which the subclass supplies.
   */
  protected DialogFileNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, RelativeLayout lay, TextView tvCancel, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.lay = lay;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent gives the root its layout parameters. attachToRoot then decides whether
    // the root is also added as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFileNameBinding>inflateInternal(inflater, R.layout.dialog_file_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must place the returned
    // root itself.
    return ViewDataBinding.<DialogFileNameBinding>inflateInternal(inflater, R.layout.dialog_file_name, null, false, component);
  }

  public static DialogFileNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFileNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated dialog_file_name layout, otherwise the binding
    // found is of another type and the cast throws.
    return (DialogFileNameBinding)bind(component, view, R.layout.dialog_file_name);
  }
}
