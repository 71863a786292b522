/*
 * Declares the speaker dialog binding's two card handles and its DetailViewModel variable, plus
 * static factories that inflate R.layout.dialog_speed_num or wrap an inflated view. Each factory
 * goes through a ViewDataBinding helper, which creates the generated subclass that does the actual
 * binding.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.detail.DetailViewModel;

/**
 * Binding for R.layout.dialog_speed_num: the cancel and submit cards, with the DetailViewModel
 * whose speaker separation and speaker count the dialog edits.
 */
public abstract class DialogSpeedNumBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCancel;

  @NonNull
  public final CardView cardSubmit;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * The cards are the views found by id while mapping, so they are fixed for the binding's life.
   */
  protected DialogSpeedNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCancel, CardView cardSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCancel = cardCancel;
    this.cardSubmit = cardSubmit;
  }

  /**
   * Setting it schedules a pass that reads speakerSeperate, speakerNum and speakerClick from the
   * model.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, then the four-argument path.
   */
  @NonNull
  public static DialogSpeedNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSpeedNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under root, attaching only if attachToRoot is true, and builds the
    // binding.
    return ViewDataBinding.<DialogSpeedNumBinding>inflateInternal(inflater, R.layout.dialog_speed_num, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSpeedNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSpeedNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<DialogSpeedNumBinding>inflateInternal(inflater, R.layout.dialog_speed_num, null, false, component);
  }

  @NonNull
  public static DialogSpeedNumBinding bind(@NonNull View view) {
    // Wraps a view inflated without binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSpeedNumBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_speed_num layout.
    return (DialogSpeedNumBinding)bind(component, view, R.layout.dialog_speed_num);
  }
}
