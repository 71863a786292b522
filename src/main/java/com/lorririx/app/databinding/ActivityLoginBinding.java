/*
 * Gives typed access to the sign-in screen's views. Every static factory hands
 * R.layout.activity_login to ViewDataBinding: inflateInternal for fresh views, bind for a view
 * tree already inflated. The framework then yields the concrete subclass for that layout. The
 * one-argument and three-argument forms fill in DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the four views it receives, and mViewModel backs getViewModel.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.login.LoginViewModel;

/**
 * Binding for R.layout.activity_login: the check row, the phone field, the included toolbar and
 * the code button, with the LoginViewModel.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layCheck;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvYzm;

  /**
   * Returned as is by getViewModel. This class never writes it, so it stays null until the
   * subclass's setViewModel stores a model.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Views arrive already found by the subclass. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass may register.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layCheck, EditText phoneNumber, LayoutToolbarBinding toolbar, TextView tvYzm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layCheck = layCheck;
    this.phoneNumber = phoneNumber;
    this.toolbar = toolbar;
    this.tvYzm = tvYzm;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new root is not added to root, which only lends its layout
    // parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent inflates the root detached and without parent layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
