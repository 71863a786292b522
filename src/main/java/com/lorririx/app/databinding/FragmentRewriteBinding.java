/*
 * Exposes the views of fragment_rewrite and two layout variables: a DetailViewModel and a
 * Constants value. The concrete subclass supplies the views through the constructor and implements
 * both setters, which decide how a new value reaches the views. The getters only return the stored
 * fields. The inflate overloads create the tree from R.layout.fragment_rewrite, and the bind
 * overloads wrap an existing one. Both fall back to DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.app.R;
import com.lorririx.app.config.Constants;
import com.lorririx.app.ui.detail.DetailViewModel;

public abstract class FragmentRewriteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAiCreate;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llPause;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the last view model given to setViewModel, which may be null. The subclass writes it and
   * the layout expressions read it.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  @Bindable
  protected Constants mConstants;

  protected FragmentRewriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAiCreate, LinearLayout llContent, LinearLayout llEdit, LinearLayout llEmpty,
      LinearLayout llPause, LinearLayout llPlay, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAiCreate = llAiCreate;
    this.llContent = llContent;
    this.llEdit = llEdit;
    this.llEmpty = llEmpty;
    this.llPause = llPause;
    this.llPlay = llPlay;
    this.recycler = recycler;
  }

  /**
   * Abstract so the subclass can pair storing the value with marking its bindings dirty.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left to the subclass, which decides whether storing this value also schedules a rebind.
   */
  public abstract void setConstants(@Nullable Constants constants);

  @Nullable
  public Constants getConstants() {
    return mConstants;
  }

  @NonNull
  public static FragmentRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewriteBinding>inflateInternal(inflater, R.layout.fragment_rewrite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewriteBinding>inflateInternal(inflater, R.layout.fragment_rewrite, null, false, component);
  }

  public static FragmentRewriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from fragment_rewrite.
    return (FragmentRewriteBinding)bind(component, view, R.layout.fragment_rewrite);
  }
}
