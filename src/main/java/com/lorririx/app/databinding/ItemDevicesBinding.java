/*
 * Declares the binding for the item_devices layout. It exposes five views, an image, a card, two
 * TextViews and a ConstraintLayout, plus a bindable DevicesItemViewModel. A generated subclass
 * implements setViewModel and pushes the model's values into those views. Each static factory
 * inflates or binds the layout through ViewDataBinding, using either the default or a caller-given
 * binding component.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.devices.DevicesItemViewModel;

public abstract class ItemDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameAndDescription;

  @Bindable
  protected DevicesItemViewModel mViewModel;

  /**
   * The view references come from the subclass's bindings array, mapped from the layout's tags and
   * ids.
   */
  protected ItemDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, CardView card, TextView description, TextView name,
      ConstraintLayout nameAndDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.card = card;
    this.description = description;
    this.name = name;
    this.nameAndDescription = nameAndDescription;
  }

  /**
   * Implementations store the model, flag it dirty and schedule a rebind; the views update on the
   * next binding pass, not at once.
   */
  public abstract void setViewModel(@Nullable DevicesItemViewModel viewModel);

  @Nullable
  public DevicesItemViewModel getViewModel() {
    // Returns whatever was last set, which is null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant, always with
    // R.layout.item_devices.
    return ViewDataBinding.<ItemDevicesBinding>inflateInternal(inflater, R.layout.item_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDevicesBinding>inflateInternal(inflater, R.layout.item_devices, null, false, component);
  }

  public static ItemDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast exception if the view was not inflated from item_devices.
    return (ItemDevicesBinding)bind(component, view, R.layout.item_devices);
  }
}
