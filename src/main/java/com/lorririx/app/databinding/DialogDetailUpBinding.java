/*
 * Base type for the dialog_detail_up layout binding, exposing its submit card, cancel icon and
 * RelativeLayout root as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_detail_up. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A subclass supplies the views
 * through the protected constructor.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public abstract class DialogDetailUpBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardSubmit;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout lay;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the three views come
   * from the subclass's own lookup.
   */
  protected DialogDetailUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardSubmit, ImageView ivCancel, RelativeLayout lay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSubmit = cardSubmit;
    this.ivCancel = ivCancel;
    this.lay = lay;
  }

  @NonNull
  public static DialogDetailUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDetailUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<DialogDetailUpBinding>inflateInternal(inflater, R.layout.dialog_detail_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDetailUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDetailUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<DialogDetailUpBinding>inflateInternal(inflater, R.layout.dialog_detail_up, null, false, component);
  }

  @NonNull
  public static DialogDetailUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDetailUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding class for R.layout.dialog_detail_up.
    return (DialogDetailUpBinding)bind(component, view, R.layout.dialog_detail_up);
  }
}
