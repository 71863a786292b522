/*
 * Declares the binding type for the dialog_ai_more layout. It holds the RelativeLayout root and
 * four LinearLayout views named asr, delete, share and summarize, plus a bindable DetailViewModel
 * slot. Static factories inflate the layout or attach to an existing view through ViewDataBinding
 * with R.layout.dialog_ai_more. A subclass decides what setViewModel does with the model.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.detail.DetailViewModel;

public abstract class DialogAiMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout asr;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout summarize;

  /**
   * Read back by getViewModel; DialogAiMoreBindingImpl assigns it in setViewModel.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass's bindings array; _localFieldCount is 0 in
   * DialogAiMoreBindingImpl, as it observes nothing.
   */
  protected DialogAiMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout asr, LinearLayout delete, RelativeLayout lay, LinearLayout share,
      LinearLayout summarize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asr = asr;
    this.delete = delete;
    this.lay = lay;
    this.share = share;
    this.summarize = summarize;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component on; attachToRoot decides whether the inflated root is added to
   * root or only sized by it.
   */
  @NonNull
  public static DialogAiMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAiMoreBinding>inflateInternal(inflater, R.layout.dialog_ai_more, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment; the caller adds the returned root where needed.
   */
  @NonNull
  public static DialogAiMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAiMoreBinding>inflateInternal(inflater, R.layout.dialog_ai_more, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_ai_more, found by that layout id.
   */
  public static DialogAiMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAiMoreBinding)bind(component, view, R.layout.dialog_ai_more);
  }
}
