/*
 * Binds the dialog_folder_edit_name layout and exposes its views as final fields. These are an
 * EditText for the entered text, a root RelativeLayout, and cancel and submit text views. A
 * binding is obtained by inflating the layout or by binding an existing root. Either way
 * ViewDataBinding does the work with this layout's id. Overloads that leave out the component fall
 * back to DataBindingUtil's default component.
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

public abstract class DialogFolderEditNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The views arrive already located. The base class uses the local field count to size its
   * tracking of observable fields.
   */
  protected DialogFolderEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, RelativeLayout lay, TextView tvCancel, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.lay = lay;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogFolderEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If a parent is passed, the root takes its layout parameters. attachToRoot decides whether
    // the root also becomes the parent's child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFolderEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFolderEditNameBinding>inflateInternal(inflater, R.layout.dialog_folder_edit_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFolderEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFolderEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so layout parameters from a container are not applied and
    // the caller must attach the root.
    return ViewDataBinding.<DialogFolderEditNameBinding>inflateInternal(inflater, R.layout.dialog_folder_edit_name, null, false, component);
  }

  public static DialogFolderEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFolderEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated dialog_folder_edit_name layout. A binding of a different
    // type makes the cast throw.
    return (DialogFolderEditNameBinding)bind(component, view, R.layout.dialog_folder_edit_name);
  }
}
