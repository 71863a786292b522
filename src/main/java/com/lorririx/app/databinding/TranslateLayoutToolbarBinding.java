/*
 * Abstract binding for the translate toolbar layout that holds its three views and two bindable
 * models, while the concrete subclass implements the two setters. The static inflate and bind
 * overloads create or attach an instance for R.layout.translate_layout_toolbar. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which do
 * the work through inflateInternal or the base bind.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.translate.TranslateViewModel;
import com.lorririx.app.view.ToolbarViewModel;

public abstract class TranslateLayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btn1;

  @NonNull
  public final AppCompatTextView choiceFromLanguage;

  @NonNull
  public final AppCompatTextView choiceToLanguage;

  /**
   * Written by the subclass setter and returned by the getter; stays null until a model is set.
   */
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  @Bindable
  protected TranslateViewModel mTranslateViewModel;

  /**
   * Receives views the subclass has already mapped from the root; _localFieldCount is the number
   * of observable slots the base class tracks.
   */
  protected TranslateLayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btn1, AppCompatTextView choiceFromLanguage, AppCompatTextView choiceToLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.choiceFromLanguage = choiceFromLanguage;
    this.choiceToLanguage = choiceToLanguage;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  public abstract void setTranslateViewModel(@Nullable TranslateViewModel translateViewModel);

  @Nullable
  public TranslateViewModel getTranslateViewModel() {
    return mTranslateViewModel;
  }

  @NonNull
  public static TranslateLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: root supplies layout params, and the view
    // is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorririx.app.R.layout.translate_layout_toolbar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TranslateLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranslateLayoutToolbarBinding>inflateInternal(inflater, R.layout.translate_layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static TranslateLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorririx.app.R.layout.translate_layout_toolbar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TranslateLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<TranslateLayoutToolbarBinding>inflateInternal(inflater, R.layout.translate_layout_toolbar, null, false, component);
  }

  public static TranslateLayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.<TranslateLayoutToolbarBinding>bind(view, component)
   */
  @Deprecated
  public static TranslateLayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding from the given layout id, and the cast assumes the view
    // was inflated from this layout.
    return (TranslateLayoutToolbarBinding)bind(component, view, R.layout.translate_layout_toolbar);
  }
}
