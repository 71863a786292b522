/*
 * Exposes the dialog_add layout's views as final fields and offers static ways to inflate or bind
 * it. Each overload without a component uses DataBindingUtil's default component and delegates to
 * the deprecated overload that takes one explicitly. Those overloads pass the layout id to the
 * base class, which creates the concrete binding.
 */
package com.lorririx.app.databinding;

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

import com.lorririx.app.R;

public abstract class DialogAddBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final LinearLayout layDialogue;

  @NonNull
  public final LinearLayout layInput;

  @NonNull
  public final LinearLayout layRecord;

  @NonNull
  public final LinearLayout layTranslate;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is the number of observables the subclass tracks, and each view argument is
   * stored in the field of the same name.
   */
  protected DialogAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cancel, RelativeLayout lay, LinearLayout layDialogue, LinearLayout layInput,
      LinearLayout layRecord, LinearLayout layTranslate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.lay = lay;
    this.layDialogue = layDialogue;
    this.layInput = layInput;
    this.layRecord = layRecord;
    this.layTranslate = layTranslate;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_add into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<DialogAddBinding>inflateInternal(inflater, R.layout.dialog_add, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is never attached.
    return ViewDataBinding.<DialogAddBinding>inflateInternal(inflater, R.layout.dialog_add, null, false, component);
  }

  public static DialogAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the result to DialogAddBinding.
    return (DialogAddBinding)bind(component, view, R.layout.dialog_add);
  }
}
