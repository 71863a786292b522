/*
 * Declares the binding for the item_detail_new layout, exposing its two TextViews and holding no
 * variables. The factory methods inflate the layout or bind an existing view, and each route goes
 * through ViewDataBinding with either the default or a supplied binding component.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public abstract class ItemDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSpokesman;

  /**
   * Subclasses pass the views in after mapping the layout. The field count tells the base class
   * how many observables it may watch.
   */
  protected ItemDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvSpokesman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvSpokesman = tvSpokesman;
  }

  @NonNull
  public static ItemDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater rule: when true, the row is added to root
    // immediately.
    return ViewDataBinding.<ItemDetailNewBinding>inflateInternal(inflater, R.layout.item_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ItemDetailNewBinding>inflateInternal(inflater, R.layout.item_detail_new, null, false, component);
  }

  public static ItemDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when the view was inflated from item_detail_new.
    return (ItemDetailNewBinding)bind(component, view, R.layout.item_detail_new);
  }
}
