/*
 * Declares the binding type for the dialog_ai_choice layout. It holds references to the layout's
 * views: a RelativeLayout root, two RecyclerViews and four TextViews. It also has a bindable
 * DetailViewModel slot. Static factories either inflate the layout or attach to a view already
 * inflated from it, and both routes go through ViewDataBinding with R.layout.dialog_ai_choice. A
 * subclass supplies setViewModel, which fills the two lists once the view model is set.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.app.R;
import com.lorririx.app.ui.detail.DetailViewModel;

public abstract class DialogAiChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView generate;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final RecyclerView modelList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final RecyclerView typeList;

  /**
   * Read by getViewModel and assigned by the subclass's setViewModel; null until a view model is
   * set.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * The view arguments are pulled by the subclass out of its mapped bindings array;
   * _localFieldCount is the number of observable slots it tracks (3 in DialogAiChoiceBindingImpl).
   */
  protected DialogAiChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView generate, RelativeLayout lay, RecyclerView modelList, TextView tvCancel,
      TextView tvName, TextView tvSubmit, RecyclerView typeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generate = generate;
    this.lay = lay;
    this.modelList = modelList;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.typeList = typeList;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind that refreshes both
   * RecyclerViews.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated root is added to root,
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static DialogAiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAiChoiceBinding>inflateInternal(inflater, R.layout.dialog_ai_choice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static DialogAiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAiChoiceBinding>inflateInternal(inflater, R.layout.dialog_ai_choice, null, false, component);
  }

  /**
   * For a view already inflated from dialog_ai_choice; the layout id tells the binding lookup
   * which class to build.
   */
  public static DialogAiChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAiChoiceBinding)bind(component, view, R.layout.dialog_ai_choice);
  }
}
