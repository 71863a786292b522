/*
 * Base binding for the dialog_disconnect layout, exposing a CardView named cancel and the
 * RelativeLayout lay as final fields. Every inflate and bind overload funnels into ViewDataBinding
 * using R.layout.dialog_disconnect. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). A subclass receives the inflated views and passes them up
 * through the protected constructor.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public abstract class DialogDisconnectBinding extends ViewDataBinding {
  @NonNull
  public final CardView cancel;

  @NonNull
  public final RelativeLayout lay;

  /**
   * Stores the two views after the base class has registered the root and the observable slot
   * count.
   */
  protected DialogDisconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cancel, RelativeLayout lay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.lay = lay;
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<DialogDisconnectBinding>inflateInternal(inflater, R.layout.dialog_disconnect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach the result.
    return ViewDataBinding.<DialogDisconnectBinding>inflateInternal(inflater, R.layout.dialog_disconnect, null, false, component);
  }

  @NonNull
  public static DialogDisconnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDisconnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_disconnect for the cast to hold.
    return (DialogDisconnectBinding)bind(component, view, R.layout.dialog_disconnect);
  }
}
