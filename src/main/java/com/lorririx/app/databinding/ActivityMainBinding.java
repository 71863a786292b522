/*
 * Gives typed access to the home screen's views: drawer, notice, tabs, list and empty view. Every
 * static factory hands R.layout.activity_main to ViewDataBinding, inflateInternal to create views
 * or bind to wrap an existing tree, and the framework supplies the concrete subclass. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The constructor keeps the five
 * views as public fields, and mViewModel backs getViewModel while setViewModel is left to the
 * subclass.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import com.lorririx.app.R;
import com.lorririx.app.ui.main.MainViewModel;

/**
 * Binding for R.layout.activity_main: the drawer, the permission notice, the folder tabs, the
 * recording list and its empty view, with the MainViewModel.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertUsePermission;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView inputFileList;

  @NonNull
  public final TabLayout layTab;

  /**
   * getViewModel hands this back unchanged. No code in this class assigns it, so before the
   * subclass stores a model it is null.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Receives views the subclass already looked up. _localFieldCount is forwarded so
   * ViewDataBinding can size its list of observed fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertUsePermission, DrawerLayout drawerLayout, LinearLayout empty,
      RecyclerView inputFileList, TabLayout layTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertUsePermission = alertUsePermission;
    this.drawerLayout = drawerLayout;
    this.empty = empty;
    this.inputFileList = inputFileList;
    this.layTab = layTab;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. With attachToRoot false, root
    // supplies only layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from R.layout.activity_main, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
