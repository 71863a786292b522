/*
 * Gives typed access to the views of the activity_detail layout and to two bindable variables, a
 * DetailViewModel and a Constants object. The static inflate overloads inflate
 * R.layout.activity_detail through ViewDataBinding.inflateInternal, and bind wraps a view that is
 * already inflated. The shorter overloads fill in DataBindingUtil's default component and forward
 * to the deprecated ones. Variables enter only through the abstract setters, and the getters read
 * the protected fields back.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.app.R;
import com.lorririx.app.config.Constants;
import com.lorririx.app.ui.detail.DetailViewModel;
import com.lorririx.app.view.DrawView;
import com.lorririx.lib.view.progress.AVLoadingIndicatorView;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout asrEmpty;

  @NonNull
  public final DrawView draw;

  @NonNull
  public final TextView labelMind;

  @NonNull
  public final TextView labelSummarize;

  @NonNull
  public final TextView labelTranslate;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final LinearLayout mindEmpty;

  @NonNull
  public final WebView mindWeb;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final RecyclerView speakerList;

  @NonNull
  public final LinearLayout summarizeEmpty;

  @NonNull
  public final WebView summarizeWeb;

  /**
   * A binding object rather than a view, so the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatEditText transTextPcm;

  @Bindable
  protected DetailViewModel mViewModel;

  @Bindable
  protected Constants mConstants;

  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout asrEmpty, DrawView draw, TextView labelMind, TextView labelSummarize,
      TextView labelTranslate, LinearLayout layBottom, AVLoadingIndicatorView loadingView,
      LinearLayout mindEmpty, WebView mindWeb, HorizontalScrollView scroll,
      RecyclerView speakerList, LinearLayout summarizeEmpty, WebView summarizeWeb,
      LayoutToolbarBinding toolbar, AppCompatEditText transTextPcm) {
    // The superclass keeps the root view and the component; _localFieldCount sizes its tracking of
    // observable fields used by the layout expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.asrEmpty = asrEmpty;
    this.draw = draw;
    this.labelMind = labelMind;
    this.labelSummarize = labelSummarize;
    this.labelTranslate = labelTranslate;
    this.layBottom = layBottom;
    this.loadingView = loadingView;
    this.mindEmpty = mindEmpty;
    this.mindWeb = mindWeb;
    this.scroll = scroll;
    this.speakerList = speakerList;
    this.summarizeEmpty = summarizeEmpty;
    this.summarizeWeb = summarizeWeb;
    this.toolbar = toolbar;
    this.transTextPcm = transTextPcm;
  }

  /**
   * Abstract, so the subclass decides how the stored model reaches the views; callers read it back
   * through getViewModel.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setConstants(@Nullable Constants constants);

  @Nullable
  public Constants getConstants() {
    return mConstants;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null when
    // none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; when it is false, root can still
    // supply layout params.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent and no layout params taken from
    // one, so the caller attaches it.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for view, so the cast holds
    // for views inflated from activity_detail.
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
