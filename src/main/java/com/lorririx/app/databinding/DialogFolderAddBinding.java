/*
 * Binds the dialog_folder_add layout and keeps its views as final fields. These are an EditText
 * for input, a root RelativeLayout, and cancel and submit text views. Callers either inflate the
 * layout anew or bind a root that already exists. Both paths pass this layout's id to
 * ViewDataBinding, which yields the concrete binding. Overloads without a component use the
 * default one from DataBindingUtil.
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

public abstract class DialogFolderAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The views are located before this constructor runs. The count passed up is the number of
   * observable fields the base class will track.
   */
  protected DialogFolderAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, RelativeLayout lay, TextView tvCancel, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.lay = lay;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogFolderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to the given parent. With false, the parent only lends
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFolderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFolderAddBinding>inflateInternal(inflater, R.layout.dialog_folder_add, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFolderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFolderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no container layout parameters apply
    // and nothing is attached.
    return ViewDataBinding.<DialogFolderAddBinding>inflateInternal(inflater, R.layout.dialog_folder_add, null, false, component);
  }

  public static DialogFolderAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFolderAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an inflated dialog_folder_add layout. Any other binding type fails
    // the cast.
    return (DialogFolderAddBinding)bind(component, view, R.layout.dialog_folder_add);
  }
}
