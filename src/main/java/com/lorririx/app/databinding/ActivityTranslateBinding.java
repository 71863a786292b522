/*
 * Abstract data-binding base for the activity_translate layout. It exposes as public final fields
 * the drawing view, buttons, scroll areas, text fields and the included toolbar binding, and it
 * holds the TranslateViewModel in mViewModel. All static inflate and bind overloads pass
 * R.layout.activity_translate to ViewDataBinding, which builds the binding for that layout.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). Storing the
 * view model and triggering a rebind are left to the concrete subclass's setViewModel.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.translate.TranslateViewModel;
import com.lorririx.app.view.DrawView;

public abstract class ActivityTranslateBinding extends ViewDataBinding {
  @NonNull
  public final DrawView draw;

  @NonNull
  public final LinearLayout pauseTranslateBtn;

  @NonNull
  public final ImageView record;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final ScrollView scrollAsrText;

  @NonNull
  public final ScrollView scrollTranslate;

  @NonNull
  public final LinearLayout startTranslateBtn;

  @NonNull
  public final TranslateLayoutToolbarBinding toolbar;

  @NonNull
  public final EditText transAsrText;

  @NonNull
  public final EditText translateText;

  /**
   * Read directly by getViewModel, so it stays null until setViewModel has been called.
   */
  @Bindable
  protected TranslateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
   * already located and cast by the subclass, in the order of the parameters.
   */
  protected ActivityTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawView draw, LinearLayout pauseTranslateBtn, ImageView record, HorizontalScrollView scroll,
      ScrollView scrollAsrText, ScrollView scrollTranslate, LinearLayout startTranslateBtn,
      TranslateLayoutToolbarBinding toolbar, EditText transAsrText, EditText translateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draw = draw;
    this.pauseTranslateBtn = pauseTranslateBtn;
    this.record = record;
    this.scroll = scroll;
    this.scrollAsrText = scrollAsrText;
    this.scrollTranslate = scrollTranslate;
    this.startTranslateBtn = startTranslateBtn;
    this.toolbar = toolbar;
    this.transAsrText = transAsrText;
    this.translateText = translateText;
  }

  /**
   * In ActivityTranslateBindingImpl, this stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable TranslateViewModel viewModel);

  @Nullable
  public TranslateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to the library's inflation.
    return ViewDataBinding.<ActivityTranslateBinding>inflateInternal(inflater, R.layout.activity_translate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout is inflated with no parent.
    return ViewDataBinding.<ActivityTranslateBinding>inflateInternal(inflater, R.layout.activity_translate, null, false, component);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, using the activity_translate layout id to pick the binding.
    return (ActivityTranslateBinding)bind(component, view, R.layout.activity_translate);
  }
}
