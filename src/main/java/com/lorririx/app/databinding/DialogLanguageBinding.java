/*
 * Declares the language dialog's view handles and its observable language variable, plus static
 * factories that either inflate R.layout.dialog_language or wrap a view already inflated from it.
 * Every factory ends in a ViewDataBinding helper, which builds the generated subclass and returns
 * it cast to this type, so callers only ever hold this abstract class.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

/**
 * Binding for R.layout.dialog_language: the Chinese and English choices and the cancel and OK
 * buttons. The language variable holds the choice being made (0 Chinese, 1 English).
 */
public abstract class DialogLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvOk;

  /**
   * Held here so getLanguage can read it; only the subclass's setLanguage writes it, and it stays
   * null until a language is set.
   */
  @Bindable
  protected ObservableInt mLanguage;

  /**
   * The subclass passes the views it found while mapping the layout, so these fields are filled
   * once and never change.
   */
  protected DialogLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvCn, TextView tvEn, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvOk = tvOk;
  }

  /**
   * The subclass also watches the ObservableInt itself, so a later set on it restyles the choices
   * without calling this again.
   */
  public abstract void setLanguage(@Nullable ObservableInt language);

  @Nullable
  public ObservableInt getLanguage() {
    return mLanguage;
  }

  /**
   * Uses the default component, then follows the four-argument path; attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and creates the concrete binding for it.
   */
  @NonNull
  @Deprecated
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLanguageBinding>inflateInternal(inflater, R.layout.dialog_language, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from one.
   */
  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root null and attachToRoot false, which is what the one-argument form relies on.
   */
  @NonNull
  @Deprecated
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLanguageBinding>inflateInternal(inflater, R.layout.dialog_language, null, false, component);
  }

  /**
   * Wraps a view that was inflated without binding, using the default component.
   */
  @NonNull
  public static DialogLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_language layout.
    return (DialogLanguageBinding)bind(component, view, R.layout.dialog_language);
  }
}
