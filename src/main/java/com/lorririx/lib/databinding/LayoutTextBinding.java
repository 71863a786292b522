/*
 * Typed holder for layout_text, whose only view is the TextView tv. The static inflate and bind
 * forms pass R.layout.layout_text to ViewDataBinding, which builds or finds the matching binding
 * and returns it as this type. The constructor stores tv once from the view its subclass supplies.
 */
package com.lorririx.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.lib.R;

/**
 * Holds the one view of R.layout.layout_text, an item row of SDialog.
 */
public abstract class LayoutTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * The int is how many observable fields ViewDataBinding should watch for this layout.
   */
  protected LayoutTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the row is added to root
    // straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_text through DataBindingUtil and returns the binding made for it.
    return ViewDataBinding.<LayoutTextBinding>inflateInternal(inflater, R.layout.layout_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the row has no parent layout params until a caller adds
    // getRoot() to a container.
    return ViewDataBinding.<LayoutTextBinding>inflateInternal(inflater, R.layout.layout_text, null, false, component);
  }

  public static LayoutTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of a layout_text inflation.
    return (LayoutTextBinding)bind(component, view, R.layout.layout_text);
  }
}
