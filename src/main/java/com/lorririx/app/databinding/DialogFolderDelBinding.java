/*
 * Binds the dialog_folder_del layout, with a root RelativeLayout plus cancel and submit text
 * views, and offers those views as final fields. Instances are built by the static inflate
 * overloads from the layout id, or by the bind overloads from an existing root. All of them go
 * through ViewDataBinding, and the component-less versions use DataBindingUtil's default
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

public abstract class DialogFolderDelBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The views are already found when this runs. The count passed up is how many observable fields
   * the base class tracks.
   */
  protected DialogFolderDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lay, TextView tvCancel, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogFolderDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given parent provides layout parameters either way. attachToRoot only decides whether the
    // root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFolderDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFolderDelBinding>inflateInternal(inflater, R.layout.dialog_folder_del, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFolderDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFolderDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not in any container
    // yet.
    return ViewDataBinding.<DialogFolderDelBinding>inflateInternal(inflater, R.layout.dialog_folder_del, null, false, component);
  }

  public static DialogFolderDelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFolderDelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_folder_del layout, or the cast of the found
    // binding throws.
    return (DialogFolderDelBinding)bind(component, view, R.layout.dialog_folder_del);
  }
}
