/*
 * Binds the item_ai_model_tag layout, whose single variable is a String held in mViewModel. The
 * layout declares no views with ids, so the constructor passes only the binding component, root
 * and listener count to the base class. A concrete subclass implements setViewModel, and
 * getViewModel returns the stored string. The inflate overloads build the tree from
 * R.layout.item_ai_model_tag, and bind wraps an existing tree. Both use
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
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

public abstract class ItemAiModelTagBinding extends ViewDataBinding {
  /**
   * The tag text for this item, which may be null. Only the subclass's setViewModel writes it.
   */
  @Bindable
  protected String mViewModel;

  protected ItemAiModelTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the subclass can schedule a rebind whenever the text changes.
   */
  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAiModelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiModelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiModelTagBinding>inflateInternal(inflater, R.layout.item_ai_model_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiModelTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tag view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiModelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiModelTagBinding>inflateInternal(inflater, R.layout.item_ai_model_tag, null, false, component);
  }

  public static ItemAiModelTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiModelTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_ai_model_tag.
    return (ItemAiModelTagBinding)bind(component, view, R.layout.item_ai_model_tag);
  }
}
