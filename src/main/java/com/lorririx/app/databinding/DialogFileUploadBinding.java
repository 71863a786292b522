/*
 * Binds the dialog_file_upload layout, which has a root RelativeLayout with cancel and submit text
 * views, and exposes those views as final fields. Its inflate overloads create a new view tree
 * from the layout id. Its bind overloads attach to an already inflated root. All of them delegate
 * to ViewDataBinding, and those without a component supply DataBindingUtil's default.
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

public abstract class DialogFileUploadBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Receives views that were already found by the subclass. The local field count tells the base
   * class how many observable fields it must watch.
   */
  protected DialogFileUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lay, TextView tvCancel, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false still applies the parent's layout parameters to the
    // root without adding it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFileUploadBinding>inflateInternal(inflater, R.layout.dialog_file_upload, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<DialogFileUploadBinding>inflateInternal(inflater, R.layout.dialog_file_upload, null, false, component);
  }

  public static DialogFileUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFileUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Intended for the root of an inflated dialog_file_upload layout. A binding of another type
    // makes the cast fail.
    return (DialogFileUploadBinding)bind(component, view, R.layout.dialog_file_upload);
  }
}
