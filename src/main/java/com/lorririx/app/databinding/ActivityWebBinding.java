/*
 * Connects the activity_web layout with a WebViewModel, exposing the included toolbar and the web
 * view. The static inflate factories build a new view tree from the layout, and bind wraps a view
 * that already exists. The short overloads add DataBindingUtil's default component and forward to
 * the deprecated ones, which pass the layout id to the base class.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.web.WebViewModel;

/**
 * Binding for R.layout.activity_web: the included toolbar and the web view, with the WebViewModel.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  /**
   * Held as the included layout's own binding, so the toolbar's child views are reached through
   * it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Null until the concrete subclass's setViewModel stores a model.
   */
  @Bindable
  protected WebViewModel mViewModel;

  /**
   * Both views arrive already found; the constructor only stores them after the base class has
   * taken the root and local field count.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false return a detached view with no parent for its layout parameters.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Built through the base bind keyed by activity_web and cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_web layout.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
