/*
 * Gives typed access to the views of the activity_detail_new layout, among them a TabLayout, a
 * ViewPager2 and a DrawView. Unlike ActivityDetailBinding it declares no bindable variables, so it
 * has no setters or getters, and its toolbar is a plain LinearLayout rather than a nested binding.
 * The inflate and bind overloads follow the same chain: shorter forms add DataBindingUtil's
 * default component and end in inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_detail_new.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorririx.app.R;
import com.lorririx.app.view.DrawView;

public abstract class ActivityDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final DrawView draw;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawView draw, ImageView ivBack, ImageView ivMore, HorizontalScrollView scroll,
      TabLayout tabLayout, LinearLayout toolbar, TextView tvTitle, ViewPager2 viewPager) {
    // Each view field is final and assigned once here, so the references hold for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.draw = draw;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.scroll = scroll;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows the view inflater's rules: attachToRoot true adds the new view to root, false keeps
    // it detached.
    return ViewDataBinding.<ActivityDetailNewBinding>inflateInternal(inflater, R.layout.activity_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityDetailNewBinding>inflateInternal(inflater, R.layout.activity_detail_new, null, false, component);
  }

  public static ActivityDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the existing view to this layout's binding through the layout id before the cast.
    return (ActivityDetailNewBinding)bind(component, view, R.layout.activity_detail_new);
  }
}
