/*
 * Abstract base for item_ai_type bindings. It holds the AiTypeItemViewModel that the generated
 * subclass writes through setViewModel. Its static inflate and bind helpers either inflate that
 * layout or wrap a view already inflated from it, and return the concrete binding as this type.
 * The forms without a component fill in DataBindingUtil's default component and hand off to the
 * deprecated overloads that take one.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.detail.AiTypeItemViewModel;

/**
 * Binding for one summary type of R.layout.item_ai_type, with the AiTypeItemViewModel. It exposes
 * no views.
 */
public abstract class ItemAiTypeBinding extends ViewDataBinding {
  @Bindable
  protected AiTypeItemViewModel mViewModel;

  protected ItemAiTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AiTypeItemViewModel viewModel);

  @Nullable
  public AiTypeItemViewModel getViewModel() {
    // Returns the last view model set, or null before any has been set.
    return mViewModel;
  }

  @NonNull
  public static ItemAiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiTypeBinding>inflateInternal(inflater, R.layout.item_ai_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned unattached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemAiTypeBinding>inflateInternal(inflater, R.layout.item_ai_type, null, false, component);
  }

  @NonNull
  public static ItemAiTypeBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component, so adapters supplied through that
    // component apply here as well.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_ai_type layout.
    return (ItemAiTypeBinding)bind(component, view, R.layout.item_ai_type);
  }
}
