/*
 * Abstract data-binding class for the activity_record layout. It exposes the laid-out views and
 * the included toolbar binding as final fields and holds the RecordViewModel variable. Its static
 * inflate and bind factories all funnel into ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_record, using DataBindingUtil's default component unless one is passed in.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.record.RecordViewModel;
import com.lorririx.app.view.DrawView;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final DrawView draw;

  @NonNull
  public final LinearLayout pauseBtn;

  @NonNull
  public final ImageView record;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final ScrollView scrollTransText;

  @NonNull
  public final LinearLayout startBtn;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView transTextPcm;

  @Bindable
  protected RecordViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding to size the observable slots, and each view
   * argument is stored as given.
   */
  protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawView draw, LinearLayout pauseBtn, ImageView record, HorizontalScrollView scroll,
      ScrollView scrollTransText, LinearLayout startBtn, LayoutToolbarBinding toolbar,
      TextView transTextPcm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draw = draw;
    this.pauseBtn = pauseBtn;
    this.record = record;
    this.scroll = scroll;
    this.scrollTransText = scrollTransText;
    this.startBtn = startBtn;
    this.toolbar = toolbar;
    this.transTextPcm = transTextPcm;
  }

  public abstract void setViewModel(@Nullable RecordViewModel viewModel);

  @Nullable
  public RecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set DataBindingComponent globally
   */
  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_record into root and adds it there only when attachToRoot is true.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set DataBindingComponent globally
   */
  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned binding's
    // root view.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, null, false, component);
  }

  public static ActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set DataBindingComponent globally
   */
  @Deprecated
  public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the activity_record layout id and casts the result to
    // this type.
    return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
  }
}
